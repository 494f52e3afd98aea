/*
 * Client-side connection that sends numbered request messages over a `ClientSession` and checks
 * each reply. Subclasses supply type, fetch-direction and date conversions and build statements
 * and result sets. The session reference `sess` doubles as the open flag: `closeInternal` nulls
 * it, and `chkClosed`, called first by most Ex methods, then throws error 28. Result sets pass
 * through `makeResultSet`, which in autocommit mode reads them fully and commits at once, and
 * otherwise queues them in `resultsPending` until autocommit is switched on. The constructor
 * registers the connection with `ServerIndirect` when `checkConnection` is false, and closing
 * resets that registration.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/*****************************************
 *   Class DbcpConnection                 *
 ******************************************/
abstract public class DbcpConnection extends DbcConnect implements DbcpClose {

    /**
     * One `DbcpTypeRef` per SQL type in this list, held statically and shared by all connections.
     */
    public static final DbcpTypeRef[] typeRefs = {
        new DbcpTypeRef(Types.BLOB),
        new DbcpTypeRef(Types.CLOB),
        new DbcpTypeRef(Types.REF),
        new DbcpTypeRef(Types.ARRAY),
        new DbcpTypeRef(Types.STRUCT)
    };

    public static DbcpBlobClob blobClob = new DbcpBlobClob();

    /*********************
     *  Locals:
     ********************/
    public int timeZone;
    /**
     * Set by the constructor. It stays null if no `classCtl` was passed and `ClientClassCtl` could
     * not be built.
     */
    public ClassCtl classCtl = null;
    /**
     * Result sets opened while autocommit is off. They are drained when autocommit is turned on,
     * and `deregister` removes one.
     */
    protected Vector resultsPending = new Vector();
    public boolean autoCommit;
    protected int transactionIsolation;
    protected DbcpHook hook = null;

    /*********************
     * Functions:
     ********************/

    public DbcpConnection(ClientSession s, int connectId, String[] catalogs, String catalogName, ClassCtl classCtl,
                          int transactionIsolation, boolean autoCommit) {

        super(s, connectId, catalogs, catalogName);

        if (classCtl == null) {
            // Any failure here is swallowed, leaving `classCtl` null.
            try {
                classCtl = new ClientClassCtl();
            } catch (Throwable t) { }
        }
        this.classCtl = classCtl;

        Calendar c = Calendar.getInstance();
        // `timeZone` is stored negated and in seconds: a zone one hour east of UTC, offset
        // 3,600,000 ms, gives `timeZone` -3600.
        timeZone = -c.getTimeZone().getOffset(c.get(Calendar.ERA), c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                                              c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_WEEK),
                                              c.get(Calendar.MILLISECOND)) / 1000;

        if (!ServerIndirect.checkConnection())
            ServerIndirect.setConnection(this);

