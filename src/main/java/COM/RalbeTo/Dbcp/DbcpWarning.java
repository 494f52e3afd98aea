package COM.RalbeTo.Dbcp;

public class DbcpWarning extends DbcpException
{
  protected DbcpWarning warningChain = null;

  public DbcpWarning (String reason, String sqlState, int vendorCode)
  {
     super (reason, sqlState, vendorCode);
  }

  public DbcpWarning getNextWarning ()
  {
     return warningChain;
  }

  /**
   * Appends at the end of the chain, with anything chained behind the warning.
   */
  public void setNextWarning (DbcpWarning warning)
  {
    if (warningChain == null)
        warningChain = warning;
    else
        warningChain.setNextWarning (warning);
  }
}
