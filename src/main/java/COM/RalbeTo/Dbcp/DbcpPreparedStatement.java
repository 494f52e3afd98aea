/*
 * Translates Java parameter values into the typed items a prepared statement sends, one item per
 * 1-based parameter index. The one-argument setObjectEx infers a JDBC type from the value's exact
 * runtime class and hands off to the five-argument form. That form picks a type code for the item,
 * converts the value where needed, and finally sets the item's null mark. Binary and character
 * values bound to parameters declared as BLOB or CLOB are first wrapped by the connection's
 * blobClob helper and bound again as OTHER, whose values are serialized through the connection's
 * classCtl.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Types;
import java.util.Hashtable;

public class DbcpPreparedStatement extends DbcpStatement 
{
  /**
   * Keyed by Class.getName of the exact class, so subclasses and unlisted classes such as Boolean
   * or java.util.Date find no entry and fall back to Types.OTHER; byte arrays are found under the
   * array class name.
   */
  protected static Hashtable java2Sql =  new Hashtable ();
  static
  {
    java2Sql.put (String.class.getName (), new Integer (java.sql.Types.VARCHAR));
    java2Sql.put (Byte.class.getName (), new Integer (java.sql.Types.TINYINT));
    java2Sql.put (Short.class.getName (), new Integer (java.sql.Types.SMALLINT));
    java2Sql.put (Integer.class.getName (), new Integer (java.sql.Types.INTEGER));
    java2Sql.put (Long.class.getName (), new Integer (java.sql.Types.BIGINT));
    java2Sql.put (Float.class.getName (), new Integer (java.sql.Types.REAL));
    java2Sql.put (Double.class.getName (), new Integer (java.sql.Types.DOUBLE));
    java2Sql.put (byte[].class.getName (), new Integer (java.sql.Types.VARBINARY));
  }

  public DbcpPreparedStatement (DbcpConnection connection, boolean forwardOnly)
  {
    super (connection, forwardOnly);
  }


  public void clearParametersEx () throws DbcpException
  {
    // Clears every parameter item; the declared types in usingType are not touched here.
    for (int i = 0; i < using.length; i++) 
      using [i].clear ();
  }

  public void setObjectEx (int parameterIndex, Object x) throws DbcpException
  {
    // A null value has no class to look up, so it goes out as OTHER with a null mark. Example: an
    // Integer maps to INTEGER and gets type code 112, while a Boolean has no entry and is bound as
    // OTHER.
    Integer i = x!=null? (Integer) java2Sql.get (x.getClass ().getName ()): null;
    setObjectEx (parameterIndex, x, i!=null? i.intValue () : java.sql.Types.OTHER, 0, null);
  }

  protected void setObjectEx (int parameterIndex, Object x, int targetSqlType, int scale, Object cal) throws DbcpException
  {
    // The index is checked first, so the later parameterIndex - 1 reads only happen for an index
    // that is in range for using.
    DbcpItem use = using (parameterIndex);
    // The item is cleared before each binding; every path that does not throw then sets a type,
    // and the last step sets the mark.
    use.clear ();
    use.obj = x;
    switch (targetSqlType) 
    {
      case Types.BIT: 
        throw DbcpException.exception (7);

      case Types.TINYINT: 
        use.type = 80;
        break;

      case Types.BIGINT: 
        use.type = -128;
        break;

      case Types.LONGVARBINARY: 
      case Types.VARBINARY: 
      case Types.BINARY: 
      {
        // The cast runs even for a null value; how the bytes go out depends on the parameter's
        // declared type, not on targetSqlType.
        byte [] bytes = (byte []) x;
        switch (usingType [parameterIndex - 1]) 
        {
          // The hibyte constructor turns each byte into one char whose high byte is 0, so a 3-byte
          // array becomes a 3-character string.
          case Types.CHAR: 
            use.type = 16;
            if (x != null)
               use.obj = new String (bytes, 0);
            break;

          case Types.VARCHAR: 
            use.type = 32;
            if (x != null)
               use.obj = new String (bytes, 0);
            break;

          // The Blob built from the bytes is bound again as OTHER, so it is serialized; the return
          // skips the mark step here because the inner call already set it.
          case Types.BLOB: 
            setObjectEx (parameterIndex, DbcpConnection.blobClob.getBlob (connect.classCtl, bytes), 
                         Types.OTHER, scale, cal);
            return;

          default: throw DbcpException.exception (7);
        }
        break;
      }

      case Types.LONGVARCHAR: 
      case Types.VARCHAR: 
        // Only a non-null value bound to a CLOB parameter is wrapped; null and every other
        // declared type go out with the VARCHAR code.
        if (x != null)
           switch (usingType [parameterIndex - 1]) 
           {
             case Types.CLOB: 
               setObjectEx (parameterIndex, DbcpConnection.blobClob.getClob (connect.classCtl, x.toString ()), 
                            Types.OTHER, scale, cal);
               return;

             default: break;
           }
        use.type = 32;
        break;

      case Types.NULL: 
        // Binds null under the parameter's declared type, so the item takes that type's code; a
        // declared type the switch rejects makes this throw as well.
        setObjectEx (parameterIndex, null, usingType [parameterIndex - 1], scale, cal);
        break;

      case Types.CHAR: 
        if (x != null)
           switch (usingType [parameterIndex - 1]) 
           {
             case Types.CLOB: 
               setObjectEx (parameterIndex, DbcpConnection.blobClob.getClob (connect.classCtl, x.toString ()), 
                            Types.OTHER, scale, cal);
               return;

             default: break;
           }
        use.type = 16;
        break;

      case Types.NUMERIC: 
      case Types.DECIMAL: 
        // Decimal values travel as their toString text, for example a BigDecimal 12.50 becomes
        // "12.50".
        use.type = -80;
        if (x != null)
           use.obj = use.obj.toString ();
        break;

      case Types.INTEGER: 
        use.type = 112;
        break;
        
      case Types.SMALLINT: 
        use.type = 96;
        break;

      case Types.FLOAT: 
      case Types.DOUBLE: 
        use.type = -96;
        break;

      case Types.REAL: 
        use.type = -112;
        break;

      // Date, time and timestamp share one type code and are told apart by subType 0, 2 and 1; the
      // connection converts the value, using cal when one is given.
      case Types.DATE: 
        use.type = -64;
        use.subType = 0;
        if (x != null)
           use.obj = connect.convertDate (x, cal);
        break;

      case Types.TIME: 
        use.type = -64;
        use.subType = 2;
        if (x != null)
           use.obj = connect.convertTime (x, cal);
        break;

      case Types.TIMESTAMP: 
        use.type = -64;
        use.subType = 1;
        if (x != null)
           use.obj = connect.convertTimestamp (x, cal);
        break;

      case Types.OTHER: 
      case Types.STRUCT: 
      case Types.ARRAY: 
      case Types.BLOB: 
      case Types.CLOB: 
      case Types.REF: 
        use.type = -32;
        if (x != null)
        {
          // Without a classCtl, or when serialize throws, error 4 with code 501 names the value's
          // class; the break inside the try leaves the switch only on success.
          if (connect.classCtl != null)
          {
            try 
            {
              use.obj = connect.classCtl.serialize (x);
              break;
            }
            catch (Exception e)
            {
              // reported as a serialization failure below
            }
          }
          throw DbcpException.exception (4, 501, 
                   "Serialization Failure on Client Java Object: " + x.getClass().getName());
        }
        break;
        
      default: throw DbcpException.exception (9);
    }

    // Mark 2 flags a null object and 0 a present one; on the reading side DbcpResultSet treats any
    // nonzero mark as SQL null.
    use.mark = use.obj == null? (byte) 2: (byte) 0;
  }

  protected DbcpItem using (int parameterIndex) throws DbcpException
  {
     // Indices are 1-based: 0, negatives and anything past using.length raise error 8 naming the
     // index.
     if (parameterIndex <= 0 || parameterIndex > using.length)
         throw DbcpException.exception (8, 
         "Invalid Parameter Index : " + parameterIndex);
     return using [parameterIndex - 1];
  }
}
