/*
 * Lets stored-procedure code run outside the database through one shared instance, which is
 * created lazily by make. By default getConnection opens a connection from url through
 * DriverManager, and log writes to System.out, both on first use. setConnection and setLog first
 * close the default resource and clear its default flag, so no default is created afterwards, and
 * then install the caller's object. close releases only the defaults.
 */
package COM.RalbeTo.Dbcp;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public
class LocalInterface extends JavaInterface
{


   /**
    * Read on the first default connection attempt, so it must be changed before then.
    */
   public static  String url = "jdbc:dbcp://local;user=demo";
   private static LocalInterface singleton=null;
   protected java.io.PrintWriter log=null;
   /**
    * While true, log creates a System.out writer on demand; closeLog clears it for good.
    */
   protected boolean defaultLog=true;
   protected Connection connection = null;
   /**
    * While true, getConnection may open a connection from url; closeConnection clears it for good.
    */
   protected boolean defaultConnection=true;
   protected Properties properties = null;


   private
   LocalInterface()
   {
      Database.initialize(this);
   }


   public static synchronized  void close()
   {
      make().closeConnection().closeLog();
   }


   protected LocalInterface closeConnection()
   {
      // A connection supplied through setConnection is neither closed nor cleared here.
      if ((defaultConnection)
          && (connection != null)) {
         try {connection.close();} catch (SQLException e){};
         connection = null;
         }
      defaultConnection=false;
      return(this);
   }


   protected LocalInterface closeLog()
   {
      // The default log wraps System.out, so it is flushed and dropped, not closed.
      if ((defaultLog)
          && (log!=null)) {
         log.flush();
         log = null;
         }
      defaultLog=false;
      return(this);
   }


   public
   void finalize()
   {
      close();
   }


   public Connection getConnection()
   {
      // Any failure clears defaultConnection, so later calls return null without retrying.
      if ((connection == null)
          && (defaultConnection)) {
         try {
            Class.forName("COM.RalbeTo.Dbcp.DbcpDriver");

            connection = DriverManager.getConnection(url);
         }
         catch ( SQLException   e) {defaultConnection=false;}
         catch ( ClassNotFoundException e) {defaultConnection=false;}
         }
      return(connection);
   }


   public
   Properties getProperties()
   {
            String catalog,user,schema,productVersion;

      if( properties == null )
      {
         properties = new Properties() ;
         catalog="";
         user="";
         schema="";
         productVersion ="01.00";
         DatabaseMetaData md;
         // The connection field is read directly rather than through getConnection, so before any
         // connection exists the values stay empty strings with version "01.00".
         if (connection != null)
            try {
               catalog = connection.getCatalog();
               if (catalog==null) catalog="";
               md = connection.getMetaData();
               try {
                   user = md.getUserName();
               }
               catch ( SQLException   e) {user="";}
               if (user==null) user="";
               productVersion = md.getDatabaseProductVersion();
               if (productVersion==null) productVersion="01.00";
               }
            catch ( SQLException   e) {}
            properties.put("database.user",user);
            properties.put("database.catalog", catalog);
            properties.put("database.schema",schema);
            properties.put("database.version",productVersion);
            properties.put("database.vendor.url","www.dbvendor.example");
         }
      return( properties ) ;
   }


   public
   void log(String msg)
   {
      if ((log == null)
          && (defaultLog)){
         log = new java.io.PrintWriter(System.out,true);
         }
      // Once defaultLog is cleared and no writer has been set, messages are dropped.
      if (log != null)
         log.println(new StringBuffer( "User Msg {").append(msg).append("}").toString());
   }


   protected static synchronized LocalInterface make()
   {
      // Synchronized, so concurrent callers share a single instance.
      if (singleton == null) singleton = new LocalInterface() ;
      return(singleton) ;
      }


   public static void setConnection(Connection conn)
   {
      (LocalInterface.make().closeConnection()).connection = conn;
   }


   public static void setDatabase()
   {
      // Only forces the instance, and its Database.initialize call, to exist.
      LocalInterface.make();
   }


   public static void setLog(PrintWriter log)
   {
      (LocalInterface.make().closeLog()).log = log;
   }

}
