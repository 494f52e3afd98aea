/*
 * Client side of a server statement, talking through its DbcpConnection in request and reply
 * messages. prepare must run first: it creates the server statement, records its id, and fills the
 * parallel parameter arrays that executeEx sends and result fills back. result takes each reply's
 * update count, out values and result set into updateCount, using and resultSet, which closeResult
 * clears before the next execute. convert turns received items into the Java value each getter
 * wants.
 */
package COM.RalbeTo.Dbcp;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Date;

/*****************************************
 *   Class DbcpStatement                  *
 ******************************************/
public class DbcpStatement implements DbcpClose {

    /*********************
     *  Locals:
     ********************/
    public DbcpConnection connect;
    /**
     * The current fetch direction, stored as returned by DbcpConnection.toDbcpFetchDirection.
     */
    public int dir = ResultSet.FETCH_FORWARD;
    /**
     * 0 means no cap; above 0 it also bounds the fetch size allowed by checkFetchSize.
     */
    public int maxRows = 0;
    /**
     * Validated by checkFetchSize before it is set.
     */
    public int fetchSize = 0;
    /**
     * Chooses whether this statement reports forward-only or scroll-insensitive result sets.
     */
    public boolean forwardOnly;
    /**
     * using, usingType, usingTypeName and usingFlags are parallel, one entry for each parameter,
     * and prepare gives them all the same length.
     */
    public DbcpItem[] using = new DbcpItem[0];
    public int[] usingType = new int[0];
    public String[] usingTypeName = new String[0];
    public int[] usingFlags = new int[0];
    /**
     * The server's statement, 0 while none is prepared.
     */
    protected int statementId = 0;
    /**
     * The result set of the latest execute or getMoreResults, null when none is open.
     */
    protected DbcpResultSet resultSet = null;
    /**
     * -1 when the latest result gave no update count or was closed.
     */
    protected int updateCount = -1;

    /*********************
     * Functions:
     ********************/

    public DbcpStatement(DbcpConnection connect, boolean forwardOnly) {
        this.connect = connect;
        this.forwardOnly = forwardOnly;
    }

    /**
     * Replaces the server statement; the reply describes the parameters.
     */
    protected void prepare(String sql) throws DbcpException {
        // Refuses to prepare on a connection that is already closed.
        connect.chkClosed();
        // Drops any earlier server statement and its result set first, so one object never holds
        // two server statements.
        closeEx();
        // Request op 12 carries the SQL text as one data item; its answer must come back as op 13,
        // or request throws.
        LinkMessage m = connect.newMessage((short) 12, 0);
        m.putData((byte) 32, (byte) 0, sql, 0);
        LinkMessage in = connect.request(m, (short) 13);
        if (in.id != 0)
            throw DbcpException.exception(in);
        // The reply's fields are read in a fixed order: statement id, then parameter types, type
        // names and flags, so this order must match what the server writes.
        statementId = ((Number) in.getData()).intValue();
        usingType = (int[]) in.getArr();
        usingTypeName = (String[]) in.getArr();
        usingFlags = (int[]) in.getArr();
        // Corrects object parameter types in place before they are used.
        infer(usingType, usingTypeName);
        using = new DbcpItem[usingType.length];
        // Each parameter starts with a fresh empty item, so values bound before a re-prepare are
        // lost.
        for (int i = 0; i < using.length; i++)
            using[i] = new DbcpItem();
    }

    protected boolean executeEx() throws DbcpException {
        // Like prepare, fails on a closed connection before anything is sent.
        connect.chkClosed();
        // Closes the previous result set and resets updateCount so stale results are never
        // reported for this run.
        closeResult();
        LinkMessage m = connect.newMessage((short) 20, statementId);
        // Parameters are sent in index order, each with its type, subtype, value and null mark as
        // bound.
        for (int i = 0; i < using.length; i++)
            m.putData(using[i].type, using[i].subType, using[i].obj, using[i].mark);
        // outs is true so the reply's out values are copied back into using.
        return result(connect.request(m, (short) 21), true);
    }

