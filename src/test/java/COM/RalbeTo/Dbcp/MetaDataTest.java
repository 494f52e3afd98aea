/*
 * Checks DatabaseMetaData from a JdbcConnection: fixed driver facts, values from the login, and
 * result sets that the server builds for tables, columns, keys and types. A second test calls
 * DbcpStatement.infer directly to pin down which column types it rewrites.
 */
package COM.RalbeTo.Dbcp;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Types;

import org.junit.jupiter.api.Test;

class MetaDataTest {

    @Test
    void answersDriverFactsAndServerResults() throws Exception {
        Connection c = StandIn.connect();
        c.createStatement().executeUpdate("CREATE TABLE meta (id INT PRIMARY KEY, name VARCHAR(10), doc BLOB)");
        DatabaseMetaData md = c.getMetaData();
        // User name and URL are those the connection logged in with through StandIn. Product name
        // and version come from the server.
        assertEquals("tester", md.getUserName());
        assertEquals(StandIn.url(), md.getURL());
        assertEquals("Dbcp JDBC Driver", md.getDriverName());
        assertEquals("2.70", md.getDriverVersion());
        assertEquals("H2", md.getDatabaseProductName());
        assertNotNull(md.getDatabaseProductVersion());
        assertTrue(md.supportsTransactions());
        assertTrue(md.supportsResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE));
        assertFalse(md.supportsResultSetConcurrency(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE));
        assertSame(c, md.getConnection());

        // Both type names are passed so that the table is found whichever name the server reports
        // for an ordinary table.
        ResultSet t = md.getTables(null, null, "META", new String[]{"TABLE", "BASE TABLE"});
        assertTrue(t.next());
        assertEquals("META", t.getString("TABLE_NAME"));
        // A metadata result set belongs to no statement, so getStatement gives null.
        assertNull(t.getStatement());

        ResultSet col = md.getColumns(null, null, "META", null);
        assertTrue(col.next());
        assertEquals("ID", col.getString("COLUMN_NAME"));
        assertEquals(Types.INTEGER, col.getInt("DATA_TYPE"));
        assertTrue(col.next());
        assertEquals("CHARACTER VARYING", col.getString("TYPE_NAME"));
        assertTrue(col.next());
        // the server shows the BLOB column as an object of class COM.RalbeTo.Blob; the hook mends it
        assertEquals("COM.RalbeTo.Blob", col.getString("TYPE_NAME"));
        assertEquals(Types.BLOB, col.getInt("DATA_TYPE"));

        ResultSet k = md.getPrimaryKeys(null, null, "META");
        assertTrue(k.next());
        assertEquals("ID", k.getString("COLUMN_NAME"));
        assertTrue(md.getTypeInfo().next());
        c.close();
    }

    @Test
    void hookMendsOnlyObjectColumnsOfKnownClasses() throws Exception {
        JdbcConnection c = (JdbcConnection) StandIn.connect();
        DbcpStatement s = c.makeStatement(true);
        // infer returns BLOB or CLOB for an OTHER or JAVA_OBJECT column whose class is
        // COM.RalbeTo.Blob or Clob. It returns 0 for any other class, for a class that does not
        // exist, and for a column that is not an object type.
        assertEquals(Types.CLOB, s.infer(Types.OTHER, "COM.RalbeTo.Clob"));
        assertEquals(Types.BLOB, s.infer(Types.JAVA_OBJECT, "COM.RalbeTo.Blob"));
        assertEquals(0, s.infer(Types.OTHER, "java.lang.String"));
        assertEquals(0, s.infer(Types.OTHER, "no.such.Class"));
        assertEquals(0, s.infer(Types.VARCHAR, "COM.RalbeTo.Blob"));
        c.close();
    }
}
