/*
 * Stand-in for the database server's session (see StandInServer): one login's work, done by
 * one H2 connection taken from H2's XA data source. The client commits, so H2's auto-commit is
 * off.
 */
package standin;

import COM.RalbeTo.Dbcp.ClientClassCtl;
import COM.RalbeTo.Dbcp.DbcpXid;
import COM.RalbeTo.Dbcp.LinkMessage;
import COM.RalbeTo.Dbcp.Server.DbcLink;
import COM.RalbeTo.Dbcp.Server.DbcSession;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Hashtable;
import java.util.Vector;

import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.h2.jdbcx.JdbcDataSource;

public class StandInSession extends DbcSession {

    protected JdbcDataSource h2;
    protected XAConnection xa = null;
    protected Connection conn = null;
    protected Hashtable statements = new Hashtable();
    protected int nextId = 1;
    protected ClientClassCtl ctl = new ClientClassCtl();

    /**
     * A server statement: H2's statement, its parameters' types and its open result.
     */
    protected static class Cursor {
        PreparedStatement ps;
        int[] types;
        int[] flags;
        int dataTypeCol, typeNameCol;
        ResultSet rs;
        int[] columnTypes;
    }

    public StandInSession(DbcLink link, JdbcDataSource h2) {
        super(link);
        this.h2 = h2;
    }

    protected LinkMessage process(LinkMessage msg) {
        LinkMessage r = new LinkMessage((short) (msg.op + 1), 0);
        try {
            switch (msg.op) {
                case 2: login(msg, r); break;
                case 8: conn.commit(); break;
                case 10: conn.rollback(); break;
                case 12: prepare(msg, r); break;
                case 18: end(); break;
                case 20: execute(cursor(msg), msg, r); break;
                case 22: fetch(cursor(msg), ((Number) msg.getData()).intValue(), r); break;
                case 24: more(cursor(msg), r); break;
                case 26:
                    conn.setTransactionIsolation(new int[]{Connection.TRANSACTION_NONE, Connection.TRANSACTION_READ_UNCOMMITTED,
                        Connection.TRANSACTION_READ_COMMITTED, Connection.TRANSACTION_REPEATABLE_READ,
                        Connection.TRANSACTION_SERIALIZABLE}[((Number) msg.getData()).intValue() - 1]);
                    break;
                case 28: close((Cursor) statements.remove(new Integer(msg.id))); break;
                case 30: meta(msg, r); break;
                case 50: xa(msg, r); break;
                default: throw new SQLException("Unknown request " + msg.op, "HY000");
            }
        } catch (Exception e) {
            r = new LinkMessage((short) (msg.op + 1), -1);
            SQLException s = e instanceof SQLException ? (SQLException) e : new SQLException(e.toString(), "HY000");
            r.putData((byte) 32, (byte) 0, s.getMessage(), 0);
            r.putData((byte) 32, (byte) 0, s.getSQLState(), 0);
            r.putData((byte) 112, (byte) 0, new Integer(s.getErrorCode()), 0);
        }
        return r;
    }

    protected void login(LinkMessage msg, LinkMessage r) throws SQLException {
        String user = (String) msg.getData();
        if (user == null || user.length() == 0)
            throw new SQLException("Login refused: no user name", "28000");
        xa = h2.getXAConnection();
        conn = xa.getConnection();
        conn.setAutoCommit(false);
        r.putData((byte) 112, (byte) 0, new Integer(hashCode()), 0);
        r.putData((byte) 32, (byte) 0, new String[]{conn.getCatalog()}, 0);
        r.putData((byte) 32, (byte) 0, conn.getCatalog(), 0);
    }

    protected Cursor cursor(LinkMessage msg) throws SQLException {
        Cursor c = (Cursor) statements.get(new Integer(msg.id));
        if (c == null)
            throw new SQLException("Statement does not exist: " + msg.id, "HY010");
        return c;
    }

    protected void prepare(LinkMessage msg, LinkMessage r) throws SQLException {
        Cursor c = new Cursor();
        String sql = (String) msg.getData();
        // {? = call F(?)}: the first parameter is out
        boolean call = sql.trim().startsWith("{");
        c.ps = call ? conn.prepareCall(sql) : conn.prepareStatement(sql);
        ParameterMetaData pm = c.ps.getParameterMetaData();
        int n = pm.getParameterCount();
        c.types = new int[n];
        String[] names = new String[n];
        int[] flags = c.flags = new int[n];
        if (call && sql.matches("(?s)\\s*\\{\\s*\\?\\s*=.*"))
            flags[0] = 4;
        for (int i = 0; i < n; i++) {
            c.types[i] = pm.getParameterType(i + 1);
            names[i] = pm.getParameterTypeName(i + 1);
            if (c.types[i] == Types.NULL || c.types[i] == Types.OTHER) {
                c.types[i] = Types.VARCHAR;
                names[i] = "VARCHAR";
            }
        }
        r.putData((byte) 112, (byte) 0, new Integer(register(c)), 0);
        r.putData((byte) 112, (byte) 0, c.types, 0);
        r.putData((byte) 32, (byte) 0, names, 0);
        r.putData((byte) 112, (byte) 0, flags, 0);
    }

