/*
 * Stand-in for the database server, which is not part of this project and can't be had.
 * It listens on a port of this machine, runs each client link through the project's DbcReceiver
 * and DbcSender, and hands the SQL work of each login to its own H2 connection (in memory).
 * Start it with the README's command; it serves tests in-process too.
 */
package standin;

import COM.RalbeTo.Dbcp.Server.DbcLink;
import COM.RalbeTo.Dbcp.Server.LinkDriver;
import COM.RalbeTo.Dbcp.Server.ServerEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import org.h2.jdbcx.JdbcDataSource;

public class StandInServer extends Thread {

    protected ServerSocket server;
    protected JdbcDataSource h2 = new JdbcDataSource();
    protected ServerEnvironment env = new ServerEnvironment(null);
    protected Vector links = new Vector();

    /**
     * Port 0 takes a free port.
     */
    public StandInServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        h2.setURL("jdbc:h2:mem:standin" + server.getLocalPort() + ";DB_CLOSE_DELAY=-1");
        h2.setUser("sa");
        setDaemon(true);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void run() {
        try {
            for (;;) {
                Socket s = server.accept();
                DbcLink link = new DbcLink(env, new LinkDriver(s));
                new StandInSession(link, h2);
                links.addElement(link);
                link.start();
            }
        } catch (IOException e) {
            // the server socket is closed
        }
    }

    /**
     * Stops listening and drops every link.
     */
    public void close() throws IOException {
        server.close();
        for (int i = 0; i < links.size(); i++)
            ((DbcLink) links.elementAt(i)).close();
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer(Integer.parseInt(args[0]));
        System.out.println("Server stand-in listening on localhost:" + s.getPort());
        s.run();
    }
}
