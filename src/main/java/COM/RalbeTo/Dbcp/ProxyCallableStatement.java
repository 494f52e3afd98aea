/*
 * Wraps a driver CallableStatement so the index-based JDBC 2 OUT-parameter reads and registrations
 * go through getCallProxy, which fails once the statement or its connection is closed. Each
 * SQLException from those calls is passed through checkException before it is rethrown. Where a
 * call can hit an AbstractMethodError, which the JVM raises when the driver class was built
 * against a CallableStatement interface without that method, notSupported turns it into a
 * SQLException. The constructor gives the same driver object to the superclass and also keeps it
 * here, typed as CallableStatement. Name-based parameters and methods newer than JDBC 2 throw
 * without reaching the driver.
 */
package COM.RalbeTo.Dbcp;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

public class ProxyCallableStatement extends ProxyPreparedStatement
	implements CallableStatement {
	/**
	 * The same driver object the superclass was given, typed as CallableStatement so the
	 * OUT-parameter methods can be called on it. close sets it to null, after which getCallProxy
	 * throws HY000 "Resource closed".
	 */
	CallableStatement callProxy;
	public ProxyCallableStatement(ProxyConnection connect, 
	  CallableStatement callProxy){
		super(connect, callProxy);
		this.callProxy = callProxy;
	}
	/**
	 * Synchronized like getCallProxy, so reading callProxy there cannot interleave with clearing
	 * it here.
	 */
	public synchronized void close() throws SQLException {
		// super.close() has already passed its exception through checkException.
		super.close();
		// Cleared only after super.close() has returned, so from then on every forwarded call
		// fails inside getCallProxy.
		callProxy = null;
	}
	/**
	 * Reads an OUT parameter of SQL ARRAY type. If the driver lacks the method, notSupported
	 * appends the error's text to "Function not supported".
	 */
	public Array getArray(int i) throws SQLException {
		try {
			return getCallProxy().getArray(i);
		}catch(AbstractMethodError ame){
			throw notSupported(ame);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * Unlike the primitive getters, this returns null for SQL NULL, so a null result already marks
	 * a missing value.
	 */
	public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
		try {
			return getCallProxy().getBigDecimal(parameterIndex);
		}catch(AbstractMethodError ame){
			throw notSupported(ame);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * The scale argument tells the driver how many digits to keep after the decimal point, and it
	 * is passed on unchanged.
	 */
	public BigDecimal getBigDecimal(int parameterIndex, int scale)
		throws SQLException {
		try {
			return getCallProxy().getBigDecimal(parameterIndex, scale);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public Blob getBlob(int i) throws SQLException {
		try {
			return getCallProxy().getBlob(i);
		}catch(AbstractMethodError ame){
			throw notSupported(ame);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * As with every primitive getter here, JDBC returns false or 0 for SQL NULL, so only a
	 * following wasNull call can tell NULL from a real false or 0.
	 */
	public boolean getBoolean(int parameterIndex) throws SQLException {
		try {
			return getCallProxy().getBoolean(parameterIndex);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public byte getByte(int parameterIndex) throws SQLException {
		try {
			return getCallProxy().getByte(parameterIndex);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * Returns the driver's array directly; no copy is made in this method.
	 */
	public byte[] getBytes(int parameterIndex) throws SQLException {
		try {
			return getCallProxy().getBytes(parameterIndex);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * Checks the owning connection first, so when the connection has been released the caller gets
	 * that error rather than this statement's HY000. Because each caller invokes this inside its
	 * try block, a "Resource closed" exception thrown here is also handed to checkException before
	 * it reaches the caller.
	 */
	protected synchronized CallableStatement getCallProxy() throws SQLException {
		// The return value is discarded; the call is made only so that a closed connection throws
		// before the statement is touched.
		connect.getProxy();
		if(callProxy != null) {
			return callProxy;
		}else{
			// SQLSTATE HY000 with this message marks the statement itself as closed, as opposed to
			// its connection.
			throw new SQLException("Resource closed", "HY000");
		}
	}
	/**
	 * The Clob comes straight from the driver, so its use is governed by the driver statement's
	 * lifetime.
	 */
	public Clob getClob(int i) throws SQLException {
		try {
			return getCallProxy().getClob(i);
		}catch(AbstractMethodError ame){
			throw notSupported(ame);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public Date getDate(int parameterIndex) throws SQLException {
		try {
			return getCallProxy().getDate(parameterIndex);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * JDBC uses the Calendar's time zone to build the Date when the database value carries no
	 * zone. Otherwise this behaves like getDate(int).
	 */
	public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
		try {
			return getCallProxy().getDate(parameterIndex, cal);
		}catch(AbstractMethodError ame){
			throw notSupported(ame);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public double getDouble(int parameterIndex) throws SQLException {
		try {
			return getCallProxy().getDouble(parameterIndex);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public float getFloat(int parameterIndex) throws SQLException {
		try {
			return getCallProxy().getFloat(parameterIndex);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * Example: an INTEGER OUT parameter holding NULL gives 0 here, and wasNull() then returns
	 * true.
	 */
	public int getInt(int parameterIndex) throws SQLException {
		try {
			return getCallProxy().getInt(parameterIndex);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public long getLong(int parameterIndex) throws SQLException {
		try {
			return getCallProxy().getLong(parameterIndex);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * Returns the driver's default Java object for the parameter's registered SQL type, or null
	 * for SQL NULL.
	 */
	public Object getObject(int parameterIndex) throws SQLException {
		try {
			return getCallProxy().getObject(parameterIndex);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * The map pairs SQL user-defined type names with Java classes and is passed to the driver as
	 * given.
	 */
	public Object getObject(int i, Map map) throws SQLException {
		try {
			return getCallProxy().getObject(i, map);
		}catch(AbstractMethodError ame){
			throw notSupported(ame);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * Reads a REF parameter; like the other JDBC 2 additions it maps an AbstractMethodError to
	 * notSupported.
	 */
	public Ref getRef(int i) throws SQLException {
		try {
			return getCallProxy().getRef(i);
		}catch(AbstractMethodError ame){
			throw notSupported(ame);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public short getShort(int parameterIndex) throws SQLException {
		try {
			return getCallProxy().getShort(parameterIndex);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * Returns null for SQL NULL, so a null result also marks NULL without a call to wasNull.
	 */
	public String getString(int parameterIndex) throws SQLException {
		try {
			return getCallProxy().getString(parameterIndex);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public Time getTime(int parameterIndex) throws SQLException {
		try {
			return getCallProxy().getTime(parameterIndex);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * Same rule as getDate with a Calendar: the Calendar supplies the zone when the stored time
	 * has none.
	 */
	public Time getTime(int parameterIndex, java.util.Calendar cal) throws SQLException {
		try {
			return getCallProxy().getTime(parameterIndex, cal);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public Timestamp getTimestamp(int parameterIndex) throws SQLException {
		try {
			return getCallProxy().getTimestamp(parameterIndex);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * The Calendar supplies the time zone the driver applies when the stored timestamp has none.
	 */
	public Timestamp getTimestamp(int parameterIndex, java.util.Calendar cal) throws SQLException {
		try {
			return getCallProxy().getTimestamp(parameterIndex, cal);
		}catch(AbstractMethodError ame){
			throw notSupported(ame);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * JDBC requires each OUT parameter to be registered with its java.sql.Types code before the
	 * statement runs. The getters above then read it back by the same index.
	 */
	public void registerOutParameter(int parameterIndex, int sqlType)
		throws SQLException {
		try {
			getCallProxy().registerOutParameter(parameterIndex, sqlType);
		}catch(AbstractMethodError ame){
			throw notSupported(ame);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * The scale is the number of digits after the decimal point, and it applies to DECIMAL and
	 * NUMERIC parameters.
	 */
	public void registerOutParameter(int parameterIndex, int sqlType, int scale)
		throws SQLException {
		try {
			getCallProxy().registerOutParameter(parameterIndex, sqlType, scale);
		}catch(AbstractMethodError ame){
			throw notSupported(ame);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * typeName is the fully qualified SQL type name that JDBC uses for user-named and REF
	 * parameters.
	 */
	public void registerOutParameter(int i, int sqlType, String typeName)
		throws SQLException {
		try {
			getCallProxy().registerOutParameter(i, sqlType, typeName);
		}catch(AbstractMethodError ame){
			throw notSupported(ame);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * Refers to the most recent getter call on the driver statement, so it must follow the getter
	 * it checks, with no other read in between.
	 */
	public boolean wasNull() throws SQLException {
		try {
			return getCallProxy().wasNull();
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}

	// Beyond JDBC 2: not supported
	public void registerOutParameter(String parameterName, int sqlType) throws SQLException { throw notSupported(null); }
	/**
	 * Each of these throws notSupported(null), which produces "Function not supported" with
	 * SQLSTATE IM001 and no error text appended.
	 */
	public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException { throw notSupported(null); }
	public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException { throw notSupported(null); }
	/**
	 * getURL is a JDBC 3 method, so even its index form throws rather than forwarding.
	 */
	public URL getURL(int parameterIndex) throws SQLException { throw notSupported(null); }
	public void setURL(String parameterName, URL val) throws SQLException { throw notSupported(null); }
	public void setNull(String parameterName, int sqlType) throws SQLException { throw notSupported(null); }
	public void setBoolean(String parameterName, boolean x) throws SQLException { throw notSupported(null); }
	public void setByte(String parameterName, byte x) throws SQLException { throw notSupported(null); }
	public void setShort(String parameterName, short x) throws SQLException { throw notSupported(null); }
	public void setInt(String parameterName, int x) throws SQLException { throw notSupported(null); }
	public void setLong(String parameterName, long x) throws SQLException { throw notSupported(null); }
	public void setFloat(String parameterName, float x) throws SQLException { throw notSupported(null); }
	public void setDouble(String parameterName, double x) throws SQLException { throw notSupported(null); }
	public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException { throw notSupported(null); }
	public void setString(String parameterName, String x) throws SQLException { throw notSupported(null); }
	public void setBytes(String parameterName, byte[] x) throws SQLException { throw notSupported(null); }
	public void setDate(String parameterName, Date x) throws SQLException { throw notSupported(null); }
	public void setTime(String parameterName, Time x) throws SQLException { throw notSupported(null); }
	public void setTimestamp(String parameterName, Timestamp x) throws SQLException { throw notSupported(null); }
	public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException { throw notSupported(null); }
	public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException { throw notSupported(null); }
	public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException { throw notSupported(null); }
	public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException { throw notSupported(null); }
	public void setObject(String parameterName, Object x) throws SQLException { throw notSupported(null); }
	public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException { throw notSupported(null); }
	public void setDate(String parameterName, Date x, Calendar cal) throws SQLException { throw notSupported(null); }
	public void setTime(String parameterName, Time x, Calendar cal) throws SQLException { throw notSupported(null); }
	public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException { throw notSupported(null); }
	public void setNull(String parameterName, int sqlType, String typeName) throws SQLException { throw notSupported(null); }
	public String getString(String parameterName) throws SQLException { throw notSupported(null); }
	public boolean getBoolean(String parameterName) throws SQLException { throw notSupported(null); }
	public byte getByte(String parameterName) throws SQLException { throw notSupported(null); }
	public short getShort(String parameterName) throws SQLException { throw notSupported(null); }
	public int getInt(String parameterName) throws SQLException { throw notSupported(null); }
	public long getLong(String parameterName) throws SQLException { throw notSupported(null); }
	public float getFloat(String parameterName) throws SQLException { throw notSupported(null); }
	public double getDouble(String parameterName) throws SQLException { throw notSupported(null); }
	public byte[] getBytes(String parameterName) throws SQLException { throw notSupported(null); }
	public Date getDate(String parameterName) throws SQLException { throw notSupported(null); }
	public Time getTime(String parameterName) throws SQLException { throw notSupported(null); }
	public Timestamp getTimestamp(String parameterName) throws SQLException { throw notSupported(null); }
	public Object getObject(String parameterName) throws SQLException { throw notSupported(null); }
	public BigDecimal getBigDecimal(String parameterName) throws SQLException { throw notSupported(null); }
	public Object getObject(String parameterName, Map map) throws SQLException { throw notSupported(null); }
	public Ref getRef(String parameterName) throws SQLException { throw notSupported(null); }
	public Blob getBlob(String parameterName) throws SQLException { throw notSupported(null); }
	public Clob getClob(String parameterName) throws SQLException { throw notSupported(null); }
	public Array getArray(String parameterName) throws SQLException { throw notSupported(null); }
	public Date getDate(String parameterName, Calendar cal) throws SQLException { throw notSupported(null); }
	public Time getTime(String parameterName, Calendar cal) throws SQLException { throw notSupported(null); }
	public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException { throw notSupported(null); }
	public URL getURL(String parameterName) throws SQLException { throw notSupported(null); }
	/**
	 * The index forms for RowId, NClob, SQLXML, national strings and character streams also throw,
	 * as the interface versions that define them come after JDBC 2.
	 */
	public RowId getRowId(int parameterIndex) throws SQLException { throw notSupported(null); }
	public RowId getRowId(String parameterName) throws SQLException { throw notSupported(null); }
	public void setRowId(String parameterName, RowId x) throws SQLException { throw notSupported(null); }
	public void setNString(String parameterName, String value) throws SQLException { throw notSupported(null); }
	public void setNCharacterStream(String parameterName, Reader value, long length) throws SQLException { throw notSupported(null); }
	public void setNClob(String parameterName, NClob value) throws SQLException { throw notSupported(null); }
	public void setClob(String parameterName, Reader reader, long length) throws SQLException { throw notSupported(null); }
	public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException { throw notSupported(null); }
	public void setNClob(String parameterName, Reader reader, long length) throws SQLException { throw notSupported(null); }
	public NClob getNClob(int parameterIndex) throws SQLException { throw notSupported(null); }
	public NClob getNClob(String parameterName) throws SQLException { throw notSupported(null); }
	public void setSQLXML(String parameterName, SQLXML xmlObject) throws SQLException { throw notSupported(null); }
	public SQLXML getSQLXML(int parameterIndex) throws SQLException { throw notSupported(null); }
	public SQLXML getSQLXML(String parameterName) throws SQLException { throw notSupported(null); }
	public String getNString(int parameterIndex) throws SQLException { throw notSupported(null); }
	public String getNString(String parameterName) throws SQLException { throw notSupported(null); }
	public Reader getNCharacterStream(int parameterIndex) throws SQLException { throw notSupported(null); }
	public Reader getNCharacterStream(String parameterName) throws SQLException { throw notSupported(null); }
	public Reader getCharacterStream(int parameterIndex) throws SQLException { throw notSupported(null); }
	public Reader getCharacterStream(String parameterName) throws SQLException { throw notSupported(null); }
	public void setBlob(String parameterName, Blob x) throws SQLException { throw notSupported(null); }
	public void setClob(String parameterName, Clob x) throws SQLException { throw notSupported(null); }
	public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException { throw notSupported(null); }
	public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException { throw notSupported(null); }
	public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException { throw notSupported(null); }
	public void setAsciiStream(String parameterName, InputStream x) throws SQLException { throw notSupported(null); }
	public void setBinaryStream(String parameterName, InputStream x) throws SQLException { throw notSupported(null); }
	public void setCharacterStream(String parameterName, Reader reader) throws SQLException { throw notSupported(null); }
	public void setNCharacterStream(String parameterName, Reader value) throws SQLException { throw notSupported(null); }
	public void setClob(String parameterName, Reader reader) throws SQLException { throw notSupported(null); }
	public void setBlob(String parameterName, InputStream inputStream) throws SQLException { throw notSupported(null); }
	public void setNClob(String parameterName, Reader reader) throws SQLException { throw notSupported(null); }
	/**
	 * getObject with a target Class throws in both its index and name forms.
	 */
	public Object getObject(int parameterIndex, Class type) throws SQLException { throw notSupported(null); }
	public Object getObject(String parameterName, Class type) throws SQLException { throw notSupported(null); }
}
