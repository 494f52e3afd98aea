package COM.RalbeTo;

import java.sql.SQLException;

import javax.sql.rowset.serial.SerialClob;

/**
 * The database's character large object, a serializable java.sql.Clob.
 */
public class Clob extends SerialClob {

    public Clob(String value) throws SQLException {
        super(value.toCharArray());
    }
}
