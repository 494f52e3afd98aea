/*
 * Adapts the DbcpConnection base to java.sql.Connection. Most JDBC methods call a matching ...Ex
 * method of the base and rethrow any DbcpException as an SQLException through sqlException, which
 * keeps warnings as warnings. A static block runs once when the class loads. It installs JDBC
 * large-object handling in static state of DbcpConnection and binds the typeRefs entries to
 * java.sql interface names. Factory hooks build the JDBC statement, result set and embedded
 * connection objects the base asks for. The date hooks convert between java.util.Date values and
 * int arrays of date fields. Statements only accept read-only concurrency, and the methods beyond
 * JDBC 2 all throw.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/*****************************************
 *   Class JdbcConnection                 *
 ******************************************/
public class JdbcConnection extends DbcpConnection implements Connection {

    static {
        // The JDBC layer gives large objects and object columns their java.sql forms.
        DbcpConnection.blobClob = new JdbcBlobClob();
        // The order of these names matches typeRefs indices 0 to 4. Because the setup is static,
        // it applies to every connection built on this base in the class loader, not to one
        // instance.
        String[] names = {"java.sql.Blob", "java.sql.Clob", "java.sql.Ref", "java.sql.Array", "java.sql.Struct"};
        // The loop runs up to names.length, so typeRefs must hold at least five entries or class
        // loading fails with an ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++)
            typeRefs[i].setRefClass(names[i]);
    }

    /**
     * The URL and the user of the login, for the metadata.
     */
    public String url, user;

    /**
     * All arguments go unchanged to the base. The url and user fields stay null until a caller
     * assigns them, and getMetaData hands this object to the metadata.
     */
    public JdbcConnection(ClientSession s, int connectId, String[] catalogs, String catalogName, ClassCtl classCtl,
                          int transactionIsolation, boolean autoCommit) {
        super(s, connectId, catalogs, catalogName, classCtl, transactionIsolation, autoCommit);
    }

    /*********************
     * Exceptions:
     ********************/

    public static SQLException sqlException(DbcpException e) {
        // A DbcpWarning becomes a JdbcWarning. Any other error becomes a plain SQLException
        // carrying the same message, SQL state and vendor error code.
        return e instanceof DbcpWarning ? new JdbcWarning((DbcpWarning) e)
            : new SQLException(e.getMessage(), e.getSQLState(), e.getErrorCode());
    }

    public static SQLException notSupported() {
        // Error 6 is the same error that createStatement and prepare raise for a concurrency other
        // than read-only.
        return sqlException(DbcpException.exception(6));
    }

    /*********************
     * Dbcp layer:
     ********************/

    /**
     * Switches auto-commit without the commit that setAutoCommit sends: the transaction manager
     * owns the commit.
     */
    public void controlAutoCommit(boolean onOff) throws DbcpException {
        // The closed check comes first, so a closed connection fails before the flag changes.
        chkClosed();
        autoCommit = onOff;
    }

    /**
     * This and the next four hooks return their argument unchanged, so the base receives JDBC
     * fetch direction, concurrency, result set type and SQL type codes as they are.
     */
    protected int fromDbcpFetchDirection(int p) {
        return p;
    }

    protected int fromDbcpResultSetConcurrency(int p) {
        return p;
    }

    protected int fromDbcpResultSetType(int t) {
        return t;
    }

    protected int fromDbcpType(int tp) {
        return tp;
    }

    protected int toDbcpType(int type) {
        return type;
    }

    protected int toDbcpFetchDirection(int dir) throws DbcpException {
        // Only the three ResultSet fetch constants pass. Any other value, for example 999, raises
        // error 4 with the value in its message.
        if (dir != ResultSet.FETCH_FORWARD && dir != ResultSet.FETCH_REVERSE && dir != ResultSet.FETCH_UNKNOWN)
            throw DbcpException.exception(4, "Invalid Fetch Direction : " + dir);
        return dir;
    }

    public Object makeEmbeddedConnection(ClassCtl cl) {
        // The embedded connection shares this connection's session, id, catalogs and isolation
        // level with the given class control. It gets no auto-commit argument.
        return new EmbeddedConnection(sess, connectId, catalogs, catalogName, cl, transactionIsolation);
    }

    protected DbcpResultSet makeResultSet(DbcpStatement s, LinkMessage m) throws DbcpException {
        // The JDBC result set is built here and then handed to the base overload to finish its
        // setup.
        return makeResultSet(new JdbcResultSet(s, m));
    }

    protected DbcpStatement makeStatement(boolean scrollable) {
        // JdbcStatement takes a forward-only flag, which is the inverse of scrollable.
        return new JdbcStatement(this, !scrollable);
    }

