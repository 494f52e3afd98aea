/*
 * Wraps one physical `Connection` for a pool. `getConnection` hands out a fresh `ProxyConnection`
 * on each call and remembers only the latest. When that proxy closes through
 * `close(ProxyConnection)`, the proxy is cleared and listeners get `connectionClosed`; a close
 * from an older proxy is ignored. Errors reported by a proxy reach listeners as
 * `connectionErrorOccurred`. `close()` closes the physical connection once, after which
 * `getConnection` throws with SQLState 08003.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

/*****************************************
 *   Class DbcpPooledConnection           *
 ******************************************/
public class DbcpPooledConnection implements PooledConnection, ProxyCtl {
    /*********************
     * API:
     ********************/

    public DbcpPooledConnection(Connection conn) {
        // Owned by this object; `close()` closes it.
        connect = conn;
    }

    public void addConnectionEventListener(ConnectionEventListener listener) {
        synchronized (listeners) {
            // A listener already registered is not added twice.
            if (!listeners.contains(listener)) {
                listeners.addElement(listener);
            }
        }
    }

    public synchronized void close() throws SQLException {
        if (connect != null) {
            connect.close();
            connect = null;
        }
    }

    public synchronized void close(ProxyConnection pc) {
        // Only the current proxy's close counts.
        if (pc == proxy) {
            proxy = null;
            notifyListeners(new ConnectionEvent(this));
        }
    }

    public void connectionErrorOccurred(ProxyConnection pc, SQLException s) {
        notifyListeners(new ConnectionEvent(this, s));
    }

    public synchronized Connection getConnection() throws SQLException {
        if (connect != null) {
            // Replaces any earlier proxy, so only the newest one can trigger `connectionClosed`.
            return proxy = new ProxyConnection(this, connect);
        } else {
            throw new SQLException("Connection does not exist", "08003");
        }
    }

    public void removeConnectionEventListener(ConnectionEventListener listener) {
        // No block is taken here; `Vector.removeElement` synchronizes on the list itself, the same
        // lock `notifyListeners` holds.
        listeners.removeElement(listener);
    }

    /*********************
     * Locals:
     ********************/

    protected Connection connect;
    protected ProxyConnection proxy = null;
    /**
     * Registered listeners, without duplicates, guarded by the list's own lock.
     */
    protected Vector listeners = new Vector();

    /**
     * An event carrying an SQLException goes to connectionErrorOccurred, any other to
     * connectionClosed. Listeners run while the list lock is held, over a copy of the list, so a
     * listener may remove itself.
     */
    protected void notifyListeners(ConnectionEvent e) {
        synchronized (listeners) {
            for (Enumeration i = ((Vector) listeners.clone()).elements(); i.hasMoreElements();) {
                ConnectionEventListener listener = (ConnectionEventListener) i.nextElement();
                if (e.getSQLException() != null)
                    listener.connectionErrorOccurred(e);
                else
                    listener.connectionClosed(e);
            }
        }
    }

    // Beyond JDBC 2: not supported
    public void addStatementEventListener(StatementEventListener listener) { throw new UnsupportedOperationException("Function not supported"); }
    public void removeStatementEventListener(StatementEventListener listener) { throw new UnsupportedOperationException("Function not supported"); }

}
