package COM.RalbeTo.Dbcp.Server;

import java.io.PrintStream;

/**
 * The environment of control links, whose traces go to adm.
 */
public class ControlEnvironment extends ServerEnvironment {

    public ServerEnvironment adm;

    public ControlEnvironment(PrintStream out, ServerEnvironment adm) {
        super(out);
        this.adm = adm;
    }
}
