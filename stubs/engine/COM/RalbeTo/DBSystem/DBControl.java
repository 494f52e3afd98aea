package COM.RalbeTo.DBSystem;

import java.io.PrintStream;

/**
 * Stand-in for the database engine's session control: log writes one line to out.
 */
public class DBControl {

    public PrintStream out;

    public DBControl(PrintStream out) {
        this.out = out;
    }

    public void log(long time, int code, long id, String msg) {
        out.println(code + " " + msg);
    }
}
