/*
 * Creates the database's Blob and Clob objects by reflection, loading the class through classCtl
 * and calling its one-argument constructor. Any failure, whether a null classCtl, a missing class
 * or a constructor error, ends in DbcpException code 7.
 */
package COM.RalbeTo.Dbcp;

import java.lang.reflect.Constructor;

/**
   Creates the database's binary and character large objects for JDBC.
 **/

class

JdbcBlobClob extends  JdbcBlob
{

  public
  Object getBlob(ClassCtl classCtl, byte[] value)
    throws DbcpException
  {
    Class cls ;

    if( classCtl != null )
      if( ( cls = classCtl.getDBClass( "COM.RalbeTo.Blob" ) ) != null )
        try
        {
        Constructor ctor = cls.getConstructor(byte[].class);
          // A null value returns null, but only once the class and its constructor have been
          // found.
          return( value != null? ctor.newInstance(new Object[]{value}): null ) ;
        }
        catch (Throwable e) {}

    throw(DbcpException.exception( 7 ) ) ;
  }


  public
  Object getClob(ClassCtl classCtl, String value)
    throws DbcpException
  {
    Class cls ;

    if( classCtl != null )
      if( ( cls = classCtl.getDBClass( "COM.RalbeTo.Clob" ) ) != null )
        try
        {
        Constructor ctor = cls.getConstructor(String.class);
          return( value != null? ctor.newInstance(value): null ) ;
        }
        catch (Throwable e) {}

    throw(DbcpException.exception( 7 ) ) ;
  }


}
