package COM.RalbeTo.Dbcp.Server;

import COM.RalbeTo.Dbcp.LinkMessage;
import COM.RalbeTo.Dbcp.Linkable;

/**
 * Messages waiting for a link or a session, chained through their links.
 */
public class LinkQueue {

    protected Linkable first = null, last = null;
    protected boolean closed = false;

    public synchronized void put(LinkMessage msg) {
        if (last == null) first = msg;
        else last.setLink(msg);
        last = msg;
        notifyAll();
    }

    /**
     * Waits at most timeout milliseconds (0: no limit) for the first message; error 1 when the time
     * runs out, null once the queue is closed.
     */
    public synchronized LinkMessage get(long timeout) throws LinkException {
        long end = System.currentTimeMillis() + timeout;
        while (first == null && !closed) {
            long remaining = timeout > 0 ? end - System.currentTimeMillis() : 0;
            if (timeout > 0 && remaining <= 0) throw new LinkException(1, null);
            try {
                wait(remaining);
            } catch (InterruptedException e) {
                throw new LinkException(2, e);
            }
        }
        LinkMessage msg = (LinkMessage) first;
        if (msg != null) {
            first = msg.getLink();
            msg.setLink(null);
            if (first == null) last = null;
        }
        return msg;
    }

    public synchronized void close() {
        closed = true;
        notifyAll();
    }
}
