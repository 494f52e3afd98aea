package COM.RalbeTo.Dbcp;

/**
   Uses a <code>ClientSession</code> to communicate with a database.
 **/

class

EmbeddedConnection extends JdbcConnection
{


  /**
     Constructs a new connection.
   **/
  public
  EmbeddedConnection( ClientSession session
		      , int connectId
		      , String[] catalogs
		      , String catalogName
		      , ClassCtl ctl
		      , int transactionIsolation )
  {
    super( session, connectId, catalogs, catalogName, ctl, transactionIsolation, false ) ;
  }


  /**
   * Left empty without a super call, so garbage collection of this connection runs no cleanup.
   */
  public
  void finalize()
  {
  }

}
