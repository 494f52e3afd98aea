/*
 * Data source whose JNDI reference records every login setting as a string address, naming
 * `DbcpObjectFactory` as the factory that rebuilds it. The settings themselves are kept by
 * `DbcLogin`.
 */
package COM.RalbeTo.Dbcp;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.sql.DataSource;

/*****************************************
 *   Class DbcpDataSource                 *
 ******************************************/
public class DbcpDataSource extends DbcLogin implements DataSource, Referenceable {
    /*********************
     * API:
     ********************/

    public Reference getReference() throws NamingException {
        // The class name recorded is the runtime class, so the factory recreates a subclass as
        // itself.
        Reference r = new Reference(getClass().getName(), "COM.RalbeTo.Dbcp.DbcpObjectFactory", null);

        // Address names must match the ones `DbcpObjectFactory` reads back.
        r.add(new StringRefAddr("url", getUrl()));
        r.add(new StringRefAddr("networkProtocol", getNetworkProtocol()));
        r.add(new StringRefAddr("serverName", getServerName()));
        // Stored as decimal text, e.g. port 5000 becomes "5000".
        r.add(new StringRefAddr("portNumber", String.valueOf(getPortNumber())));
        r.add(new StringRefAddr("user", getUser()));
        r.add(new StringRefAddr("password", getPassword()));
        r.add(new StringRefAddr("schemaName", getSchemaName()));
        r.add(new StringRefAddr("catalogName", getCatalogName()));
        r.add(new StringRefAddr("options", getOptions()));
        r.add(new StringRefAddr("driverPackage", getDriverPackage()));

        return r;
    }

}
