import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Connects through DriverManager, creates a table, inserts two rows and prints them back.
 * Usage: java -cp target/classes example/Example.java PORT
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Class.forName("COM.RalbeTo.Dbcp.DbcpDriver");
        Connection c = DriverManager.getConnection("jdbc:dbcp://localhost:" + args[0] + ";user=demo");
        Statement s = c.createStatement();
        s.executeUpdate("CREATE TABLE fruit (id INT PRIMARY KEY, name VARCHAR(20))");
        s.executeUpdate("INSERT INTO fruit VALUES (1, 'apple')");
        s.executeUpdate("INSERT INTO fruit VALUES (2, 'pear')");
        ResultSet r = s.executeQuery("SELECT id, name FROM fruit ORDER BY id");
        while (r.next())
            System.out.println(r.getInt("id") + " " + r.getString("name"));
        c.close();
    }
}
