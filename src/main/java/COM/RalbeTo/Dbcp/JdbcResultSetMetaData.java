/*
 * Adapts the metadata of a DbcpResultSet to the java.sql.ResultSetMetaData interface. Each method
 * calls the matching Ex method inherited from DbcpResultSetMetaData, passing the column index
 * unchanged, and returns its answer. A DbcpException is rethrown as the SQLException that
 * JdbcConnection.sqlException builds from it. Only two results are changed on the way: nullability
 * becomes a JDBC constant, and the column type is mapped through the result set's connection.
 */
package COM.RalbeTo.Dbcp;

import java.sql.SQLException;

/*****************************************
 *   Class JdbcResultSetMetaData          *
 ******************************************/
public class JdbcResultSetMetaData extends DbcpResultSetMetaData implements java.sql.ResultSetMetaData {

    /**
     * The result set goes to the superclass; getColumnType later reaches a connection through the
     * resultSet field.
     */
    public JdbcResultSetMetaData(DbcpResultSet resultSet) {
        super(resultSet);
    }

    /**
     * Any DbcpException from the inherited count reaches the caller as an SQLException, the
     * pattern every method below repeats.
     */
    public int getColumnCount() throws SQLException {
        try {
            return getColumnCountEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean isAutoIncrement(int column) throws SQLException {
        try {
            return isAutoIncrementEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean isCaseSensitive(int column) throws SQLException {
        try {
            return isCaseSensitiveEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean isSearchable(int column) throws SQLException {
        try {
            return isSearchableEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean isCurrency(int column) throws SQLException {
        try {
            return isCurrencyEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * The inherited answer is a boolean: true maps to columnNullable (1) and false to
     * columnNoNulls (0). So columnNullableUnknown (2) is never returned from here.
     */
    public int isNullable(int column) throws SQLException {
        try {
            return isNullableEx(column) ? columnNullable : columnNoNulls;
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean isSigned(int column) throws SQLException {
        try {
            return isSignedEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public int getColumnDisplaySize(int column) throws SQLException {
        try {
            return getColumnDisplaySizeEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * Label and name come from separate inherited methods; neither is derived from the other in
     * this class.
     */
    public String getColumnLabel(int column) throws SQLException {
        try {
            return getColumnLabelEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public String getColumnName(int column) throws SQLException {
        try {
            return getColumnNameEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public String getSchemaName(int column) throws SQLException {
        try {
            return getSchemaNameEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public int getPrecision(int column) throws SQLException {
        try {
            return getPrecisionEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public int getScale(int column) throws SQLException {
        try {
            return getScaleEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public String getTableName(int column) throws SQLException {
        try {
            return getTableNameEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public String getCatalogName(int column) throws SQLException {
        try {
            return getCatalogNameEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * The inherited type code is passed through resultSet.connect.fromDbcpType before it is
     * returned. getColumnTypeName, by contrast, returns the inherited name as is.
     */
    public int getColumnType(int column) throws SQLException {
        try {
            return resultSet.connect.fromDbcpType(getColumnTypeEx(column));
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public String getColumnTypeName(int column) throws SQLException {
        try {
            return getColumnTypeNameEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean isReadOnly(int column) throws SQLException {
        try {
            return isReadOnlyEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * isReadOnly, isWritable and isDefinitelyWritable each ask their own inherited method; nothing
     * here keeps them consistent, and isWritable is not computed as !isReadOnly.
     */
    public boolean isWritable(int column) throws SQLException {
        try {
            return isWritableEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean isDefinitelyWritable(int column) throws SQLException {
        try {
            return isDefinitelyWritableEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public String getColumnClassName(int column) throws SQLException {
        try {
            return getColumnClassNameEx(column);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /*********************
     * Beyond JDBC 2:
     ********************/

    public Object unwrap(Class iface) throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * Both wrapper methods throw whatever JdbcConnection.notSupported returns, so unwrap fails
     * even when asked for this class itself.
     */
    public boolean isWrapperFor(Class iface) throws SQLException { throw JdbcConnection.notSupported(); }

}
