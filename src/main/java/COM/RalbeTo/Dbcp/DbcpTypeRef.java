/*
 * Pairs a JDBC type code with a class loaded by name, when that class can be loaded. While no
 * class is set, isInstance is false and getAssignable returns Types.OTHER; refClass turns any
 * Throwable from Class.forName into null.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Types;

class DbcpTypeRef 
{
  protected Class refClass = null;
  protected int type;
  public DbcpTypeRef (int type)
  {
    this.type = type;
  }
  
  public int getAssignable (Class cx)
  {
     return refClass != null && refClass.isAssignableFrom (cx)? type: Types.OTHER;
  }
  
  public Class getRefClass  ()
  {
     return refClass;
  }

  public boolean isInstance (Object x)
  {
     return refClass != null && refClass.isInstance (x);
  }

  static public Class refClass  (String name)
  {
    try 
    {
      return Class.forName (name);
    }
    catch (Throwable e) 
    {
      return  null;
    }
  }

  public boolean setRefClass  (String name)
  {
    refClass = refClass  (name);
    return refClass != null;
  }
}