        this.transactionIsolation = transactionIsolation;
        this.autoCommit = autoCommit;
    }

    protected abstract int fromDbcpFetchDirection(int p);

    protected abstract int fromDbcpResultSetConcurrency(int p);

    protected abstract int fromDbcpResultSetType(int t);

    protected abstract int fromDbcpType(int tp);

    public abstract Object makeEmbeddedConnection(ClassCtl cl);

    protected abstract DbcpResultSet makeResultSet(DbcpStatement s, LinkMessage m) throws DbcpException;

    protected abstract DbcpStatement makeStatement(boolean scrollable);

    protected abstract int toDbcpFetchDirection(int dir) throws DbcpException;

    protected abstract int toDbcpType(int type);

    /**
     * Closed means `sess` is null, as `closeInternal` leaves it.
     */
    protected void chkClosed() throws DbcpException {
        if (sess == null)
            throw DbcpException.exception(28);
    }

    public void clearWarningsEx() throws DbcpException {
        chkClosed();
    }

    public synchronized void closeEx() throws DbcpException {
        closeInternal();
    }

    /**
     * sess is cleared before anything else, so repeated calls and finalize return at once and
     * chkClosed fails from then on. Hook reset errors are ignored. Only reply op 19 counts as a
     * confirmed close; anything else throws error 4. The session is removed either way.
     */
    void closeInternal() throws DbcpException {
        ClientSession lsess = sess;
        sess = null;
        if (lsess != null) {
            DbcpHook h = hook;
            hook = null;
            if (h != null)
                try {
                    h.reset();
                }
                catch (Throwable t) { }
            try {
                // Op 18 carries this connection's id.
                LinkMessage in = lsess.request(lsess.newMessage((short) 18, connectId));
                if (in == null || in.op != 19) {
                    throw DbcpException.exception(4, in);
                }
            } finally {
                // Runs even when the reply check throws, so the session is removed and the
                // `ServerIndirect` registration reset on every path through this block.
                lsess.remove();
                ServerIndirect.resetConnection(this);
            }
        }
    }

    public void commitEx() throws DbcpException {
        chkClosed();

        // Op 8 is sent with id 0 and reply op 9 is expected; a nonzero id in the reply becomes the
        // thrown exception.
        LinkMessage in = request(newMessage((short) 8, 0),
                                 (short) 9);
        if (in.id != 0)
            throw DbcpException.exception(in);
    }

    abstract protected int[] convertDate(Object date, Object cal);

    abstract protected Date convertDate(int[] bits, int millis, Object cal);

    abstract protected int[] convertTime(Object time, Object cal);

    abstract protected Date convertTime(int[] bits, int millis, Object cal);

    abstract protected int[] convertTimestamp(Object date, Object cal);

    abstract protected Date convertTimestamp(int[] bits, int millis, Object cal);

    protected void deregister(DbcpResultSet r) {
        resultsPending.removeElement(r);
    }

    /**
     * After a close `sess` is null, so this returns at once; otherwise it sends the close message.
     */
    public void finalize() throws DbcpException {
        closeInternal();
    }

    public boolean getAutoCommitEx() throws DbcpException {
        chkClosed();
        return autoCommit;
    }

    public String getCatalogEx() throws DbcpException {
        chkClosed();
        return catalogName;
    }

    public int getTransactionIsolationEx() throws DbcpException {
        chkClosed();
        return transactionIsolation;
    }

    public Map getTypeMapEx() throws DbcpException {
        // Returns a new empty map on each call, without a closed check.
        return new Hashtable();
    }

    public DbcpWarning getWarningsEx() throws DbcpException {
        chkClosed();
        return null;
    }

    public boolean isClosedEx() throws DbcpException {
        // Has no closed check, so it can be called after close.
        return sess == null;
    }

    public boolean isReadOnlyEx() throws DbcpException {
        chkClosed();
        return false;
    }

    protected DbcpResultSet makeResultSet(DbcpResultSet r) throws DbcpException {
        // All remaining rows are read before the commit is sent.
        if (autoCommit) {
            r.fetchRemaining();
            commitEx();
        } else
            resultsPending.addElement(r);
        return r;
    }

    public String nativeSQLEx(String sql) throws DbcpException {
        chkClosed();
        return sql;
    }

    public void rollbackEx() throws DbcpException {
        chkClosed();
        LinkMessage in = request(newMessage((short) 10, 0),
                                 (short) 11);
        if (in.id != 0)
            throw DbcpException.exception(in);
    }

    public void setAutoCommitEx(boolean autoCommit) throws DbcpException {
        Enumeration e;
        chkClosed();
        // Only a change acts; turning autocommit off just flips the flag.
        if (this.autoCommit != autoCommit) {
            this.autoCommit = autoCommit;
            if (this.autoCommit) {
                // Every pending result set is read to its end before the list is emptied and the
                // commit sent, matching what `makeResultSet` does in autocommit mode.
                for (e = resultsPending.elements(); e.hasMoreElements();)
                    ((DbcpResultSet) e.nextElement()).fetchRemaining();
                resultsPending.removeAllElements();
                commitEx();
            }
        }
    }

    public void setCatalogEx(String catalog) throws DbcpException {
        chkClosed();
        // Only the current catalog name is accepted, ignoring case; anything else throws error 4.
        if (!catalog.equalsIgnoreCase(catalogName))
            throw DbcpException.exception(4, "Undefined Catalog");
    }

    public void setReadOnlyEx(boolean readOnly) throws DbcpException {
        chkClosed();
        // Read-only is refused with error 6; false is accepted and changes nothing.
        if (readOnly) {
            throw DbcpException.exception(6);
        }
    }

    public void setTransactionIsolationEx(int level) throws DbcpException {
        chkClosed();

        long serverLevel = 0;
        // Maps the bit values of `DbcpConnectionTypes` to server levels 1 to 5: `READ_COMMITTED`
        // (2) sends 3 and `SERIALIZABLE` (8) sends 5. Any other level leaves `serverLevel` 0,
        // which is still sent.
        switch (level) {
            case DbcpConnectionTypes.TRANSACTION_NONE:
                serverLevel = 1;
                break;
            case DbcpConnectionTypes.TRANSACTION_READ_UNCOMMITTED:
                serverLevel = 2;
                break;
            case DbcpConnectionTypes.TRANSACTION_READ_COMMITTED:
                serverLevel = 3;
                break;
            case DbcpConnectionTypes.TRANSACTION_REPEATABLE_READ:
                serverLevel = 4;
                break;
            case DbcpConnectionTypes.TRANSACTION_SERIALIZABLE:
                serverLevel = 5;
                break;
        }
        // Op 26 expects reply op 27.
        LinkMessage out = newMessage((short) 26, 0);
        out.putData((byte) -128, (byte) 0, new Long(serverLevel), 0);
        LinkMessage in = request(out, (short) 27);
        if (in.id != 0)
            throw DbcpException.exception(in);
        // The stored level changes only after the server replies with id 0.
        transactionIsolation = level;
    }

    public void setTypeMapEx(Map map) throws DbcpException {
        // Always refused with error 6.
        throw DbcpException.exception(6);
    }

}
