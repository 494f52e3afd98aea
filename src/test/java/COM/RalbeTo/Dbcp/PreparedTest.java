/*
 * Round-trips values through PreparedStatement and CallableStatement on one shared connection,
 * opened in tables and closed in close. Table p holds scalar columns and lob holds LOB columns.
 * The alias TWICE lets the server run the static method twice for the callable tests. Tests that
 * use p delete their rows afterwards because they share the table.
 */
package COM.RalbeTo.Dbcp;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class PreparedTest {

    static Connection c;

    /**
     * The Java function that the callable statements call.
     */
    public static Integer twice(Integer x) {
        // A null argument gives a null result, which callReturnsItsOutParameter checks through
        // wasNull.
        return x == null ? null : x * 2;
    }

    @BeforeAll
    static void tables() throws Exception {
        c = StandIn.connect();
        c.createStatement().executeUpdate("CREATE TABLE p (ti TINYINT, si SMALLINT, i INT, bi BIGINT, r REAL, d DOUBLE, "
            + "n DECIMAL(9,3), v VARCHAR(20), ch CHAR(3), dt DATE, tm TIME, ts TIMESTAMP)");
        c.createStatement().executeUpdate("CREATE TABLE lob (id INT, b BLOB, c CLOB)");
        // The quoted string names this class and the method, so renaming either breaks every
        // callable test.
        c.createStatement().executeUpdate("CREATE ALIAS TWICE FOR \"COM.RalbeTo.Dbcp.PreparedTest.twice\"");
    }

    @AfterAll
    static void close() throws Exception {
        c.close();
    }

    @Test
    void parametersOfEveryTypeReadBackEqual() throws Exception {
        PreparedStatement s = c.prepareStatement("INSERT INTO p VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        s.setByte(1, (byte) 7);
        s.setShort(2, (short) 300);
        s.setInt(3, 70000);
        // 1L << 40 is 1099511627776, beyond the int range, so a value cut down to int would fail
        // the read-back.
        s.setLong(4, 1L << 40);
        s.setFloat(5, 1.25f);
        s.setDouble(6, 2.5);
        s.setBigDecimal(7, new BigDecimal("123.456"));
        s.setString(8, "text");
        // "abc" fills CHAR(3) exactly, so no padding appears when it is read back.
        s.setObject(9, "abc", Types.CHAR);
        s.setDate(10, Date.valueOf("1999-12-31"));
        s.setTime(11, Time.valueOf("01:02:03"));
        s.setTimestamp(12, Timestamp.valueOf("2000-01-02 03:04:05.5"));
        assertEquals(1, s.executeUpdate());
        ResultSet r = c.createStatement().executeQuery("SELECT * FROM p");
        assertTrue(r.next());
        assertEquals(7, r.getByte(1));
        assertEquals(300, r.getShort(2));
        assertEquals(70000, r.getInt(3));
        assertEquals(1L << 40, r.getLong(4));
        assertEquals(1.25f, r.getFloat(5));
        assertEquals(2.5, r.getDouble(6));
        assertEquals(new BigDecimal("123.456"), r.getBigDecimal(7));
        assertEquals("text", r.getString(8));
        assertEquals("abc", r.getString(9));
        assertEquals(Date.valueOf("1999-12-31"), r.getDate(10));
        assertEquals(Time.valueOf("01:02:03"), r.getTime(11));
        assertEquals(Timestamp.valueOf("2000-01-02 03:04:05.5"), r.getTimestamp(12));
        c.createStatement().executeUpdate("DELETE FROM p");
    }

    @Test
    void datesComeBackAsTheyWentInAcrossDaylightSaving() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Berlin is UTC+2 in July and UTC+1 in January, and 00:30 local time is still the previous
        // day in UTC. Any offset applied on the way out and not undone on the way back would
        // therefore shift the values. The default zone is restored in finally because it is global
        // to the JVM.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"));
        try {
            PreparedStatement s = c.prepareStatement("INSERT INTO p (dt, tm, ts) VALUES (?, ?, ?)");
            for (String day : new String[]{"2001-07-04", "2001-01-04"}) {
                c.createStatement().executeUpdate("DELETE FROM p");
                s.setDate(1, Date.valueOf(day));
                s.setTime(2, Time.valueOf("00:30:00"));
                s.setTimestamp(3, Timestamp.valueOf(day + " 00:30:00"));
                s.executeUpdate();
                ResultSet r = c.createStatement().executeQuery("SELECT dt, tm, ts, CAST(ts AS VARCHAR) FROM p");
                assertTrue(r.next());
                assertEquals(Date.valueOf(day), r.getDate(1));
                assertEquals(Time.valueOf("00:30:00"), r.getTime(2));
                assertEquals(Timestamp.valueOf(day + " 00:30:00"), r.getTimestamp(3));
                // The server's own text for the timestamp must show the same wall-clock time that
                // was sent.
                assertEquals(day + " 00:30:00", r.getString(4));
            }
        } finally {
            java.util.TimeZone.setDefault(zone);
            c.createStatement().executeUpdate("DELETE FROM p");
        }
    }

    @Test
    void nullsClearedParametersAndBytesAsText() throws Exception {
        PreparedStatement s = c.prepareStatement("INSERT INTO p (i, v, ch) VALUES (?, ?, ?)");
        s.setNull(1, Types.INTEGER);
        // Bytes given for a VARCHAR read back as the text "AB". The CHAR bytes include one with
        // the high bit set and must come back unchanged.
        s.setBytes(2, "AB".getBytes());
        s.setBytes(3, new byte[]{0x41, (byte) 0xE9, 0x44});
        s.executeUpdate();
        s.setInt(1, 5);
        // Parameter 1 was set to 5 and then cleared, yet the insert still runs, adding a second
        // row whose v reads as null.
        s.clearParameters();
        s.executeUpdate();
        ResultSet r = c.createStatement().executeQuery("SELECT i, v, ch FROM p ORDER BY v NULLS LAST");
        assertTrue(r.next());
        // A NULL INT reads as 0, and only wasNull tells it apart from a real 0.
        assertEquals(0, r.getInt(1));
        assertTrue(r.wasNull());
        assertEquals("AB", r.getString(2));
        assertArrayEquals(new byte[]{0x41, (byte) 0xE9, 0x44}, r.getBytes(3));
        assertTrue(r.next());
        assertNull(r.getString(2));
        c.createStatement().executeUpdate("DELETE FROM p");
        // The statement has 3 parameters. setBoolean on index 1 gives 07006 (restricted data type
        // attribute violation), and index 4 gives 07009 (invalid descriptor index).
        assertEquals("07006", assertThrows(SQLException.class, () -> s.setBoolean(1, true)).getSQLState());
        assertEquals("07009", assertThrows(SQLException.class, () -> s.setInt(4, 1)).getSQLState());
    }

    @Test
    void blobAndClobParametersReadBack() throws Exception {
        PreparedStatement s = c.prepareStatement("INSERT INTO lob VALUES (?, ?, ?)");
        s.setInt(1, 1);
        s.setBytes(2, new byte[]{9, 8, 7});
        s.setString(3, "large text");
        s.executeUpdate();
        s.setInt(1, 2);
        // The second row uses a COM.RalbeTo.Blob and a typed NULL instead of plain bytes and a
        // string.
        s.setBlob(2, new COM.RalbeTo.Blob(new byte[]{5}));
        s.setNull(3, Types.CLOB);
        s.executeUpdate();
        ResultSet r = c.createStatement().executeQuery("SELECT b, c FROM lob ORDER BY id");
        // Both LOB columns report their JDBC types. The BLOB reads the same through getBlob and
        // getBytes, and a NULL CLOB gives null.
        assertEquals(Types.BLOB, r.getMetaData().getColumnType(1));
        assertEquals(Types.CLOB, r.getMetaData().getColumnType(2));
        assertTrue(r.next());
        java.sql.Blob b = r.getBlob(1);
        assertArrayEquals(new byte[]{9, 8, 7}, b.getBytes(1, (int) b.length()));
        assertArrayEquals(new byte[]{9, 8, 7}, r.getBytes("b"));
        java.sql.Clob cl = r.getClob(2);
        assertEquals("large text", cl.getSubString(1, (int) cl.length()));
        assertTrue(r.next());
        assertArrayEquals(new byte[]{5}, r.getBytes(1));
        assertNull(r.getClob(2));
    }

    @Test
    void callReturnsItsOutParameter() throws Exception {
        CallableStatement s = c.prepareCall("{? = call TWICE(?)}");
        // Parameter 1, the ? before "= call", is the only out parameter, so an argument of 21
        // gives back 42.
        s.registerOutParameter(1, Types.INTEGER, "INTEGER");
        s.setInt(2, 21);
        s.execute();
        assertEquals(42, s.getInt(1));
        assertFalse(s.wasNull());
        s.setNull(2, Types.INTEGER);
        s.execute();
        assertEquals(0, s.getInt(1));
        assertTrue(s.wasNull());
    }

    @Test
    void outParameterErrors() throws Exception {
        CallableStatement s = c.prepareCall("{? = call TWICE(?)}");
        // Registering index 2 or index 0 fails. After execute, reading an unregistered out
        // parameter fails, and so does wasNull before any out value has been read.
        assertTrue(assertThrows(SQLException.class, () -> s.registerOutParameter(2, Types.INTEGER))
                   .getMessage().startsWith("Not an Out Parameter"));
        assertTrue(assertThrows(SQLException.class, () -> s.registerOutParameter(0, Types.INTEGER))
                   .getMessage().startsWith("Invalid Parameter Index"));
        s.setInt(2, 1);
        s.execute();
        assertTrue(assertThrows(SQLException.class, () -> s.getInt(1)).getMessage().startsWith("Parameter Not Registered"));
        assertThrows(SQLException.class, s::wasNull);
    }
}
