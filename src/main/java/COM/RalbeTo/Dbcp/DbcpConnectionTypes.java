/*
 * Transaction isolation levels as distinct bit values, which `setTransactionIsolationEx` maps to
 * server levels 1 to 5.
 */
package COM.RalbeTo.Dbcp;

public interface DbcpConnectionTypes {

    int TRANSACTION_NONE = 0x0;
    int TRANSACTION_READ_UNCOMMITTED = 0x1;
    int TRANSACTION_READ_COMMITTED = 0x2;
    int TRANSACTION_REPEATABLE_READ = 0x4;
    int TRANSACTION_SERIALIZABLE = 0x8;

}
