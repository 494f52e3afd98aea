/*
 * Carries a driver message alongside the XA error code and returns that message from getMessage.
 */
package COM.RalbeTo.Dbcp;

import javax.transaction.xa.XAException;

public class DbcpXAException extends XAException
{
  protected String dbcpMsg;

  public DbcpXAException (int errorCode, String dbcpMsg)
  {
    super (errorCode);
    this.dbcpMsg = dbcpMsg;
  }
  
  public String getMessage ()
  {
    return dbcpMsg;
  }
}
