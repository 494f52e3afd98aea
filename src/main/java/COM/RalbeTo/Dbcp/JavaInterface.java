package COM.RalbeTo.Dbcp;

import java.sql.Connection;
import java.util.Properties;

/**
   Provides an interface for Java stored procedures to use.
 */

public
abstract class JavaInterface
{


  /**
   * Each implementation supplies the connection, properties and log target seen by stored
   * procedures.
   */
  public abstract Connection getConnection() ;

  public abstract Properties getProperties() ;

  public abstract void log(String msg) ;


}
