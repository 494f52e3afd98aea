package COM.RalbeTo.Dbcp;

import COM.RalbeTo.Dbcp.Server.LinkDriver;
import COM.RalbeTo.Dbcp.Server.LinkException;

import java.io.IOException;
import java.net.Socket;

/*****************************************
 *   Class ClientSession                  *
 ******************************************/
public class ClientSession {

    protected LinkDriver driver;
    /**
     * Replies still owed to requests that ran out of time; they are skipped when they arrive.
     */
    protected int late = 0;

    public ClientSession(String serverName, int portNumber) throws IOException {
        driver = new LinkDriver(new Socket(serverName, portNumber));
    }

    public LinkMessage newMessage(short op, int id) {
        return new LinkMessage(op, id);
    }

    /**
     * The reply, or null when the server does not answer.
     */
    public LinkMessage request(LinkMessage m) {
        try {
            return request(m, 0);
        } catch (LinkException e) {
            return null;
        }
    }

    /**
     * Waits at most timeout milliseconds (0: no limit) for the reply; error 1 when the time runs
     * out.
     */
    public synchronized LinkMessage request(LinkMessage m, long timeout) throws LinkException {
        if (!driver.put(m))
            return null;
        long deadline = timeout > 0 ? System.currentTimeMillis() + timeout : 0;
        try {
            LinkMessage in = driver.get(deadline);
            for (; in != null && late > 0; late--)
                in = driver.get(deadline);
            return in;
        } catch (LinkException e) {
            late++;
            throw e;
        }
    }

    public void remove() {
        driver.close();
    }

}
