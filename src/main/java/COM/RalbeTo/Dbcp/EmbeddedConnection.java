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
		      , int schemaId
		      , String[] userRoles
		      , String catalogName
		      , ClassCtl ctl
		      , int threadId )
  {
    super( session, schemaId, userRoles, catalogName, ctl, threadId, false ) ;
  }


  /**
   * Left empty without a super call, so garbage collection of this connection runs no cleanup.
   */
  public
  void finalize()
  {
  }

}
