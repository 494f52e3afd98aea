/*
 * Opens a physical connection through the inherited getConnection methods and wraps it in a new
 * DbcpXAConnection; the protected factory method does the wrapping for both public overloads.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.XAConnection;
import javax.sql.XADataSource;

public class DbcpXADataSource extends DbcpConnectionPoolDataSource implements XADataSource
{

  public XAConnection getXAConnection ()  throws SQLException
  {
    return getXAConnection (getConnection ());
  }

  public XAConnection getXAConnection (String user, String password)  throws SQLException
  {
    return getXAConnection (getConnection (user, password));
  }
  
  protected javax.sql.XAConnection getXAConnection (Connection physicalConnection)
  {
    return new DbcpXAConnection (physicalConnection);
  }
}
