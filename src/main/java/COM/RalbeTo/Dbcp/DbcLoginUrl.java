package COM.RalbeTo.Dbcp;

import java.util.Enumeration;
import java.util.Properties;

/*****************************************
 *   Class DbcLoginUrl                    *
 ******************************************/
public class DbcLoginUrl {

    /**
     * Matched with startsWith, so the check is case-sensitive: "JDBC:DBCP:" is treated as another
     * driver's URL.
     */
    public static final String PREFIX = "jdbc:dbcp:";

    public static DbcLogin parseUrl(String url) {
        // Without properties only the URL counts.
        return parseUrl(url, null);
    }

    /**
     * jdbc:dbcp://server[:port];key=value;... then the properties, which win over the URL. Null
     * for a URL of another driver; a null or empty URL takes the properties alone.
     */
    public static DbcLogin parseUrl(String url, Properties props) {
        // Starts from the defaults, localhost and DEFAULT_PORT, which survive wherever the URL and
        // properties are silent.
        DbcLogin login = new DbcLogin();
        if (url != null && url.length() > 0) {
            if (!url.startsWith(PREFIX))
                return null;
            login.setUrl(url);
            // Values can't contain ';' since they are split on it; split also drops trailing empty
            // parts, so a final ';' is harmless.
            String[] parts = url.substring(PREFIX.length()).split(";");
            String server = parts[0].startsWith("//") ? parts[0].substring(2) : parts[0];
            // The last colon separates the port, so "db1:2200" gives colon 3, port 2200 and server
            // "db1".
            int colon = server.lastIndexOf(':');
            try {
                if (colon >= 0) {
                    login.setPortNumber(Integer.parseInt(server.substring(colon + 1)));
                    server = server.substring(0, colon);
                }
            } catch (NumberFormatException e) {
                // A port that isn't an integer, including the empty one of "db1:", makes the whole
                // URL rejected.
                return null;
            }
            if (server.length() > 0)
                login.setServerName(server);
            for (int i = 1; i < parts.length; i++) {
                // Parts without '=' or starting with '=' are skipped; the key is trimmed but the
                // value is not, so "user= demo" sets " demo".
                int eq = parts[i].indexOf('=');
                // set fails only for a bad portNumber, which makes the whole parse return null.
                if (eq > 0 && !set(login, parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1)))
                    return null;
            }
        }
        // Applied after the URL, so a property overrides the same key given there: URL user=a with
        // property user=b ends with b.
        if (props != null)
            for (Enumeration e = props.propertyNames(); e.hasMoreElements();) {
                String key = (String) e.nextElement();
                // propertyNames also lists keys that come only from the Properties defaults, and
                // getProperty reads those too.
                if (!set(login, key, props.getProperty(key)))
                    return null;
            }
        return login;
    }

    /**
     * Keys other than the login's properties are ignored; a port that is not a number fails.
     */
    protected static boolean set(DbcLogin login, String key, String value) {
        // Keys compare ignoring case; a "serverName" part overrides the host given before the
        // first ';'.
        if (key.equalsIgnoreCase("user")) login.setUser(value);
        else if (key.equalsIgnoreCase("password")) login.setPassword(value);
        else if (key.equalsIgnoreCase("serverName")) login.setServerName(value);
        else if (key.equalsIgnoreCase("networkProtocol")) login.setNetworkProtocol(value);
        else if (key.equalsIgnoreCase("schemaName")) login.setSchemaName(value);
        else if (key.equalsIgnoreCase("catalogName")) login.setCatalogName(value);
        else if (key.equalsIgnoreCase("options")) login.setOptions(value);
        else if (key.equalsIgnoreCase("driverPackage")) login.setDriverPackage(value);
        else if (key.equalsIgnoreCase("portNumber"))
            try {
                // The value is not trimmed, so " 2200" fails to parse and parseUrl returns null.
                login.setPortNumber(Integer.parseInt(value));
            } catch (NumberFormatException e) {
                return false;
            }
        // Unknown keys fall through to here and are accepted without effect.
        return true;
    }

}
