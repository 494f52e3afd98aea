package COM.RalbeTo.Dbcp;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class XATest {

    static DbcpXADataSource ds = new DbcpXADataSource();
    static Connection other;

    /**
     * Runs once for the class, so every test shares the xa table and the connection other that
     * created it.
     */
    @BeforeAll
    static void table() throws Exception {
        ds.setServerName("localhost");
        ds.setPortNumber(StandIn.port());
        ds.setUser("tester");
        other = StandIn.connect();
        other.createStatement().executeUpdate("CREATE TABLE xa (n INT)");
    }

    /**
     * Counts through other, not through a branch's own connection, so it shows what the branches
     * left in the table.
     */
    static int count(int n) throws Exception {
        ResultSet r = other.createStatement().executeQuery("SELECT COUNT(*) FROM xa WHERE n = " + n);
        r.next();
        return r.getInt(1);
    }

    /**
     * One branch around one insert: start with no flags, run the statement on the XA connection's
     * connection, then end with success, which leaves the branch ready to prepare or commit.
     */
    static void insert(XAConnection x, XAResource r, Xid xid, int n) throws Exception {
        r.start(xid, XAResource.TMNOFLAGS);
        x.getConnection().createStatement().executeUpdate("INSERT INTO xa VALUES (" + n + ")");
        r.end(xid, XAResource.TMSUCCESS);
    }

    @Test
    void twoPhaseCommitAndRollback() throws Exception {
        XAConnection x = ds.getXAConnection();
        XAResource r = x.getXAResource();
        Xid a = new DbcpXid(1, new byte[]{1}, new byte[]{1});
        insert(x, r, a, 1);
        assertEquals(XAResource.XA_OK, r.prepare(a));
        r.commit(a, false);
        assertEquals(1, count(1));
        // Differs from a only in its second array, which makes it a separate branch.
        Xid b = new DbcpXid(1, new byte[]{2}, new byte[]{1});
        insert(x, r, b, 2);
        r.prepare(b);
        r.rollback(b);
        assertEquals(0, count(2));
        Xid c = new DbcpXid(1, new byte[]{3}, new byte[]{1});
        insert(x, r, c, 3);
        // Commits with onePhase true, with no prepare before it.
        r.commit(c, true);
        assertEquals(1, count(3));
        // After its branches end, the XA connection's connection is back in auto-commit.
        assertTrue(x.getConnection().getAutoCommit());
        x.close();
    }

    @Test
    void recoverListsPreparedBranches() throws Exception {
        XAConnection x = ds.getXAConnection();
        XAResource r = x.getXAResource();
        Xid a = new DbcpXid(7, new byte[]{4, 5}, new byte[]{6});
        insert(x, r, a, 4);
        r.prepare(a);
        // With one branch prepared, a start scan finds exactly that XID.
        Xid[] found = r.recover(XAResource.TMSTARTRSCAN);
        assertEquals(1, found.length);
        assertEquals(a, found[0]);
        // The end scan that follows finds nothing more, and a second end scan with no new start is
        // refused with XAER_INVAL.
        assertEquals(0, r.recover(XAResource.TMENDRSCAN).length);
        assertEquals(XAException.XAER_INVAL, assertThrows(XAException.class, () -> r.recover(XAResource.TMENDRSCAN)).errorCode);
        // Committing the recovered XID finishes the branch that was left prepared.
        r.commit(found[0], false);
        assertEquals(1, count(4));
        x.close();
    }

    @Test
    void errorsAndTimeout() throws Exception {
        XAConnection x = ds.getXAConnection();
        XAResource r = x.getXAResource();
        Xid never = new DbcpXid(1, new byte[]{9}, new byte[]{9});
        // never was never started, so ending it fails with XAER_NOTA and this exact message.
        XAException e = assertThrows(XAException.class, () -> r.end(never, XAResource.TMSUCCESS));
        assertEquals(XAException.XAER_NOTA, e.errorCode);
        assertEquals("<XAER_NOTA> the XID is not valid", e.getMessage());
        // Committing an unknown XID fails with XAER_RMERR, while forgetting one just below does
        // not throw.
        assertEquals(XAException.XAER_RMERR, assertThrows(XAException.class, () -> r.commit(never, false)).errorCode);
        r.forget(never);
        // TMENDRSCAN is not a flag start accepts.
        assertEquals(XAException.XAER_INVAL, assertThrows(XAException.class, () -> r.start(never, XAResource.TMENDRSCAN)).errorCode);
        // A negative timeout is refused, while 5 seconds is taken and reported back.
        assertFalse(r.setTransactionTimeout(-1));
        assertTrue(r.setTransactionTimeout(5));
        assertEquals(5, r.getTransactionTimeout());
        x.close();
        // Once the XA connection is closed, requests fail with XAER_RMFAIL.
        assertEquals(XAException.XAER_RMFAIL, assertThrows(XAException.class, () -> r.commit(never, false)).errorCode);
    }

    @Test
    void requestThatRunsOutOfTimeRollsBackForTimeout() throws Exception {
        // The backlog can queue the client's connection, but nothing ever accepts or answers it,
        // so a request waits until its timeout.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        JdbcConnection c = new JdbcConnection(new ClientSession("localhost", silent.getLocalPort()), 1, null, "C", null,
                                              Connection.TRANSACTION_READ_COMMITTED, true);
        DbcpXAResource r = new DbcpXAResource(c);
        r.setTransactionTimeout(1);
        // With a one-second timeout the start gets no reply and fails with XA_RBTIMEOUT.
        XAException e = assertThrows(XAException.class, () -> r.start(new DbcpXid(1, new byte[]{1}, new byte[]{2}), XAResource.TMNOFLAGS));
        assertEquals(XAException.XA_RBTIMEOUT, e.errorCode);
        // Auto-commit stays off after the failed start.
        assertFalse(c.getAutoCommit());
        c.sess.remove();
        silent.close();
    }
}
