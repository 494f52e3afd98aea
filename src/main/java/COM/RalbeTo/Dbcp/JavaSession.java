/*
 * Gives stored procedures running inside a database session their JDBC services. The connection
 * comes from the ctl object for the session's classCtl, properties are taken from the session's
 * fields, and log messages go to the session's control log.
 */
package COM.RalbeTo.Dbcp;

import COM.RalbeTo.DBSystem.DBSession;

import java.sql.Connection;
import java.util.Properties;

public
class JavaSession extends JavaInterface
{


  private DBSession sess = null ;
  private CtlInterface ctl = null ;
  protected Properties prop = null ;


  public
  JavaSession(DBSession sess, CtlInterface ctl)
  {
    super() ;
    this.sess	= sess ;
    this.ctl	= ctl ;
  }


  public
  Connection getConnection()
  {
    return((Connection)ctl.getConnection( sess.classCtl )) ;
  }


  public
  Properties getProperties()
  {
    // The properties are built on the first call, and every later call returns the same object.
    if( prop == null )
    {
      prop = new Properties() ;

      // Without a session, the result is an empty Properties.
      if( sess != null )
      {
        prop.put( "database.user", sess.currentUser ) ;
        prop.put( "database.catalog", sess.catalogName ) ;
        prop.put( "database.schema", sess.database ) ;
        prop.put( "database.version", "02.70" ) ;
        prop.put( "database.vendor.url", "www.dbvendor.example" ) ;
      }
    }

    return( prop ) ;
  }


  public
  void log( String msg )
  {
    sess.control.log( 0L, 276,
		      0L, msg ) ;
  }
}