    protected void execute(Cursor c, LinkMessage msg, LinkMessage r) throws Exception {
        if (c.rs != null)
            c.rs.close();
        c.rs = null;
        for (int i = 1; msg.more(); i++) {
            Object o = msg.getData();
            if ((c.flags[i - 1] & 4) != 0)
                ((CallableStatement) c.ps).registerOutParameter(i, c.types[i - 1]);
            else
                setParameter(c.ps, i, o, msg.mark, msg.type, msg.subType, c.types[i - 1]);
        }
        boolean query = c.ps.execute();
        boolean outs = false;
        for (int i = 0; i < c.flags.length; i++)
            outs |= (c.flags[i] & 0xc) != 0;
        r.putData((byte) 112, (byte) 0, new Integer(query ? -1 : c.ps.getUpdateCount()), 0);
        for (int i = 0; i < c.flags.length; i++)
            if ((c.flags[i] & 0xc) != 0)
                putValue(r, ((CallableStatement) c.ps).getObject(i + 1), c.types[i]);
        // a call's answer is its out parameters
        if (query && !outs) {
            c.rs = c.ps.getResultSet();
            describe(c, r);
        }
    }

    protected int register(Cursor c) {
        int id = nextId++;
        statements.put(new Integer(id), c);
        return id;
    }

    /**
     * The update count (-1 for none), then the seven arrays that describe a result set.
     */
    protected void more(Cursor c, LinkMessage r) throws SQLException {
        c.rs = null;
        boolean query = c.ps.getMoreResults();
        r.putData((byte) 112, (byte) 0, new Integer(query ? -1 : c.ps.getUpdateCount()), 0);
        if (query) {
            c.rs = c.ps.getResultSet();
            describe(c, r);
        }
    }

    protected void describe(Cursor c, LinkMessage r) throws SQLException {
        ResultSetMetaData md = c.rs.getMetaData();
        int n = md.getColumnCount();
        int[] type = new int[n], subType = new int[n], flags = new int[n], length = new int[n], scale = new int[n];
        String[] typeName = new String[n], name = new String[n];
        for (int i = 0; i < n; i++) {
            type[i] = md.getColumnType(i + 1);
            typeName[i] = md.getColumnTypeName(i + 1);
            if (type[i] == Types.BLOB || type[i] == Types.CLOB) {
                typeName[i] = type[i] == Types.BLOB ? "COM.RalbeTo.Blob" : "COM.RalbeTo.Clob";
                type[i] = Types.OTHER;
            }
            flags[i] = md.isNullable(i + 1) == ResultSetMetaData.columnNullable ? 1 : 0;
            // H2 gives integers their binary precision; the client wants decimal digits.
            length[i] = type[i] == Types.TINYINT ? 3 : type[i] == Types.SMALLINT ? 5 : type[i] == Types.INTEGER ? 10
                : type[i] == Types.BIGINT ? 19 : md.getPrecision(i + 1);
            scale[i] = md.getScale(i + 1);
            name[i] = md.getColumnLabel(i + 1);
        }
        c.dataTypeCol = c.typeNameCol = 0;
        for (int i = 0; c.ps == null && i < n; i++)
            if (name[i].equals("DATA_TYPE")) c.dataTypeCol = i + 1;
            else if (name[i].equals("TYPE_NAME")) c.typeNameCol = i + 1;
        c.columnTypes = type.clone();
        for (int i = 0; i < n; i++)
            if (typeName[i].startsWith("COM.RalbeTo."))
                c.columnTypes[i] = typeName[i].endsWith("Blob") ? Types.BLOB : Types.CLOB;
        r.putData((byte) 112, (byte) 0, type, 0);
        r.putData((byte) 112, (byte) 0, subType, 0);
        r.putData((byte) 112, (byte) 0, flags, 0);
        r.putData((byte) 112, (byte) 0, length, 0);
        r.putData((byte) 112, (byte) 0, scale, 0);
        r.putData((byte) 32, (byte) 0, typeName, 0);
        r.putData((byte) 32, (byte) 0, name, 0);
    }

