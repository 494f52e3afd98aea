/*
 * Wraps a driver Connection and forwards the JDBC 2 calls through getProxy, passing the
 * SQLExceptions they raise through checkException, which tells the ProxyCtl when the server stops
 * responding. Statements it creates are wrapped and recorded in statements, and result sets
 * register through addResultSet, so that release can close them all. close runs release and, on
 * the first close, hands the connection to ctl.close. After that proxy is null and each forwarded
 * call fails with SQLSTATE 08003. Features beyond JDBC 2 throw IM001 through notSupported.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Executor;

public class ProxyConnection implements Connection {
	/**
	 * ProxyStatement wrappers handed out by the create and prepare methods; release closes each
	 * one and then empties the Vector.
	 */
	protected Vector statements = new Vector();
	/**
	 * Result set wrappers registered through addResultSet, which release closes and then clears.
	 */
	protected Vector resultSets = new Vector();
	/**
	 * The driver connection; it is null once release has run, which is how getProxy and isClosed
	 * tell that the connection is closed.
	 */
	protected Connection proxy;
	protected ProxyCtl ctl;
	public ProxyConnection (ProxyCtl ctl, Connection cx) {
		this.ctl = ctl;
		proxy = cx;
	}
	public void addResultSet(ProxyResultSet rs) {
		resultSets.addElement(rs);
	}
	// A lost server is reported to the controller so the connection can be discarded
	protected SQLException checkException(SQLException sqe){
		// Both values must match exactly. HY000 with "Server not responding" notifies ctl; any
		// other state, or HY000 with another message, is only returned.
		if("HY000".equals(sqe.getSQLState()) && "Server not responding".equals(sqe.getMessage())){
			ctl.connectionErrorOccurred(this, sqe);
		}
		// Returned rather than thrown, so callers can write throw checkException(sqe) in a single
		// expression.
		return sqe;
	}
	public void clearWarnings() throws SQLException {
		try {
			getProxy().clearWarnings();
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public void close() throws SQLException {
		// Only the first close reaches ctl.close, because release returns false once proxy is
		// already null. A failed statement or result set close is thrown after ctl.close.
		boolean released = true;
		try {
			released = release();
		}finally{
			if(released) ctl.close(this);
		}
	}
	public void commit() throws SQLException {
		try {
			getProxy().commit();
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public java.sql.Statement createStatement() throws SQLException {
		try {
			// The driver statement is created before the wrapper is recorded, so a driver failure
			// leaves statements unchanged.
			ProxyStatement ps = new ProxyStatement(this, getProxy().createStatement());
			statements.addElement(ps);
			return ps;
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency)
		throws SQLException {
		try {
			ProxyStatement ps = new ProxyStatement(this, getProxy().createStatement(resultSetType, resultSetConcurrency));
			statements.addElement(ps);
			return ps;
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public boolean getAutoCommit() throws SQLException {
		try {
			return getProxy().getAutoCommit();
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public String getCatalog() throws SQLException {
		try {
			return getProxy().getCatalog();
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public DatabaseMetaData getMetaData() throws SQLException {
		try {
			// Each call builds a new metadata wrapper around the driver's metadata.
			return new ProxyDatabaseMetaData(this, getProxy().getMetaData());
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * Synchronized on this, the lock release holds while it clears proxy, so a caller gets either
	 * the driver connection or the 08003 error.
	 */
	protected synchronized Connection getProxy() throws SQLException {
		if(proxy != null){
			return proxy;
		}else{
			throw new SQLException("Connection does not exist", "08003");
		}
	}
	public int getTransactionIsolation() throws SQLException {
		try {
			return getProxy().getTransactionIsolation();
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public Map getTypeMap() throws SQLException {
		try {
			return getProxy().getTypeMap();
		}catch(AbstractMethodError ame){
			// An AbstractMethodError here means the driver's class has no type-map methods, and it
			// is reported as an IM001 SQLException.
			throw notSupported(ame);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public SQLWarning getWarnings() throws SQLException {
		try {
			return getProxy().getWarnings();
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * Reads proxy directly and never throws, so it returns true immediately after release without
	 * calling getProxy.
	 */
	public synchronized boolean isClosed() throws SQLException {
		return proxy == null;
	}
	public boolean isReadOnly() throws SQLException {
		try {
			return getProxy().isReadOnly();
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public String nativeSQL(String sql) throws SQLException {
		try {
			return getProxy().nativeSQL(sql);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	protected SQLException notSupported(Error ame){
		// Example: notSupported(null) gives "Function not supported", while an AbstractMethodError
		// e gives "Function not supported: " followed by e.toString(). The SQLSTATE is IM001 in
		// both cases.
		return new SQLException("Function not supported" + (ame != null ? ": " + ame : ""), "IM001");
	}
	public CallableStatement prepareCall(String sql) throws SQLException {
		try {
			// Wrapped as a ProxyCallableStatement, so OUT-parameter reads get the same closed and
			// error checks as other calls.
			ProxyCallableStatement ps = new ProxyCallableStatement(this, getProxy().prepareCall(sql));
			statements.addElement(ps);
			return ps;
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
		throws SQLException {
		try {
			ProxyCallableStatement ps = new ProxyCallableStatement(this, getProxy().prepareCall(sql, resultSetType, resultSetConcurrency));
			statements.addElement(ps);
			return ps;
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public PreparedStatement prepareStatement(String sql) throws SQLException {
		try {
			ProxyPreparedStatement ps = new ProxyPreparedStatement(this, getProxy().prepareStatement(sql));
			statements.addElement(ps);
			return ps;
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
		throws SQLException {
		try {
			ProxyPreparedStatement ps = new ProxyPreparedStatement(this, getProxy().prepareStatement(sql, resultSetType, resultSetConcurrency));
			statements.addElement(ps);
			return ps;
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	/**
	 * Claims the driver connection under the lock, so at most one caller gets true and does the
	 * cleanup, and later callers return false at once. It tries to close every recorded statement
	 * and result set even when some fail, and rethrows only the first failure. Example: with three
	 * statements where the second and third throw e1 and e2, all three are tried and e1 is thrown.
	 */
	protected boolean release() throws SQLException {
		SQLException sqe = null;
		boolean released = true;
		synchronized(this){
			if(proxy != null){
				proxy = null;
			}else{
				released = false;
			}
		}
		if(released) {
			// Statements are closed before the result sets.
			synchronized(statements){
				// A closed statement removes itself from statements, so the loop walks a copy.
				for(Enumeration e = ((Vector) statements.clone()).elements(); e.hasMoreElements(); ){
					try {
						((Statement)e.nextElement()).close();
					}catch(SQLException se){
						if(sqe == null) sqe=se;
					}
				}
				// Clears whatever entries are left after the loop, so no wrapper stays registered
				// once the connection is released.
				statements.removeAllElements();
			}
			synchronized(resultSets){
				// Walks a copy for the same reason as the statements loop, because
				// ProxyMetaResultSet.close calls removeResultSet during the walk.
				for(Enumeration e = ((Vector) resultSets.clone()).elements(); e.hasMoreElements(); ){
					try {
						((ProxyResultSet)e.nextElement()).close();
					}catch(SQLException se){
						if(sqe == null) sqe=se;
					}
				}
				resultSets.removeAllElements();
			}
			// Thrown only after both Vectors have been emptied, so a failed close does not leave
			// wrappers registered.
			if(sqe != null) throw sqe;
		}
		return released;
	}
	public void removeResultSet(ProxyResultSet rs) {
		// Called from ProxyMetaResultSet.close; Vector.removeElement drops the first matching
		// entry and does nothing if the wrapper is absent.
		resultSets.removeElement(rs);
	}
	public void removeStatement(ProxyStatement ps) {
		// Drops a statement wrapper from the list; a wrapper that is not listed is ignored.
		statements.removeElement(ps);
	}
	public void rollback() throws SQLException {
		try {
			getProxy().rollback();
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		try {
			getProxy().setAutoCommit(autoCommit);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public void setCatalog(String catalog) throws SQLException {
		try {
			getProxy().setCatalog(catalog);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public void setReadOnly(boolean readOnly) throws SQLException {
		try {
			getProxy().setReadOnly(readOnly);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public void setTransactionIsolation(int level) throws SQLException {
		try {
			getProxy().setTransactionIsolation(level);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}
	public void setTypeMap(Map map) throws SQLException {
		try {
			getProxy().setTypeMap(map);
		}catch(AbstractMethodError ame){
			throw notSupported(ame);
		}catch(SQLException sqe){
			throw checkException(sqe);
		}
	}

	// Beyond JDBC 2: not supported
	public void setHoldability(int holdability) throws SQLException { throw notSupported(null); }
	public int getHoldability() throws SQLException { throw notSupported(null); }
	public Savepoint setSavepoint() throws SQLException { throw notSupported(null); }
	public Savepoint setSavepoint(String name) throws SQLException { throw notSupported(null); }
	public void rollback(Savepoint savepoint) throws SQLException { throw notSupported(null); }
	public void releaseSavepoint(Savepoint savepoint) throws SQLException { throw notSupported(null); }
	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { throw notSupported(null); }
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { throw notSupported(null); }
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { throw notSupported(null); }
	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException { throw notSupported(null); }
	public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException { throw notSupported(null); }
	public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException { throw notSupported(null); }
	public Clob createClob() throws SQLException { throw notSupported(null); }
	public Blob createBlob() throws SQLException { throw notSupported(null); }
	public NClob createNClob() throws SQLException { throw notSupported(null); }
	public SQLXML createSQLXML() throws SQLException { throw notSupported(null); }
	public boolean isValid(int timeout) throws SQLException { throw notSupported(null); }
	/**
	 * setClientInfo may throw only SQLClientInfoException, so the IM001 message and state are
	 * copied into one, with a null property map and the original exception as its cause.
	 */
	public void setClientInfo(String name, String value) throws SQLClientInfoException { SQLException e = notSupported(null); throw new SQLClientInfoException(e.getMessage(), e.getSQLState(), null, e); }
	public void setClientInfo(Properties properties) throws SQLClientInfoException { SQLException e = notSupported(null); throw new SQLClientInfoException(e.getMessage(), e.getSQLState(), null, e); }
	public String getClientInfo(String name) throws SQLException { throw notSupported(null); }
	public Properties getClientInfo() throws SQLException { throw notSupported(null); }
	public Array createArrayOf(String typeName, Object[] elements) throws SQLException { throw notSupported(null); }
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException { throw notSupported(null); }
	public void setSchema(String schema) throws SQLException { throw notSupported(null); }
	public String getSchema() throws SQLException { throw notSupported(null); }
	public void abort(Executor executor) throws SQLException { throw notSupported(null); }
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException { throw notSupported(null); }
	public int getNetworkTimeout() throws SQLException { throw notSupported(null); }
	public Object unwrap(Class iface) throws SQLException { throw notSupported(null); }
	public boolean isWrapperFor(Class iface) throws SQLException { throw notSupported(null); }
}
