/*
 * One value slot holding an object and three byte tags. `clear` empties it and sets mark 2, which
 * `DbcpCallableStatement.wasNullEx` reads as null.
 */
package COM.RalbeTo.Dbcp;

/*****************************************
 *   Class DbcpItem                       *
 ******************************************/
public class DbcpItem {

    Object obj;
    byte mark, type, subType;


    /*********************
     * API :
     ********************/

    public DbcpItem() {
        clear();
    }

    public void clear() {
        obj = null;
        mark = 2;
        type = 16;
        subType = 0;
    }

}
