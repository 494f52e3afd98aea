/*
 * JDBC driver that registers itself with `DriverManager` when the class loads and turns a URL into
 * a `DbcLogin` for connecting. `connect(DbcLogin)` opens a `ClientSession`, sends a login message
 * with user, password, catalog, schema and options, and builds a `JdbcConnection` from the reply.
 * A failed login removes the session and surfaces as an `SQLException`.
 */
package COM.RalbeTo.Dbcp;

import COM.RalbeTo.Dbcp.Server.LinkException;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

/*****************************************
 *   Class DbcpDriver                     *
 ******************************************/
public class DbcpDriver implements Driver, DriverEnvironment {

    static {
        try {
            // A registration failure is ignored, leaving the driver unregistered.
            DriverManager.registerDriver(new DbcpDriver());
        }
        catch (SQLException e) { }
    }

    /*********************
     * API:
     ********************/

    public boolean acceptsURL(String url) throws SQLException {
        // A null or empty URL is accepted, as is any URL that `parseUrl` can read.
        return (url == null || url.length() == 0 || DbcLoginUrl.parseUrl(url) != null);
    }

    public Connection connect(String url, Properties props) throws SQLException {
        DbcLogin dbcp = DbcLoginUrl.parseUrl(url, props);
        if (dbcp != null) {
            PrintStream log = DriverManager.getLogStream();
            // The `DriverManager` log stream, when set, is wrapped as the login's log writer.
            if (log != null)
                dbcp.setLogWriter(new PrintWriter(log));
            dbcp.setLoginTimeout(DriverManager.getLoginTimeout());
        }
        // A URL that `parseUrl` rejects returns null rather than throwing.
        return (dbcp != null) ? dbcp.getConnection() : null;
    }

    public int getMajorVersion() {
        return 2;
    }

    public int getMinorVersion() {
        return 70;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties props) throws SQLException {
        // The URL and properties are not consulted; user is marked required and password optional.
        DriverPropertyInfo user = new DriverPropertyInfo("user", null);
        user.required = true;
        user.description = "Login User Id";
        DriverPropertyInfo password = new DriverPropertyInfo("password", null);
        password.description = "Login User Password";
        return new DriverPropertyInfo[]{user, password};
    }

    public boolean jdbcCompliant() {
        return true;
    }

    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
        throw new java.sql.SQLFeatureNotSupportedException("Function not supported", "IM001");
    }

    /**
     * Logs in (op 2, reply 3) with user, password, catalog, schema and options; the reply holds
     * the connection's id, the catalogs and the current catalog. The login timeout bounds the
     * wait for the reply.
     */
    public Connection connect(DbcLogin login) throws SQLException {
        ClientSession s;
        try {
            s = new ClientSession(login.getServerName(), login.getPortNumber());
        } catch (IOException e) {
            throw new SQLException("Unable to connect: " + e.getMessage(), "08001");
        }
        LinkMessage m = s.newMessage((short) 2, 0);
        String[] values = {login.getUser(), login.getPassword(), login.getCatalogName(), login.getSchemaName(),
                           login.getOptions()};
        // Values go in the fixed order user, password, catalog, schema, options. A null value is
        // sent with 2 as the last argument instead of 0.
        for (int i = 0; i < values.length; i++)
            m.putData((byte) 32, (byte) 0, values[i], values[i] == null ? 2 : 0);
        LinkMessage in;
        // The timeout in seconds becomes milliseconds, so 30 gives 30000. A `LinkException` is
        // treated like no reply.
        try {
            in = s.request(m, login.getLoginTimeout() * 1000L);
        } catch (LinkException e) {
            in = null;
        }
        // Anything but a reply op 3 with id 0 removes the session before throwing error 4.
        if (in == null || in.op != 3 || in.id != 0) {
            s.remove();
            throw JdbcConnection.sqlException(DbcpException.exception(4, in));
        }
        // Data is read in the reply's order: connection id, catalog list, then current catalog
        // name.
        int connectId = ((Number) in.getData()).intValue();
        String[] catalogs = (String[]) in.getArr();
        // New connections start at `READ_COMMITTED` with autocommit on.
        JdbcConnection c = new JdbcConnection(s, connectId, catalogs, (String) in.getData(), null,
                                              Connection.TRANSACTION_READ_COMMITTED, true);
        // Without a URL, one is rebuilt from server and port: server db1 on port 5000 gives
        // `PREFIX` followed by //db1:5000.
        c.url = login.getUrl() != null ? login.getUrl()
            : DbcLoginUrl.PREFIX + "//" + login.getServerName() + ":" + login.getPortNumber();
        c.user = login.getUser();
        return c;
    }

    /**
     * Names the calling thread.
     */
    public void setProcessName(String name) {
        Thread.currentThread().setName(name);
    }

}
