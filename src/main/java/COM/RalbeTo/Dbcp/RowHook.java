package COM.RalbeTo.Dbcp;

/*****************************************
 *   Interface RowHook                    *
 ******************************************/
public interface RowHook {

    /**
     * Called for each row stored, with the row in the result set's into.
     */
    void hookRow(DbcpResultSet resultSet);

}
