package COM.RalbeTo.Dbcp;

/*****************************************
 *   Interface CtlInterface               *
 ******************************************/
public interface CtlInterface {

    /**
     * A connection for the Java stored procedures of a session, whose classes classCtl gives.
     */
    Object getConnection(ClassCtl classCtl);

}