    protected DbcpResultSet executeQueryEx() throws DbcpException {
        // The statement has already run on the server when this error is raised; a reported update
        // stays done.
        if (!executeEx())
            throw DbcpException.exception(4, "Statement did not return a result set");
        return resultSet;
    }

    protected int executeUpdateEx() throws DbcpException {
        // Here too the statement has already run; the result set it made stays open in resultSet.
        if (executeEx())
            throw DbcpException.exception(4, "Statement returned a result set");
        return updateCount;
    }

    public boolean getMoreResultsEx() throws DbcpException {
        connect.chkClosed();
        closeResult();
        // Asks with op 24 for the next result of the same statement; outs is false because out
        // values come only after an execute.
        return result(connect.request(connect.newMessage((short) 24, statementId), (short) 25), false);
    }

    /**
     * A reply holds the update count (-1 for none), the out parameters' values after an execute,
     * then the seven arrays of a result set if there is one. In auto-commit mode an update is
     * committed here, as makeResultSet does for queries.
     */
    protected boolean result(LinkMessage in, boolean outs) throws DbcpException {
        // A reply with a nonzero id is the server's error, turned into an exception with its
        // reason and state.
        if (in.id != 0)
            throw DbcpException.exception(in);
        updateCount = ((Number) in.getData()).intValue();
        // Only parameters whose flags have a bit of 0xc set take a value, in index order, and
        // reading stops when the reply runs out; each copies the item's value, mark, type and
        // subtype.
        for (int i = 0; outs && i < using.length; i++)
            if ((usingFlags[i] & 0xc) != 0 && in.more()) {
                using[i].obj = in.getData();
                using[i].mark = in.mark;
                using[i].type = in.type;
                using[i].subType = in.subType;
            }
        // With nothing left in the reply there is no result set; otherwise the remaining data
        // describes one.
        if (!in.more()) {
            // Only a real update count (0 or more) triggers the commit; -1 means there was nothing
            // to commit.
            if (updateCount >= 0 && connect.autoCommit)
                connect.commitEx();
            return false;
        }
        // makeResultSet reads the rest of the reply, and the new set becomes this statement's
        // current one.
        resultSet = connect.makeResultSet(this, in);
        return true;
    }

    public DbcpResultSet getResultSetEx() {
        return resultSet;
    }

    public int getUpdateCountEx() {
        return updateCount;
    }

    protected LinkMessage fetch(int rows) throws DbcpException {
        // Asks the server statement for more rows; the row count travels as one Integer item of
        // type 112.
        LinkMessage m = connect.newMessage((short) 22, statementId);
        m.putData((byte) 112, (byte) 0, new Integer(rows), 0);
        LinkMessage in = connect.request(m, (short) 23);
        // A reply id of 16 is returned to the caller like success instead of being thrown.
        if (in.id != 0 && in.id != 16)
            throw DbcpException.exception(in);
        return in;
    }

    protected boolean isActive(DbcpResultSet r) {
        // A result set counts as active only while it is this statement's current one; null never
        // is.
        return r != null && r == resultSet;
    }

    /**
     * A result set of no user statement (database metadata) closes its statement with it.
     */
    protected void close(DbcpResultSet r) throws DbcpException {
        // Cleared before closeEx below, so closeResult there does not reach r again.
        if (r == resultSet)
            resultSet = null;
        // The connection stops tracking r whether or not it was current.
        connect.deregister(r);
        // For a result set opened by a user statement, the statement stays prepared and can run
        // again.
        if (!r.getStatement)
            closeEx();
    }

    protected void closeResult() throws DbcpException {
        // Reset first so getUpdateCountEx reports -1 even if closing the result set throws.
        updateCount = -1;
        if (resultSet != null)
            resultSet.closeEx();
    }

