package COM.RalbeTo;

import java.sql.SQLException;

import javax.sql.rowset.serial.SerialBlob;

/**
 * The database's binary large object, a serializable java.sql.Blob.
 */
public class Blob extends SerialBlob {

    public Blob(byte[] value) throws SQLException {
        super(value);
    }
}
