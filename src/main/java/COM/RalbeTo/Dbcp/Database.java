package COM.RalbeTo.Dbcp;

/*****************************************
 *   Class Database                       *
 ******************************************/
/**
 * Where Java stored procedures reach the JavaInterface that is installed.
 */
public class Database {

    protected static JavaInterface javaInterface = null;

    public static synchronized void initialize(JavaInterface ji) {
        javaInterface = ji;
    }

    public static synchronized JavaInterface getJavaInterface() {
        return javaInterface;
    }

}
