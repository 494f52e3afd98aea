package COM.RalbeTo.Dbcp.Server;

import java.io.PrintStream;

/**
 * What the server's links share; trace writes to out, if any.
 */
public class ServerEnvironment {

    public PrintStream out;

    public ServerEnvironment(PrintStream out) {
        this.out = out;
    }

    public void trace(String s) {
        if (out != null) out.println(s);
    }
}
