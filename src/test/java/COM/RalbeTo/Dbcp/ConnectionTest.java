package COM.RalbeTo.Dbcp;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class ConnectionTest {

    @Test
    void connectsThroughTheDriverAndCloseEndsTheSession() throws Exception {
        Connection c = StandIn.connect();
        assertTrue(c instanceof JdbcConnection);
        Driver d = DriverManager.getDriver(StandIn.url());
        assertTrue(d.acceptsURL("jdbc:dbcp://h:1;user=x"));
        assertFalse(d.acceptsURL("jdbc:other://h"));
        // Major 2 and minor 70 match the "2.70" that MetaDataTest reads as the driver version.
        assertEquals(2, d.getMajorVersion());
        assertEquals(70, d.getMinorVersion());
        // Even with no URL and no properties, the first property the driver describes is marked
        // required.
        assertTrue(d.getPropertyInfo(null, null)[0].required);
        c.close();
        assertTrue(c.isClosed());
        // 08003 is the standard SQLState for a connection that does not exist, which is how a
        // closed connection reports.
        SQLException e = assertThrows(SQLException.class, c::createStatement);
        assertEquals("08003", e.getSQLState());
    }

    @Test
    void loginWithoutUserFailsWithTheServersError() throws Exception {
        // With no user in the URL, the server refuses the login, and its state 28000 (invalid
        // authorization) reaches the caller.
        SQLException e = assertThrows(SQLException.class,
            () -> DriverManager.getConnection("jdbc:dbcp://localhost:" + StandIn.port()));
        assertEquals("28000", e.getSQLState());
    }

    @Test
    void noServerIsNotResponding() {
        // Server and port come only from the properties. The test expects nothing to listen on
        // port 1 of localhost, so connect fails with 08001, unable to establish a connection.
        Properties p = new Properties();
        p.setProperty("user", "x");
        p.setProperty("serverName", "localhost");
        p.setProperty("portNumber", "1");
        SQLException e = assertThrows(SQLException.class, () -> new DbcpDriver().connect("", p));
        assertEquals("08001", e.getSQLState());
    }

    @Test
    void urlAndPropertiesMakeTheLogin() {
        Properties p = new Properties();
        p.setProperty("password", "pw");
        p.setProperty("user", "props");
        // Where the properties and the URL both give a value, the properties win, so user is
        // "props". Port 4000 and catalog CAT come from the URL.
        DbcLogin l = DbcLoginUrl.parseUrl("jdbc:dbcp://db.example:4000;user=url;catalogName=CAT", p);
        assertEquals("db.example", l.getServerName());
        assertEquals(4000, l.getPortNumber());
        assertEquals("props", l.getUser());
        assertEquals("pw", l.getPassword());
        assertEquals("CAT", l.getCatalogName());
        assertEquals(DbcLogin.DEFAULT_PORT, DbcLoginUrl.parseUrl("jdbc:dbcp://local;user=demo").getPortNumber());
        // A URL with another subprotocol, or with a port that is not a number, yields null rather
        // than an exception.
        assertNull(DbcLoginUrl.parseUrl("jdbc:other://h"));
        assertNull(DbcLoginUrl.parseUrl("jdbc:dbcp://h:port"));
    }

    @Test
    void transactionsAreSeenFromASecondConnection() throws Exception {
        Connection a = StandIn.connect(), b = StandIn.connect();
        a.createStatement().executeUpdate("CREATE TABLE tx (n INT)");
        a.setAutoCommit(false);
        assertFalse(a.getAutoCommit());
        Statement s = a.createStatement();
        s.executeUpdate("INSERT INTO tx VALUES (1)");
        // The rollback drops only row 1, and s stays usable afterwards, so b reads exactly one
        // row, holding 2.
        a.rollback();
        s.executeUpdate("INSERT INTO tx VALUES (2)");
        a.commit();
        ResultSet r = b.createStatement().executeQuery("SELECT n FROM tx");
        assertTrue(r.next());
        assertEquals(2, r.getInt(1));
        assertFalse(r.next());
        a.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
        assertEquals(Connection.TRANSACTION_SERIALIZABLE, a.getTransactionIsolation());
        // Read-only mode is refused with IM001 (function not supported), but asking for read-write
        // is accepted.
        assertEquals("IM001", assertThrows(SQLException.class, () -> a.setReadOnly(true)).getSQLState());
        a.setReadOnly(false);
        // The current catalog name in lower case is accepted, and a different name is rejected.
        a.setCatalog(a.getCatalog().toLowerCase());
        assertThrows(SQLException.class, () -> a.setCatalog("OTHER"));
        assertNull(a.getWarnings());
        a.close();
        b.close();
    }

    @Test
    void autoCommitOnCommitsPendingWork() throws Exception {
        Connection a = StandIn.connect(), b = StandIn.connect();
        a.createStatement().executeUpdate("CREATE TABLE ac (n INT)");
        a.setAutoCommit(false);
        a.createStatement().executeUpdate("INSERT INTO ac VALUES (1)");
        // Turning autocommit back on commits the pending insert, so b counts 1 row.
        a.setAutoCommit(true);
        ResultSet r = b.createStatement().executeQuery("SELECT COUNT(*) FROM ac");
        r.next();
        assertEquals(1, r.getInt(1));
        a.close();
        b.close();
    }

    @Test
    void warningsChainKeepsTheirOwnChain() {
        DbcpWarning a = new DbcpWarning("a", "01000", 1), b = new DbcpWarning("b", "01000", 2),
            c = new DbcpWarning("c", "01000", 3);
        b.setNextWarning(c);
        a.setNextWarning(b);
        // The chain built with setNextWarning stays walkable through the wrapper, from a to b to
        // c.
        JdbcWarning w = new JdbcWarning(a);
        assertEquals("c", w.getNextWarning().getNextWarning().getMessage());
    }

    @Test
    void exceptionCodesGiveTheirStates() {
        // Code 4 without a message gives HY000 with fixed text, and codes 28 and 6 give 08003 and
        // IM001.
        assertEquals("HY000", DbcpException.exception(4, (LinkMessage) null).getSQLState());
        assertEquals("Server not responding", DbcpException.exception(4, (LinkMessage) null).getMessage());
        assertEquals("08003", DbcpException.exception(28).getSQLState());
        assertEquals("IM001", DbcpException.exception(6).getSQLState());
        // Given a message, the exception takes its first string item as the text, its second as
        // the SQLState and its Integer item as the error code.
        LinkMessage m = new LinkMessage((short) 9, -1);
        m.putData((byte) 32, (byte) 0, "bad", 0);
        m.putData((byte) 32, (byte) 0, "42000", 0);
        m.putData((byte) 112, (byte) 0, new Integer(77), 0);
        DbcpException e = DbcpException.exception(4, m);
        assertEquals("bad", e.getMessage());
        assertEquals("42000", e.getSQLState());
        assertEquals(77, e.getErrorCode());
    }
}
