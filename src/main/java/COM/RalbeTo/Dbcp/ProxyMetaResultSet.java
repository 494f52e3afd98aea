/*
 * Result set wrapper that gives its superclass null as the first argument and ties itself to a
 * ProxyConnection instead. It registers with the connection so the connection's release closes it.
 * It checks that the connection is open before each access and routes errors and unsupported calls
 * through the connection.
 */
package COM.RalbeTo.Dbcp;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ProxyMetaResultSet extends ProxyResultSet {
	/**
	 * Owning connection, kept here because the superclass is given null in its place.
	 */
	ProxyConnection connect;
	public ProxyMetaResultSet(ProxyConnection connect, ResultSet proxy){
		super(null, proxy);
		this.connect = connect;
		// Registered at construction, so ProxyConnection.release closes this result set together
		// with the connection.
		this.connect.addResultSet(this);
	}
	/**
	 * Routes errors to the connection, so a lost server is still reported to ProxyCtl.
	 */
	protected SQLException checkException(SQLException sqe){
		return connect.checkException(sqe);
	}
	public synchronized void close() throws SQLException {
		// Skips removal when proxy is already null, so a repeated close does not touch the
		// connection's list.
		if(proxy != null) connect.removeResultSet(this);
		super.close();
	}
	protected synchronized ResultSet getProxy() throws SQLException {
		// Checks the connection first, so after release the caller gets 08003 rather than
		// "Resource closed".
		connect.getProxy();
		if(proxy != null){
			return proxy;
		}else{
			throw new SQLException("Resource closed", "HY000");
		}
	}
	protected SQLException notSupported(Error ame){
		// Uses the connection's "Function not supported" message and its IM001 state.
		return connect.notSupported(ame);
	}
}
