/*
 * Callback attached to a connection: `set` receives the connection, and `reset` runs when
 * `DbcpConnection` closes, with any error ignored. `IMPLEMENTATION` holds a class name.
 */
package COM.RalbeTo.Dbcp;

/*****************************************
 *   Interface DbcpHook                   *
 ******************************************/
public interface DbcpHook {

    final String IMPLEMENTATION = "COM.RalbeTo.Dbcp.DbcpHookImplementation";

    /*********************
     * API:
     ********************/

    void reset();

    void set(DbcpConnection connect);

}