    /**
     * Up to rows rows; fewer mean the end (id 16). Metadata rows show object columns as OTHER with
     * their class names, as result columns are.
     */
    protected void fetch(Cursor c, int rows, LinkMessage r) throws Exception {
        if (c.rs == null)
            throw new SQLException("No result set", "24000");
        int n = 0;
        for (; n < rows && c.rs.next(); n++) {
            int dataType = c.dataTypeCol > 0 ? c.rs.getInt(c.dataTypeCol) : 0;
            for (int i = 1; i <= c.columnTypes.length; i++) {
                Object o = c.rs.getObject(i);
                // as java.time values: H2 builds its java.sql ones in the zone it cached at its start
                if (o instanceof java.util.Date)
                    o = c.rs.getObject(i, (Class) (o instanceof java.sql.Date ? LocalDate.class
                                       : o instanceof java.sql.Time ? LocalTime.class : LocalDateTime.class));
                if (dataType == Types.BLOB || dataType == Types.CLOB) {
                    if (i == c.dataTypeCol) o = new Integer(Types.OTHER);
                    if (i == c.typeNameCol) o = dataType == Types.BLOB ? "COM.RalbeTo.Blob" : "COM.RalbeTo.Clob";
                }
                putValue(r, o, c.columnTypes[i - 1]);
            }
        }
        if (n < rows)
            r.id = 16;
    }

    /**
     * A value under the type code of its class; mark 2 for SQL NULL. Large objects travel as the
     * serialized COM.RalbeTo.Blob and Clob.
     */
    protected void putValue(LinkMessage r, Object o, int sqlType) throws Exception {
        if (o instanceof java.sql.Blob)
            o = ctl.serialize(new COM.RalbeTo.Blob(((java.sql.Blob) o).getBytes(1, (int) ((java.sql.Blob) o).length())));
        else if (o instanceof java.sql.Clob)
            o = ctl.serialize(new COM.RalbeTo.Clob(((java.sql.Clob) o).getSubString(1, (int) ((java.sql.Clob) o).length())));
        else if (o instanceof java.sql.Timestamp) o = ((java.sql.Timestamp) o).toLocalDateTime();
        else if (o instanceof java.sql.Date) o = ((java.sql.Date) o).toLocalDate();
        else if (o instanceof java.sql.Time) o = ((java.sql.Time) o).toLocalTime();
        if (o == null) r.putData((byte) 32, (byte) 0, null, 2);
        else if (o instanceof String) r.putData((byte) (sqlType == Types.CHAR ? 16 : 32), (byte) 0, o, 0);
        else if (o instanceof Byte) r.putData((byte) 80, (byte) 0, o, 0);
        else if (o instanceof Short) r.putData((byte) 96, (byte) 0, o, 0);
        else if (o instanceof Integer) r.putData((byte) 112, (byte) 0, o, 0);
        else if (o instanceof Boolean) r.putData((byte) 80, (byte) 0, new Integer(((Boolean) o).booleanValue() ? 1 : 0), 0);
        else if (o instanceof Long) r.putData((byte) -128, (byte) 0, o, 0);
        else if (o instanceof Float) r.putData((byte) -112, (byte) 0, o, 0);
        else if (o instanceof Double) r.putData((byte) -96, (byte) 0, o, 0);
        else if (o instanceof BigDecimal) r.putData((byte) -80, (byte) 0, o.toString(), 0);
        else if (o instanceof LocalDate) r.putData((byte) -64, (byte) 0, bits(((LocalDate) o).atStartOfDay()), 0);
        else if (o instanceof LocalTime) r.putData((byte) -64, (byte) 2, bits(((LocalTime) o).atDate(LocalDate.of(1970, 1, 1))), 0);
        else if (o instanceof LocalDateTime) r.putData((byte) -64, (byte) 1, bits((LocalDateTime) o), 0);
        else if (o instanceof byte[]) r.putData((byte) -32, (byte) 0, o, 0);
        else r.putData((byte) 32, (byte) 0, o.toString(), 0);
    }

