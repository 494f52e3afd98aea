package COM.RalbeTo.Dbcp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import COM.RalbeTo.DBSystem.DBControl;
import COM.RalbeTo.DBSystem.DBSession;

class StoredProcedureTest {

    /**
     * Runs SELECT 1 and reads its single row, so a result of 1 shows the connection really reaches
     * the server.
     */
    static int one(Connection c) throws Exception {
        ResultSet r = c.createStatement().executeQuery("SELECT 1");
        r.next();
        return r.getInt(1);
    }

    @Test
    void localInterfaceServesProceduresOutsideTheServer() throws Exception {
        LocalInterface.url = StandIn.url();
        LocalInterface.setDatabase();
        JavaInterface ji = Database.getJavaInterface();
        Connection c = ji.getConnection();
        assertEquals(1, one(c));
        // The same object comes back, so repeated getConnection calls share one connection rather
        // than opening new ones.
        assertSame(c, ji.getConnection());
        Properties p = ji.getProperties();
        assertEquals("tester", p.getProperty("database.user"));
        assertEquals(c.getMetaData().getDatabaseProductVersion(), p.getProperty("database.version"));
        StringWriter w = new StringWriter();
        LocalInterface.setLog(new PrintWriter(w));
        ji.log("hello");
        assertEquals("User Msg {hello}", w.toString().trim());
        // Closing shuts the connection LocalInterface opened from its URL and leaves it with none
        // to hand out.
        LocalInterface.close();
        assertTrue(c.isClosed());
        assertNull(ji.getConnection());
        Connection other = StandIn.connect();
        LocalInterface.setConnection(other);
        assertSame(other, ji.getConnection());
        // A connection given through setConnection is dropped by close but not closed, which is
        // why the test closes it itself.
        LocalInterface.close();
        assertFalse(other.isClosed());
        other.close();
    }

    @Test
    void javaSessionGivesAnEmbeddedConnectionOnTheRegisteredSession() throws Exception {
        // another test's connection may still be registered
        ServerIndirect.setConnection(null);
        Connection c = StandIn.connect();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DBSession db = new DBSession(new ClientClassCtl(), "proc", "CAT", "DB", new DBControl(new PrintStream(out, true)));
        JavaSession js = new JavaSession(db, new ServerIndirect());
        Connection e = js.getConnection();
        assertTrue(e instanceof EmbeddedConnection);
        // The embedded connection runs on the same sess as c, the client connection opened just
        // before.
        assertSame(((DbcpConnection) c).sess, ((DbcpConnection) e).sess);
        assertEquals(1, one(e));
        assertEquals("proc", js.getProperties().getProperty("database.user"));
        assertEquals("DB", js.getProperties().getProperty("database.schema"));
        js.log("from a procedure");
        // The DBControl stub prints the code and then the message, so 276 is the code JavaSession
        // logs procedure messages under.
        assertEquals("276 from a procedure", out.toString().trim());
        c.close();
        // Once c is closed, ServerIndirect reports no connection, and JavaSession then has none to
        // give.
        assertFalse(ServerIndirect.checkConnection());
        assertNull(js.getConnection());
    }
}
