/*
 * Produces one outgoing message per processMsg call and writes it to the driver, sending either
 * the next queued send from the link or a synthesized type-73 ping that carries the current
 * status. Pinging alternates two phases tracked by interval, pinging and timeend. When the
 * interval phase expires, a ping is sent and the timeout phase begins. If the timeout phase
 * expires while pinging is still set, processMsg returns false. processReply clears pinging when
 * the reply arrives, and setPing arms the first deadline.
 */
package COM.RalbeTo.Dbcp.Server;

import COM.RalbeTo.Dbcp.LinkMessage;

public class DbcSender extends DbcSendRecv {

    protected boolean interval = true;

    protected boolean pinging = false;

    protected int pingInterval = 0;

    protected int pingTimeout = 0;

    protected long timeend = 0;

    protected int status = 0;

    public DbcSender(DbcLink link, LinkDriver driver, LinkMessage msg) {

        super(link, driver, msg);

    }

    protected boolean processMsg(LinkMessage msg) {

        if (msg == null) {
            for (; ; ) {
                long timeout = 0;
                boolean timed = false;
                if (pingInterval > 0) {
                    // The time left in the current phase also bounds the wait in getSend.
                    timeout = timeend - System.currentTimeMillis();
                    // The assignment records whether the phase has expired, so that getSend is
                    // skipped on this pass.
                    if (timed = (timeout <= 0)) {
                        // interval elapsed: send a ping; ping timeout elapsed: give up
                        if (interval) {
                            msg = link.newMessage((short) 73, status);
                            interval = false;
                            pinging = true;
                            timeend = pingTimeout + System.currentTimeMillis();
                            break;
                        } else {
                            // No reply cleared pinging within pingTimeout, so the sender stops.
                            if (pinging) return false;
                            interval = true;
                            // timeend was the ping time plus pingTimeout, so adding the difference
                            // lands on the ping time plus pingInterval: with interval 30000,
                            // timeout 5000 and a ping at T, timeend moves from T+5000 to T+30000.
                            timeend += (pingInterval - pingTimeout);
                            continue;
                        }
                    }
                }
                if (!timed) try {
                    msg = link.getSend(timeout);
                    break;
                } catch (LinkException ex) {
                    // With pinging disabled, a failed getSend is simply retried.
                    if (pingInterval > 0) {
                        if (interval) {
                            msg = link.newMessage((short) 73, status);
                            interval = false;
                            pinging = true;
                            timeend = pingTimeout + System.currentTimeMillis();
                            break;
                        } else {
                            if (pinging) return false;
                            interval = true;
                            timeend += (pingInterval - pingTimeout);
                            continue;
                        }
                    }
                }
            }
        }
        link.processSend(msg);
        boolean ok = msg != null;
        while ((ok = (ok && waitDriver())) && !driver.put(msg)) continue;
        return ok;
    }

    public boolean processReply(LinkMessage msg) {

        // The result tells the caller whether a ping was outstanding, and clearing the flag keeps
        // the timeout phase from ending the sender.
        boolean pinged = pinging;
        pinging = false;
        return pinged;
    }

    public synchronized void setDriver(LinkDriver driver) {

        super.setDriver(driver);
        if (link != null) link.popSend();
    }

    public void setPing(int interval, int timeout) {

        pingInterval = interval;
        pingTimeout = timeout;
        // A timeend of 0 marks pinging as off. Otherwise the first ping is due one interval from
        // now.
        timeend = (pingInterval > 0 ? (pingInterval + System.currentTimeMillis()) : 0);
        if (link.env instanceof ControlEnvironment) ((ControlEnvironment) link.env).adm.trace("$$setPing(" + pingTimeout + "," + pingInterval + ") " + timeend); else ((ServerEnvironment) link.env).trace("$$setPing(" + pingTimeout + "," + pingInterval + ") " + timeend);
    }

    /**
     * The value is carried by the next ping message that is built.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String toString() {
        return "Sender:" + super.toString();
    }
}
