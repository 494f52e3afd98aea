/*
 * Presents DbcpCallableStatement as a java.sql.CallableStatement. Index-based calls forward to the
 * matching Ex method and turn its DbcpException into an SQLException through
 * JdbcConnection.sqlException. Getters name the java.sql.Types target they want converted to and
 * cast the result; setters hand value, target type, scale and calendar to setObjectEx. Name-based
 * parameters, the SQL-string execute forms, batches and the newer JDBC calls all throw
 * JdbcConnection.notSupported.
 */
package COM.RalbeTo.Dbcp;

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
import java.util.Map;

/*****************************************
 *   Class JdbcCallableStatement          *
 ******************************************/
public class JdbcCallableStatement extends DbcpCallableStatement implements java.sql.CallableStatement {

    /**
     * forwardOnly decides the result set type that getResultSetType later reports.
     */
    public JdbcCallableStatement(DbcpConnection connect, boolean forwardOnly) {
        super(connect, forwardOnly);
    }

    /**
     * setObjectEx, with its error as an SQLException.
     */
    protected void bind(int parameterIndex, Object x, int targetSqlType, int scale, Object cal) throws SQLException {
        try {
            // Every typed setter comes through here with its Types constant, scale 0 unless
            // setObject gives one, and a calendar only from the three Calendar setters.
            setObjectEx(parameterIndex, x, targetSqlType, scale, cal);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * convertEx, with its error as an SQLException.
     */
    protected Object value(int i, int sqlType, int scale) throws SQLException {
        try {
            // Only getBigDecimal(int, int) passes a scale other than 0.
            return convertEx(i, sqlType, scale);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * The two-argument form registers with scale 0.
     */
    public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
        try {
            registerOutParameterEx(parameterIndex, sqlType, 0);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
        try {
            registerOutParameterEx(parameterIndex, sqlType, scale);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * The type name form goes to its own registerOutParameterEx overload.
     */
    public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException {
        try {
            registerOutParameterEx(parameterIndex, sqlType, typeName);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * Reports on the last value read, as wasNullEx tracks it.
     */
    public boolean wasNull() throws SQLException {
        try {
            return wasNullEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * Asks for a VARCHAR conversion, so non-text values come back as their text.
     */
    public String getString(int parameterIndex) throws SQLException { return (String) value(parameterIndex, Types.VARCHAR, 0); }

    /**
     * Asks for BIT and unboxes the Boolean that comes back.
     */
    public boolean getBoolean(int parameterIndex) throws SQLException { return ((Boolean) value(parameterIndex, Types.BIT, 0)).booleanValue(); }

    /**
     * The numeric getters cast to Number rather than the exact wrapper, so any Number the
     * conversion returns is narrowed by the matching xxxValue call.
     */
    public byte getByte(int parameterIndex) throws SQLException { return ((Number) value(parameterIndex, Types.TINYINT, 0)).byteValue(); }

    public short getShort(int parameterIndex) throws SQLException { return ((Number) value(parameterIndex, Types.SMALLINT, 0)).shortValue(); }

    public int getInt(int parameterIndex) throws SQLException { return ((Number) value(parameterIndex, Types.INTEGER, 0)).intValue(); }

    public long getLong(int parameterIndex) throws SQLException { return ((Number) value(parameterIndex, Types.BIGINT, 0)).longValue(); }

    /**
     * getFloat asks for REAL while getDouble asks for DOUBLE, so each gets the width it returns.
     */
    public float getFloat(int parameterIndex) throws SQLException { return ((Number) value(parameterIndex, Types.REAL, 0)).floatValue(); }

    public double getDouble(int parameterIndex) throws SQLException { return ((Number) value(parameterIndex, Types.DOUBLE, 0)).doubleValue(); }

    /**
     * Scale 0 leaves the value's own scale; the scaled form below asks for a rescale.
     */
    public BigDecimal getBigDecimal(int parameterIndex) throws SQLException { return (BigDecimal) value(parameterIndex, Types.NUMERIC, 0); }

    public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException { return (BigDecimal) value(parameterIndex, Types.NUMERIC, scale); }

    /**
     * Asks for VARBINARY, so text comes back as bytes.
     */
    public byte[] getBytes(int parameterIndex) throws SQLException { return (byte[]) value(parameterIndex, Types.VARBINARY, 0); }

    /**
     * Without a calendar the date getters pass no calendar to convertEx.
     */
    public Date getDate(int parameterIndex) throws SQLException { return (Date) value(parameterIndex, Types.DATE, 0); }

    public Time getTime(int parameterIndex) throws SQLException { return (Time) value(parameterIndex, Types.TIME, 0); }

    public Timestamp getTimestamp(int parameterIndex) throws SQLException { return (Timestamp) value(parameterIndex, Types.TIMESTAMP, 0); }

    /**
     * The calendar is handed to the four-argument convertEx for the conversion.
     */
    public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
        try {
            return (Date) convertEx(parameterIndex, Types.DATE, 0, cal);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
        try {
            return (Time) convertEx(parameterIndex, Types.TIME, 0, cal);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
        try {
            return (Timestamp) convertEx(parameterIndex, Types.TIMESTAMP, 0, cal);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * Asks for OTHER so the value comes back without a type-specific conversion.
     */
    public Object getObject(int parameterIndex) throws SQLException { return value(parameterIndex, Types.OTHER, 0); }

    public Ref getRef(int parameterIndex) throws SQLException { return (Ref) value(parameterIndex, Types.REF, 0); }

    /**
     * The cast is to java.sql.Blob, which COM.RalbeTo.Blob satisfies through SerialBlob; the Clob
     * getter is the same for SerialClob.
     */
    public Blob getBlob(int parameterIndex) throws SQLException { return (Blob) value(parameterIndex, Types.BLOB, 0); }

    public Clob getClob(int parameterIndex) throws SQLException { return (Clob) value(parameterIndex, Types.CLOB, 0); }

    public Array getArray(int parameterIndex) throws SQLException { return (Array) value(parameterIndex, Types.ARRAY, 0); }

    /**
     * The type map is ignored; the value is read as getObject(int) reads it.
     */
    public Object getObject(int parameterIndex, Map map) throws SQLException {
        return getObject(parameterIndex);
    }

    /**
     * True when the execution produced a result set, false for an update count.
     */
    public boolean execute() throws SQLException {
        try {
            return executeEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * The DbcpResultSet that executeQueryEx returns is cast to the JDBC interface.
     */
    public ResultSet executeQuery() throws SQLException {
        try {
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

    /**
     * Forwards to clearParametersEx with its error converted like every other call.
     */
    public void clearParameters() throws SQLException {
        try {
            clearParametersEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public void setNull(int parameterIndex, int sqlType) throws SQLException { bind(parameterIndex, null, sqlType, 0, null); }

    /**
     * The type name is ignored; only sqlType is bound.
     */
    public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException { bind(parameterIndex, null, sqlType, 0, null); }

    /**
     * Boolean.valueOf reuses the shared Boolean constants while the other setters box new
     * wrappers.
     */
    public void setBoolean(int parameterIndex, boolean x) throws SQLException { bind(parameterIndex, Boolean.valueOf(x), Types.BIT, 0, null); }

    public void setByte(int parameterIndex, byte x) throws SQLException { bind(parameterIndex, new Byte(x), Types.TINYINT, 0, null); }

    public void setShort(int parameterIndex, short x) throws SQLException { bind(parameterIndex, new Short(x), Types.SMALLINT, 0, null); }

    public void setInt(int parameterIndex, int x) throws SQLException { bind(parameterIndex, new Integer(x), Types.INTEGER, 0, null); }

    public void setLong(int parameterIndex, long x) throws SQLException { bind(parameterIndex, new Long(x), Types.BIGINT, 0, null); }

    public void setFloat(int parameterIndex, float x) throws SQLException { bind(parameterIndex, new Float(x), Types.REAL, 0, null); }

    public void setDouble(int parameterIndex, double x) throws SQLException { bind(parameterIndex, new Double(x), Types.DOUBLE, 0, null); }

    /**
     * setBigDecimal binds with scale 0, leaving the value as given.
     */
    public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException { bind(parameterIndex, x, Types.NUMERIC, 0, null); }

    /**
     * Strings, bytes and dates bind with VARCHAR, VARBINARY and the matching date type.
     */
    public void setString(int parameterIndex, String x) throws SQLException { bind(parameterIndex, x, Types.VARCHAR, 0, null); }

    public void setBytes(int parameterIndex, byte[] x) throws SQLException { bind(parameterIndex, x, Types.VARBINARY, 0, null); }

    public void setDate(int parameterIndex, Date x) throws SQLException { bind(parameterIndex, x, Types.DATE, 0, null); }

    public void setTime(int parameterIndex, Time x) throws SQLException { bind(parameterIndex, x, Types.TIME, 0, null); }

    public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException { bind(parameterIndex, x, Types.TIMESTAMP, 0, null); }

    /**
     * Only these three Calendar setters pass a calendar to setObjectEx.
     */
    public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException { bind(parameterIndex, x, Types.DATE, 0, cal); }

    public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException { bind(parameterIndex, x, Types.TIME, 0, cal); }

    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException { bind(parameterIndex, x, Types.TIMESTAMP, 0, cal); }

    public void setObject(int parameterIndex, Object x) throws SQLException {
        try {
            // Without a target type only the value goes to the two-argument setObjectEx.
            setObjectEx(parameterIndex, x);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * The explicit target type, and scale in the next form, go to setObjectEx unchanged.
     */
    public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException { bind(parameterIndex, x, targetSqlType, 0, null); }

    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException { bind(parameterIndex, x, targetSqlType, scale, null); }

    /**
     * The large object and reference setters bind with their own Types constant and leave the
     * value as passed.
     */
    public void setBlob(int parameterIndex, Blob x) throws SQLException { bind(parameterIndex, x, Types.BLOB, 0, null); }

    public void setClob(int parameterIndex, Clob x) throws SQLException { bind(parameterIndex, x, Types.CLOB, 0, null); }

    public void setRef(int parameterIndex, Ref x) throws SQLException { bind(parameterIndex, x, Types.REF, 0, null); }

    public void setArray(int parameterIndex, Array x) throws SQLException { bind(parameterIndex, x, Types.ARRAY, 0, null); }

    /**
     * The stream is read by readStream as ISO-8859-1 text of the given length and bound as
     * VARCHAR.
     */
    public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException { bind(parameterIndex, JdbcPreparedStatement.readStream(x, length, "ISO-8859-1"), Types.VARCHAR, 0, null); }

    /**
     * The same, but the bytes are read as UTF-16BE.
     */
    public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException { bind(parameterIndex, JdbcPreparedStatement.readStream(x, length, "UTF-16BE"), Types.VARCHAR, 0, null); }

    /**
     * A Reader needs no charset, so null is passed.
     */
    public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException { bind(parameterIndex, JdbcPreparedStatement.readStream(reader, length, null), Types.VARCHAR, 0, null); }

    /**
     * Raw bytes are read with no charset and bound as VARBINARY.
     */
    public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException { bind(parameterIndex, JdbcPreparedStatement.readStream(x, length, null), Types.VARBINARY, 0, null); }

    /**
     * Closes through closeEx with its error converted.
     */
    public void close() throws SQLException {
        try {
            closeEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * Moves to the next result of the statement.
     */
    public boolean getMoreResults() throws SQLException {
        try {
            return getMoreResultsEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * Returns the current result set cast to ResultSet, without calling the server.
     */
    public ResultSet getResultSet() throws SQLException {
        return (ResultSet) getResultSetEx();
    }

    /**
     * Returns the update count held from the latest result.
     */
    public int getUpdateCount() throws SQLException {
        return getUpdateCountEx();
    }

    public int getMaxRows() throws SQLException {
        return maxRows;
    }

    /**
     * Negative values fail with error 4 and leave the old cap; 0 means no cap.
     */
    public void setMaxRows(int max) throws SQLException {
        if (max < 0)
            throw JdbcConnection.sqlException(DbcpException.exception(4, "Invalid Max Rows : " + max));
        maxRows = max;
    }

    public int getFetchSize() throws SQLException {
        return fetchSize;
    }

    public void setFetchSize(int rows) throws SQLException {
        try {
            // Checked before assignment, so a rejected size leaves the old fetch size in place.
            checkFetchSize(rows);
            fetchSize = rows;
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public int getFetchDirection() throws SQLException {
        // The stored direction is translated back by the connection.
        return connect.fromDbcpFetchDirection(dir);
    }

    public void setFetchDirection(int direction) throws SQLException {
        try {
            // The connection translates the JDBC constant and throws for one it doesn't accept,
            // leaving dir unchanged.
            dir = connect.toDbcpFetchDirection(direction);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public int getResultSetConcurrency() throws SQLException {
        // Always reports read-only concurrency as the connection maps it.
        return connect.fromDbcpResultSetConcurrency(ResultSet.CONCUR_READ_ONLY);
    }

    public int getResultSetType() throws SQLException {
        // The type follows forwardOnly: forward-only, or scroll-insensitive otherwise.
        return connect.fromDbcpResultSetType(forwardOnly ? ResultSet.TYPE_FORWARD_ONLY : ResultSet.TYPE_SCROLL_INSENSITIVE);
    }

    public Connection getConnection() throws SQLException {
        // The connection object is handed out cast to the JDBC interface.
        return (Connection) connect;
    }

    public SQLWarning getWarnings() throws SQLException {
        // No warnings are ever reported, so clearWarnings below has nothing to do.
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
        // Always 0; setQueryTimeout below is not supported.
        return 0;
    }

    /**
     * The forms taking SQL text all throw; this statement runs only the call it was prepared with.
     */
    public boolean execute(String sql) throws SQLException { throw JdbcConnection.notSupported(); }
    public ResultSet executeQuery(String sql) throws SQLException { throw JdbcConnection.notSupported(); }
    public int executeUpdate(String sql) throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * Batches are not supported in either form, and clearBatch and executeBatch throw as well.
     */
    public void addBatch(String sql) throws SQLException { throw JdbcConnection.notSupported(); }
    public void addBatch() throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * Result metadata is not available before execution here.
     */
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
    /**
     * Generated keys and the key-returning execute forms all throw.
     */
    public ResultSet getGeneratedKeys() throws SQLException { throw JdbcConnection.notSupported(); }
    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException { throw JdbcConnection.notSupported(); }
    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException { throw JdbcConnection.notSupported(); }
    public int executeUpdate(String sql, String[] columnNames) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean execute(String sql, int[] columnIndexes) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean execute(String sql, String[] columnNames) throws SQLException { throw JdbcConnection.notSupported(); }
    public int getResultSetHoldability() throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * The pooling and closed-state queries throw instead of answering.
     */
    public boolean isClosed() throws SQLException { throw JdbcConnection.notSupported(); }
    public void setPoolable(boolean poolable) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean isPoolable() throws SQLException { throw JdbcConnection.notSupported(); }
    public void closeOnCompletion() throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean isCloseOnCompletion() throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * Unwrapping is not supported.
     */
    public Object unwrap(Class iface) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean isWrapperFor(Class iface) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setURL(int parameterIndex, URL x) throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * Parameter metadata is not available even though prepare receives parameter types.
     */
    public ParameterMetaData getParameterMetaData() throws SQLException { throw JdbcConnection.notSupported(); }
    public void setRowId(int parameterIndex, RowId x) throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * National character and XML setters all throw.
     */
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
     * The long-length and length-free stream setters throw, while the int-length forms above work.
     */
    public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * Output parameters can be registered only by index.
     */
    public void registerOutParameter(String parameterName, int sqlType) throws SQLException { throw JdbcConnection.notSupported(); }
    public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException { throw JdbcConnection.notSupported(); }
    public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * The getters for URL, RowId, national types, XML, character streams and typed getObject
     * throw.
     */
    public URL getURL(int parameterIndex) throws SQLException { throw JdbcConnection.notSupported(); }
    public RowId getRowId(int parameterIndex) throws SQLException { throw JdbcConnection.notSupported(); }
    public NClob getNClob(int parameterIndex) throws SQLException { throw JdbcConnection.notSupported(); }
    public SQLXML getSQLXML(int parameterIndex) throws SQLException { throw JdbcConnection.notSupported(); }
    public String getNString(int parameterIndex) throws SQLException { throw JdbcConnection.notSupported(); }
    public Reader getNCharacterStream(int parameterIndex) throws SQLException { throw JdbcConnection.notSupported(); }
    public Reader getCharacterStream(int parameterIndex) throws SQLException { throw JdbcConnection.notSupported(); }
    public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * Every getter taking a parameter name throws; read by index instead.
     */
    public String getString(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean getBoolean(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public byte getByte(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public short getShort(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public int getInt(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public long getLong(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public float getFloat(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public double getDouble(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public BigDecimal getBigDecimal(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public byte[] getBytes(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public Date getDate(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public Date getDate(String parameterName, Calendar cal) throws SQLException { throw JdbcConnection.notSupported(); }
    public Time getTime(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public Time getTime(String parameterName, Calendar cal) throws SQLException { throw JdbcConnection.notSupported(); }
    public Timestamp getTimestamp(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException { throw JdbcConnection.notSupported(); }
    public Object getObject(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public Object getObject(String parameterName, Map map) throws SQLException { throw JdbcConnection.notSupported(); }
    public <T> T getObject(String parameterName, Class<T> type) throws SQLException { throw JdbcConnection.notSupported(); }
    public Ref getRef(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public Blob getBlob(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public Clob getClob(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public Array getArray(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public URL getURL(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public RowId getRowId(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public NClob getNClob(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public SQLXML getSQLXML(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public String getNString(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public Reader getNCharacterStream(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    public Reader getCharacterStream(String parameterName) throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * Every setter taking a parameter name throws; bind by index instead.
     */
    public void setNull(String parameterName, int sqlType) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBoolean(String parameterName, boolean x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setByte(String parameterName, byte x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setShort(String parameterName, short x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setInt(String parameterName, int x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setLong(String parameterName, long x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setFloat(String parameterName, float x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setDouble(String parameterName, double x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setString(String parameterName, String x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBytes(String parameterName, byte[] x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setDate(String parameterName, Date x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setDate(String parameterName, Date x, Calendar cal) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setTime(String parameterName, Time x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setTime(String parameterName, Time x, Calendar cal) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setTimestamp(String parameterName, Timestamp x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setObject(String parameterName, Object x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setURL(String parameterName, URL val) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setRowId(String parameterName, RowId x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setNString(String parameterName, String value) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setSQLXML(String parameterName, SQLXML xmlObject) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBlob(String parameterName, Blob x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBlob(String parameterName, InputStream inputStream) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setClob(String parameterName, Clob x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setClob(String parameterName, Reader reader, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setClob(String parameterName, Reader reader) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setNClob(String parameterName, NClob value) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setNClob(String parameterName, Reader reader, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setNClob(String parameterName, Reader reader) throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * The name-based stream setters throw too, including the int-length forms that work by index.
     */
    public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setAsciiStream(String parameterName, InputStream x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setBinaryStream(String parameterName, InputStream x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setCharacterStream(String parameterName, Reader reader) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setNCharacterStream(String parameterName, Reader value, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void setNCharacterStream(String parameterName, Reader value) throws SQLException { throw JdbcConnection.notSupported(); }

}
