package COM.RalbeTo.DBSystem;

import COM.RalbeTo.Dbcp.ClassCtl;

/**
 * Stand-in for the database engine's session, which is not part of this project: only the
 * members that JavaSession reads.
 */
public class DBSession {

    public ClassCtl classCtl;
    public String currentUser;
    public String catalogName;
    public String database;
    public DBControl control;

    public DBSession(ClassCtl classCtl, String currentUser, String catalogName, String database, DBControl control) {
        this.classCtl = classCtl;
        this.currentUser = currentUser;
        this.catalogName = catalogName;
        this.database = database;
        this.control = control;
    }
}
