/*
 * Adapts a DbcpPreparedStatement to java.sql.PreparedStatement. Most calls forward to a superclass
 * method of the same name ending in Ex, and any DbcpException is rethrown as an SQLException built
 * by JdbcConnection.sqlException. Typed setters hand bind a value, a java.sql.Types code, a scale
 * and an optional Calendar. The stream setters first drain their stream into a String or byte
 * array with readStream, so nothing stays open after the call. Max rows, fetch size and fetch
 * direction sit in inherited fields, and direction is translated to and from the connection's own
 * encoding. Calls that take SQL text, batching and newer JDBC additions throw
 * JdbcConnection.notSupported.
 */
package COM.RalbeTo.Dbcp;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

/*****************************************
 *   Class JdbcPreparedStatement          *
 ******************************************/
public class JdbcPreparedStatement extends DbcpPreparedStatement implements java.sql.PreparedStatement {

    /**
     * forwardOnly is handed to the superclass and later decides whether getResultSetType reports
     * forward-only or scroll-insensitive.
     */
    public JdbcPreparedStatement(DbcpConnection connect, boolean forwardOnly) {
        super(connect, forwardOnly);
    }

    /**
     * setObjectEx, with its error as an SQLException.
     */
    protected void bind(int parameterIndex, Object x, int targetSqlType, int scale, Object cal) throws SQLException {
        try {
            // Every typed setter below funnels here. All but the Calendar overloads pass null for
            // cal, and only setObject with a scale can pass a nonzero scale, so any conversion of
            // x toward targetSqlType happens inside setObjectEx.
            setObjectEx(parameterIndex, x, targetSqlType, scale, cal);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean execute() throws SQLException {
        try {
            // The boolean reported by executeEx is returned unchanged.
            return executeEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public ResultSet executeQuery() throws SQLException {
        try {
            // The cast requires executeQueryEx to return an object that implements
            // java.sql.ResultSet; otherwise a ClassCastException escapes outside the SQLException
            // conversion.
            return (ResultSet) executeQueryEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public int executeUpdate() throws SQLException {
        try {
            return executeUpdateEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public void clearParameters() throws SQLException {
        try {
            clearParametersEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public void setNull(int parameterIndex, int sqlType) throws SQLException { bind(parameterIndex, null, sqlType, 0, null); }

    /**
     * typeName is not used, so this binds exactly like the two-argument setNull.
     */
    public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException { bind(parameterIndex, null, sqlType, 0, null); }

    /**
     * Booleans are bound with the BIT code, the same code JdbcResultSet.getBoolean asks for when
     * reading.
     */
    public void setBoolean(int parameterIndex, boolean x) throws SQLException { bind(parameterIndex, Boolean.valueOf(x), Types.BIT, 0, null); }

    public void setByte(int parameterIndex, byte x) throws SQLException { bind(parameterIndex, new Byte(x), Types.TINYINT, 0, null); }

    public void setShort(int parameterIndex, short x) throws SQLException { bind(parameterIndex, new Short(x), Types.SMALLINT, 0, null); }

    public void setInt(int parameterIndex, int x) throws SQLException { bind(parameterIndex, new Integer(x), Types.INTEGER, 0, null); }

    public void setLong(int parameterIndex, long x) throws SQLException { bind(parameterIndex, new Long(x), Types.BIGINT, 0, null); }

    public void setFloat(int parameterIndex, float x) throws SQLException { bind(parameterIndex, new Float(x), Types.REAL, 0, null); }

    public void setDouble(int parameterIndex, double x) throws SQLException { bind(parameterIndex, new Double(x), Types.DOUBLE, 0, null); }

    /**
     * The scale handed on is 0; setObject with an explicit scale is the way to pass another.
     */
    public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException { bind(parameterIndex, x, Types.NUMERIC, 0, null); }

    /**
     * Strings bind as VARCHAR, as do the three character-oriented stream setters below.
     */
    public void setString(int parameterIndex, String x) throws SQLException { bind(parameterIndex, x, Types.VARCHAR, 0, null); }

    public void setBytes(int parameterIndex, byte[] x) throws SQLException { bind(parameterIndex, x, Types.VARBINARY, 0, null); }

    public void setDate(int parameterIndex, Date x) throws SQLException { bind(parameterIndex, x, Types.DATE, 0, null); }

    public void setTime(int parameterIndex, Time x) throws SQLException { bind(parameterIndex, x, Types.TIME, 0, null); }

    public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException { bind(parameterIndex, x, Types.TIMESTAMP, 0, null); }

    /**
     * The Calendar is passed on as the last argument, where the overloads without one pass null.
     */
    public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException { bind(parameterIndex, x, Types.DATE, 0, cal); }

    public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException { bind(parameterIndex, x, Types.TIME, 0, cal); }

    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException { bind(parameterIndex, x, Types.TIMESTAMP, 0, cal); }

    /**
     * This overload calls the two-argument setObjectEx instead of bind, so no target type is fixed
     * here and the choice is left to setObjectEx.
     */
    public void setObject(int parameterIndex, Object x) throws SQLException {
        try {
            setObjectEx(parameterIndex, x);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * Same as the four-argument form with a scale of 0.
     */
    public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException { bind(parameterIndex, x, targetSqlType, 0, null); }

    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException { bind(parameterIndex, x, targetSqlType, scale, null); }

    public void setBlob(int parameterIndex, Blob x) throws SQLException { bind(parameterIndex, x, Types.BLOB, 0, null); }

    public void setClob(int parameterIndex, Clob x) throws SQLException { bind(parameterIndex, x, Types.CLOB, 0, null); }

    public void setRef(int parameterIndex, Ref x) throws SQLException { bind(parameterIndex, x, Types.REF, 0, null); }

    public void setArray(int parameterIndex, Array x) throws SQLException { bind(parameterIndex, x, Types.ARRAY, 0, null); }

    /**
     * The stream is read at once, up to length bytes, decoded as ISO-8859-1 and bound as a String;
     * each byte becomes one character, e.g. byte 0x41 gives "A".
     */
    public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException { bind(parameterIndex, readStream(x, length, "ISO-8859-1"), Types.VARCHAR, 0, null); }

    /**
     * Bytes are decoded as UTF-16BE, two per character, so length counts bytes: a length of 6
     * yields at most 3 characters.
     */
    public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException { bind(parameterIndex, readStream(x, length, "UTF-16BE"), Types.VARCHAR, 0, null); }

    /**
     * A Reader with a null charset yields up to length characters as a String.
     */
    public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException { bind(parameterIndex, readStream(reader, length, null), Types.VARCHAR, 0, null); }

    /**
     * An InputStream with a null charset yields a byte array trimmed to the bytes actually read,
     * bound as VARBINARY.
     */
    public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException { bind(parameterIndex, readStream(x, length, null), Types.VARBINARY, 0, null); }

    /**
     * Up to length chars of a Reader as a String, or up to length bytes of an InputStream: as they
     * are without a charset, else decoded with it. A null stream gives null.
     */
    protected static Object readStream(Object in, int length, String charset) throws SQLException {
        // The null check comes before the length check, so a null stream returns null even when
        // length is negative.
        if (in == null)
            return null;
        try {
            // Negative lengths are rejected before any buffer is allocated. A length of 0 passes
            // and yields an empty String or array.
            if (length < 0)
                throw DbcpException.exception(7, "Invalid Stream Length : " + length);
            int n = 0;
            if (in instanceof Reader) {
                char[] c = new char[length];
                // Reads repeat until length characters have arrived or read returns 0 or -1. With
                // length 10 and a reader holding 4 characters, the first read returns 4, the next
                // returns -1, and the String has 4 characters.
                for (int k; n < length && (k = ((Reader) in).read(c, n, length - n)) > 0; n += k) ;
                return new String(c, 0, n);
            }
            byte[] b = new byte[length];
            // The same loop runs for bytes: a short stream stops early, leaving n below length and
            // the tail of b untouched.
            for (int k; n < length && (k = ((InputStream) in).read(b, n, length - n)) > 0; n += k) ;
            if (charset != null)
                return new String(b, 0, n, charset);
            // Trims the buffer so the array length equals the bytes read: length 8 with 5 bytes
            // available gives a new 5-byte array.
            if (n < length) {
                byte[] t = new byte[n];
                System.arraycopy(b, 0, t, 0, n);
                b = t;
            }
            return b;
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        } catch (IOException e) {
            throw JdbcConnection.sqlException(DbcpException.exception(7, "Stream read failure: " + e.getMessage()));
        }
    }

    public void close() throws SQLException {
        try {
            closeEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean getMoreResults() throws SQLException {
        try {
            return getMoreResultsEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public ResultSet getResultSet() throws SQLException {
        // No DbcpException handling here, and the cast carries the same requirement as in
        // executeQuery.
        return (ResultSet) getResultSetEx();
    }

    public int getUpdateCount() throws SQLException {
        return getUpdateCountEx();
    }

    public int getMaxRows() throws SQLException {
        return maxRows;
    }

    public void setMaxRows(int max) throws SQLException {
        // Zero is accepted; only a negative value raises an error, and maxRows then keeps its old
        // value.
        if (max < 0)
            throw JdbcConnection.sqlException(DbcpException.exception(4, "Invalid Max Rows : " + max));
        maxRows = max;
    }

    public int getFetchSize() throws SQLException {
        return fetchSize;
    }

    public void setFetchSize(int rows) throws SQLException {
        try {
            // checkFetchSize runs before the assignment, so a rejected value leaves the previous
            // fetch size in place.
            checkFetchSize(rows);
            fetchSize = rows;
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public int getFetchDirection() throws SQLException {
        // dir holds the connection's own encoding, and fromDbcpFetchDirection maps it back to a
        // JDBC constant on every read.
        return connect.fromDbcpFetchDirection(dir);
    }

    public void setFetchDirection(int direction) throws SQLException {
        try {
            // The JDBC constant is translated before it is stored; if the translation throws, dir
            // keeps its old value.
            dir = connect.toDbcpFetchDirection(direction);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public int getResultSetConcurrency() throws SQLException {
        // Concurrency is fixed at read-only and routed through the connection's mapping, like the
        // type below.
        return connect.fromDbcpResultSetConcurrency(ResultSet.CONCUR_READ_ONLY);
    }

    public int getResultSetType() throws SQLException {
        // The type follows the constructor's forwardOnly flag: true reports forward-only, false
        // reports scroll-insensitive.
        return connect.fromDbcpResultSetType(forwardOnly ? ResultSet.TYPE_FORWARD_ONLY : ResultSet.TYPE_SCROLL_INSENSITIVE);
    }

    public Connection getConnection() throws SQLException {
        // connect is cast, so the connection object must implement java.sql.Connection.
        return (Connection) connect;
    }

    public SQLWarning getWarnings() throws SQLException {
        // No warnings are kept, so this is always null and clearWarnings has nothing to clear.
        return null;
    }

    public void clearWarnings() throws SQLException {
    }

    /**
     * No limit on column sizes.
     */
    public int getMaxFieldSize() throws SQLException {
        return 0;
    }

    public int getQueryTimeout() throws SQLException {
        // Zero reports no timeout, and since setQueryTimeout is not supported this value never
        // changes.
        return 0;
    }

    /**
     * These calls all throw the exception from JdbcConnection.notSupported: those taking SQL text,
     * batching, cancel, cursor names and the size, escape and timeout setters.
     */
    public boolean execute(String sql) throws SQLException { throw JdbcConnection.notSupported(); }
    public ResultSet executeQuery(String sql) throws SQLException { throw JdbcConnection.notSupported(); }
    public int executeUpdate(String sql) throws SQLException { throw JdbcConnection.notSupported(); }
    public void addBatch(String sql) throws SQLException { throw JdbcConnection.notSupported(); }
    public void addBatch() throws SQLException { throw JdbcConnection.notSupported(); }
    public ResultSetMetaData getMetaData() throws SQLException { throw JdbcConnection.notSupported(); }
    public void setMaxFieldSize(int max) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setEscapeProcessing(boolean enable) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setQueryTimeout(int seconds) throws SQLException { throw JdbcConnection.notSupported(); }
    public void cancel() throws SQLException { throw JdbcConnection.notSupported(); }
    public void setCursorName(String name) throws SQLException { throw JdbcConnection.notSupported(); }
    public void clearBatch() throws SQLException { throw JdbcConnection.notSupported(); }
    public int[] executeBatch() throws SQLException { throw JdbcConnection.notSupported(); }

    // Beyond JDBC 2: not supported
    public boolean getMoreResults(int current) throws SQLException { throw JdbcConnection.notSupported(); }
    public ResultSet getGeneratedKeys() throws SQLException { throw JdbcConnection.notSupported(); }
    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException { throw JdbcConnection.notSupported(); }
    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException { throw JdbcConnection.notSupported(); }
    public int executeUpdate(String sql, String[] columnNames) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean execute(String sql, int[] columnIndexes) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean execute(String sql, String[] columnNames) throws SQLException { throw JdbcConnection.notSupported(); }
    public int getResultSetHoldability() throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * isClosed also throws, so closure cannot be tested through it.
     */
    public boolean isClosed() throws SQLException { throw JdbcConnection.notSupported(); }
    public void setPoolable(boolean poolable) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean isPoolable() throws SQLException { throw JdbcConnection.notSupported(); }
    public void closeOnCompletion() throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean isCloseOnCompletion() throws SQLException { throw JdbcConnection.notSupported(); }
    public Object unwrap(Class iface) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean isWrapperFor(Class iface) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setURL(int parameterIndex, URL x) throws SQLException { throw JdbcConnection.notSupported(); }
    public ParameterMetaData getParameterMetaData() throws SQLException { throw JdbcConnection.notSupported(); }
    public void setRowId(int parameterIndex, RowId x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setNString(int parameterIndex, String value) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setNClob(int parameterIndex, NClob value) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setNClob(int parameterIndex, Reader reader) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setClob(int parameterIndex, Reader reader, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setClob(int parameterIndex, Reader reader) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * The long-length and unlengthed stream setters throw; only the int-length stream setters
     * above read data.
     */
    public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException { throw JdbcConnection.notSupported(); }

}