    /**
     * A DatabaseMetaData method of H2's, by name and argument count: its answer, or the server
     * statement and description of its result set.
     */
    protected void meta(LinkMessage msg, LinkMessage r) throws Exception {
        String name = (String) msg.getData();
        Vector args = new Vector();
        while (msg.more())
            args.addElement(msg.getData());
        Method[] ms = DatabaseMetaData.class.getMethods();
        Method m = null;
        for (int i = 0; i < ms.length; i++)
            if (ms[i].getName().equals(name) && ms[i].getParameterCount() == args.size())
                m = ms[i];
        if (m == null)
            throw new SQLException("Function not supported: " + name, "IM001");
        Object[] a = args.toArray();
        for (int i = 0; i < a.length; i++)
            if (m.getParameterTypes()[i] == boolean.class)
                a[i] = Boolean.valueOf(((Number) a[i]).intValue() != 0);
        Object o;
        try {
            o = m.invoke(conn.getMetaData(), a);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
        if (o instanceof ResultSet) {
            Cursor c = new Cursor();
            c.rs = (ResultSet) o;
            r.putData((byte) 112, (byte) 0, new Integer(register(c)), 0);
            describe(c, r);
        } else
            putValue(r, o, Types.OTHER);
    }

    /**
     * XA request id 1..12 on H2's XAResource; an XAException's code becomes the reply id 26..35.
     */
    protected void xa(LinkMessage msg, LinkMessage r) throws Exception {
        XAResource x = xa.getXAResource();
        Xid xid = msg.id != 12 ? new DbcpXid(msg) : null;
        try {
            switch (msg.id) {
                case 1: x.start(xid, XAResource.TMNOFLAGS); break;
                case 2: x.start(xid, XAResource.TMJOIN); break;
                case 3: x.start(xid, XAResource.TMRESUME); break;
                case 4: x.end(xid, XAResource.TMSUCCESS); break;
                case 5: x.end(xid, XAResource.TMSUSPEND); break;
                case 6: x.end(xid, XAResource.TMFAIL); break;
                case 7: r.putData((byte) 112, (byte) 0, new Integer(x.prepare(xid) == XAResource.XA_RDONLY ? 1 : 0), 0); break;
                case 8: x.commit(xid, true); break;
                case 9: x.commit(xid, false); break;
                case 10: x.rollback(xid); break;
                case 11: x.forget(xid); break;
                case 12:
                    Xid[] xids = x.recover(XAResource.TMSTARTRSCAN | XAResource.TMENDRSCAN);
                    for (int i = 0; xids != null && i < xids.length; i++)
                        DbcpXid.putXid(r, xids[i]);
                    break;
                default: r.id = 34;
            }
        } catch (XAException e) {
            int[][] codes = {{XAException.XA_HEURRB, 26}, {XAException.XAER_PROTO, 27}, {XAException.XAER_NOTA, 28},
                {XAException.XAER_RMERR, 29}, {XAException.XAER_DUPID, 31}, {XAException.XAER_OUTSIDE, 32},
                {XAException.XAER_RMFAIL, 33}, {XAException.XAER_INVAL, 34}, {XAException.XA_RBTIMEOUT, 35}};
            r.id = e.errorCode >= XAException.XA_RBBASE && e.errorCode <= XAException.XA_RBEND ? 30 : 29;
            for (int i = 0; i < codes.length; i++)
                if (codes[i][0] == e.errorCode)
                    r.id = codes[i][1];
        } catch (NullPointerException e) {
            // H2's end of a branch that was never started
            r.id = 28;
        }
    }

    protected static int[] bits(LocalDateTime t) {
        return new int[]{t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute(), t.getSecond(), t.getNano()};
    }

    /**
     * A parameter sent under its type code; objects of BLOB and CLOB parameters come serialized.
     */
    protected void setParameter(PreparedStatement ps, int i, Object o, int mark, int type, int subType, int sqlType) throws Exception {
        if (mark != 0 || o == null) {
            ps.setNull(i, Types.NULL);
            return;
        }
        switch (type) {
            case -80: ps.setBigDecimal(i, new BigDecimal(o.toString().trim())); break;
            case -64: {
                int[] b = (int[]) o;
                if (subType == 0) ps.setObject(i, LocalDate.of(b[0], b[1], b[2]));
                else if (subType == 2) ps.setObject(i, LocalTime.of(b[3], b[4], b[5], b[6]));
                else ps.setObject(i, LocalDateTime.of(b[0], b[1], b[2], b[3], b[4], b[5], b[6]));
                break;
            }
            case -32:
                if (sqlType == Types.BLOB) {
                    java.sql.Blob b = (java.sql.Blob) ctl.deserialize((byte[]) o);
                    ps.setBytes(i, b.getBytes(1, (int) b.length()));
                } else if (sqlType == Types.CLOB) {
                    java.sql.Clob b = (java.sql.Clob) ctl.deserialize((byte[]) o);
                    ps.setString(i, b.getSubString(1, (int) b.length()));
                } else ps.setBytes(i, (byte[]) o);
                break;
            default: ps.setObject(i, o);
        }
    }

    protected void close(Cursor c) throws SQLException {
        if (c != null && c.ps != null)
            c.ps.close();
        else if (c != null)
            c.rs.close();
    }

    /**
     * The link is gone or the client closed: H2's connection goes too.
     */
    protected void end() {
        try {
            if (xa != null)
                xa.close();
        } catch (SQLException e) { }
        xa = null;
        statements.clear();
    }
}
