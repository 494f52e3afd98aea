/*
 * Stand-in for the database server's session (see StandInServer): one login's work, done by
 * one H2 connection taken from H2's XA data source. The client commits, so H2's auto-commit is
 * off.
 */
package standin;

import COM.RalbeTo.Dbcp.ClientClassCtl;
import COM.RalbeTo.Dbcp.LinkMessage;
import COM.RalbeTo.Dbcp.Server.DbcLink;
import COM.RalbeTo.Dbcp.Server.DbcSession;

import java.math.BigDecimal;
import java.sql.Connection;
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

import javax.sql.XAConnection;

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
        c.ps = conn.prepareStatement((String) msg.getData());
        ParameterMetaData pm = c.ps.getParameterMetaData();
        int n = pm.getParameterCount();
        c.types = new int[n];
        String[] names = new String[n];
        int[] flags = new int[n];
        for (int i = 0; i < n; i++) {
            c.types[i] = pm.getParameterType(i + 1);
            names[i] = pm.getParameterTypeName(i + 1);
            if (c.types[i] == Types.NULL || c.types[i] == Types.OTHER) {
                c.types[i] = Types.VARCHAR;
                names[i] = "VARCHAR";
            }
        }
        int id = nextId++;
        statements.put(new Integer(id), c);
        r.putData((byte) 112, (byte) 0, new Integer(id), 0);
        r.putData((byte) 112, (byte) 0, c.types, 0);
        r.putData((byte) 32, (byte) 0, names, 0);
        r.putData((byte) 112, (byte) 0, flags, 0);
    }

    protected void execute(Cursor c, LinkMessage msg, LinkMessage r) throws Exception {
        if (c.rs != null)
            c.rs.close();
        c.rs = null;
        for (int i = 1; msg.more(); i++)
            setParameter(c.ps, i, msg.getData(), msg.mark, msg.type, msg.subType, c.types[i - 1]);
        boolean query = c.ps.execute();
        result(c, query, r);
    }

    protected void more(Cursor c, LinkMessage r) throws SQLException {
        c.rs = null;
        result(c, c.ps.getMoreResults(), r);
    }

    /**
     * The update count (-1 for none), then the seven arrays that describe a result set.
     */
    protected void result(Cursor c, boolean query, LinkMessage r) throws SQLException {
        r.putData((byte) 112, (byte) 0, new Integer(query ? -1 : c.ps.getUpdateCount()), 0);
        if (!query)
            return;
        c.rs = c.ps.getResultSet();
        describe(c, r);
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
        c.columnTypes = (int[]) type.clone();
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
     * Up to rows rows; fewer mean the end (id 16).
     */
    protected void fetch(Cursor c, int rows, LinkMessage r) throws Exception {
        if (c.rs == null)
            throw new SQLException("No result set", "24000");
        int n = 0;
        for (; n < rows && c.rs.next(); n++)
            for (int i = 1; i <= c.columnTypes.length; i++)
                putValue(r, c.rs, i, c.columnTypes[i - 1]);
        if (n < rows)
            r.id = 16;
    }

    /**
     * A column's value under its type code; mark 2 for SQL NULL.
     */
    protected void putValue(LinkMessage r, ResultSet rs, int i, int sqlType) throws Exception {
        Object o = rs.getObject(i);
        if (o == null) {
            r.putData((byte) 32, (byte) 0, null, 2);
            return;
        }
        switch (sqlType) {
            case Types.CHAR: r.putData((byte) 16, (byte) 0, rs.getString(i), 0); break;
            case Types.TINYINT: r.putData((byte) 80, (byte) 0, new Integer(rs.getInt(i)), 0); break;
            case Types.SMALLINT: r.putData((byte) 96, (byte) 0, new Integer(rs.getInt(i)), 0); break;
            case Types.INTEGER: r.putData((byte) 112, (byte) 0, new Integer(rs.getInt(i)), 0); break;
            case Types.BOOLEAN: r.putData((byte) 80, (byte) 0, new Integer(rs.getBoolean(i) ? 1 : 0), 0); break;
            case Types.BIGINT: r.putData((byte) -128, (byte) 0, new Long(rs.getLong(i)), 0); break;
            case Types.REAL: r.putData((byte) -112, (byte) 0, new Float(rs.getFloat(i)), 0); break;
            case Types.FLOAT:
            case Types.DOUBLE: r.putData((byte) -96, (byte) 0, new Double(rs.getDouble(i)), 0); break;
            case Types.NUMERIC:
            case Types.DECIMAL: r.putData((byte) -80, (byte) 0, rs.getBigDecimal(i).toString(), 0); break;
            case Types.DATE: r.putData((byte) -64, (byte) 0, bits(rs.getObject(i, LocalDate.class).atStartOfDay()), 0); break;
            case Types.TIME: r.putData((byte) -64, (byte) 2, bits(rs.getObject(i, LocalTime.class).atDate(LocalDate.of(1970, 1, 1))), 0); break;
            case Types.TIMESTAMP: r.putData((byte) -64, (byte) 1, bits(rs.getObject(i, LocalDateTime.class)), 0); break;
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
            case Types.JAVA_OBJECT: r.putData((byte) -32, (byte) 0, rs.getBytes(i), 0); break;
            case Types.BLOB: r.putData((byte) -32, (byte) 0, ctl.serialize(new COM.RalbeTo.Blob(rs.getBytes(i))), 0); break;
            case Types.CLOB: r.putData((byte) -32, (byte) 0, ctl.serialize(new COM.RalbeTo.Clob(rs.getString(i))), 0); break;
            default: r.putData((byte) 32, (byte) 0, rs.getString(i), 0);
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
        if (c != null)
            c.ps.close();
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
