package COM.RalbeTo.Dbcp.Server;

import COM.RalbeTo.Dbcp.LinkMessage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * Carries the messages of a link over a socket, each as one serialized LinkMessage.
 */
public class LinkDriver {

    protected Socket socket;
    protected ObjectOutputStream out;
    protected ObjectInputStream in = null;

    public LinkDriver(Socket socket) throws IOException {
        this.socket = socket;
        socket.setTcpNoDelay(true);
        out = new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        out.flush();
    }

    /**
     * Waits for the next message until the absolute deadline (0: no limit). Null once the peer is
     * gone; a deadline that passes throws error 1.
     */
    public LinkMessage get(long deadline) throws LinkException {
        try {
            int remaining = 0;
            if (deadline > 0 && (remaining = (int) (deadline - System.currentTimeMillis())) <= 0)
                throw new LinkException(1, null);
            socket.setSoTimeout(remaining);
            if (in == null)
                in = new ObjectInputStream(new BufferedInputStream(socket.getInputStream()));
            return (LinkMessage) in.readObject();
        } catch (InterruptedIOException e) {
            throw new LinkException(1, e);
        } catch (IOException | ClassNotFoundException e) {
            close();
            return null;
        }
    }

    /**
     * False once the message could not be written; the socket is closed then.
     */
    public synchronized boolean put(LinkMessage msg) {
        try {
            out.writeObject(msg);
            out.reset();
            out.flush();
            return true;
        } catch (IOException e) {
            close();
            return false;
        }
    }

    public boolean isOpen() {
        return !socket.isClosed();
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException e) { }
    }
}
