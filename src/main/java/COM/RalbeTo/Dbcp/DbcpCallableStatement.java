/*
 * Adds output-parameter handling to a prepared statement. `prepare` sizes two per-parameter
 * arrays, `registerOutParameterEx` fills them, and `convertEx` reads a registered parameter and
 * converts it to the registered type and scale. `outParameter` remembers the last item read so
 * `wasNullEx` can answer. Closing, executing or moving to more results clears it, so `wasNullEx`
 * fails until a parameter is read again. Registration must follow `prepare`, since the arrays do
 * not exist before it.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Types;

/*****************************************
 *   Class DbcpCallableStatement          *
 ******************************************/
public class DbcpCallableStatement extends DbcpPreparedStatement {

    /**
     * Client SQL type registered per parameter at index i-1. `Types.NULL` marks a parameter not
     * registered as out.
     */
    protected int[] usingClientType;
    /**
     * Scale registered per parameter, used when `convertEx` is given no positive scale.
     */
    protected int[] usingClientScale;

    public DbcpCallableStatement(DbcpConnection c, boolean forwardOnly) {
        super(c, forwardOnly);
    }

    /**
     * Item last returned by `convertEx`. It is null whenever no read has happened since the last
     * clear.
     */
    protected DbcpItem outParameter = null;

    /*********************
     * API :
     ********************/

    public void closeEx() throws DbcpException {
        outParameter = null;
        super.closeEx();
    }

    /**
     * `outParameter` is cleared first, so a failed read leaves `wasNullEx` throwing error 8. A
     * positive scale argument wins over the registered one: scale 0 with a registered scale of 2
     * converts with 2, and scale 4 converts with 4.
     */
    protected Object convertEx(int i, int sqlType, int scale) throws DbcpException {
        outParameter = null;
        DbcpItem it = using(i);
        int cType = usingClientType[i - 1];
        if (cType == Types.NULL) {
            throw DbcpException.exception(8, "Parameter Not Registered as Out : " + i);
        }
        outParameter = it;
        return convert(it, sqlType, cType, (scale > 0) ? scale : usingClientScale[i - 1]);
    }

    /**
     * The calendar argument is not used; conversion goes through the three-argument form.
     */
    protected Object convertEx(int i, int sqlType, int scale, Object cal) throws DbcpException {
        return convertEx(i, sqlType, scale);
    }

    protected boolean executeEx() throws DbcpException {
        outParameter = null;
        return super.executeEx();
    }

    protected DbcpResultSet executeQueryEx() throws DbcpException {
        outParameter = null;
        return super.executeQueryEx();
    }

    protected int executeUpdateEx() throws DbcpException {
        outParameter = null;
        return super.executeUpdateEx();
    }

    public boolean getMoreResultsEx() throws DbcpException {
        outParameter = null;
        return super.getMoreResultsEx();
    }

    protected void prepare(String sql) throws DbcpException {
        super.prepare(sql);
        // The arrays are sized from `usingType` after `super.prepare` has run, one slot per entry.
        usingClientType = new int[usingType.length];
        usingClientScale = new int[usingType.length];
        for (int i = 0; i < usingClientType.length; i++) {
            // Every slot starts unregistered, so `convertEx` rejects any parameter until
            // `registerOutParameterEx` sets it.
            usingClientType[i] = Types.NULL;
            usingClientScale[i] = 0;
        }
    }

    public void registerOutParameterEx(int i, int sqlType, int scale) throws DbcpException {
        // The index is 1-based: with three parameters only 1 to 3 pass.
        if (i < 1 || i > using.length)
            throw DbcpException.exception(8, "Invalid Parameter Index : " + i);
        // 0xc: parameter flag bits marking an out or in/out parameter
        if ((usingFlags[i - 1] & 0xc) == 0)
            throw DbcpException.exception(8, "Not an Out Parameter : " + i);
        // Registering `Types.NULL` as `sqlType` leaves the slot reading as unregistered.
        usingClientType[i - 1] = sqlType;
        usingClientScale[i - 1] = scale;
    }

    /**
     * For object-like types on both sides with differing names, typeName must be the parameter's
     * declared class or one of its subclasses. Any class lookup failure leaves mismatch true and throws
     * error 9. Registration always ends with scale 0.
     */
    public void registerOutParameterEx(int i, int sqlType, String typeName) throws DbcpException {
        // An out-of-range index or a null `typeName` skips the name check. The index is then still
        // rejected by the three-argument form.
        if (typeName != null && i >= 1 && i <= using.length) {
            switch (sqlType) {
                case Types.OTHER:
                case Types.JAVA_OBJECT:
                case Types.STRUCT:
                case Types.ARRAY:
                case Types.BLOB:
                case Types.CLOB:
                case Types.REF:
                    switch (usingType[i - 1]) {
                        case Types.OTHER:
                        case Types.JAVA_OBJECT:
                        case Types.STRUCT:
                        case Types.ARRAY:
                        case Types.BLOB:
                        case Types.CLOB:
                        case Types.REF:
                            if (!usingTypeName[i - 1].equals(typeName)) {
                                boolean mismatch = true;
                                try {
                                    Class c1 = Class.forName(typeName);
                                    Class c2 = Class.forName(usingTypeName[i - 1]);
                                    while ((mismatch = !c2.equals(c1)) && (c1 = c1.getSuperclass()) != null) ;
                                } catch (Throwable t) { }
                                if (mismatch) {
                                    throw DbcpException.exception(9
                                                                      , "Type name does not match parameter: " + typeName);
                                }
                            }
                            break;
                    }
                    break;
            }
        }
        // Reached only when the name check passed or did not apply. The index bounds and out-flag
        // checks happen in the called form.
        registerOutParameterEx(i, sqlType, 0);
    }

    public boolean wasNullEx() throws DbcpException {
        if (outParameter == null)
            throw DbcpException.exception(8);
        // Any nonzero mark counts as null; a cleared `DbcpItem` has mark 2.
        return outParameter.mark != 0;
    }

}
