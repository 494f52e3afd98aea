package COM.RalbeTo.Dbcp.Server;

import COM.RalbeTo.Dbcp.LinkMessage;

/**
 * The thread that carries one direction of a link: it calls processMsg, first with the message it
 * was given, until processMsg returns false; then the link ends.
 */
public abstract class DbcSendRecv extends Thread {

    protected DbcLink link;
    protected LinkDriver driver;
    protected LinkMessage msg;

    public DbcSendRecv(DbcLink link, LinkDriver driver, LinkMessage msg) {
        this.link = link;
        this.driver = driver;
        this.msg = msg;
        setDaemon(true);
    }

    public void run() {
        LinkMessage m = msg;
        msg = null;
        while (processMsg(m)) m = null;
        link.close();
    }

    protected abstract boolean processMsg(LinkMessage msg);

    /**
     * Waits until a driver is set; false once that driver is closed.
     */
    protected synchronized boolean waitDriver() {
        try {
            while (driver == null) wait();
        } catch (InterruptedException e) {
            return false;
        }
        return driver.isOpen();
    }

    public synchronized void setDriver(LinkDriver driver) {
        this.driver = driver;
        notifyAll();
    }

    public String toString() {
        return getName() + "[" + link + "]";
    }
}
