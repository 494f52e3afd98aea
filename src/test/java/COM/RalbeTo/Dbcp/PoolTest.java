package COM.RalbeTo.Dbcp;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.naming.Reference;
import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

class PoolTest {

    static class Events implements ConnectionEventListener {
        Vector closed = new Vector(), errors = new Vector();

        public void connectionClosed(ConnectionEvent e) {
            closed.addElement(e);
        }

        public void connectionErrorOccurred(ConnectionEvent e) {
            errors.addElement(e.getSQLException());
        }
    }

    static DbcpConnectionPoolDataSource source(int port) {
        DbcpConnectionPoolDataSource ds = new DbcpConnectionPoolDataSource();
        ds.setServerName("localhost");
        ds.setPortNumber(port);
        ds.setUser("tester");
        return ds;
    }

    static boolean works(Connection c) throws SQLException {
        ResultSet r = c.createStatement().executeQuery("SELECT 1");
        boolean ok = r.next() && r.getInt(1) == 1;
        c.close();
        return ok;
    }

    @Test
    void dataSourceConnectsAndItsReferenceRebuildsIt() throws Exception {
        DbcpDataSource ds = new DbcpDataSource();
        ds.setServerName("localhost");
        ds.setPortNumber(StandIn.port());
        ds.setUser("tester");
        assertTrue(works(ds.getConnection()));
        // Connecting with an explicit user and password leaves the data source's stored user
        // unchanged.
        assertTrue(works(ds.getConnection("other", "secret")));
        assertEquals("tester", ds.getUser());
        Reference ref = ds.getReference();
        DbcpObjectFactory f = new DbcpObjectFactory();
        // The factory builds a new DbcpDataSource with the same port and user from the Reference.
        // An object that is not a Reference gives null.
        DbcpDataSource copy = (DbcpDataSource) f.getObjectInstance(ref, null, null, null);
        assertEquals(StandIn.port(), copy.getPortNumber());
        assertEquals("tester", copy.getUser());
        assertTrue(works(copy.getConnection()));
        assertNull(f.getObjectInstance("not a reference", null, null, null));
        ds.setDriverPackage("no.such.pkg");
        assertEquals("08001", assertThrows(SQLException.class, ds::getConnection).getSQLState());
    }

    @Test
    void handleClosesWhatItHandedOut() throws Exception {
        PooledConnection pc = source(StandIn.port()).getPooledConnection();
        Events ev = new Events();
        // This listener removes itself inside connectionClosed. ev, added after it, must still get
        // exactly one closed event, so notification must survive the listener list changing
        // mid-walk.
        Events leaving = new Events() {
            public void connectionClosed(ConnectionEvent e) {
                pc.removeConnectionEventListener(this);
            }
        };
        pc.addConnectionEventListener(leaving);
        pc.addConnectionEventListener(ev);
        Connection h = pc.getConnection();
        Statement[] s = new Statement[5];
        ResultSet[] r = new ResultSet[5];
        // Three plain statements with open result sets and two prepared ones, so that closing the
        // handle has to reach both kinds.
        for (int i = 0; i < 5; i++) {
            s[i] = i < 3 ? h.createStatement() : h.prepareStatement("SELECT ?");
            r[i] = i < 3 ? s[i].executeQuery("SELECT 1") : null;
        }
        DatabaseMetaData md = h.getMetaData();
        assertTrue(md instanceof ProxyDatabaseMetaData);
        ResultSet tables = md.getTables(null, null, null, null);
        assertTrue(tables instanceof ProxyMetaResultSet);
        // Closing the handle clears the proxy of every statement and of the metadata result set.
        // Later use of the handle fails with 08003.
        h.close();
        for (int i = 0; i < 5; i++)
            assertNull(((ProxyStatement) s[i]).proxy, "statement " + i);
        assertNull(((ProxyResultSet) tables).proxy);
        assertEquals("08003", assertThrows(SQLException.class, h::createStatement).getSQLState());
        assertEquals(1, ev.closed.size());
        // The pooled connection hands out a new working handle after the first is closed. Only
        // pc.close ends it.
        assertTrue(works(pc.getConnection()));
        pc.close();
        assertEquals("08003", assertThrows(SQLException.class, pc::getConnection).getSQLState());
    }

    @Test
    void lostServerIsReportedOnce() throws Exception {
        StandInServer server = new StandInServer(0);
        server.start();
        PooledConnection pc = source(server.getPort()).getPooledConnection();
        Events ev = new Events();
        pc.addConnectionEventListener(ev);
        Connection h = pc.getConnection();
        PreparedStatement p = h.prepareStatement("SELECT 1");
        server.close();
        // With the server gone, closing the prepared statement fails with HY000 and fires one
        // error event. Each later failing call fires another, hence 2 after the next query.
        SQLException e = assertThrows(SQLException.class, p::close);
        assertEquals("HY000", e.getSQLState());
        assertEquals(1, ev.errors.size());
        assertEquals("Server not responding", ((SQLException) ev.errors.elementAt(0)).getMessage());
        assertThrows(SQLException.class, () -> h.createStatement().executeQuery("SELECT 1"));
        assertEquals(2, ev.errors.size());
    }
}
