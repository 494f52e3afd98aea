/*
 * Wraps a driver Statement for a ProxyConnection, forwarding each JDBC call to the driver after
 * getProxy() checks that both the connection and this statement are still open. Driver
 * SQLExceptions are returned from the connection's checkException() and rethrown, and some calls
 * also map AbstractMethodError to the connection's notSupported(). Result sets come back wrapped
 * in a ProxyResultSet owned by this statement. close() closes the driver statement, clears the
 * reference and unregisters the wrapper from its connection. ProxyPreparedStatement extends this
 * class and shares its close() and closed-state check.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public class ProxyStatement implements Statement
{
    /**
     * Owning wrapper connection; it supplies exception translation, the not-supported error, and
     * the registry that close() removes this statement from.
     */
    ProxyConnection connect;
    /**
     * Driver statement; it is null after a successful close(), which getProxy() reports as
     * "Resource closed".
     */
    Statement proxy;

    public ProxyStatement(ProxyConnection c, Statement p)
    {
	connect = c;
	proxy = p;
    }

    @Override
    public void addBatch(String sql) throws SQLException
    {
	try {
	    getProxy().addBatch(sql);
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void cancel() throws SQLException
    {
	try {
	    getProxy().cancel();
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    /**
     * Returns rather than throws, so each caller writes throw checkException(e) and the compiler
     * sees the method end there; the translation itself belongs to the connection.
     */
    protected SQLException checkException(SQLException e)
    {
	return connect.checkException(e);
    }

    @Override
    public void clearBatch() throws SQLException
    {
	try {
	    getProxy().clearBatch();
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void clearWarnings() throws SQLException
    {
	try {
	    getProxy().clearWarnings();
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public synchronized void close() throws SQLException
    {
	try {
	    if (proxy != null) {
		// The driver statement is closed first. If that throws, proxy stays set and the wrapper
		// stays registered, so close() can be retried, and the exception still goes through
		// checkException().
		proxy.close();
		// The reference is cleared before unregistering, so a second close() finds proxy null and
		// does nothing.
		proxy = null;
		connect.removeStatement(this);
	    }
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public boolean execute(String sql) throws SQLException
    {
	try {
	    return getProxy().execute(sql);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public int[] executeBatch() throws SQLException
    {
	try {
	    return getProxy().executeBatch();
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public ResultSet executeQuery(String sql) throws SQLException
    {
	try {
	    return proxyResultSet(getProxy().executeQuery(sql));
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public int executeUpdate(String sql) throws SQLException
    {
	try {
	    return getProxy().executeUpdate(sql);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public Connection getConnection() throws SQLException
    {
	// getProxy() is called only for its checks, so a closed statement or connection throws here.
	// The wrapper connection is returned rather than the driver's, so callers stay inside the
	// proxy layer.
	getProxy();
	return connect;
    }

    @Override
    public int getFetchDirection() throws SQLException
    {
	try {
	    return getProxy().getFetchDirection();
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public int getFetchSize() throws SQLException
    {
	try {
	    return getProxy().getFetchSize();
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public int getMaxFieldSize() throws SQLException
    {
	try {
	    return getProxy().getMaxFieldSize();
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public int getMaxRows() throws SQLException
    {
	try {
	    return getProxy().getMaxRows();
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public boolean getMoreResults() throws SQLException
    {
	try {
	    return getProxy().getMoreResults();
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    /**
     * Synchronized with close(), so a concurrent close cannot clear proxy between the null check
     * and the return. Calling the connection's getProxy() first lets its failure come ahead of
     * this statement's own check.
     */
    protected synchronized Statement getProxy() throws SQLException
    {
	connect.getProxy();
	if (proxy == null) {
	    throw new SQLException("Resource closed", "HY000");
	}
	return proxy;
    }

    @Override
    public int getQueryTimeout() throws SQLException
    {
	try {
	    return getProxy().getQueryTimeout();
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public ResultSet getResultSet() throws SQLException
    {
	try {
	    // The driver returns null when there is no current result set; proxyResultSet() passes
	    // that null through instead of wrapping it.
	    return proxyResultSet(getProxy().getResultSet());
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public int getResultSetConcurrency() throws SQLException
    {
	try {
	    return getProxy().getResultSetConcurrency();
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public int getResultSetType() throws SQLException
    {
	try {
	    return getProxy().getResultSetType();
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public int getUpdateCount() throws SQLException
    {
	try {
	    return getProxy().getUpdateCount();
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public SQLWarning getWarnings() throws SQLException
    {
	try {
	    return getProxy().getWarnings();
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    /**
     * Like checkException(), this returns the exception for the caller to throw. The Error
     * argument is the caught AbstractMethodError, or null from the methods at the end of the
     * class.
     */
    protected SQLException notSupported(Error e)
    {
	return connect.notSupported(e);
    }

    protected ResultSet proxyResultSet(ResultSet rs)
    {
	// Each call builds a new ProxyResultSet, so two calls for the same driver result set give two
	// distinct wrappers.
	return rs != null ? new ProxyResultSet(this, rs) : null;
    }

    @Override
    public void setCursorName(String name) throws SQLException
    {
	try {
	    getProxy().setCursorName(name);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setEscapeProcessing(boolean enable) throws SQLException
    {
	try {
	    getProxy().setEscapeProcessing(enable);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setFetchDirection(int direction) throws SQLException
    {
	try {
	    getProxy().setFetchDirection(direction);
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setFetchSize(int rows) throws SQLException
    {
	try {
	    getProxy().setFetchSize(rows);
	}
	catch (AbstractMethodError e) {
	    throw notSupported(e);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setMaxFieldSize(int max) throws SQLException
    {
	try {
	    getProxy().setMaxFieldSize(max);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setMaxRows(int max) throws SQLException
    {
	try {
	    getProxy().setMaxRows(max);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    @Override
    public void setQueryTimeout(int seconds) throws SQLException
    {
	try {
	    getProxy().setQueryTimeout(seconds);
	}
	catch (SQLException e) {
	    throw checkException(e);
	}
    }

    // Beyond JDBC 2: not supported
    public boolean getMoreResults(int current) throws SQLException { throw notSupported(null); }
    /**
     * These throw straight from notSupported(null) without calling getProxy(), so no closed-state
     * or connection check happens first.
     */
    public ResultSet getGeneratedKeys() throws SQLException { throw notSupported(null); }
    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException { throw notSupported(null); }
    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException { throw notSupported(null); }
    public int executeUpdate(String sql, String[] columnNames) throws SQLException { throw notSupported(null); }
    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException { throw notSupported(null); }
    public boolean execute(String sql, int[] columnIndexes) throws SQLException { throw notSupported(null); }
    public boolean execute(String sql, String[] columnNames) throws SQLException { throw notSupported(null); }
    public int getResultSetHoldability() throws SQLException { throw notSupported(null); }
    /**
     * isClosed() is among them, so callers cannot query through it the state that getProxy()
     * tracks in the proxy field.
     */
    public boolean isClosed() throws SQLException { throw notSupported(null); }
    public void setPoolable(boolean poolable) throws SQLException { throw notSupported(null); }
    public boolean isPoolable() throws SQLException { throw notSupported(null); }
    public void closeOnCompletion() throws SQLException { throw notSupported(null); }
    public boolean isCloseOnCompletion() throws SQLException { throw notSupported(null); }
    /**
     * unwrap and isWrapperFor also refuse, so the driver statement cannot be reached through the
     * standard wrapper methods.
     */
    public Object unwrap(Class iface) throws SQLException { throw notSupported(null); }
    public boolean isWrapperFor(Class iface) throws SQLException { throw notSupported(null); }
}
