package COM.RalbeTo.Dbcp;

/*****************************************
 *   Class DbcpBlobClob                   *
 ******************************************/
/**
 * Large objects without a JDBC layer: every call fails with error 7. JdbcBlob and JdbcBlobClob
 * give them their JDBC forms.
 */
public class DbcpBlobClob {

    public Object getBlob(ClassCtl classCtl, byte[] value) throws DbcpException {
        throw DbcpException.exception(7);
    }

    public Object getClob(ClassCtl classCtl, String value) throws DbcpException {
        throw DbcpException.exception(7);
    }

    public byte[] getBytes(Object blob) throws DbcpException {
        throw DbcpException.exception(7);
    }

}
