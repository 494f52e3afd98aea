package COM.RalbeTo.Dbcp.Server;

/**
 * A link of the journal, whose receiver's pings trace to adm.
 */
public class JournalControl extends DbcLink {

    public ServerEnvironment adm;

    public JournalControl(Object env, LinkDriver driver, ServerEnvironment adm) {
        super(env, driver);
        this.adm = adm;
    }
}
