package COM.RalbeTo.Dbcp.Server;

import COM.RalbeTo.Dbcp.LinkMessage;

/**
 * One link of the server: a receiver and a sender on a LinkDriver, and the session that the
 * messages are for. It answers pings itself and hands their replies on to its sender.
 */
public class DbcLink {

    public Object env;
    public DbcSession session = null;
    public DbcReceiver receiver;
    public DbcSender sender;
    protected LinkQueue sendQueue = new LinkQueue();

    public DbcLink(Object env, LinkDriver driver) {
        this.env = env;
        receiver = new DbcReceiver(this, driver, null);
        sender = new DbcSender(this, driver, null);
    }

    /**
     * Starts the session, then the receiver and the sender.
     */
    public void start() {
        if (session != null) session.start();
        receiver.start();
        sender.start();
    }

    public LinkMessage newMessage(short op, int id) {
        return new LinkMessage(op, id);
    }

    /**
     * The session a message is for, or null when the link handles it; a null message means the
     * link is gone.
     */
    public DbcSession processRecv(LinkMessage msg) {
        if (msg == null) {
            close();
        } else if (msg.op == 73) {
            send(newMessage((short) 74, 0));
            return null;
        } else if (msg.op == 74) {
            sender.processReply(msg);
            return null;
        }
        return session;
    }

    public void send(LinkMessage msg) {
        sendQueue.put(msg);
    }

    /**
     * The next message to send, waiting at most timeout milliseconds (0: no limit); null once the
     * link is closed.
     */
    public LinkMessage getSend(long timeout) throws LinkException {
        return sendQueue.get(timeout);
    }

    /**
     * Called with each message before it is sent; a null message ends the link.
     */
    public void processSend(LinkMessage msg) {
        if (msg == null) close();
    }

    /**
     * Wakes the sender, so that a new driver carries what is queued.
     */
    public void popSend() {
        synchronized (sendQueue) {
            sendQueue.notifyAll();
        }
    }

    public void close() {
        sendQueue.close();
        if (session != null) session.close();
        if (receiver.driver != null) receiver.driver.close();
        if (sender.driver != null) sender.driver.close();
    }
}
