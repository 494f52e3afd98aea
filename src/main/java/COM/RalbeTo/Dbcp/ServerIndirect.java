package COM.RalbeTo.Dbcp;

/*****************************************
 *   Class ServerIndirect                 *
 ******************************************/
/**
 * Holds the connection that DbcpConnection registers and hands out its embedded connections.
 */
public class ServerIndirect implements CtlInterface {

    protected static DbcpConnection connection = null;

    public static synchronized boolean checkConnection() {
        return connection != null;
    }

    public static synchronized void setConnection(DbcpConnection c) {
        connection = c;
    }

    /**
     * Only the registered connection is reset.
     */
    public static synchronized void resetConnection(DbcpConnection c) {
        if (connection == c)
            connection = null;
    }

    /**
     * An EmbeddedConnection on the registered connection's session; null when none is registered.
     */
    public Object getConnection(ClassCtl classCtl) {
        DbcpConnection c = connection;
        return c != null ? c.makeEmbeddedConnection(classCtl) : null;
    }

}
