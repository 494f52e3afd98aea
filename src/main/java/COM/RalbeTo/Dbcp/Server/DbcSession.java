package COM.RalbeTo.Dbcp.Server;

import COM.RalbeTo.Dbcp.LinkMessage;

/**
 * The work of one link: a thread that takes the messages put to it and sends back what process
 * answers.
 */
public abstract class DbcSession extends Thread {

    protected DbcLink link;
    protected LinkQueue queue = new LinkQueue();

    public DbcSession(DbcLink link) {
        this.link = link;
        link.session = this;
        setDaemon(true);
    }

    public void put(LinkMessage msg) {
        queue.put(msg);
    }

    public void run() {
        try {
            for (LinkMessage msg; (msg = queue.get(0)) != null; ) {
                LinkMessage reply = process(msg);
                if (reply != null) link.send(reply);
            }
        } catch (LinkException e) { }
        end();
    }

    /**
     * The reply to a message, or null for none.
     */
    protected abstract LinkMessage process(LinkMessage msg);

    /**
     * Called once the link is gone and the queue is read.
     */
    protected void end() {
    }

    public void close() {
        queue.close();
    }
}
