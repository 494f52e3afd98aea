/*
 * Wraps a driver's ResultSet so that each delegated call first checks that this wrapper and its
 * owning ProxyStatement are still usable, and so that failures are routed through the owning
 * statement's connection before they reach the caller. Each JDBC method gets the wrapped set from
 * getProxy, forwards its arguments unchanged, and passes any SQLException to checkException, which
 * hands it to statement.connect. Methods that also catch AbstractMethodError turn a driver's
 * missing implementation into whatever the statement's notSupported builds; these include the
 * scrolling, row-updating and Calendar-taking methods. close drops the reference to the wrapped
 * set, after which getProxy throws for every delegating method. Methods listed after the JDBC 2
 * marker do not delegate at all and throw notSupported(null).
 */
package COM.RalbeTo.Dbcp;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * A proxy result set.
 *
 */
public class ProxyResultSet implements java.sql.ResultSet
{
    /**
     * Constructor.
     * @param statement The statement that created this result set.
     * @param resultSet The wrapped result set. 
     */
    public ProxyResultSet(ProxyStatement statement, java.sql.ResultSet resultSet)
    {
        // Neither argument is checked here. A null resultSet makes the wrapper behave as already
        // closed, because getProxy throws "Resource closed". A null statement makes the first
        // getProxy call fail on statement.getProxy() before anything reaches the driver.
        this.statement = statement;
        // proxy is the only field that changes after construction. close sets it to null and
        // getProxy treats null as closed, so this one reference carries the open or closed state
        // of the wrapper.
        proxy = resultSet;
    }
    /**
     * The statement that created this set.
     */
    ProxyStatement statement;
    /**
     * The associated result set.
     */
    java.sql.ResultSet proxy;
    /**
     * @see java.sql.ResultSet#absolute(int)
     */
    public boolean absolute(int row) throws SQLException
    {
        // The try covers the getProxy lookup as well as the driver call. A "Resource closed"
        // SQLException from getProxy therefore also passes through checkException, not just errors
        // raised by the driver.
        try
        {
            // The row number is forwarded untouched, including negative values and zero. For
            // example, absolute(-1) reaches the driver as -1, which JDBC reads as the last row;
            // the wrapper adds no range check.
            return getProxy().absolute(row);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#afterLast()
     */
    public void afterLast() throws SQLException
    {
        // AbstractMethodError and SQLException are unrelated types, so the order of the two catch
        // clauses below does not affect which one handles a failure.
        try
        {
            // A driver whose ResultSet class lacks this method raises AbstractMethodError at this
            // call. The first catch converts that Error into an SQLException via notSupported, so
            // callers see a checked exception instead of a JVM error.
            getProxy().afterLast();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#beforeFirst()
     */
    public void beforeFirst() throws SQLException
    {
        try
        {
            // Moves the driver's cursor before the first row. The wrapper keeps no cursor position
            // of its own, so its position is always the driver's.
            getProxy().beforeFirst();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#cancelRowUpdates()
     */
    public void cancelRowUpdates() throws SQLException
    {
        try
        {
            // Discards pending column updates in the driver's buffer. Those updates were made
            // through the update methods below, which also write straight to the wrapped set.
            getProxy().cancelRowUpdates();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * Builds the exception that every delegating method throws, by passing the caught one to the
     * owning statement's connection and returning its result. Because callers throw whatever comes
     * back, the connection decides the final exception the caller sees for both driver failures
     * and the "Resource closed" error from getProxy.
     */
    protected SQLException checkException(SQLException e)
    {
        // The connection is reached through statement.connect at the moment of failure rather than
        // stored here, so the wrapper depends on that field being set whenever an exception has to
        // be handled.
        return statement.connect.checkException(e);
    }
    /**
     * @see java.sql.ResultSet#clearWarnings()
     */
    public void clearWarnings() throws SQLException
    {
        // This method, like the other plain getters without an AbstractMethodError catch, lets
        // that Error propagate unconverted if the driver lacks the method.
        try
        {
            // Clears only the driver's warning chain for this result set; the wrapper holds no
            // warnings of its own.
            getProxy().clearWarnings();
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#close()
     */
    public void close() throws SQLException
    {
        // close does not call getProxy, so it skips the statement check and never raises "Resource
        // closed". Closing an already closed wrapper is a silent no-op.
        try
        {
            // A null proxy means close already succeeded earlier or the wrapper was built around
            // null; in both cases there is nothing to release.
            if (proxy != null)
            {
                // Errors thrown by the driver's close leave the method through the catch below and
                // checkException.
                proxy.close();
                // The reference is cleared only after the driver's close returns normally. If the
                // driver throws, proxy stays set, the wrapper still counts as open, and a later
                // close call retries the driver close.
                proxy = null;
            }
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#deleteRow()
     */
    public void deleteRow() throws SQLException
    {
        try
        {
            // Removes the current row in the driver. Whether the wrapped set is updatable is
            // decided by the driver, which throws an SQLException that then goes through
            // checkException if it is not.
            getProxy().deleteRow();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#findColumn(java.lang.String)
     */
    public int findColumn(String colName) throws SQLException
    {
        try
        {
            // The name is passed verbatim; matching rules such as case handling come from the
            // driver, and a missing column surfaces as the driver's SQLException after
            // checkException.
            return getProxy().findColumn(colName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#first()
     */
    public boolean first() throws SQLException
    {
        try
        {
            // Returns the driver's answer directly: false when the set has no rows, true when the
            // cursor lands on row 1.
            return getProxy().first();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getArray(int)
     */
    public Array getArray(int i) throws SQLException
    {
        try
        {
            // The Array object comes straight from the driver and is not wrapped, so calls made on
            // it later do not pass through getProxy or checkException.
            return getProxy().getArray(i);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getArray(java.lang.String)
     */
    public Array getArray(String colName) throws SQLException
    {
        try
        {
            // Same as the index form above; the column name is resolved by the driver.
            return getProxy().getArray(colName);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getAsciiStream(int)
     */
    public InputStream getAsciiStream(int columnIndex) throws SQLException
    {
        try
        {
            // The returned stream is the driver's own object. Reads on it bypass this wrapper's
            // closed check and exception routing.
            return getProxy().getAsciiStream(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getAsciiStream(java.lang.String)
     */
    public InputStream getAsciiStream(String columnName) throws SQLException
    {
        try
        {
            // The stream is handed back unwrapped, exactly as in the index form.
            return getProxy().getAsciiStream(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getBigDecimal(int)
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException
    {
        try
        {
            // The unscaled getter catches AbstractMethodError, unlike the scaled overload below,
            // so a driver lacking only this form still yields an SQLException.
            return getProxy().getBigDecimal(columnIndex);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getBigDecimal(int, int)
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException
    {
        try
        {
            // The scale is forwarded unchanged and the driver does any rounding. This overload has
            // no AbstractMethodError catch.
            return getProxy().getBigDecimal(columnIndex, scale);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getBigDecimal(java.lang.String)
     */
    public BigDecimal getBigDecimal(String columnName) throws SQLException
    {
        try
        {
            // Forwards the name to the driver's unscaled getter; a missing implementation becomes
            // notSupported.
            return getProxy().getBigDecimal(columnName);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getBigDecimal(java.lang.String, int)
     */
    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException
    {
        try
        {
            // Name plus scale are forwarded as given; the driver does the rounding.
            return getProxy().getBigDecimal(columnName, scale);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getBinaryStream(int)
     */
    public InputStream getBinaryStream(int columnIndex) throws SQLException
    {
        try
        {
            // The binary stream is returned unwrapped, so its reads are not guarded by getProxy.
            return getProxy().getBinaryStream(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getBinaryStream(java.lang.String)
     */
    public InputStream getBinaryStream(String columnName) throws SQLException
    {
        try
        {
            // Same unwrapped stream behaviour for the named column.
            return getProxy().getBinaryStream(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getBlob(int)
     */
    public Blob getBlob(int columnIndex) throws SQLException
    {
        try
        {
            // The Blob is the driver's object. updateBlob at the end of the class does not
            // delegate, so a Blob read here cannot be written back through this wrapper.
            return getProxy().getBlob(columnIndex);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getBlob(java.lang.String)
     */
    public Blob getBlob(String columnName) throws SQLException
    {
        try
        {
            // Named form of the Blob read; the returned value is likewise unwrapped.
            return getProxy().getBlob(columnName);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getBoolean(int)
     */
    public boolean getBoolean(int columnIndex) throws SQLException
    {
        try
        {
            // Under JDBC an SQL NULL reads as false here, so callers must ask wasNull afterwards
            // to tell NULL from a stored false.
            return getProxy().getBoolean(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getBoolean(java.lang.String)
     */
    public boolean getBoolean(String columnName) throws SQLException
    {
        try
        {
            // Same NULL-as-false rule applies to the named form.
            return getProxy().getBoolean(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getByte(int)
     */
    public byte getByte(int columnIndex) throws SQLException
    {
        try
        {
            // SQL NULL reads as 0; wasNull on this same wrapper reports whether the last read
            // value was NULL, since both go to the same driver set.
            return getProxy().getByte(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getByte(java.lang.String)
     */
    public byte getByte(String columnName) throws SQLException
    {
        try
        {
            // Named byte read, forwarded unchanged.
            return getProxy().getByte(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getBytes(int)
     */
    public byte[] getBytes(int columnIndex) throws SQLException
    {
        try
        {
            // The driver's array is returned as given; the wrapper does not copy it.
            return getProxy().getBytes(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getBytes(java.lang.String)
     */
    public byte[] getBytes(String columnName) throws SQLException
    {
        try
        {
            // Named byte-array read, forwarded unchanged.
            return getProxy().getBytes(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getCharacterStream(int)
     */
    public Reader getCharacterStream(int columnIndex) throws SQLException
    {
        try
        {
            // The Reader comes straight from the driver and is not guarded by this wrapper's
            // checks.
            return getProxy().getCharacterStream(columnIndex);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getCharacterStream(java.lang.String)
     */
    public Reader getCharacterStream(String columnName) throws SQLException
    {
        try
        {
            // Named character stream; a driver lacking this method yields the notSupported
            // exception.
            return getProxy().getCharacterStream(columnName);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getClob(int)
     */
    public Clob getClob(int i) throws SQLException
    {
        try
        {
            // The Clob is the driver's object, returned unwrapped; updateClob near the end does
            // not delegate.
            return getProxy().getClob(i);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getClob(java.lang.String)
     */
    public Clob getClob(String colName) throws SQLException
    {
        try
        {
            // Named form of the Clob read.
            return getProxy().getClob(colName);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getConcurrency()
     */
    public int getConcurrency() throws SQLException
    {
        try
        {
            // Reports the concurrency the driver actually gave this set, which can differ from
            // what was requested when the statement was created.
            return getProxy().getConcurrency();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getCursorName()
     */
    public String getCursorName() throws SQLException
    {
        try
        {
            // Cursor naming is handled entirely by the driver; the wrapper adds nothing.
            return getProxy().getCursorName();
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getDate(int)
     */
    public java.sql.Date getDate(int columnIndex) throws SQLException
    {
        try
        {
            // Without a Calendar the driver applies its default time zone handling.
            return getProxy().getDate(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getDate(int, java.util.Calendar)
     */
    public java.sql.Date getDate(int columnIndex, Calendar cal) throws SQLException
    {
        try
        {
            // The Calendar is passed through so the driver can build the date in that calendar's
            // time zone; the wrapper neither reads nor alters it.
            return getProxy().getDate(columnIndex, cal);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getDate(java.lang.String)
     */
    public java.sql.Date getDate(String columnName) throws SQLException
    {
        try
        {
            // Named date read, using the driver's default time zone handling.
            return getProxy().getDate(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getDate(java.lang.String, java.util.Calendar)
     */
    public java.sql.Date getDate(String columnName, Calendar cal) throws SQLException
    {
        try
        {
            // Named date read with a caller-supplied Calendar, forwarded unchanged.
            return getProxy().getDate(columnName, cal);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getDouble(int)
     */
    public double getDouble(int columnIndex) throws SQLException
    {
        try
        {
            // Under JDBC an SQL NULL reads as 0.0; wasNull distinguishes it from a stored zero.
            return getProxy().getDouble(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getDouble(java.lang.String)
     */
    public double getDouble(String columnName) throws SQLException
    {
        try
        {
            // Named double read with the same NULL rule.
            return getProxy().getDouble(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getFetchDirection()
     */
    public int getFetchDirection() throws SQLException
    {
        try
        {
            // Returns the driver's current direction hint, set possibly through setFetchDirection
            // below.
            return getProxy().getFetchDirection();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getFetchSize()
     */
    public int getFetchSize() throws SQLException
    {
        try
        {
            // Reads back the driver's fetch-size hint; the wrapper stores no copy.
            return getProxy().getFetchSize();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getFloat(int)
     */
    public float getFloat(int columnIndex) throws SQLException
    {
        try
        {
            // SQL NULL reads as 0.0f under JDBC.
            return getProxy().getFloat(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getFloat(java.lang.String)
     */
    public float getFloat(String columnName) throws SQLException
    {
        try
        {
            // Named float read, forwarded unchanged.
            return getProxy().getFloat(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getInt(int)
     */
    public int getInt(int columnIndex) throws SQLException
    {
        try
        {
            // Column indexes are 1-based under JDBC and are not validated here, so getInt(0)
            // reaches the driver and its SQLException comes back through checkException.
            return getProxy().getInt(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getInt(java.lang.String)
     */
    public int getInt(String columnName) throws SQLException
    {
        try
        {
            // SQL NULL reads as 0; the name is resolved by the driver.
            return getProxy().getInt(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getLong(int)
     */
    public long getLong(int columnIndex) throws SQLException
    {
        try
        {
            // Long read, forwarded unchanged; SQL NULL reads as 0.
            return getProxy().getLong(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getLong(java.lang.String)
     */
    public long getLong(String columnName) throws SQLException
    {
        try
        {
            // Named long read with the same NULL rule.
            return getProxy().getLong(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getMetaData()
     */
    public ResultSetMetaData getMetaData() throws SQLException
    {
        try
        {
            // The metadata object is the driver's own and is not wrapped, so it stays usable or
            // unusable according to the driver, not this wrapper.
            return getProxy().getMetaData();
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getObject(int)
     */
    public Object getObject(int columnIndex) throws SQLException
    {
        try
        {
            // The Java type of the result is chosen by the driver's default type mapping.
            return getProxy().getObject(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getObject(int, java.util.Map)
     */
    public Object getObject(int i, Map map) throws SQLException
    {
        try
        {
            // The raw Map of SQL type names to classes goes unchanged to the driver, which uses it
            // for custom type mapping.
            return getProxy().getObject(i, map);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getObject(java.lang.String)
     */
    public Object getObject(String columnName) throws SQLException
    {
        try
        {
            // Named read with the driver's default type mapping.
            return getProxy().getObject(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getObject(java.lang.String, java.util.Map)
     */
    public Object getObject(String colName, Map map) throws SQLException
    {
        try
        {
            // Named read with a caller-supplied type map, forwarded unchanged.
            return getProxy().getObject(colName, map);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * Returns the wrapped result set, failing if it or its statement is closed.
     */
    protected synchronized ResultSet getProxy() throws SQLException
    {
        // The return value is discarded; the call runs only for any exception it throws, and it
        // comes before this wrapper's own null check, so that exception reaches the caller ahead
        // of "Resource closed".
        statement.getProxy();
        // HY000 is the general-error SQLSTATE class. The thrown exception is caught by the
        // caller's SQLException handler and passed through checkException like a driver error.
        if (proxy == null) throw new SQLException("Resource closed", "HY000");
        // The lock on this wrapper covers only the check and the read of proxy. The driver call
        // that follows in each method runs after the lock is released.
        return proxy;
    }
    /**
     * @see java.sql.ResultSet#getRef(int)
     */
    public Ref getRef(int i) throws SQLException
    {
        try
        {
            // The Ref comes straight from the driver; updateRef near the end does not delegate.
            return getProxy().getRef(i);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getRef(java.lang.String)
     */
    public Ref getRef(String colName) throws SQLException
    {
        try
        {
            // Named Ref read, returned unwrapped.
            return getProxy().getRef(colName);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getRow()
     */
    public int getRow() throws SQLException
    {
        try
        {
            // Under JDBC the driver returns 0 when there is no current row, for example before the
            // first row or after the last.
            return getProxy().getRow();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getShort(int)
     */
    public short getShort(int columnIndex) throws SQLException
    {
        try
        {
            // SQL NULL reads as 0 under JDBC.
            return getProxy().getShort(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getShort(java.lang.String)
     */
    public short getShort(String columnName) throws SQLException
    {
        try
        {
            // Named short read, forwarded unchanged.
            return getProxy().getShort(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getStatement()
     */
    public Statement getStatement() throws SQLException
    {
        try
        {
            // The driver's statement is fetched only to test for null; the object itself is not
            // returned.
            java.sql.Statement s = getProxy().getStatement();
            // When the driver reports no statement, the caller also gets null rather than the
            // owning wrapper.
            if (s == null) return null;
            // Returns the ProxyStatement given to the constructor instead of the driver's
            // statement, so code that walks back from the result set stays inside the wrapper
            // layer.
            return statement;
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getString(int)
     */
    public String getString(int columnIndex) throws SQLException
    {
        try
        {
            // The driver's String is returned as is; SQL NULL comes back as null.
            return getProxy().getString(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getString(java.lang.String)
     */
    public String getString(String columnName) throws SQLException
    {
        try
        {
            // Named string read, forwarded unchanged.
            return getProxy().getString(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getTime(int)
     */
    public Time getTime(int columnIndex) throws SQLException
    {
        try
        {
            // Time read using the driver's default time zone handling.
            return getProxy().getTime(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getTime(int, java.util.Calendar)
     */
    public Time getTime(int columnIndex, Calendar cal) throws SQLException
    {
        try
        {
            // The Calendar is forwarded so the driver can build the time in that zone.
            return getProxy().getTime(columnIndex, cal);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getTime(java.lang.String)
     */
    public Time getTime(String columnName) throws SQLException
    {
        try
        {
            // Named time read, default zone handling.
            return getProxy().getTime(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getTime(java.lang.String, java.util.Calendar)
     */
    public Time getTime(String columnName, Calendar cal) throws SQLException
    {
        try
        {
            // Named time read with a caller-supplied Calendar.
            return getProxy().getTime(columnName, cal);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getTimestamp(int)
     */
    public Timestamp getTimestamp(int columnIndex) throws SQLException
    {
        try
        {
            // Timestamp read using the driver's default zone handling.
            return getProxy().getTimestamp(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getTimestamp(int, java.util.Calendar)
     */
    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException
    {
        try
        {
            // Calendar forwarded unchanged for zone-specific timestamp construction.
            return getProxy().getTimestamp(columnIndex, cal);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getTimestamp(java.lang.String)
     */
    public Timestamp getTimestamp(String columnName) throws SQLException
    {
        try
        {
            // Named timestamp read, default zone handling.
            return getProxy().getTimestamp(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getTimestamp(java.lang.String, java.util.Calendar)
     */
    public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException
    {
        try
        {
            // Named timestamp read with a caller-supplied Calendar.
            return getProxy().getTimestamp(columnName, cal);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getType()
     */
    public int getType() throws SQLException
    {
        try
        {
            // Reports the scrollability type the driver actually provided; a forward-only type
            // means the scrolling methods above fail in the driver.
            return getProxy().getType();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getUnicodeStream(int)
     */
    public InputStream getUnicodeStream(int columnIndex) throws SQLException
    {
        try
        {
            // No AbstractMethodError catch here, so a driver missing this older stream method
            // raises the Error to the caller.
            return getProxy().getUnicodeStream(columnIndex);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getUnicodeStream(java.lang.String)
     */
    public InputStream getUnicodeStream(String columnName) throws SQLException
    {
        try
        {
            // Named form of the same unwrapped stream read.
            return getProxy().getUnicodeStream(columnName);
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#getWarnings()
     */
    public SQLWarning getWarnings() throws SQLException
    {
        try
        {
            // The warning chain is the driver's, returned unchanged; clearWarnings above clears
            // the same chain.
            return getProxy().getWarnings();
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#insertRow()
     */
    public void insertRow() throws SQLException
    {
        try
        {
            // Under JDBC this is valid only while the cursor is on the insert row, reached through
            // moveToInsertRow; the wrapper does not track that state and leaves the check to the
            // driver.
            getProxy().insertRow();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#isAfterLast()
     */
    public boolean isAfterLast() throws SQLException
    {
        try
        {
            // True only when the driver's cursor is past the last row.
            return getProxy().isAfterLast();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#isBeforeFirst()
     */
    public boolean isBeforeFirst() throws SQLException
    {
        try
        {
            // Position query answered entirely by the driver.
            return getProxy().isBeforeFirst();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#isFirst()
     */
    public boolean isFirst() throws SQLException
    {
        try
        {
            // Position query answered entirely by the driver.
            return getProxy().isFirst();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#isLast()
     */
    public boolean isLast() throws SQLException
    {
        try
        {
            // Some drivers must fetch ahead to answer this; the cost, like the answer, is the
            // driver's.
            return getProxy().isLast();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#last()
     */
    public boolean last() throws SQLException
    {
        try
        {
            // Returns false when the set is empty, as reported by the driver.
            return getProxy().last();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#moveToCurrentRow()
     */
    public void moveToCurrentRow() throws SQLException
    {
        try
        {
            // Leaves the insert row and returns to the row remembered by the driver.
            getProxy().moveToCurrentRow();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#moveToInsertRow()
     */
    public void moveToInsertRow() throws SQLException
    {
        try
        {
            // The driver remembers the current row so moveToCurrentRow can return to it.
            getProxy().moveToInsertRow();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#next()
     */
    public boolean next() throws SQLException
    {
        try
        {
            // Called once per row when iterating, so every row pays for the wrapper lock in
            // getProxy and the statement.getProxy check.
            return getProxy().next();
        }
        catch(SQLException e) { throw checkException(e); } 
    }
    /**
     * Takes an Error, which is either the AbstractMethodError caught by a delegating method or
     * null from the unsupported methods at the end, so the statement's notSupported receives both
     * forms.
     */
    protected SQLException notSupported(Error e)
    {
        // The exception is built by the owning statement, not by the connection that
        // checkException uses.
        return statement.notSupported(e);
    }
    /**
     * @see java.sql.ResultSet#previous()
     */
    public boolean previous() throws SQLException
    {
        try
        {
            // Forwarded unchanged; on a forward-only set the driver rejects the move with an
            // SQLException.
            return getProxy().previous();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#refreshRow()
     */
    public void refreshRow() throws SQLException
    {
        try
        {
            // Reloads the current row from the database in the driver, discarding its buffered
            // values.
            getProxy().refreshRow();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#relative(int)
     */
    public boolean relative(int rows) throws SQLException
    {
        try
        {
            // The offset is forwarded unchanged; for example relative(0) leaves the cursor where
            // it is and relative(-2) moves back two rows if the driver allows scrolling.
            return getProxy().relative(rows);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#rowDeleted()
     */
    public boolean rowDeleted() throws SQLException
    {
        try
        {
            // Whether a deleted row is detectable depends on the driver.
            return getProxy().rowDeleted();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#rowInserted()
     */
    public boolean rowInserted() throws SQLException
    {
        try
        {
            // Reports the driver's view of whether the current row was inserted.
            return getProxy().rowInserted();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#rowUpdated()
     */
    public boolean rowUpdated() throws SQLException
    {
        try
        {
            // Reports the driver's view of whether the current row was updated.
            return getProxy().rowUpdated();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#setFetchDirection(int)
     */
    public void setFetchDirection(int direction) throws SQLException
    {
        try
        {
            // The direction constant is passed as given; any validation is the driver's.
            getProxy().setFetchDirection(direction);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#setFetchSize(int)
     */
    public void setFetchSize(int rows) throws SQLException
    {
        try
        {
            // The fetch size is only a hint to the driver, forwarded unchanged; the driver rejects
            // values it considers invalid.
            getProxy().setFetchSize(rows);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateAsciiStream(int, java.io.InputStream, int)
     */
    public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException
    {
        try
        {
            // This int-length overload delegates, while the long-length and no-length overloads
            // near the end throw notSupported instead.
            getProxy().updateAsciiStream(columnIndex, x, length);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateAsciiStream(java.lang.String, java.io.InputStream, int)
     */
    public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException
    {
        try
        {
            // Named form of the int-length stream update, forwarded to the driver.
            getProxy().updateAsciiStream(columnName, x, length);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateBigDecimal(int, java.math.BigDecimal)
     */
    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException
    {
        try
        {
            // Update methods change only the driver's buffered current or insert row; nothing
            // reaches the database until updateRow or insertRow.
            getProxy().updateBigDecimal(columnIndex, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateBigDecimal(java.lang.String, java.math.BigDecimal)
     */
    public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException
    {
        try
        {
            // Named decimal update into the driver's row buffer.
            getProxy().updateBigDecimal(columnName, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateBinaryStream(int, java.io.InputStream, int)
     */
    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException
    {
        try
        {
            // The stream is read by the driver for the given int length.
            getProxy().updateBinaryStream(columnIndex, x, length);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateBinaryStream(java.lang.String, java.io.InputStream, int)
     */
    public void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException
    {
        try
        {
            // Named form of the int-length binary stream update.
            getProxy().updateBinaryStream(columnName, x, length);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateBoolean(int, boolean)
     */
    public void updateBoolean(int columnIndex, boolean x) throws SQLException
    {
        try
        {
            // Buffers the value in the driver's current or insert row.
            getProxy().updateBoolean(columnIndex, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateBoolean(java.lang.String, boolean)
     */
    public void updateBoolean(String columnName, boolean x) throws SQLException
    {
        try
        {
            // Named boolean update, forwarded unchanged.
            getProxy().updateBoolean(columnName, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateByte(int, byte)
     */
    public void updateByte(int columnIndex, byte x) throws SQLException
    {
        try
        {
            // Buffers the value in the driver's row.
            getProxy().updateByte(columnIndex, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateByte(java.lang.String, byte)
     */
    public void updateByte(String columnName, byte x) throws SQLException
    {
        try
        {
            // Named byte update, forwarded unchanged.
            getProxy().updateByte(columnName, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateBytes(int, byte[])
     */
    public void updateBytes(int columnIndex, byte[] x) throws SQLException
    {
        try
        {
            // The array is passed to the driver without copying.
            getProxy().updateBytes(columnIndex, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateBytes(java.lang.String, byte[])
     */
    public void updateBytes(String columnName, byte[] x) throws SQLException
    {
        try
        {
            // Named byte-array update, forwarded unchanged.
            getProxy().updateBytes(columnName, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateCharacterStream(int, java.io.Reader, int)
     */
    public void updateCharacterStream(int columnIndex, java.io.Reader x, int length) throws SQLException
    {
        try
        {
            // Int-length Reader update; the long-length overload near the end does not delegate.
            getProxy().updateCharacterStream(columnIndex, x, length);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateCharacterStream(java.lang.String, java.io.Reader, int)
     */
    public void updateCharacterStream(String columnName, java.io.Reader reader, int length) throws SQLException
    {
        try
        {
            // Named form of the int-length Reader update.
            getProxy().updateCharacterStream(columnName, reader, length);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateDate(int, java.sql.Date)
     */
    public void updateDate(int columnIndex, java.sql.Date x) throws SQLException
    {
        try
        {
            // Buffers the date in the driver's row buffer.
            getProxy().updateDate(columnIndex, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateDate(java.lang.String, java.sql.Date)
     */
    public void updateDate(String columnName, java.sql.Date x) throws SQLException
    {
        try
        {
            // Named date update, forwarded unchanged.
            getProxy().updateDate(columnName, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateDouble(int, double)
     */
    public void updateDouble(int columnIndex, double x) throws SQLException
    {
        try
        {
            // Buffers the value in the driver's row.
            getProxy().updateDouble(columnIndex, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateDouble(java.lang.String, double)
     */
    public void updateDouble(String columnName, double x) throws SQLException
    {
        try
        {
            // Named double update, forwarded unchanged.
            getProxy().updateDouble(columnName, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateFloat(int, float)
     */
    public void updateFloat(int columnIndex, float x) throws SQLException
    {
        try
        {
            // Buffers the value in the driver's row.
            getProxy().updateFloat(columnIndex, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateFloat(java.lang.String, float)
     */
    public void updateFloat(String columnName, float x) throws SQLException
    {
        try
        {
            // Named float update, forwarded unchanged.
            getProxy().updateFloat(columnName, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateInt(int, int)
     */
    public void updateInt(int columnIndex, int x) throws SQLException
    {
        try
        {
            // Buffers the value in the driver's row.
            getProxy().updateInt(columnIndex, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateInt(java.lang.String, int)
     */
    public void updateInt(String columnName, int x) throws SQLException
    {
        try
        {
            // Named int update, forwarded unchanged.
            getProxy().updateInt(columnName, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateLong(int, long)
     */
    public void updateLong(int columnIndex, long x) throws SQLException
    {
        try
        {
            // Buffers the value in the driver's row.
            getProxy().updateLong(columnIndex, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateLong(java.lang.String, long)
     */
    public void updateLong(String columnName, long x) throws SQLException
    {
        try
        {
            // Named long update, forwarded unchanged.
            getProxy().updateLong(columnName, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateNull(int)
     */
    public void updateNull(int columnIndex) throws SQLException
    {
        try
        {
            // Sets the column to SQL NULL in the driver's row buffer.
            getProxy().updateNull(columnIndex);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateNull(java.lang.String)
     */
    public void updateNull(String columnName) throws SQLException
    {
        try
        {
            // Named NULL update, forwarded unchanged.
            getProxy().updateNull(columnName);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateObject(int, java.lang.Object)
     */
    public void updateObject(int columnIndex, Object x) throws SQLException
    {
        try
        {
            // The driver picks the SQL type from the object's Java type.
            getProxy().updateObject(columnIndex, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateObject(int, java.lang.Object, int)
     */
    public void updateObject(int columnIndex, Object x, int scale) throws SQLException
    {
        try
        {
            // The scale applies to numeric values and is forwarded unchanged to the driver.
            getProxy().updateObject(columnIndex, x, scale);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateObject(java.lang.String, java.lang.Object)
     */
    public void updateObject(String columnName, Object x) throws SQLException
    {
        try
        {
            // Named object update, type chosen by the driver.
            getProxy().updateObject(columnName, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateObject(java.lang.String, java.lang.Object, int)
     */
    public void updateObject(String columnName, Object x, int scale) throws SQLException
    {
        try
        {
            // Named object update with scale, forwarded unchanged.
            getProxy().updateObject(columnName, x, scale);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateRow()
     */
    public void updateRow() throws SQLException
    {
        try
        {
            // Writes the buffered updates of the current row through the driver; this is the step
            // that makes the update methods above take effect.
            getProxy().updateRow();
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateShort(int, short)
     */
    public void updateShort(int columnIndex, short x) throws SQLException
    {
        try
        {
            // Buffers the value in the driver's row.
            getProxy().updateShort(columnIndex, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateShort(java.lang.String, short)
     */
    public void updateShort(String columnName, short x) throws SQLException
    {
        try
        {
            // Named short update, forwarded unchanged.
            getProxy().updateShort(columnName, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateString(int, java.lang.String)
     */
    public void updateString(int columnIndex, String x) throws SQLException
    {
        try
        {
            // Buffers the string in the driver's row.
            getProxy().updateString(columnIndex, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateString(java.lang.String, java.lang.String)
     */
    public void updateString(String columnName, String x) throws SQLException
    {
        try
        {
            // Named string update, forwarded unchanged.
            getProxy().updateString(columnName, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateTime(int, java.sql.Time)
     */
    public void updateTime(int columnIndex, Time x) throws SQLException
    {
        try
        {
            // Buffers the time in the driver's row.
            getProxy().updateTime(columnIndex, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateTime(java.lang.String, java.sql.Time)
     */
    public void updateTime(String columnName, Time x) throws SQLException
    {
        try
        {
            // Named time update, forwarded unchanged.
            getProxy().updateTime(columnName, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateTimestamp(int, java.sql.Timestamp)
     */
    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException
    {
        try
        {
            // Buffers the timestamp in the driver's row.
            getProxy().updateTimestamp(columnIndex, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#updateTimestamp(java.lang.String, java.sql.Timestamp)
     */
    public void updateTimestamp(String columnName, Timestamp x) throws SQLException
    {
        try
        {
            // Named timestamp update, forwarded unchanged.
            getProxy().updateTimestamp(columnName, x);
        }
        catch(AbstractMethodError e) { throw notSupported(e); }
        catch(SQLException e)        { throw checkException(e); } 
    }
    /**
     * @see java.sql.ResultSet#wasNull()
     */
    public boolean wasNull() throws SQLException
    {
        try
        {
            // Reports on the last column read from the underlying set, so it must follow the
            // getter it refers to; both go to the same driver object.
            return getProxy().wasNull();
        }
        catch(SQLException e) { throw checkException(e); } 
    }

    // Beyond JDBC 2: not supported
    public URL getURL(int columnIndex) throws SQLException { throw notSupported(null); }
    /**
     * This method and every one after it throw without calling getProxy, so they fail the same way
     * whether the wrapper is open or closed, and never reach the driver.
     */
    public URL getURL(String columnLabel) throws SQLException { throw notSupported(null); }
    /**
     * Ref writes are refused even though getRef above delegates.
     */
    public void updateRef(int columnIndex, Ref x) throws SQLException { throw notSupported(null); }
    public void updateRef(String columnLabel, Ref x) throws SQLException { throw notSupported(null); }
    /**
     * Blob writes are refused even though getBlob delegates, so a Blob read here cannot be written
     * back through this wrapper.
     */
    public void updateBlob(int columnIndex, Blob x) throws SQLException { throw notSupported(null); }
    public void updateBlob(String columnLabel, Blob x) throws SQLException { throw notSupported(null); }
    /**
     * Clob writes are refused while getClob delegates.
     */
    public void updateClob(int columnIndex, Clob x) throws SQLException { throw notSupported(null); }
    public void updateClob(String columnLabel, Clob x) throws SQLException { throw notSupported(null); }
    /**
     * Array writes are refused while getArray delegates.
     */
    public void updateArray(int columnIndex, Array x) throws SQLException { throw notSupported(null); }
    public void updateArray(String columnLabel, Array x) throws SQLException { throw notSupported(null); }
    /**
     * Row identifiers are unavailable through this wrapper.
     */
    public RowId getRowId(int columnIndex) throws SQLException { throw notSupported(null); }
    public RowId getRowId(String columnLabel) throws SQLException { throw notSupported(null); }
    public void updateRowId(int columnIndex, RowId x) throws SQLException { throw notSupported(null); }
    public void updateRowId(String columnLabel, RowId x) throws SQLException { throw notSupported(null); }
    /**
     * Holdability is not reported.
     */
    public int getHoldability() throws SQLException { throw notSupported(null); }
    /**
     * Throws rather than answering, so the closed state can only be observed by calling a
     * delegating method and receiving the "Resource closed" exception.
     */
    public boolean isClosed() throws SQLException { throw notSupported(null); }
    /**
     * National-character updates are refused; updateString above delegates for the same column.
     */
    public void updateNString(int columnIndex, String nString) throws SQLException { throw notSupported(null); }
    public void updateNString(String columnLabel, String nString) throws SQLException { throw notSupported(null); }
    public void updateNClob(int columnIndex, NClob nClob) throws SQLException { throw notSupported(null); }
    public void updateNClob(String columnLabel, NClob nClob) throws SQLException { throw notSupported(null); }
    /**
     * National Clob reads are refused while getClob delegates.
     */
    public NClob getNClob(int columnIndex) throws SQLException { throw notSupported(null); }
    public NClob getNClob(String columnLabel) throws SQLException { throw notSupported(null); }
    /**
     * XML values cannot be read through this wrapper.
     */
    public SQLXML getSQLXML(int columnIndex) throws SQLException { throw notSupported(null); }
    public SQLXML getSQLXML(String columnLabel) throws SQLException { throw notSupported(null); }
    /**
     * XML values cannot be written through this wrapper.
     */
    public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException { throw notSupported(null); }
    public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException { throw notSupported(null); }
    /**
     * getNString fails even where getString on the same column succeeds.
     */
    public String getNString(int columnIndex) throws SQLException { throw notSupported(null); }
    public String getNString(String columnLabel) throws SQLException { throw notSupported(null); }
    /**
     * getNCharacterStream fails while getCharacterStream delegates.
     */
    public Reader getNCharacterStream(int columnIndex) throws SQLException { throw notSupported(null); }
    public Reader getNCharacterStream(String columnLabel) throws SQLException { throw notSupported(null); }
    /**
     * Long-length national stream updates are refused.
     */
    public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException { throw notSupported(null); }
    public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException { throw notSupported(null); }
    /**
     * The length type selects the outcome: updateAsciiStream(1, in, 10) binds to the int overload
     * and delegates, while updateAsciiStream(1, in, 10L) binds here and throws notSupported.
     */
    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException { throw notSupported(null); }
    /**
     * Long-length binary update; an int length binds to the delegating overload instead.
     */
    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException { throw notSupported(null); }
    /**
     * Long-length Reader update; an int length binds to the delegating overload instead.
     */
    public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException { throw notSupported(null); }
    /**
     * Named long-length ASCII update; the int-length named form delegates.
     */
    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException { throw notSupported(null); }
    /**
     * Named long-length binary update; the int-length named form delegates.
     */
    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException { throw notSupported(null); }
    /**
     * Named long-length Reader update; the int-length named form delegates.
     */
    public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException { throw notSupported(null); }
    /**
     * Stream-based Blob writes are refused along with the Blob-object forms.
     */
    public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException { throw notSupported(null); }
    public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException { throw notSupported(null); }
    /**
     * Reader-based Clob writes are refused along with the Clob-object forms.
     */
    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException { throw notSupported(null); }
    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException { throw notSupported(null); }
    /**
     * Reader-based national Clob writes are refused.
     */
    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException { throw notSupported(null); }
    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException { throw notSupported(null); }
    /**
     * Stream updates without a length are refused, unlike the int-length forms.
     */
    public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException { throw notSupported(null); }
    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException { throw notSupported(null); }
    /**
     * Without a length argument this overload throws, while the int-length form delegates.
     */
    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException { throw notSupported(null); }
    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException { throw notSupported(null); }
    /**
     * Reader update without a length is refused; the int-length form delegates.
     */
    public void updateCharacterStream(int columnIndex, Reader x) throws SQLException { throw notSupported(null); }
    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException { throw notSupported(null); }
    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException { throw notSupported(null); }
    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException { throw notSupported(null); }
    /**
     * Stream-based Blob write without a length is refused.
     */
    public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException { throw notSupported(null); }
    public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException { throw notSupported(null); }
    /**
     * Reader-based Clob write without a length is refused.
     */
    public void updateClob(int columnIndex, Reader reader) throws SQLException { throw notSupported(null); }
    public void updateClob(String columnLabel, Reader reader) throws SQLException { throw notSupported(null); }
    /**
     * Reader-based national Clob write without a length is refused.
     */
    public void updateNClob(int columnIndex, Reader reader) throws SQLException { throw notSupported(null); }
    public void updateNClob(String columnLabel, Reader reader) throws SQLException { throw notSupported(null); }
    /**
     * Typed reads by Class are refused; getObject without a Class delegates.
     */
    public Object getObject(int columnIndex, Class type) throws SQLException { throw notSupported(null); }
    /**
     * Named typed read by Class is refused; the untyped named getObject delegates.
     */
    public Object getObject(String columnLabel, Class type) throws SQLException { throw notSupported(null); }
    /**
     * Throws instead of unwrapping, so the driver's result set cannot be reached through the
     * wrapper interface.
     */
    public Object unwrap(Class iface) throws SQLException { throw notSupported(null); }
    /**
     * Throws instead of answering, so callers cannot even test whether the driver's set is behind
     * this wrapper.
     */
    public boolean isWrapperFor(Class iface) throws SQLException { throw notSupported(null); }
}
