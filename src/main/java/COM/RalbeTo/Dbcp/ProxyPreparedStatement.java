/*
 * Wraps a driver PreparedStatement so that every parameter setter and execution first checks that
 * the owning connection and this wrapper are still usable before it reaches the driver. Each
 * forwarding method gets the driver object from getPrepProxy(), passes any SQLException through
 * the connection's checkException(), and, for some calls, turns an AbstractMethodError from the
 * driver into a not-supported SQLException. The driver statement is held twice, here as a
 * PreparedStatement and in the inherited ProxyStatement field. close() clears both, so later calls
 * fail with "Resource closed". Methods newer than the forwarded set throw through notSupported()
 * without touching the driver.
 */
package COM.RalbeTo.Dbcp;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Every forwarding method follows one pattern: get the live driver object, call it, and rethrow
 * through checkException(). New forwarders should keep that shape so that closed-state and error
 * handling stay the same everywhere.
 */
public class ProxyPreparedStatement extends ProxyStatement implements PreparedStatement
{
    /**
     * Typed reference to the same driver object the base class holds as a plain Statement, so
     * prepared-statement calls need no cast. It is null once close() has completed, and
     * getPrepProxy() treats that as closed.
     */
    PreparedStatement prepProxy;

    public ProxyPreparedStatement(ProxyConnection connection, PreparedStatement prepProxy)
    {
	// Because the same object goes to the base class, inherited Statement methods such as
	// executeBatch() or getWarnings() act on this prepared statement too.
	super(connection, prepProxy);
	this.prepProxy = prepProxy;
    }