    public void closeEx() throws DbcpException {
        closeResult();
        // The id is zeroed before the request, so a failed close or a second call never sends a
        // second close for the same statement.
        int id = statementId;
        statementId = 0;
        // Nothing is sent when no statement is prepared or the connection has no session left.
        if (id != 0 && connect.sess != null) {
            LinkMessage in = connect.request(connect.newMessage((short) 28, id), (short) 29);
            if (in.id != 0)
                throw DbcpException.exception(in);
        }
    }

    public void checkFetchSize(int rows) throws DbcpException {
        // Allowed sizes run from 0 up to maxRows when maxRows is above 0: with maxRows 100, 150
        // fails with "Invalid Fetch Size : 150", while with maxRows 0 any size from 0 up passes.
        if (rows < 0 || (maxRows > 0 && rows > maxRows))
            throw DbcpException.exception(4, "Invalid Fetch Size : " + rows);
    }

    /**
     * Mends the type of each object column from its class name.
     */
    public void infer(int[] types, String[] typeNames) {
        // Columns whose type doesn't change keep their server type, since infer returns 0 for
        // them.
        for (int i = 0; i < types.length; i++) {
            int t = infer(types[i], typeNames[i]);
            if (t != 0)
                types[i] = t;
        }
    }

    /**
     * The type of an object column whose class is one of DbcpConnection.typeRefs; 0 when nothing
     * changes.
     */
    public int infer(int type, String typeName) {
        // Only OTHER and JAVA_OBJECT columns with a known class name are looked at; every other
        // type gives 0.
        if ((type == Types.OTHER || type == Types.JAVA_OBJECT) && typeName != null) {
            // Without a ClassCtl on the connection the class is looked up through DbcpTypeRef
            // directly.
            Class c = connect.classCtl != null ? connect.classCtl.getDBClass(typeName) : DbcpTypeRef.refClass(typeName);
            // The first entry of typeRefs that maps the class to something other than OTHER wins,
            // so the order of typeRefs decides ties.
            for (int i = 0; c != null && i < DbcpConnection.typeRefs.length; i++) {
                int t = DbcpConnection.typeRefs[i].getAssignable(c);
                if (t != Types.OTHER)
                    return t;
            }
        }
        return 0;
    }