    /**
     * Date bits: year, month, day, hour, minute, second, nanoseconds, as the wall clock of the
     * Calendar given, or of the default zone for that value itself without one.
     */
    protected int[] bits(Object date, Object cal) {
        // The Calendar is a copy (see calendar), so setting its time here leaves the caller's
        // Calendar untouched.
        Calendar c = calendar(cal);
        c.setTimeInMillis(((Date) date).getTime());
        // Calendar months are zero-based, so one is added. A Timestamp keeps its full nanoseconds;
        // any other Date turns milliseconds into nanoseconds, for example 250 ms becomes
        // 250000000.
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                         c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND),
                         date instanceof Timestamp ? ((Timestamp) date).getNanos() : c.get(Calendar.MILLISECOND) * 1000000};
    }

    /**
     * The instant of date bits; millis is the zone shift used without a Calendar.
     */
    protected long instant(int[] b, boolean date, boolean time, int millis, Object cal) {
        Calendar c = calendar(cal);
        // Clearing zeroes every field not set below, milliseconds included, so the result is a
        // whole second.
        c.clear();
        // A part left out falls back to the epoch. Time-only bits 13:05:09 give 1970-01-01
        // 13:05:09, and date-only bits give midnight of that day.
        c.set(date ? b[0] : 1970, date ? b[1] - 1 : 0, date ? b[2] : 1, time ? b[3] : 0, time ? b[4] : 0, time ? b[5] : 0);
        // The millis shift is added only when no Calendar was given; with a Calendar, that
        // Calendar's zone already set the instant.
        return c.getTimeInMillis() + (cal instanceof Calendar ? 0 : millis);
    }

    protected static Calendar calendar(Object cal) {
        // Cloning matters because callers clear and set the Calendar. Without a Calendar, a fresh
        // default-zone instance is used.
        return cal instanceof Calendar ? (Calendar) ((Calendar) cal).clone() : Calendar.getInstance();
    }

    protected int[] convertDate(Object date, Object cal) {
        int[] b = bits(date, cal);
        // A date keeps year, month and day and zeroes the time of day and the nanoseconds.
        b[3] = b[4] = b[5] = b[6] = 0;
        return b;
    }

    protected Date convertDate(int[] bits, int millis, Object cal) {
        return new java.sql.Date(instant(bits, true, false, millis, cal));
    }

    protected int[] convertTime(Object time, Object cal) {
        int[] b = bits(time, cal);
        // A time pins the date to 1970-01-01 but keeps hours, minutes, seconds and nanoseconds.
        b[0] = 1970;
        b[1] = b[2] = 1;
        return b;
    }

    protected Date convertTime(int[] bits, int millis, Object cal) {
        // Only the time fields are used, so the Time always falls on 1970-01-01 in the zone
        // applied.
        return new Time(instant(bits, false, true, millis, cal));
    }

    protected int[] convertTimestamp(Object date, Object cal) {
        return bits(date, cal);
    }

    protected Date convertTimestamp(int[] bits, int millis, Object cal) {
        Timestamp t = new Timestamp(instant(bits, true, true, millis, cal));
        // instant drops fractions of a second, so the nanoseconds from bits are restored here and
        // replace the whole fractional part.
        t.setNanos(bits[6]);
        return t;
    }

    /*********************
     * JDBC:
     ********************/

    public void clearWarnings() throws SQLException {
        try {
            clearWarningsEx();
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public void close() throws SQLException {
        try {
            closeEx();
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public void commit() throws SQLException {
        try {
            commitEx();
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public Statement createStatement() throws SQLException {
        // By default the statement is forward-only and read-only.
        return createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
    }

    /**
     * Only read-only result sets; a sensitive cursor is served as an insensitive one.
     */
    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        try {
            chkClosed();
            // This check runs after chkClosed, so a closed connection reports that error before
            // any concurrency error.
            if (resultSetConcurrency != ResultSet.CONCUR_READ_ONLY)
                throw DbcpException.exception(6);
        } catch (DbcpException e) {
            throw sqlException(e);
        }
        // Any type other than TYPE_FORWARD_ONLY counts as scrollable, so the sensitive and
        // insensitive types both get the same scrollable statement.
        return (Statement) makeStatement(resultSetType != ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean getAutoCommit() throws SQLException {
        try {
            return getAutoCommitEx();
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public String getCatalog() throws SQLException {
        try {
            return getCatalogEx();
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public DatabaseMetaData getMetaData() throws SQLException {
        try {
            chkClosed();
        } catch (DbcpException e) {
            throw sqlException(e);
        }
        // Each call builds a new metadata object that reads this connection, including url and
        // user.
        return new JdbcDatabaseMetaData(this);
    }

    public int getTransactionIsolation() throws SQLException {
        try {
            return getTransactionIsolationEx();
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public Map getTypeMap() throws SQLException {
        try {
            return getTypeMapEx();
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public SQLWarning getWarnings() throws SQLException {
        try {
            DbcpWarning w = getWarningsEx();
            // With no pending warning, this returns null instead of an empty wrapper.
            return w != null ? new JdbcWarning(w) : null;
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public boolean isClosed() throws SQLException {
        try {
            return isClosedEx();
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public boolean isReadOnly() throws SQLException {
        try {
            return isReadOnlyEx();
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public String nativeSQL(String sql) throws SQLException {
        try {
            return nativeSQLEx(sql);
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public CallableStatement prepareCall(String sql) throws SQLException {
        return prepareCall(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        // Here the flag passed is forward-only directly, not the scrollable flag that
        // makeStatement inverts.
        return (CallableStatement) prepare(new JdbcCallableStatement(this, resultSetType == ResultSet.TYPE_FORWARD_ONLY), sql,
                                           resultSetConcurrency);
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException {
        return prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        return (PreparedStatement) prepare(new JdbcPreparedStatement(this, resultSetType == ResultSet.TYPE_FORWARD_ONLY), sql,
                                           resultSetConcurrency);
    }

    protected DbcpStatement prepare(DbcpStatement s, String sql, int resultSetConcurrency) throws SQLException {
        try {
            // Concurrency is checked before the SQL is prepared, so an updatable request never
            // reaches s.prepare.
            if (resultSetConcurrency != ResultSet.CONCUR_READ_ONLY)
                throw DbcpException.exception(6);
            // Any DbcpException from preparing is rethrown below as an SQLException, and the
            // statement is then not returned.
            s.prepare(sql);
            return s;
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public void rollback() throws SQLException {
        try {
            rollbackEx();
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public void setAutoCommit(boolean autoCommit) throws SQLException {
        try {
            // Unlike controlAutoCommit, this goes through the base's full setAutoCommitEx path.
            setAutoCommitEx(autoCommit);
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public void setCatalog(String catalog) throws SQLException {
        try {
            setCatalogEx(catalog);
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public void setReadOnly(boolean readOnly) throws SQLException {
        try {
            setReadOnlyEx(readOnly);
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public void setTransactionIsolation(int level) throws SQLException {
        try {
            setTransactionIsolationEx(level);
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    public void setTypeMap(Map map) throws SQLException {
        try {
            setTypeMapEx(map);
        } catch (DbcpException e) {
            throw sqlException(e);
        }
    }

    /*********************
     * Beyond JDBC 2:
     ********************/

    public void setHoldability(int holdability) throws SQLException { throw notSupported(); }
    /**
     * Each of these methods, through createArrayOf, throws the error 6 SQLException from
     * notSupported.
     */
    public int getHoldability() throws SQLException { throw notSupported(); }
    public Savepoint setSavepoint() throws SQLException { throw notSupported(); }
    public Savepoint setSavepoint(String name) throws SQLException { throw notSupported(); }
    public void rollback(Savepoint savepoint) throws SQLException { throw notSupported(); }
    public void releaseSavepoint(Savepoint savepoint) throws SQLException { throw notSupported(); }
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { throw notSupported(); }
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { throw notSupported(); }
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { throw notSupported(); }
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException { throw notSupported(); }
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException { throw notSupported(); }
    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException { throw notSupported(); }
    public Clob createClob() throws SQLException { throw notSupported(); }
    public Blob createBlob() throws SQLException { throw notSupported(); }
    public NClob createNClob() throws SQLException { throw notSupported(); }
    public SQLXML createSQLXML() throws SQLException { throw notSupported(); }
    public boolean isValid(int timeout) throws SQLException { throw notSupported(); }
    /**
     * The Connection interface allows only SQLClientInfoException here, so both setClientInfo
     * overloads throw that type instead of using notSupported.
     */
    public void setClientInfo(String name, String value) throws SQLClientInfoException { throw new SQLClientInfoException(); }
    public void setClientInfo(Properties properties) throws SQLClientInfoException { throw new SQLClientInfoException(); }
    public String getClientInfo(String name) throws SQLException { throw notSupported(); }
    public Properties getClientInfo() throws SQLException { throw notSupported(); }
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException { throw notSupported(); }
    public Struct createStruct(String typeName, Object[] attributes) throws SQLException { throw notSupported(); }
    public void setSchema(String schema) throws SQLException { throw notSupported(); }
    public String getSchema() throws SQLException { throw notSupported(); }
    /**
     * Abort and the network timeout methods are not supported either, so no executor is ever used.
     */
    public void abort(Executor executor) throws SQLException { throw notSupported(); }
    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException { throw notSupported(); }
    public int getNetworkTimeout() throws SQLException { throw notSupported(); }
    /**
     * unwrap and isWrapperFor also throw, so callers cannot reach the underlying objects through
     * the wrapper methods.
     */
    public Object unwrap(Class iface) throws SQLException { throw notSupported(); }
    public boolean isWrapperFor(Class iface) throws SQLException { throw notSupported(); }

}
