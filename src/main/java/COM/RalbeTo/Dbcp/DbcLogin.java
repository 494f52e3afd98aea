/*
 * A JDBC data source holding the login properties for a session. getConnection copies itself, puts
 * the given user and password on the copy, loads the class driverPackage + ".DbcpDriver" as a
 * DriverEnvironment and hands it the copy. DbcLoginUrl fills an instance from a URL and properties
 * through the setters.
 */
package COM.RalbeTo.Dbcp;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

/*****************************************
 *   Class DbcLogin                       *
 ******************************************/
public class DbcLogin implements DataSource, Cloneable {

    /**
     * The port a login keeps when neither the URL nor the properties name one.
     */
    public static final int DEFAULT_PORT = 2170;

    /*********************
     *  Locals:
     ********************/
    protected String url;
    /**
     * These values are not read here; they travel to DriverEnvironment.connect in the cloned
     * login.
     */
    protected String networkProtocol;
    protected String serverName = "localhost";
    protected int portNumber = DEFAULT_PORT;
    protected String user;
    protected String password;
    protected String schemaName;
    protected String catalogName;
    protected String options;
    /**
     * Together with ".DbcpDriver" this names the class getConnection instantiates, so changing it
     * switches the driver environment used.
     */
    protected String driverPackage = "COM.RalbeTo.Dbcp";
    /**
     * Kept only for its getter and setter; nothing here writes to it.
     */
    protected PrintWriter logWriter;
    /**
     * Stored and returned only; it reaches the driver in the cloned login.
     */
    protected int loginTimeout;

    /*********************
     * API:
     ********************/

    public Connection getConnection() throws SQLException {
        // Uses this source's own user and password as the arguments.
        return getConnection(user, password);
    }

    /**
     * Logs in through the DriverEnvironment of driverPackage, its DbcpDriver; this data source
     * keeps its own user and password.
     */
    public Connection getConnection(String user, String password) throws SQLException {
        DriverEnvironment env;
        DbcLogin login;
        try {
            // The class needs a public no-argument constructor and must implement
            // DriverEnvironment; a missing class, a failed construction or a failed cast all end
            // in the catch below.
            env = (DriverEnvironment) Class.forName(driverPackage + ".DbcpDriver").newInstance();
            // Object.clone gives a shallow field copy, so setting user and password on it leaves
            // this data source's values untouched.
            login = (DbcLogin) clone();
        } catch (Exception e) {
            // Every failure of the two steps above is reported as SQLState 08001 naming the
            // package; errors from connect itself pass through unchanged.
            throw new SQLException("Driver not found: " + driverPackage, "08001");
        }
        // A null argument overwrites the copy's value with null; it does not fall back to the
        // stored one.
        login.user = user;
        login.password = password;
        return env.connect(login);
    }

    /**
     * Plain bean accessors, used by DbcLoginUrl.set; the setters don't check their values.
     */
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getNetworkProtocol() { return networkProtocol; }
    public void setNetworkProtocol(String networkProtocol) { this.networkProtocol = networkProtocol; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public int getPortNumber() { return portNumber; }
    public void setPortNumber(int portNumber) { this.portNumber = portNumber; }
    public String getUser() { return user; }
    public void setUser(String user) { this.user = user; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getSchemaName() { return schemaName; }
    public void setSchemaName(String schemaName) { this.schemaName = schemaName; }
    public String getCatalogName() { return catalogName; }
    public void setCatalogName(String catalogName) { this.catalogName = catalogName; }
    public String getOptions() { return options; }
    public void setOptions(String options) { this.options = options; }
    public String getDriverPackage() { return driverPackage; }
    public void setDriverPackage(String driverPackage) { this.driverPackage = driverPackage; }
    public PrintWriter getLogWriter() { return logWriter; }
    public void setLogWriter(PrintWriter logWriter) { this.logWriter = logWriter; }
    public int getLoginTimeout() { return loginTimeout; }
    public void setLoginTimeout(int loginTimeout) { this.loginTimeout = loginTimeout; }

    /**
     * The wrapper and logger methods always throw with SQLState IM001.
     */
    public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException("Function not supported", "IM001"); }
    public Object unwrap(Class iface) throws SQLException { throw new SQLException("Function not supported", "IM001"); }
    public boolean isWrapperFor(Class iface) throws SQLException { throw new SQLException("Function not supported", "IM001"); }

}
