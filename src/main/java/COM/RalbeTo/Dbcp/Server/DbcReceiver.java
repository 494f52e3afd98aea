/*
 * Reads one incoming message from the driver when none is supplied, then passes it to the link's
 * receive processing and queues it on the session the link returns. When pingTimeout is positive,
 * each read is bounded by a deadline, and the link's adm trace records the deadline and any
 * LinkException. setPing changes the timeout, and the next read attempt uses the new value.
 */
package COM.RalbeTo.Dbcp.Server;

import COM.RalbeTo.Dbcp.LinkMessage;

import java.io.InterruptedIOException;

public class DbcReceiver extends DbcSendRecv {

    protected int pingTimeout = 0;

    public DbcReceiver(DbcLink link, LinkDriver driver, LinkMessage msg) {

        super(link, driver, msg);

    }

    protected boolean processMsg(LinkMessage msg) {

        if (msg == null) {
            for (; ; ) {
                try {
                    long deadline = 0;
                    // The deadline is an absolute clock time, recomputed on every retry: with
                    // pingTimeout 5000 at time T, get receives T+5000; with no ping timeout it
                    // receives 0.
                    if (pingTimeout > 0) deadline = pingTimeout + System.currentTimeMillis();
                    if (pingTimeout > 0 && ((JournalControl) link).adm != null) ((JournalControl) link).adm.trace("$$setTimeout(" + pingTimeout + ") " + deadline);
                    msg = driver.get(deadline);
                    break;
                } catch (LinkException ex) {
                    if (pingTimeout > 0 && ((JournalControl) link).adm != null) ((JournalControl) link).adm.trace("$$LinkEx(" + ex.getError() + ") " + ex + "  " + ex.getException());
                    // retry unless the read timed out or was interrupted
                    if (ex.getError() != 1 && !(ex.getException() instanceof InterruptedIOException)) continue;
                    // on timeout, hand a ping message to the session instead
                    msg = link.newMessage((short) 14, 19);
                    break;
                }
            }
        }
        DbcSession session = link.processRecv(msg);
        // A null session from processRecv means the message is not queued, but waitDriver still
        // decides the result.
        if (session != null && msg != null) session.put(msg);
        return waitDriver();
    }

    public void setPing(int timeout) {
        pingTimeout = timeout;
        ((ServerEnvironment) link.env).trace("$$setPing(" + pingTimeout + ")");
    }

    public String toString() {
        return "Receiver:" + super.toString();
    }
}
