package COM.RalbeTo.Dbcp;

import java.sql.Connection;
import java.sql.SQLException;

/** Provides driver-specific services in a driver-neutral fashion. */
public
interface DriverEnvironment
{


  /** Obtains a connection using the facilities provided by the driver. */
  Connection connect(DbcLogin login)
    throws SQLException ;


  /**
   * Lets the driver label the calling process with the given name.
   */
  void setProcessName(String name) ;


}
