/*
 * Receives a ProxyConnection on its first close and whenever checkException finds that its server
 * is not responding.
 */
package COM.RalbeTo.Dbcp;

import java.sql.SQLException;

public interface ProxyCtl {
	public void close(ProxyConnection ci);
	public void connectionErrorOccurred(ProxyConnection ci, SQLException sqe);
}
