/*
 * Row hook for metadata results. For each row it converts the SQL type code in `typeCol` to the
 * Dbcp form, asks the statement to infer a type from it and the type name in `typeNameCol`, and
 * writes back the inferred type in the connection's form. An inferred result of 0 leaves the row
 * unchanged.
 */
package COM.RalbeTo.Dbcp;

class DbcpMetaRowHook implements RowHook {

    /*********************
     * Locals:
     ********************/

    protected int typeCol;
    protected int typeNameCol;
    protected DbcpConnection connect;

    /*********************
     *    Functions:     *
     ********************/

    public DbcpMetaRowHook(DbcpConnection connect, int typeCol, int typeNameCol) {
        this.connect = connect;
        this.typeCol = typeCol;
        this.typeNameCol = typeNameCol;
    }

    public void hookRow(DbcpResultSet resultSet) {
        // Both columns must hold values, and the type column must hold a `Number`.
        int i = resultSet.statement.infer(connect.toDbcpType(((Number) resultSet.into[typeCol].obj).intValue())
                , resultSet.into[typeNameCol].obj.toString());
        if (i != 0)
            resultSet.into[typeCol].obj = new Long(connect.fromDbcpType(i));
    }

}
