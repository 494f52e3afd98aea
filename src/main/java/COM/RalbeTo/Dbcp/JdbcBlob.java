/*
 * Reads a Blob's whole content as a byte array, rewrapping any SQLException as a DbcpException
 * that keeps its message, SQL state and error code.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Blob;
import java.sql.SQLException;

/**
   Binary large object for JDBC.
 **/

class

JdbcBlob extends DbcpBlobClob
{


  protected
  DbcpException exception(SQLException e)
  {
    return(new DbcpException(e.getMessage(),
			     e.getSQLState(),
			     e.getErrorCode())) ;
  }


  public
  byte[] getBytes(Object blob)
    throws DbcpException
  {
    try
    {
      // Blob positions start at 1, and the length is cast to int.
      return(((Blob)blob).getBytes(1,(int)((Blob)blob).length())) ;
    }

    catch(SQLException e)
    {
      throw(exception(e)) ;
    }
  }

}
