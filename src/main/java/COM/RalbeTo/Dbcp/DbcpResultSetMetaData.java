/*
 * Answers column metadata by reading the parallel arrays of the result set it wraps: types,
 * lengths, scales, flags, names and type names. The column count is taken once at construction.
 * Per-column methods check that the 1-based index lies in 1..count and throw error 8 otherwise.
 * Several return fixed answers such as null or false, and isDefinitelyWritableEx, isReadOnlyEx and
 * isWritableEx throw error 6 without checking the index.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Types;

public class DbcpResultSetMetaData
{
  protected DbcpResultSet resultSet;
  protected int count;

  public DbcpResultSetMetaData (DbcpResultSet resultSet)
  {
     this.resultSet = resultSet;
     count = resultSet.intoType.length;
  }
                          
  public String getCatalogNameEx (int column) throws DbcpException
  {
    if (column >= 1 && column <= count)
        return null;
    else
        throw DbcpException.exception (8);
  }

  public String getColumnClassNameEx (int column)  throws DbcpException
  {
    if (column >= 1 && column <= count)
        return null;
    else
        throw DbcpException.exception (8);
  }

  public int getColumnCountEx () throws DbcpException
  {
    return count;
  }

  public int getColumnDisplaySizeEx (int column) throws DbcpException
  {
    if (column >= 1 && column <= count)
    {
      // Starts from the column length; types the switch does not list, such as CHAR or VARCHAR,
      // keep it unchanged.
      int n = resultSet.intoLen [column - 1];
      switch (resultSet.intoType [column - 1]) 
      {
        case Types.TINYINT: 
        case Types.BIGINT: 
        case Types.INTEGER: 
        case Types.SMALLINT: 
           // Integer types get one extra position, so a length of 10 gives 11.
           n++;
           break;

        case Types.NUMERIC: 
        case Types.DECIMAL: 
           // Numeric types get one extra position, plus another when the scale is positive:
           // precision 10 with scale 2 gives 12.
           n++;
           if (resultSet.intoScale [column - 1] > 0)
               n++;
           break;

        case Types.REAL: 
           n = 10;
           break;

        case Types.FLOAT: 
        case Types.DOUBLE: 
           n = 17;
           break;

        case Types.DATE: 
           n = 10;
           break;
        
        case Types.TIME: 
           n = 8;
           int decimals = resultSet.intoScale [column - 1];
           // Fractional digits add the digit count plus one, so scale 3 gives 8 + 4 = 12.
           if (decimals > 0)
               n += decimals + 1;
           break;

        case Types.TIMESTAMP: 
           n = 19;
           decimals = resultSet.intoScale [column - 1];
           // Likewise a timestamp with scale 6 gives 19 + 7 = 26.
           if (decimals > 0)
               n += decimals + 1;
           break;

        case Types.OTHER: 
           n = 0;
           break;
      }
      return n;
    }
    else
        throw DbcpException.exception (8);
  }

  public String getColumnLabelEx (int column) throws DbcpException 
  {
    if (column >= 1 && column <= count)
        return null;
    else
        throw DbcpException.exception (8);
  }

  public String getColumnNameEx (int column) throws DbcpException
  {
    if (column >= 1 && column <= count)
        return resultSet.intoName [column - 1];
    else
        throw DbcpException.exception (8);
  }

  public int getColumnTypeEx (int column) throws DbcpException
  {
    if (column >= 1 && column <= count)
        return resultSet.intoType [column - 1];
    else
        throw DbcpException.exception (8);
  }

  public String getColumnTypeNameEx (int column) throws DbcpException
  {
    if (column >= 1 && column <= count)
        return resultSet.intoTypeName [column - 1];
    else
        throw DbcpException.exception (8);
  }

  public int getPrecisionEx (int column) throws DbcpException
  {
    // Precision is the raw column length, without the extra positions getColumnDisplaySizeEx adds.
    if (column >= 1 && column <= count)
        return resultSet.intoLen [column - 1];
    else
        throw DbcpException.exception (8);
  }

  public int getScaleEx (int column) throws DbcpException
  {
    if (column >= 1 && column <= count)
        return resultSet.intoScale [column - 1];
    else
        throw DbcpException.exception (8);
  }

  public String getSchemaNameEx (int column) throws DbcpException
  {
    if (column >= 1 && column <= count)
        return null;
    else
        throw DbcpException.exception (8);
  }

  public String getTableNameEx (int column) throws DbcpException
  {
    if (column >= 1 && column <= count)
        return null;
    else
        throw DbcpException.exception (8);
  }

  public boolean isAutoIncrementEx (int column)  throws DbcpException
  {
    if (column >= 1 && column <= count)
        return false;
    else
        throw DbcpException.exception (8);
  }

  public boolean isCaseSensitiveEx (int column)  throws DbcpException 
  {
    return isCharEx (column);
  }
  
  protected boolean isCharEx (int column) throws DbcpException
  {
    // isCaseSensitiveEx and isSignedEx both rest on this test, which also performs their index
    // check.
    if (column >= 1 && column <= count)
        switch (resultSet.intoType [column - 1]) 
        {
          case Types.LONGVARCHAR: 
          case Types.VARCHAR: 
          case Types.CHAR: 
             return true;

          default: return false;
        }
    else
        throw DbcpException.exception (8);
  }

  public boolean isCurrencyEx (int column)  throws DbcpException
  {
    if (column >= 1 && column <= count)
       return false;
    else
        throw DbcpException.exception (8);
  }
  
  public boolean isDefinitelyWritableEx (int column) throws DbcpException  
  {
    throw DbcpException.exception (6);
  }

  public boolean isNullableEx (int column) throws DbcpException
  {
    if (column >= 1 && column <= count)
        return (resultSet.intoFlags [column - 1] & 1) != 0;
    else
        throw DbcpException.exception (8);
  }

  public boolean isReadOnlyEx (int column) throws DbcpException
  {
     throw DbcpException.exception (6);
  }

  public boolean isSearchableEx (int column)  throws DbcpException 
  {
    if (column >= 1 && column <= count)
       return resultSet.intoType [column - 1] != Types.OTHER;
    else
        throw DbcpException.exception (8);
  }

  public boolean isSignedEx (int column)  throws DbcpException
  {
    // isCharEx runs first and throws for a bad index before the array is read; a character column
    // returns false without reading the array.
    return !isCharEx (column) && resultSet.intoType [column - 1] != Types.OTHER;
  }
  
  public boolean isWritableEx (int column)  throws DbcpException 
  {
    throw DbcpException.exception (6);
  }
}
