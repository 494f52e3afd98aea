/*
 * Reads result sets from table rs, built once in table with ten rows. Row 1 fills every column,
 * and rows 2 to 10 set only id, so their other columns are null. All tests share connection c
 * except the forward-only test, which opens its own connection to turn autocommit off.
 */
package COM.RalbeTo.Dbcp;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ResultSetTest {

    static Connection c;

    @BeforeAll
    static void table() throws Exception {
        c = StandIn.connect();
        Statement s = c.createStatement();
        s.executeUpdate("CREATE TABLE rs (id INT, big BIGINT, d DOUBLE, f FLOAT, amount DECIMAL(7,2), name VARCHAR(10), "
                        + "dt DATE, t TIME, ts TIMESTAMP)");
        // The BIGINT value is above the int range, and the DATE is a leap day.
        s.executeUpdate("INSERT INTO rs VALUES (1, 10000000000, 1.5, 2.5, 12.34, 'one', DATE '2020-02-29', "
                        + "TIME '13:14:15', TIMESTAMP '2021-12-31 23:59:58.123')");
        s.executeUpdate("INSERT INTO rs (id) VALUES (2)");
        for (int i = 3; i <= 10; i++)
            s.executeUpdate("INSERT INTO rs (id) VALUES (" + i + ")");
    }

    @AfterAll
    static void close() throws Exception {
        c.close();
    }

    @Test
    void runsSqlAndReadsEveryGetter() throws Exception {
        Statement s = c.createStatement();
        // An update that matches one row reports 1, even though the value does not change.
        assertEquals(1, s.executeUpdate("UPDATE rs SET name = 'one' WHERE id = 1"));
        ResultSet r = s.executeQuery("SELECT * FROM rs WHERE id <= 2 ORDER BY id");
        assertTrue(r.next());
        assertEquals(1, r.getInt(1));
        // Column labels match regardless of case, so "BIG", "d" and "NAME" all find their columns.
        assertEquals(10000000000L, r.getLong("BIG"));
        assertEquals(1.5, r.getDouble("d"));
        assertEquals(new BigDecimal("12.34"), r.getBigDecimal("amount"));
        assertEquals("one", r.getString("NAME"));
        // getString renders the DECIMAL as "12.34" and the DATE as "2020-02-29".
        assertEquals("12.34", r.getString(5));
        assertEquals(Date.valueOf("2020-02-29"), r.getDate("dt"));
        assertEquals(Time.valueOf("13:14:15"), r.getTime(8));
        assertEquals(Timestamp.valueOf("2021-12-31 23:59:58.123"), r.getTimestamp("ts"));
        assertEquals("2020-02-29", r.getString("dt"));
        assertFalse(r.wasNull());
        assertTrue(r.next());
        // Row 2 is null past id: getString and getDate give null, getInt gives 0, and wasNull
        // reflects the last read.
        assertNull(r.getString("name"));
        assertTrue(r.wasNull());
        assertEquals(0, r.getInt("big"));
        assertNull(r.getDate("dt"));
        assertFalse(r.next());
        // An unknown label fails with 42S22 (column not found), even with the cursor past the end.
        SQLException e = assertThrows(SQLException.class, () -> r.getString("nothing"));
        assertEquals("42S22", e.getSQLState());
        // After a query there is no further result, so getMoreResults is false and the update
        // count is -1.
        assertFalse(s.getMoreResults());
        assertEquals(-1, s.getUpdateCount());
        assertEquals("42S02", assertThrows(SQLException.class, () -> s.executeQuery("SELECT * FROM missing")).getSQLState());
    }

    @Test
    void scrollsAnInsensitiveCursor() throws Exception {
        Statement s = c.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ResultSet r = s.executeQuery("SELECT id FROM rs ORDER BY id");
        assertTrue(r.isBeforeFirst());
        // absolute(3) lands on id 3, and absolute(-1) lands on the last row, id 10. relative(-2)
        // from row 10 goes to row 8.
        assertTrue(r.absolute(3));
        assertEquals(3, r.getInt(1));
        assertTrue(r.absolute(-1));
        assertEquals(10, r.getInt(1));
        assertTrue(r.isLast());
        assertTrue(r.relative(-2));
        assertEquals(8, r.getRow());
        assertTrue(r.first());
        assertTrue(r.isFirst());
        // previous from the first row returns false and leaves the cursor before the first row,
        // where getRow is 0.
        assertFalse(r.previous());
        assertEquals(0, r.getRow());
        assertTrue(r.last());
        assertEquals(10, r.getRow());
        r.afterLast();
        assertTrue(r.isAfterLast());
        assertTrue(r.previous());
        assertEquals(10, r.getInt(1));
        r.beforeFirst();
        assertTrue(r.next());
        assertEquals(1, r.getInt("id"));
        // absolute(0) throws. updateInt fails because the cursor is read-only.
        assertThrows(SQLException.class, () -> r.absolute(0));
        assertEquals(ResultSet.TYPE_SCROLL_INSENSITIVE, r.getType());
        assertEquals(ResultSet.CONCUR_READ_ONLY, r.getConcurrency());
        assertThrows(SQLException.class, () -> r.updateInt(1, 5));
    }

    @Test
    void forwardOnlyCursorStreamsRowByRowOutsideAutoCommit() throws Exception {
        Connection a = StandIn.connect();
        a.setAutoCommit(false);
        Statement s = a.createStatement();
        s.setFetchSize(1);
        ResultSet r = s.executeQuery("SELECT id FROM rs ORDER BY id");
        // With autocommit off and fetch size 1, the rows field stays null, yet next still yields
        // ids 1 to 10 in order. previous fails on this forward-only cursor.
        assertNull(((DbcpResultSet) r).rows);
        for (int i = 1; i <= 10; i++) {
            assertTrue(r.next());
            assertEquals(i, r.getInt(1));
        }
        assertFalse(r.next());
        assertThrows(SQLException.class, r::previous);
        a.close();
    }

    @Test
    void maxRowsCutsTheRows() throws Exception {
        Statement s = c.createStatement();
        // Max rows of 4 caps the 10 rows at 4. A fetch size of 5, above that cap, is rejected.
        s.setMaxRows(4);
        ResultSet r = s.executeQuery("SELECT id FROM rs");
        int n = 0;
        while (r.next())
            n++;
        assertEquals(4, n);
        assertThrows(SQLException.class, () -> s.setFetchSize(5));
    }

    @Test
    void emptyResultHasNoFirstRow() throws Exception {
        ResultSet r = c.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)
            .executeQuery("SELECT id FROM rs WHERE id < 0");
        // On an empty result none of the four position tests is true, not even isBeforeFirst.
        assertFalse(r.next());
        assertFalse(r.isFirst());
        assertFalse(r.isLast());
        assertFalse(r.isBeforeFirst());
        assertFalse(r.isAfterLast());
    }

    @Test
    void metaDataDescribesTheColumns() throws Exception {
        ResultSet r = c.createStatement().executeQuery("SELECT id, big, d, f, amount, name, dt, ts FROM rs");
        ResultSetMetaData md = r.getMetaData();
        assertEquals(8, md.getColumnCount());
        assertEquals("NAME", md.getColumnName(6));
        assertEquals(Types.INTEGER, md.getColumnType(1));
        assertEquals(Types.VARCHAR, md.getColumnType(6));
        assertEquals(ResultSetMetaData.columnNullable, md.isNullable(1));
        // INT gives 11, ten digits and a sign. DECIMAL(7,2) gives 9, seven digits, a sign and a
        // point. DATE gives 10, yyyy-mm-dd. DOUBLE and FLOAT both give 17.
        assertEquals(11, md.getColumnDisplaySize(1));
        assertEquals(17, md.getColumnDisplaySize(3));
        assertEquals(17, md.getColumnDisplaySize(4));
        assertEquals(9, md.getColumnDisplaySize(5));
        assertEquals(10, md.getColumnDisplaySize(7));
        assertTrue(md.isCaseSensitive(6));
        assertFalse(md.isSigned(6));
        // Index 9 is one past the 8 selected columns.
        assertThrows(SQLException.class, () -> md.getColumnName(9));
    }

    @Test
    void closedResultSetAndStatementFail() throws Exception {
        Statement s = c.createStatement();
        ResultSet r = s.executeQuery("SELECT id FROM rs");
        s.execute("SELECT 1");
        // Executing again on s closes its earlier result set, whose next then fails with 24000
        // (invalid cursor state).
        assertEquals("24000", assertThrows(SQLException.class, r::next).getSQLState());
        ResultSet q = s.getResultSet();
        q.close();
        assertThrows(SQLException.class, q::next);
    }
}
