/*
 * A single close operation that may fail with a `DbcpException`; `DbcpConnection` implements it.
 */
package COM.RalbeTo.Dbcp;

/*****************************************
 *   Interface DbcpClose                  *
 ******************************************/
public interface DbcpClose {
    void closeEx() throws DbcpException;
}
