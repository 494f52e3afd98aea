/*
 * Copies a DbcpWarning chain into SQLWarnings, converting each next warning recursively and
 * linking it with setNextWarning.
 */
package COM.RalbeTo.Dbcp;

import java.sql.SQLWarning;

/**
   A JDBC Warning.
 **/

public
class

JdbcWarning extends SQLWarning
{


  public
  JdbcWarning(DbcpWarning warning)
  {
    super(warning.getMessage(),
	  warning.getSQLState(),
	  warning.getErrorCode()) ;

    warning = warning.getNextWarning() ;

    if (warning != null)
      setNextWarning(new JdbcWarning(warning)) ;
  }

}
