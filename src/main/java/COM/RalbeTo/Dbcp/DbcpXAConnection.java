/*
 * Pooled connection that also serves as an XA connection: each getXAResource call returns a new
 * DbcpXAResource around the inherited connect field, cast to JdbcConnection.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Connection;

import javax.transaction.xa.XAResource;

public class DbcpXAConnection extends DbcpPooledConnection implements javax.sql.XAConnection 
{

  public DbcpXAConnection (Connection physicalConnection)
  {
    super (physicalConnection);
  }

  public XAResource getXAResource ()  throws java.sql.SQLException
  {
    return new DbcpXAResource ((JdbcConnection) connect);
  }
}
