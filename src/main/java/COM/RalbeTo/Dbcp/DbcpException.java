package COM.RalbeTo.Dbcp;

/*****************************************
 *   Class DbcpException                  *
 ******************************************/
public class DbcpException extends Exception {

    /**
     * Default reason and SQLState of each error code, indexed by code; a code without an entry
     * falls back to code 4.
     */
    protected static final String[][] codes = new String[36][];
    static {
        codes[3] = new String[]{"Invalid cursor state", "24000"};
        codes[4] = new String[]{"Server not responding", "HY000"};
        codes[5] = new String[]{"No current row", "24000"};
        codes[6] = new String[]{"Function not supported", "IM001"};
        codes[7] = new String[]{"Restricted data type attribute violation", "07006"};
        codes[8] = new String[]{"Invalid descriptor index", "07009"};
        codes[9] = new String[]{"Invalid SQL data type", "HY004"};
        codes[10] = new String[]{"Timeout expired", "HYT00"};
        codes[28] = new String[]{"Connection does not exist", "08003"};
        codes[29] = new String[]{"Column not found", "42S22"};
    }

    protected String sqlState;
    protected int vendorCode;

    public DbcpException(String reason, String sqlState, int vendorCode) {
        super(reason);
        this.sqlState = sqlState;
        this.vendorCode = vendorCode;
    }

    public String getSQLState() {
        return sqlState;
    }

    public int getErrorCode() {
        return vendorCode;
    }

    public static DbcpException exception(int code) {
        return exception(code, 0, null);
    }

    public static DbcpException exception(int code, String reason) {
        return exception(code, 0, reason);
    }

    /**
     * A null reason takes the code's own.
     */
    public static DbcpException exception(int code, int vendorCode, String reason) {
        String[] c = code >= 0 && code < codes.length && codes[code] != null ? codes[code] : codes[4];
        return new DbcpException(reason != null ? reason : c[0], c[1], vendorCode);
    }

    /**
     * The server's error reply: reason, SQLState and vendor code, in that order.
     */
    public static DbcpException exception(LinkMessage m) {
        String reason = m.more() ? (String) m.getData() : null;
        String state = m.more() ? (String) m.getData() : null;
        int vendorCode = m.more() ? ((Number) m.getData()).intValue() : m.id;
        return new DbcpException(reason, state != null ? state : "HY000", vendorCode);
    }

    /**
     * No reply, or a reply without an error, gives the code's own exception.
     */
    public static DbcpException exception(int code, LinkMessage m) {
        return m != null && m.id != 0 ? exception(m) : exception(code);
    }

}
