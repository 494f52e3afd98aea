package COM.RalbeTo.Dbcp;

import java.lang.reflect.Constructor;

/**
   Creates the database's binary and character large objects for JDBC.
 **/

class

JdbcBlobClob extends  JdbcBlob
{

   // Used for getBlob
   static Class byteArrayClass; // Lazy initialization

   // Used for getClob
   static Class stringClass; // Lazy initialization

   // Lazy class initializer
   static Class class$(String n)
      { try { return Class.forName(n); } catch(ClassNotFoundException x) {
        // Turns a missing class into an error instead of a checked exception.
        throw new NoClassDefFoundError(x.getMessage());
      }
   }

  public
  Object getBlob(ClassCtl classCtl, byte[] value)
    throws DbcpException
  {
    Class cls ;

    if( classCtl != null )
      if( ( cls = classCtl.getDBClass( "COM.RalbeTo.Blob" ) ) != null )
        try
        {
        // The parameter class is looked up once and then cached in the static field.
        Constructor ctor = cls.getConstructor(byteArrayClass==null?byteArrayClass=class$("[B"):byteArrayClass);
          // A null value yields null, but only after the class and its constructor are found.
          return( value != null? ctor.newInstance(new Object[]{value}): null ) ;
        }
        catch (Throwable e) {}

    // Reached when there is no class control, the class is missing, or any reflection step throws.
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
        Constructor ctor = cls.getConstructor(stringClass==null?stringClass=class$("java.lang.String"):stringClass);
          return( value != null? ctor.newInstance(value): null ) ;
        }
        catch (Throwable e) {}

    throw(DbcpException.exception( 7 ) ) ;
  }


}