    /**
     * The value of an item as the getter of targetType wants it. SQL NULL gives 0 or false for
     * the primitive types and null for the others; a value that can't be converted, error 7.
     */
    protected Object convert(DbcpItem item, int targetType, int sourceType, int scale) throws DbcpException {
        // Any of a missing item, a nonzero mark or a null value counts as SQL NULL.
        if (item == null || item.mark != 0 || item.obj == null) {
            switch (targetType) {
                case Types.BIT:
                case Types.BOOLEAN: return Boolean.FALSE;
                case Types.TINYINT: return new Byte((byte) 0);
                case Types.SMALLINT: return new Short((short) 0);
                case Types.INTEGER: return new Integer(0);
                case Types.BIGINT: return new Long(0);
                case Types.REAL: return new Float(0);
                case Types.FLOAT:
                case Types.DOUBLE: return new Double(0);
                default: return null;
            }
        }
        Object o = item.obj;
        try {
            // Items of type -64 hold an int array that the connection turns into a date, time or
            // timestamp; a date target is answered directly.
            if (item.type == -64) {
                int[] bits = (int[]) o;
                // No fixed shift: the bits are the wall clock of the default zone.
                int millis = 0;
                switch (targetType) {
                    case Types.DATE: return connect.convertDate(bits, millis, null);
                    case Types.TIME: return connect.convertTime(bits, millis, null);
                    case Types.TIMESTAMP: return connect.convertTimestamp(bits, millis, null);
                }
                // For other targets, subtype 0 gives a date, 2 a time and anything else a
                // timestamp, which the switch below then converts, so a VARCHAR target gets its
                // toString.
                o = item.subType == 0 ? connect.convertDate(bits, millis, null)
                    : item.subType == 2 ? connect.convertTime(bits, millis, null)
                    : connect.convertTimestamp(bits, millis, null);
            } else if (item.type == -32 && isObject(sourceType)) {
                // Type -32 bytes of an object column are deserialized with the connection's
                // ClassCtl before conversion.
                o = connect.classCtl.deserialize((byte[]) o);
            } else if (item.type == -80) {
                // Type -80 values are made into BigDecimal from their trimmed text.
                o = new BigDecimal(o.toString().trim());
            }
            switch (targetType) {
                case Types.BIT:
                case Types.BOOLEAN:
                    // Text is true only for "true" in any case or "1" after trimming, so "yes"
                    // gives false; anything else is true when its number is nonzero, so 0.5 gives
                    // true.
                    return new Boolean(o instanceof String ? ((String) o).trim().equalsIgnoreCase("true")
                                       || ((String) o).trim().equals("1") : number(o).doubleValue() != 0);
                // Narrowing keeps the low bits: 300 becomes the byte 44, and a non-numeric string
                // ends in error 7 through the catch below.
                case Types.TINYINT: return new Byte(number(o).byteValue());
                case Types.SMALLINT: return new Short(number(o).shortValue());
                case Types.INTEGER: return new Integer(number(o).intValue());
                case Types.BIGINT: return new Long(number(o).longValue());
                case Types.REAL: return new Float(number(o).floatValue());
                case Types.FLOAT:
                case Types.DOUBLE: return new Double(number(o).doubleValue());
                case Types.NUMERIC:
                case Types.DECIMAL:
                    BigDecimal b = new BigDecimal(o instanceof Number ? o.toString() : o.toString().trim());
                    // A positive scale rounds half up, so "2.345" with scale 2 gives 2.35; scale 0
                    // keeps the value's own scale.
                    return scale > 0 ? b.setScale(scale, BigDecimal.ROUND_HALF_UP) : b;
                case Types.CHAR:
                case Types.VARCHAR:
                case Types.LONGVARCHAR:
                    // Bytes become one character each with a high byte of 0, so byte 0xE9 gives
                    // the character U+00E9.
                    return o instanceof byte[] ? new String((byte[]) o, 0) : o.toString();
                case Types.BINARY:
                case Types.VARBINARY:
                case Types.LONGVARBINARY:
                    // Byte arrays pass through as they are.
                    if (o instanceof byte[])
                        return o;
                    if (o instanceof String) {
                        // One byte a character, the inverse of new String(bytes, 0) above.
                        byte[] bytes = new byte[((String) o).length()];
                        ((String) o).getBytes(0, bytes.length, bytes, 0);
                        return bytes;
                    }
                    // Any other value goes to the shared large object handler for its bytes; its
                    // error passes through as it is.
                    return DbcpConnection.blobClob.getBytes(o);
                case Types.DATE:
                case Types.TIME:
                case Types.TIMESTAMP:
                    // Only java.util.Date values, which include the java.sql date types, are
                    // accepted for the date targets.
                    if (!(o instanceof Date))
                        throw DbcpException.exception(7);
                    return o;
                default:
                    return o;
            }
        } catch (DbcpException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure, such as a bad number or a failed cast, becomes error 7 with the
            // exception text.
            throw DbcpException.exception(7, "Conversion not supported: " + e);
        }
    }

    protected static Number number(Object o) {
        // A Number passes through; anything else is parsed from its trimmed text, so " 42 "
        // becomes 42.
        return o instanceof Number ? (Number) o : new BigDecimal(o.toString().trim());
    }

    /**
     * Types whose values may arrive as serialized objects and are then deserialized by convert.
     */
    protected static boolean isObject(int type) {
        switch (type) {
            case Types.OTHER:
            case Types.JAVA_OBJECT:
            case Types.STRUCT:
            case Types.ARRAY:
            case Types.BLOB:
            case Types.CLOB:
            case Types.REF:
                return true;
        }
        return false;
    }

}
