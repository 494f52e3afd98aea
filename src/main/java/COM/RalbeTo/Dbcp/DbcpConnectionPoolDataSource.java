/*
 * Builds pooled connections by opening a connection with the inherited `getConnection` methods and
 * wrapping it in a `DbcpPooledConnection`. Each call opens a new connection; nothing is reused
 * here.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

/*****************************************
 *   Class DbcpConnectionPoolDataSource   *
 ******************************************/
public class DbcpConnectionPoolDataSource extends DbcpDataSource implements ConnectionPoolDataSource {
    /*********************
     * API:
     ********************/

    public PooledConnection getPooledConnection() throws SQLException {
        return getPooledConnection(getConnection());
    }

    public PooledConnection getPooledConnection(String user, String password) throws SQLException {
        return getPooledConnection(getConnection(user, password));
    }

    /*********************
     * Locals:
     ********************/

    protected PooledConnection getPooledConnection(Connection conn) {
        // The wrapper takes the connection over: closing the pooled connection closes `conn`.
        return new DbcpPooledConnection(conn);
    }

}
