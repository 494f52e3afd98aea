/*
 * Runs DbcLink and JournalControl over a loopback socket pair that join builds, with Recorder
 * sessions that keep each incoming message and can answer it. The tests check that an answered
 * ping keeps a link up, that an unanswered one ends it and closes its driver, and what a
 * JournalControl receiver hands its session with no peer sending. close tears the sockets down
 * after each test.
 */
package COM.RalbeTo.Dbcp.Server;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import COM.RalbeTo.Dbcp.LinkMessage;

class LinkTest {

    /**
     * Keeps what it is given; answers op n with op n + 1 when echo is set.
     */
    static class Recorder extends DbcSession {
        Vector got = new Vector();
        boolean echo;

        Recorder(DbcLink link, boolean echo) {
            super(link);
            this.echo = echo;
        }

        /**
         * Notifying under the lock wakes a waiting next at once. The reply keeps the id, so op 40
         * with id 3 is answered with op 41 and id 3.
         */
        protected LinkMessage process(LinkMessage msg) {
            synchronized (got) {
                got.addElement(msg);
                got.notifyAll();
            }
            return echo ? new LinkMessage((short) (msg.op + 1), msg.id) : null;
        }

        /**
         * Waits at most wait milliseconds, rechecking the clock after each wakeup. Returns the
         * oldest kept message, or null if none arrived.
         */
        LinkMessage next(long wait) throws InterruptedException {
            synchronized (got) {
                long end = System.currentTimeMillis() + wait;
                while (got.isEmpty() && System.currentTimeMillis() < end)
                    got.wait(end - System.currentTimeMillis());
                return got.isEmpty() ? null : (LinkMessage) got.remove(0);
            }
        }
    }

    ServerSocket server;
    Socket near, far;

    void join() throws Exception {
        // A backlog of 1 is enough because only near connects. accept returns the far end of that
        // connection.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        near = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
        far = server.accept();
    }

    @AfterEach
    void close() throws Exception {
        near.close();
        far.close();
        server.close();
    }

    @Test
    void answeredPingsKeepTheLinkUpAndMessagesPass() throws Exception {
        join();
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        ControlEnvironment env = new ControlEnvironment(null, new ServerEnvironment(new PrintStream(trace, true)));
        DbcLink a = new DbcLink(env, new LinkDriver(near));
        Recorder ra = new Recorder(a, false);
        DbcLink b = new DbcLink(new ServerEnvironment(null), new LinkDriver(far));
        new Recorder(b, true);
        a.sender.setStatus(5);
        a.sender.setPing(100, 200);
        // The trace lists the two setPing arguments in reverse order, so 100 and 200 appear as
        // 200,100.
        assertTrue(trace.toString().startsWith("$$setPing(200,100)"));
        a.start();
        b.start();
        // The sleep is several times both ping values, so the sender is still alive only if the
        // pings are answered.
        Thread.sleep(800);
        assertTrue(a.sender.isAlive());
        a.send(new LinkMessage((short) 40, 3));
        LinkMessage reply = ra.next(5000);
        assertEquals(41, reply.op);
        assertEquals(3, reply.id);
        assertFalse(a.sender.processReply(null));
    }

    @Test
    void unansweredPingEndsTheLink() throws Exception {
        join();
        DbcLink a = new DbcLink(new ServerEnvironment(null), new LinkDriver(near));
        new Recorder(a, false);
        a.sender.setPing(100, 200);
        a.start();
        // the far end reads nothing and answers nothing
        a.sender.join(5000);
        assertFalse(a.sender.isAlive());
        assertFalse(a.receiver.driver.isOpen());
    }

    @Test
    void journalReceiverHandsItsSessionTheTimeOut() throws Exception {
        join();
        ByteArrayOutputStream trace = new ByteArrayOutputStream(), adm = new ByteArrayOutputStream();
        JournalControl j = new JournalControl(new ServerEnvironment(new PrintStream(trace, true)), new LinkDriver(near),
                                              new ServerEnvironment(new PrintStream(adm, true)));
        Recorder r = new Recorder(j, false);
        j.receiver.setPing(150);
        j.start();
        // No peer writes anything, so the op 14, id 19 message comes from the journal receiver
        // itself. The link exception shows in the admin stream, not in the trace.
        LinkMessage m = r.next(5000);
        assertEquals(14, m.op);
        assertEquals(19, m.id);
        assertTrue(trace.toString().startsWith("$$setPing(150)"));
        assertTrue(adm.toString().contains("$$LinkEx(1)"));
    }
}
