/*
 * Adapts a DbcpResultSet to java.sql.ResultSet. Cursor moves, column lookup, warnings and fetch
 * settings forward to superclass methods ending in Ex, and each DbcpException is rethrown as an
 * SQLException by JdbcConnection.sqlException. Each supported getter by index reaches value, which
 * asks convertEx for column i converted toward a java.sql.Types code and scale, then casts or
 * unboxes the result. Each supported getter by label resolves the index with findColumn and calls
 * the index getter. Stream getters build in-memory streams from the String or byte array a plain
 * getter returns. Update, row-change and newer JDBC methods throw JdbcConnection.notSupported, so
 * nothing is written through this class.
 */
package COM.RalbeTo.Dbcp;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

/*****************************************
 *   Class JdbcResultSet                  *
 ******************************************/
public class JdbcResultSet extends DbcpResultSet implements java.sql.ResultSet {

    /**
     * This class declares no fields of its own. The statement, the message and any state built
     * from them belong to DbcpResultSet.
     */
    public JdbcResultSet(DbcpStatement statement, LinkMessage message) {
        super(statement, message);
    }

    /**
     * convertEx, with its error as an SQLException.
     */
    protected Object value(int i, int sqlType, int scale) throws SQLException {
        try {
            // Callers depend on the runtime class of this result: getString casts to String,
            // getBytes to byte[], and the numeric getters to Number. convertEx must return a
            // matching class for each Types code, or the cast fails with a ClassCastException
            // outside the SQLException conversion.
            return convertEx(i, sqlType, scale);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /*********************
     * Cursor:
     ********************/

    public boolean next() throws SQLException {
        try {
            // The cursor methods here are thin wrappers. Each Ex method's result passes through
            // unchanged, and only a DbcpException is converted; the position itself is kept by the
            // superclass.
            return nextEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean previous() throws SQLException {
        try {
            // Backward movement is attempted whatever the result set type; any refusal for a
            // forward-only set has to come from previousEx.
            return previousEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean first() throws SQLException {
        try {
            return firstEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean last() throws SQLException {
        try {
            return lastEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean absolute(int row) throws SQLException {
        try {
            // row is passed as given, so the meaning of zero or negative rows is settled by
            // absoluteEx, not here.
            return absoluteEx(row);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean relative(int rows) throws SQLException {
        try {
            // rows may be negative, zero or positive; relativeEx interprets it.
            return relativeEx(rows);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public void beforeFirst() throws SQLException {
        try {
            beforeFirstEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public void afterLast() throws SQLException {
        try {
            afterLastEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean isFirst() throws SQLException {
        try {
            return isFirstEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean isLast() throws SQLException {
        try {
            return isLastEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean isBeforeFirst() throws SQLException {
        try {
            return isBeforeFirstEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean isAfterLast() throws SQLException {
        try {
            return isAfterLastEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public int getRow() throws SQLException {
        try {
            // The row number from getRowEx is returned as is.
            return getRowEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public void close() throws SQLException {
        try {
            // Closing goes through closeEx; isClosed is not supported, so closure cannot be
            // queried here afterwards.
            closeEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public boolean wasNull() throws SQLException {
        try {
            // Callers of getInt, getBoolean and the other primitive getters need this check,
            // because those getters return a primitive and cannot return null themselves.
            return wasNullEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public int findColumn(String columnLabel) throws SQLException {
        try {
            // Every label getter below depends on this lookup. An unknown label fails here as an
            // SQLException before any column value is converted.
            return findColumnEx(columnLabel);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public String getCursorName() throws SQLException {
        try {
            return getCursorNameEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public void clearWarnings() throws SQLException {
        try {
            clearWarningsEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public SQLWarning getWarnings() throws SQLException {
        try {
            // Each call wraps the DbcpWarning in a new JdbcWarning, so two calls give distinct
            // objects for the same warning; null means there is none.
            DbcpWarning w = getWarningsEx();
            return w != null ? new JdbcWarning(w) : null;
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public int getFetchSize() throws SQLException {
        // Unlike the setter, this getter does no DbcpException conversion.
        return getFetchSizeEx();
    }

    public void setFetchSize(int rows) throws SQLException {
        try {
            // setFetchSizeEx decides which sizes are acceptable, and a rejected size surfaces as
            // an SQLException.
            setFetchSizeEx(rows);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public int getFetchDirection() throws SQLException {
        // The stored direction is in the connection's own encoding and is mapped back to a JDBC
        // constant on each read.
        return connect.fromDbcpFetchDirection(getFetchDirectionEx());
    }

    public void setFetchDirection(int direction) throws SQLException {
        try {
            // The JDBC constant is translated first, so an unknown direction fails in
            // toDbcpFetchDirection before setFetchDirectionEx is reached.
            setFetchDirectionEx(connect.toDbcpFetchDirection(direction));
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public int getType() throws SQLException {
        // Type and concurrency are both reported through the connection's mapping of the
        // superclass values.
        return connect.fromDbcpResultSetType(getTypeEx());
    }

    public int getConcurrency() throws SQLException {
        return connect.fromDbcpResultSetConcurrency(getConcurrencyEx());
    }

    public Statement getStatement() throws SQLException {
        try {
            // The cast requires getStatementEx to return an object that implements
            // java.sql.Statement.
            return (Statement) getStatementEx();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    public ResultSetMetaData getMetaData() throws SQLException {
        try {
            // checkActiveEx must pass before metadata is built, so an inactive result set gives an
            // SQLException instead of a metadata object. The metadata object is handed this result
            // set itself.
            checkActiveEx();
            return new JdbcResultSetMetaData(this);
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /*********************
     * Columns by index:
     ********************/

    public String getString(int columnIndex) throws SQLException { return (String) value(columnIndex, Types.VARCHAR, 0); }

    /**
     * BIT is requested and the result unboxed, so a Boolean TRUE gives true. The unboxing relies
     * on convertEx returning a non-null Boolean.
     */
    public boolean getBoolean(int columnIndex) throws SQLException { return ((Boolean) value(columnIndex, Types.BIT, 0)).booleanValue(); }

    /**
     * Any Number from convertEx is narrowed by byteValue, so an Integer 300 would become 44 (300
     * minus 256). The other numeric getters narrow the same way into their own type.
     */
    public byte getByte(int columnIndex) throws SQLException { return ((Number) value(columnIndex, Types.TINYINT, 0)).byteValue(); }

    public short getShort(int columnIndex) throws SQLException { return ((Number) value(columnIndex, Types.SMALLINT, 0)).shortValue(); }

    /**
     * Like the other primitive getters, this unboxes directly and relies on a non-null Number from
     * convertEx.
     */
    public int getInt(int columnIndex) throws SQLException { return ((Number) value(columnIndex, Types.INTEGER, 0)).intValue(); }

    public long getLong(int columnIndex) throws SQLException { return ((Number) value(columnIndex, Types.BIGINT, 0)).longValue(); }

    public float getFloat(int columnIndex) throws SQLException { return ((Number) value(columnIndex, Types.REAL, 0)).floatValue(); }

    public double getDouble(int columnIndex) throws SQLException { return ((Number) value(columnIndex, Types.DOUBLE, 0)).doubleValue(); }

    /**
     * Without a scale argument, the scale passed to convertEx is 0; the two-argument form below
     * passes the caller's scale through.
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException { return (BigDecimal) value(columnIndex, Types.NUMERIC, 0); }

    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException { return (BigDecimal) value(columnIndex, Types.NUMERIC, scale); }

    /**
     * VARBINARY is requested and the result cast to byte[], which getBinaryStream also relies on.
     */
    public byte[] getBytes(int columnIndex) throws SQLException { return (byte[]) value(columnIndex, Types.VARBINARY, 0); }

    /**
     * DATE, TIME and TIMESTAMP are requested with separate codes, so each getter gets its own
     * conversion from convertEx.
     */
    public Date getDate(int columnIndex) throws SQLException { return (Date) value(columnIndex, Types.DATE, 0); }

    public Time getTime(int columnIndex) throws SQLException { return (Time) value(columnIndex, Types.TIME, 0); }

    public Timestamp getTimestamp(int columnIndex) throws SQLException { return (Timestamp) value(columnIndex, Types.TIMESTAMP, 0); }

    /**
     * OTHER is passed as the target code, leaving convertEx to choose the returned class, and the
     * result is not cast.
     */
    public Object getObject(int columnIndex) throws SQLException { return value(columnIndex, Types.OTHER, 0); }

    /**
     * The Ref, Blob, Clob and Array getters only cast, so any such object has to arrive from
     * convertEx already built.
     */
    public Ref getRef(int columnIndex) throws SQLException { return (Ref) value(columnIndex, Types.REF, 0); }

    public Blob getBlob(int columnIndex) throws SQLException { return (Blob) value(columnIndex, Types.BLOB, 0); }

    public Clob getClob(int columnIndex) throws SQLException { return (Clob) value(columnIndex, Types.CLOB, 0); }

    public Array getArray(int columnIndex) throws SQLException { return (Array) value(columnIndex, Types.ARRAY, 0); }

    /**
     * The type map is ignored: the connection's is always empty.
     */
    public Object getObject(int columnIndex, Map map) throws SQLException {
        return getObject(columnIndex);
    }

    /**
     * The Calendar is ignored.
     */
    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        return getDate(columnIndex);
    }

    /**
     * As with getDate, the Calendar argument is dropped and the plain getter is used.
     */
    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        return getTime(columnIndex);
    }

    /**
     * Timestamps likewise ignore the Calendar.
     */
    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        return getTimestamp(columnIndex);
    }

    /**
     * One byte per character: the low byte.
     */
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        String s = getString(columnIndex);
        // When getString returns null, the result is a null stream, not an empty one.
        if (s == null)
            return null;
        // Each character is cast to byte, keeping its low 8 bits: "é" (U+00E9) gives 0xE9, while
        // "€" (U+20AC) gives 0xAC, so characters above U+00FF do not survive.
        byte[] b = new byte[s.length()];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) s.charAt(i);
        return new ByteArrayInputStream(b);
    }

    /**
     * Two bytes per character, high byte first.
     */
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        String s = getString(columnIndex);
        if (s == null)
            return null;
        // The buffer is twice the string length, so a 3-character string gives 6 bytes; "A"
        // becomes 0x00 followed by 0x41.
        byte[] b = new byte[s.length() * 2];
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Shifting right by 8 takes the high byte of the 16-bit char, and the next line keeps
            // the low byte.
            b[2 * i] = (byte) (c >> 8);
            b[2 * i + 1] = (byte) c;
        }
        return new ByteArrayInputStream(b);
    }

    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        byte[] b = getBytes(columnIndex);
        // The stream reads straight from the array getBytes returned, and a null value gives a
        // null stream.
        return b != null ? new ByteArrayInputStream(b) : null;
    }

    public Reader getCharacterStream(int columnIndex) throws SQLException {
        String s = getString(columnIndex);
        // The reader spans the whole String fetched at this call, not a live column.
        return s != null ? new StringReader(s) : null;
    }

    /*********************
     * Columns by label:
     ********************/

    public String getString(String columnLabel) throws SQLException {
        // Each label getter resolves the column once through findColumn, then behaves exactly like
        // the index getter, including its conversion and null handling.
        return getString(findColumn(columnLabel));
    }

    public boolean getBoolean(String columnLabel) throws SQLException {
        return getBoolean(findColumn(columnLabel));
    }

    public byte getByte(String columnLabel) throws SQLException {
        return getByte(findColumn(columnLabel));
    }

    public short getShort(String columnLabel) throws SQLException {
        return getShort(findColumn(columnLabel));
    }

    public int getInt(String columnLabel) throws SQLException {
        return getInt(findColumn(columnLabel));
    }

    public long getLong(String columnLabel) throws SQLException {
        return getLong(findColumn(columnLabel));
    }

    public float getFloat(String columnLabel) throws SQLException {
        return getFloat(findColumn(columnLabel));
    }

    public double getDouble(String columnLabel) throws SQLException {
        return getDouble(findColumn(columnLabel));
    }

    public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
        return getBigDecimal(findColumn(columnLabel));
    }

    public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
        // The scale is passed through unchanged after the label is resolved.
        return getBigDecimal(findColumn(columnLabel), scale);
    }

    public byte[] getBytes(String columnLabel) throws SQLException {
        return getBytes(findColumn(columnLabel));
    }

    public Date getDate(String columnLabel) throws SQLException {
        return getDate(findColumn(columnLabel));
    }

    public Date getDate(String columnLabel, Calendar cal) throws SQLException {
        // The Calendar reaches getDate(int, Calendar), which ignores it.
        return getDate(findColumn(columnLabel), cal);
    }

    public Time getTime(String columnLabel) throws SQLException {
        return getTime(findColumn(columnLabel));
    }

    public Time getTime(String columnLabel, Calendar cal) throws SQLException {
        return getTime(findColumn(columnLabel), cal);
    }

    public Timestamp getTimestamp(String columnLabel) throws SQLException {
        return getTimestamp(findColumn(columnLabel));
    }

    public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
        return getTimestamp(findColumn(columnLabel), cal);
    }

    public InputStream getAsciiStream(String columnLabel) throws SQLException {
        // The byte layout is the same as the index form: one low byte per character.
        return getAsciiStream(findColumn(columnLabel));
    }

    public InputStream getUnicodeStream(String columnLabel) throws SQLException {
        // Two bytes per character, high byte first, as in the index form.
        return getUnicodeStream(findColumn(columnLabel));
    }

    public InputStream getBinaryStream(String columnLabel) throws SQLException {
        return getBinaryStream(findColumn(columnLabel));
    }

    public Reader getCharacterStream(String columnLabel) throws SQLException {
        return getCharacterStream(findColumn(columnLabel));
    }

    public Object getObject(String columnLabel) throws SQLException {
        return getObject(findColumn(columnLabel));
    }

    public Object getObject(String columnLabel, Map map) throws SQLException {
        // The map goes on to getObject(int, Map), which does not use it.
        return getObject(findColumn(columnLabel), map);
    }

    public Ref getRef(String columnLabel) throws SQLException {
        return getRef(findColumn(columnLabel));
    }

    public Blob getBlob(String columnLabel) throws SQLException {
        return getBlob(findColumn(columnLabel));
    }

    public Clob getClob(String columnLabel) throws SQLException {
        return getClob(findColumn(columnLabel));
    }

    public Array getArray(String columnLabel) throws SQLException {
        return getArray(findColumn(columnLabel));
    }

    /*********************
     * Read-only, and beyond JDBC 2:
     ********************/

    public void updateNull(int columnIndex) throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * Every update method in this block throws the notSupported exception, by index and by label,
     * so no value is ever written through this result set.
     */
    public void updateBoolean(int columnIndex, boolean x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateByte(int columnIndex, byte x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateShort(int columnIndex, short x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateInt(int columnIndex, int x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateLong(int columnIndex, long x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateFloat(int columnIndex, float x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateDouble(int columnIndex, double x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateString(int columnIndex, String x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBytes(int columnIndex, byte[] x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateDate(int columnIndex, Date x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateTime(int columnIndex, Time x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateObject(int columnIndex, Object x, int scale) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateObject(int columnIndex, Object x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateNull(String columnLabel) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBoolean(String columnLabel, boolean x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateByte(String columnLabel, byte x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateShort(String columnLabel, short x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateInt(String columnLabel, int x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateLong(String columnLabel, long x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateFloat(String columnLabel, float x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateDouble(String columnLabel, double x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateString(String columnLabel, String x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBytes(String columnLabel, byte[] x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateDate(String columnLabel, Date x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateTime(String columnLabel, Time x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateCharacterStream(String columnLabel, Reader x, int length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateObject(String columnLabel, Object x, int scale) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateObject(String columnLabel, Object x) throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * The row-change calls also throw, including rowUpdated, rowInserted and rowDeleted, which
     * would only report status.
     */
    public void insertRow() throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateRow() throws SQLException { throw JdbcConnection.notSupported(); }
    public void deleteRow() throws SQLException { throw JdbcConnection.notSupported(); }
    public void refreshRow() throws SQLException { throw JdbcConnection.notSupported(); }
    public void cancelRowUpdates() throws SQLException { throw JdbcConnection.notSupported(); }
    public void moveToInsertRow() throws SQLException { throw JdbcConnection.notSupported(); }
    public void moveToCurrentRow() throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean rowUpdated() throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean rowInserted() throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean rowDeleted() throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * The newer getters for URL, RowId, national strings, NClob and XML throw, by index and by
     * label alike.
     */
    public URL getURL(int columnIndex) throws SQLException { throw JdbcConnection.notSupported(); }
    public RowId getRowId(int columnIndex) throws SQLException { throw JdbcConnection.notSupported(); }
    public String getNString(int columnIndex) throws SQLException { throw JdbcConnection.notSupported(); }
    public NClob getNClob(int columnIndex) throws SQLException { throw JdbcConnection.notSupported(); }
    public SQLXML getSQLXML(int columnIndex) throws SQLException { throw JdbcConnection.notSupported(); }
    public Reader getNCharacterStream(int columnIndex) throws SQLException { throw JdbcConnection.notSupported(); }
    public URL getURL(String columnLabel) throws SQLException { throw JdbcConnection.notSupported(); }
    public RowId getRowId(String columnLabel) throws SQLException { throw JdbcConnection.notSupported(); }
    public String getNString(String columnLabel) throws SQLException { throw JdbcConnection.notSupported(); }
    public NClob getNClob(String columnLabel) throws SQLException { throw JdbcConnection.notSupported(); }
    public SQLXML getSQLXML(String columnLabel) throws SQLException { throw JdbcConnection.notSupported(); }
    public Reader getNCharacterStream(String columnLabel) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateRef(int columnIndex, Ref x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBlob(int columnIndex, Blob x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateClob(int columnIndex, Clob x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateArray(int columnIndex, Array x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateRowId(int columnIndex, RowId x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateNString(int columnIndex, String nString) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateNClob(int columnIndex, NClob nClob) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateCharacterStream(int columnIndex, Reader x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateClob(int columnIndex, Reader reader) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateNClob(int columnIndex, Reader reader) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateRef(String columnLabel, Ref x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBlob(String columnLabel, Blob x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateClob(String columnLabel, Clob x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateArray(String columnLabel, Array x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateRowId(String columnLabel, RowId x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateNString(String columnLabel, String nString) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateNClob(String columnLabel, NClob nClob) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateNCharacterStream(String columnLabel, Reader x, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateNCharacterStream(String columnLabel, Reader x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateCharacterStream(String columnLabel, Reader x, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateCharacterStream(String columnLabel, Reader x) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateClob(String columnLabel, Reader reader) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException { throw JdbcConnection.notSupported(); }
    public void updateNClob(String columnLabel, Reader reader) throws SQLException { throw JdbcConnection.notSupported(); }
    public int getHoldability() throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean isClosed() throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * The typed getObject forms are not supported, while the untyped getObject works through value
     * with OTHER.
     */
    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException { throw JdbcConnection.notSupported(); }
    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * unwrap and isWrapperFor throw as well, so no underlying object can be reached through them.
     */
    public Object unwrap(Class iface) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean isWrapperFor(Class iface) throws SQLException { throw JdbcConnection.notSupported(); }

}