    @Override
    public void addBatch() throws SQLException
    {
	try {
	    // A driver whose PreparedStatement implementation lacks this method raises
	    // AbstractMethodError when it is called. The catch below turns that into a not-supported
	    // SQLException instead of letting an Error escape.
	    getPrepProxy().addBatch();
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void clearParameters() throws SQLException
    {
	try {
	    // Only SQLException is translated here; an AbstractMethodError from the driver would pass
	    // through unchanged, unlike in addBatch().
	    getPrepProxy().clearParameters();
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public synchronized void close() throws SQLException
    {
	// Order matters. If super.close() throws, the driver statement is still open and prepProxy
	// stays set, so this wrapper remains usable. A second close() does nothing in the base class
	// and simply clears the field again. super.close() has already passed its exception through
	// checkException.
	super.close();
	// This line is reached only when super.close() returned normally. From then on getPrepProxy()
	// throws "Resource closed" with SQLState HY000 for every setter and execute call.
	prepProxy = null;
    }

    @Override
    public boolean execute() throws SQLException
    {
	try {
	    // Any result set this produces is not wrapped here; the caller reaches it through the
	    // inherited getResultSet(), which wraps it.
	    return getPrepProxy().execute();
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public ResultSet executeQuery() throws SQLException
    {
	try {
	    // The driver's result set is wrapped with this prepared wrapper as its owner; a null from
	    // the driver stays null.
	    return proxyResultSet(getPrepProxy().executeQuery());
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public int executeUpdate() throws SQLException
    {
	try {
	    // Returns the driver's update count directly; nothing in this wrapper changes after
	    // execution.
	    return getPrepProxy().executeUpdate();
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public ResultSetMetaData getMetaData() throws SQLException
    {
	try {
	    // The driver's ResultSetMetaData is returned as is, with no proxy around it.
	    return getPrepProxy().getMetaData();
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    /**
     * Synchronized on this wrapper, the same monitor as close(), so the null check and the return
     * see one consistent value of prepProxy. The connection's getProxy() runs first, so whatever
     * it throws surfaces before this wrapper's own closed check.
     */
    protected synchronized PreparedStatement getPrepProxy() throws SQLException
    {
	connect.getProxy();
	if (prepProxy == null) {
	    throw new SQLException("Resource closed", "HY000");
	}
	return prepProxy;
    }

    @Override
    public void setArray(int parameterIndex, Array array) throws SQLException
    {
	try {
	    // Like the Blob, Clob and Ref setters, this catches AbstractMethodError for a driver that
	    // lacks the method.
	    getPrepProxy().setArray(parameterIndex, array);
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream stream, int length) throws SQLException
    {
	try {
	    // Only the int-length stream setters are forwarded; the long-length and no-length
	    // overloads at the end of the class throw without calling the driver.
	    getPrepProxy().setAsciiStream(parameterIndex, stream, length);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setBigDecimal(int parameterIndex, BigDecimal decimal) throws SQLException
    {
	try {
	    getPrepProxy().setBigDecimal(parameterIndex, decimal);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream stream, int length) throws SQLException
    {
	try {
	    getPrepProxy().setBinaryStream(parameterIndex, stream, length);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setBlob(int parameterIndex, Blob blob) throws SQLException
    {
	try {
	    getPrepProxy().setBlob(parameterIndex, blob);
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setBoolean(int parameterIndex, boolean value) throws SQLException
    {
	try {
	    getPrepProxy().setBoolean(parameterIndex, value);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setByte(int parameterIndex, byte value) throws SQLException
    {
	try {
	    getPrepProxy().setByte(parameterIndex, value);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setBytes(int parameterIndex, byte[] bytes) throws SQLException
    {
	try {
	    getPrepProxy().setBytes(parameterIndex, bytes);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException
    {
	try {
	    // Unlike the ASCII and binary stream setters, this int-length overload also maps
	    // AbstractMethodError to not supported.
	    getPrepProxy().setCharacterStream(parameterIndex, reader, length);
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setClob(int parameterIndex, Clob clob) throws SQLException
    {
	try {
	    getPrepProxy().setClob(parameterIndex, clob);
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setDate(int parameterIndex, Date date) throws SQLException
    {
	try {
	    getPrepProxy().setDate(parameterIndex, date);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setDate(int parameterIndex, Date date, Calendar calendar) throws SQLException
    {
	try {
	    // The Calendar overloads of setDate, setTime and setTimestamp catch AbstractMethodError,
	    // while the plain two-argument forms only translate SQLException.
	    getPrepProxy().setDate(parameterIndex, date, calendar);
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setDouble(int parameterIndex, double value) throws SQLException
    {
	try {
	    getPrepProxy().setDouble(parameterIndex, value);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setFloat(int parameterIndex, float value) throws SQLException
    {
	try {
	    getPrepProxy().setFloat(parameterIndex, value);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setInt(int parameterIndex, int value) throws SQLException
    {
	try {
	    getPrepProxy().setInt(parameterIndex, value);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setLong(int parameterIndex, long value) throws SQLException
    {
	try {
	    getPrepProxy().setLong(parameterIndex, value);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setNull(int parameterIndex, int sqlType) throws SQLException
    {
	try {
	    getPrepProxy().setNull(parameterIndex, sqlType);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException
    {
	try {
	    // The typeName overload catches AbstractMethodError; the two-argument setNull above does
	    // not.
	    getPrepProxy().setNull(parameterIndex, sqlType, typeName);
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setObject(int parameterIndex, Object value) throws SQLException
    {
	try {
	    // The value goes to the driver as given; this wrapper does not check whether a JDBC object
	    // passed here belongs to this connection.
	    getPrepProxy().setObject(parameterIndex, value);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setObject(int parameterIndex, Object value, int targetSqlType) throws SQLException
    {
	try {
	    getPrepProxy().setObject(parameterIndex, value, targetSqlType);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setObject(int parameterIndex, Object value, int targetSqlType, int scaleOrLength) throws SQLException
    {
	try {
	    // scaleOrLength is handed to the driver unchanged; this wrapper does no range check on it.
	    getPrepProxy().setObject(parameterIndex, value, targetSqlType, scaleOrLength);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setRef(int parameterIndex, Ref ref) throws SQLException
    {
	try {
	    getPrepProxy().setRef(parameterIndex, ref);
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setShort(int parameterIndex, short value) throws SQLException
    {
	try {
	    getPrepProxy().setShort(parameterIndex, value);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setString(int parameterIndex, String value) throws SQLException
    {
	try {
	    getPrepProxy().setString(parameterIndex, value);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setTime(int parameterIndex, Time time) throws SQLException
    {
	try {
	    getPrepProxy().setTime(parameterIndex, time);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setTime(int parameterIndex, Time time, Calendar calendar) throws SQLException
    {
	try {
	    getPrepProxy().setTime(parameterIndex, time, calendar);
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setTimestamp(int parameterIndex, Timestamp timestamp) throws SQLException
    {
	try {
	    getPrepProxy().setTimestamp(parameterIndex, timestamp);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setTimestamp(int parameterIndex, Timestamp timestamp, Calendar calendar) throws SQLException
    {
	try {
	    getPrepProxy().setTimestamp(parameterIndex, timestamp, calendar);
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setUnicodeStream(int parameterIndex, InputStream stream, int length) throws SQLException
    {
	try {
	    // Forwarded like the other int-length stream setters; the wrapper adds no encoding
	    // handling of its own.
	    getPrepProxy().setUnicodeStream(parameterIndex, stream, length);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    // Beyond JDBC 2: not supported
    public void setURL(int parameterIndex, URL x) throws SQLException { throw notSupported(null); }
    /**
     * These methods call neither getPrepProxy() nor the driver, so they report not supported even
     * after close() rather than "Resource closed".
     */
    public ParameterMetaData getParameterMetaData() throws SQLException { throw notSupported(null); }
    public void setRowId(int parameterIndex, RowId x) throws SQLException { throw notSupported(null); }
    public void setNString(int parameterIndex, String value) throws SQLException { throw notSupported(null); }
    public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException { throw notSupported(null); }
    public void setNClob(int parameterIndex, NClob value) throws SQLException { throw notSupported(null); }
    /**
     * The Reader and InputStream setters with a long length differ from the int-length overloads
     * above only in the length type, and only the int forms reach the driver.
     */
    public void setClob(int parameterIndex, Reader reader, long length) throws SQLException { throw notSupported(null); }
    public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException { throw notSupported(null); }
    public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException { throw notSupported(null); }
    public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException { throw notSupported(null); }
    public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException { throw notSupported(null); }
    public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException { throw notSupported(null); }
    public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException { throw notSupported(null); }
    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException { throw notSupported(null); }
    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException { throw notSupported(null); }
    public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException { throw notSupported(null); }
    public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException { throw notSupported(null); }
    public void setClob(int parameterIndex, Reader reader) throws SQLException { throw notSupported(null); }
    public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException { throw notSupported(null); }
    public void setNClob(int parameterIndex, Reader reader) throws SQLException { throw notSupported(null); }
}
