/*
 * Rebuilds a data source from a JNDI `Reference` made by `DbcpDataSource.getReference`, creating
 * the named class and copying each string address into its setter. Any failure yields null instead
 * of an exception.
 */
package COM.RalbeTo.Dbcp;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/*****************************************
 *   Class DbcpObjectFactory              *
 ******************************************/
public class DbcpObjectFactory implements ObjectFactory {

    /*********************
     * API:
     ********************/      

    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable env) {

        Reference ref;
        DbcLogin dbcp;

        try {
            ref = (Reference) obj;
            // The named class must have a no-argument constructor and be a `DbcpDataSource` or
            // subclass; otherwise the cast fails and null is returned.
            dbcp = (DbcpDataSource) Class.forName(ref.getClassName()).newInstance();
            // `ref.get` returns null for a missing address, so a reference lacking any of these
            // names also ends in null.
            dbcp.setUrl((String) ref.get("url").getContent());
            dbcp.setNetworkProtocol((String) ref.get("networkProtocol").getContent());
            dbcp.setServerName((String) ref.get("serverName").getContent());
            try {
                // An unparsable port is ignored, and null content skips the setter; either way the
                // new object's own port stays.
                String portNumber = (String) ref.get("portNumber").getContent();
                if (portNumber != null) {
                    dbcp.setPortNumber(Integer.parseInt(portNumber));
                }
            } catch (NumberFormatException e) { }
            dbcp.setUser((String) ref.get("user").getContent());
            dbcp.setPassword((String) ref.get("password").getContent());
            dbcp.setSchemaName((String) ref.get("schemaName").getContent());
            dbcp.setCatalogName((String) ref.get("catalogName").getContent());
            dbcp.setOptions((String) ref.get("options").getContent());
            dbcp.setDriverPackage((String) ref.get("driverPackage").getContent());
        }
        catch (Throwable t) {
            dbcp = null;
        }
        return dbcp;
    }

}
