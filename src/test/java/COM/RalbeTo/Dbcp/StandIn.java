package COM.RalbeTo.Dbcp;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import standin.StandInServer;

/**
 * The server's stand-in, started once in-process on a free port.
 */
public class StandIn {

    static StandInServer server;

    /**
     * Synchronized so that two first calls at once still start only one server.
     */
    static synchronized int port() throws Exception {
        if (server == null) {
            server = new StandInServer(0);
            server.start();
            Class.forName("COM.RalbeTo.Dbcp.DbcpDriver");
        }
        return server.getPort();
    }

    static String url() throws Exception {
        return "jdbc:dbcp://localhost:" + port() + ";user=tester";
    }

    static Connection connect() throws Exception {
        return DriverManager.getConnection(url());
    }
}
