package COM.RalbeTo.Dbcp;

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
public class DbcpDriver implements Driver {

    static {
        // Loading the class registers one driver instance; a registration failure is ignored.
        try {
            DriverManager.registerDriver(new DbcpDriver());
        }
        catch (SQLException e) { }
    }

    /*********************
     * API:
     ********************/

    public boolean acceptsURL(String url) throws SQLException {
        // A null or empty URL is accepted along with any URL parseUrl understands.
        return (url == null || url.length() == 0 || DbcLoginUrl.parseUrl(url) != null);
    }

    public Connection connect(String url, Properties props) throws SQLException {
        // An unparseable URL yields null, which DriverManager takes as this driver declining it.
        DbcLogin dbcp = DbcLoginUrl.parseUrl(url, props);
        if (dbcp != null) {
            PrintStream log = DriverManager.getLogStream();
            if (log != null)
                dbcp.setLogWriter(new PrintWriter(log));
            dbcp.setLoginTimeout(DriverManager.getLoginTimeout());
        }
        return (dbcp != null) ? dbcp.getConnection() : null;
    }

    public int getMajorVersion() {
        return 2;
    }

    public int getMinorVersion() {
        return 70;
    }

    /**
     * url and props are ignored; the answer is always a required user and an optional password.
     */
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties props) throws SQLException {
        DriverPropertyInfo p = new DriverPropertyInfo("user", null);
        p.required = true;
        p.description = "Login User Id";
        DriverPropertyInfo q = new DriverPropertyInfo("password", null);
        q.description = "Login User Password";
        return new DriverPropertyInfo[]{p, q};
    }

    public boolean jdbcCompliant() {
        return true;
    }

}
