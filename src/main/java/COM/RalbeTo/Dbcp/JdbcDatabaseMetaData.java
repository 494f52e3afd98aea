/*
 * Implements java.sql.DatabaseMetaData for one JdbcConnection. Driver identity, cursor types and
 * change visibility are answered locally, and most other questions are forwarded to the server as
 * named remote calls. Every forwarded method goes through call, which checks the connection,
 * builds an op-30 message holding the method name and typed arguments, and waits for reply 31.
 * bool, number and string read one scalar from that reply, while query turns it into a result set
 * owned by a fresh statement. DbcpException is rethrown as SQLException, and the later JDBC
 * methods all throw the connection's not-supported exception.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

/*****************************************
 *   Class JdbcDatabaseMetaData           *
 ******************************************/
public class JdbcDatabaseMetaData implements java.sql.DatabaseMetaData {

    /**
     * The connection every server request goes through. getURL, getUserName, isReadOnly and
     * getConnection also read it, and query makes its statements from it.
     */
    protected JdbcConnection connect;

    /**
     * The connection is stored without a null check; with null, the first method that dereferences
     * it throws NullPointerException.
     */
    public JdbcDatabaseMetaData(JdbcConnection connect) {
        this.connect = connect;
    }

    /*********************
     * Server requests:
     ********************/

    /**
     * Asks the server for one metadata method (op 30, reply 31): the method name, then each
     * argument. A null args means none.
     */
    protected LinkMessage call(String method, Object[] args) throws DbcpException {
        // The closed check runs before the message is built, so nothing is assembled for a
        // connection that fails it.
        connect.chkClosed();
        // Op 30 marks a metadata request; the matching reply type 31 is passed to request below.
        LinkMessage m = connect.newMessage((short) 30, 0);
        // The method name is always the first data item, tagged 32 with final flag 0; the
        // arguments follow it in order.
        m.putData((byte) 32, (byte) 0, method, 0);
        // A null args array skips the loop, so only the name is sent. Otherwise each argument adds
        // exactly one data item, in array order, so the order built by the public methods is the
        // order the server receives.
        for (int i = 0; args != null && i < args.length; i++) {
            Object a = args[i];
            // null is sent with tag 32, a null value and flag 2; present values use flag 0. A
            // Boolean becomes an Integer under tag 80: true gives 1 and false gives 0. Integer and
            // int[] (from getUDTs) go unchanged under tag 112. Everything else, including String
            // and the String[] from getTables, goes under tag 32.
            if (a == null)
                m.putData((byte) 32, (byte) 0, null, 2);
            else if (a instanceof Boolean)
                m.putData((byte) 80, (byte) 0, new Integer(((Boolean) a).booleanValue() ? 1 : 0), 0);
            else if (a instanceof Integer || a instanceof int[])
                m.putData((byte) 112, (byte) 0, a, 0);
            else
                m.putData((byte) 32, (byte) 0, a, 0);
        }
        // request sends m and blocks for a reply of type 31; the reply is what every caller of
        // call reads its data from.
        LinkMessage in = connect.request(m, (short) 31);
        // A nonzero id marks an error reply. DbcpException.exception builds the exception from
        // that reply, so no data is read from it.
        if (in.id != 0)
            throw DbcpException.exception(in);
        // The caller reads the answer with getData; for query the first item is a statement id,
        // for the others it is the scalar answer.
        return in;
    }

    /**
     * The answer must be a Number; any nonzero value counts as true. For example, 1 gives true and
     * 0 gives false.
     */
    protected boolean bool(String method, Object[] args) throws SQLException {
        try {
            return ((Number) call(method, args).getData()).intValue() != 0;
        } catch (DbcpException e) {
            // Wire errors become SQLException, the only checked exception the DatabaseMetaData
            // methods declare.
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * Same path as bool, but the Number is returned through intValue, so a wider server value
     * would be narrowed to int.
     */
    protected int number(String method, Object[] args) throws SQLException {
        try {
            return ((Number) call(method, args).getData()).intValue();
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * Used for the text answers; the reply's mark decides between the string and null.
     */
    protected String string(String method, Object[] args) throws SQLException {
        try {
            LinkMessage in = call(method, args);
            String s = (String) in.getData();
            // A nonzero mark means the server sent null. The data just read is then discarded and
            // the caller gets null.
            return in.mark != 0 ? null : s;
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * The reply holds the server statement's id, then a result description. typeCol and
     * typeNameCol are the 0-based DATA_TYPE and TYPE_NAME columns whose type is mended row by row,
     * or -1.
     */
    protected ResultSet query(String method, Object[] args, int typeCol, int typeNameCol) throws SQLException {
        // Each call yields a new statement and result set; nothing is cached between calls.
        try {
            LinkMessage in = call(method, args);
            // The statement gives the result set an owner on the client side. Its id comes from
            // the reply's first data item, so that later work on the statement addresses the
            // server statement that holds the rows.
            DbcpStatement s = connect.makeStatement(true);
            s.statementId = ((Number) in.getData()).intValue();
            // The same reply is passed on; after the id it carries the result description the
            // result set is built from.
            JdbcResultSet r = new JdbcResultSet(s, in);
            // getStatement is cleared after construction, so this overrides whatever the
            // constructor set.
            r.getStatement = false;
            // A typeCol of -1 leaves rowHook unset and rows arrive as the server sent them. Any
            // column index of 0 or more installs a DbcpMetaRowHook for that pair of columns.
            if (typeCol >= 0)
                r.rowHook = new DbcpMetaRowHook(connect, typeCol, typeNameCol);
            // The statement keeps what makeResultSet returns for r, and the caller receives r
            // itself.
            s.resultSet = connect.makeResultSet(r);
            return r;
        } catch (DbcpException e) {
            throw JdbcConnection.sqlException(e);
        }
    }

    /**
     * Packs the usual three name arguments in the order the server reads them; null entries are
     * kept and become null markers in call.
     */
    protected static Object[] args(String catalog, String schema, String name) {
        return new Object[]{catalog, schema, name};
    }

    /**
     * Four-argument form for the column and procedure-column queries, which add a column pattern
     * after the table or procedure name.
     */
    protected static Object[] args(String catalog, String schema, String name, String column) {
        return new Object[]{catalog, schema, name, column};
    }

    /*********************
     * Known to the driver:
     ********************/

    public String getDriverName() throws SQLException { return "Dbcp JDBC Driver"; }
    /**
     * The version string matches the major and minor numbers below: 2 and 70.
     */
    public String getDriverVersion() throws SQLException { return "2.70"; }
    public int getDriverMajorVersion() { return 2; }
    public int getDriverMinorVersion() { return 70; }
    /**
     * The URL and user come from fields of the connection; no server request is made.
     */
    public String getURL() throws SQLException { return connect.url; }
    public String getUserName() throws SQLException { return connect.user; }
    public Connection getConnection() throws SQLException { return connect; }
    /**
     * Delegates to the connection, so a read-only setting made there shows here.
     */
    public boolean isReadOnly() throws SQLException { return connect.isReadOnly(); }
    /**
     * Batch updates are reported as unsupported without asking the server.
     */
    public boolean supportsBatchUpdates() throws SQLException { return false; }

    /**
     * Read-only cursors only; a sensitive cursor is served as an insensitive one.
     */
    public boolean supportsResultSetType(int type) throws SQLException {
        // Returns true for every int except TYPE_SCROLL_SENSITIVE, including TYPE_FORWARD_ONLY,
        // TYPE_SCROLL_INSENSITIVE and values that are not result-set types at all.
        return type != ResultSet.TYPE_SCROLL_SENSITIVE;
    }

    /**
     * Both tests must pass: (TYPE_SCROLL_INSENSITIVE, CONCUR_READ_ONLY) gives true, while
     * CONCUR_UPDATABLE gives false for any type.
     */
    public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException {
        return supportsResultSetType(type) && concurrency == ResultSet.CONCUR_READ_ONLY;
    }

    /**
     * All nine visibility and detection answers are false for every type, which fits cursors that
     * are only ever read-only.
     */
    public boolean ownUpdatesAreVisible(int type) throws SQLException { return false; }
    public boolean ownDeletesAreVisible(int type) throws SQLException { return false; }
    public boolean ownInsertsAreVisible(int type) throws SQLException { return false; }
    public boolean othersUpdatesAreVisible(int type) throws SQLException { return false; }
    public boolean othersDeletesAreVisible(int type) throws SQLException { return false; }
    public boolean othersInsertsAreVisible(int type) throws SQLException { return false; }
    public boolean updatesAreDetected(int type) throws SQLException { return false; }
    public boolean deletesAreDetected(int type) throws SQLException { return false; }
    public boolean insertsAreDetected(int type) throws SQLException { return false; }

    /*********************
     * Answered by the server:
     ********************/

    public boolean allProceduresAreCallable() throws SQLException { return bool("allProceduresAreCallable", null); }
    /**
     * Each server-answered method sends its own JDBC method name with no arguments and unpacks the
     * reply through bool, number or string.
     */
    public boolean allTablesAreSelectable() throws SQLException { return bool("allTablesAreSelectable", null); }
    public boolean nullsAreSortedHigh() throws SQLException { return bool("nullsAreSortedHigh", null); }
    public boolean nullsAreSortedLow() throws SQLException { return bool("nullsAreSortedLow", null); }
    public boolean nullsAreSortedAtStart() throws SQLException { return bool("nullsAreSortedAtStart", null); }
    public boolean nullsAreSortedAtEnd() throws SQLException { return bool("nullsAreSortedAtEnd", null); }
    /**
     * Through string, a nonzero mark in the reply makes these return null instead of text.
     */
    public String getDatabaseProductName() throws SQLException { return string("getDatabaseProductName", null); }
    public String getDatabaseProductVersion() throws SQLException { return string("getDatabaseProductVersion", null); }
    public boolean usesLocalFiles() throws SQLException { return bool("usesLocalFiles", null); }
    public boolean usesLocalFilePerTable() throws SQLException { return bool("usesLocalFilePerTable", null); }
    public boolean supportsMixedCaseIdentifiers() throws SQLException { return bool("supportsMixedCaseIdentifiers", null); }
    public boolean storesUpperCaseIdentifiers() throws SQLException { return bool("storesUpperCaseIdentifiers", null); }
    public boolean storesLowerCaseIdentifiers() throws SQLException { return bool("storesLowerCaseIdentifiers", null); }
    public boolean storesMixedCaseIdentifiers() throws SQLException { return bool("storesMixedCaseIdentifiers", null); }
    public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException { return bool("supportsMixedCaseQuotedIdentifiers", null); }
    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException { return bool("storesUpperCaseQuotedIdentifiers", null); }
    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException { return bool("storesLowerCaseQuotedIdentifiers", null); }
    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException { return bool("storesMixedCaseQuotedIdentifiers", null); }
    /**
     * The quote string, keyword list and function lists are passed through exactly as the server
     * sent them; nothing is split or checked here.
     */
    public String getIdentifierQuoteString() throws SQLException { return string("getIdentifierQuoteString", null); }
    public String getSQLKeywords() throws SQLException { return string("getSQLKeywords", null); }
    public String getNumericFunctions() throws SQLException { return string("getNumericFunctions", null); }
    public String getStringFunctions() throws SQLException { return string("getStringFunctions", null); }
    public String getSystemFunctions() throws SQLException { return string("getSystemFunctions", null); }
    public String getTimeDateFunctions() throws SQLException { return string("getTimeDateFunctions", null); }
    public String getSearchStringEscape() throws SQLException { return string("getSearchStringEscape", null); }
    public String getExtraNameCharacters() throws SQLException { return string("getExtraNameCharacters", null); }
    public boolean supportsAlterTableWithAddColumn() throws SQLException { return bool("supportsAlterTableWithAddColumn", null); }
    public boolean supportsAlterTableWithDropColumn() throws SQLException { return bool("supportsAlterTableWithDropColumn", null); }
    public boolean supportsColumnAliasing() throws SQLException { return bool("supportsColumnAliasing", null); }
    public boolean nullPlusNonNullIsNull() throws SQLException { return bool("nullPlusNonNullIsNull", null); }
    public boolean supportsConvert() throws SQLException { return bool("supportsConvert", null); }
    /**
     * This overload shares its remote name with the no-argument form above, but sends the two type
     * codes as Integers under tag 112.
     */
    public boolean supportsConvert(int fromType, int toType) throws SQLException { return bool("supportsConvert", new Object[]{new Integer(fromType), new Integer(toType)}); }
    public boolean supportsTableCorrelationNames() throws SQLException { return bool("supportsTableCorrelationNames", null); }
    public boolean supportsDifferentTableCorrelationNames() throws SQLException { return bool("supportsDifferentTableCorrelationNames", null); }
    public boolean supportsExpressionsInOrderBy() throws SQLException { return bool("supportsExpressionsInOrderBy", null); }
    public boolean supportsOrderByUnrelated() throws SQLException { return bool("supportsOrderByUnrelated", null); }
    public boolean supportsGroupBy() throws SQLException { return bool("supportsGroupBy", null); }
    public boolean supportsGroupByUnrelated() throws SQLException { return bool("supportsGroupByUnrelated", null); }
    public boolean supportsGroupByBeyondSelect() throws SQLException { return bool("supportsGroupByBeyondSelect", null); }
    public boolean supportsLikeEscapeClause() throws SQLException { return bool("supportsLikeEscapeClause", null); }
    public boolean supportsMultipleResultSets() throws SQLException { return bool("supportsMultipleResultSets", null); }
    public boolean supportsMultipleTransactions() throws SQLException { return bool("supportsMultipleTransactions", null); }
    public boolean supportsNonNullableColumns() throws SQLException { return bool("supportsNonNullableColumns", null); }
    public boolean supportsMinimumSQLGrammar() throws SQLException { return bool("supportsMinimumSQLGrammar", null); }
    public boolean supportsCoreSQLGrammar() throws SQLException { return bool("supportsCoreSQLGrammar", null); }
    public boolean supportsExtendedSQLGrammar() throws SQLException { return bool("supportsExtendedSQLGrammar", null); }
    public boolean supportsANSI92EntryLevelSQL() throws SQLException { return bool("supportsANSI92EntryLevelSQL", null); }
    public boolean supportsANSI92IntermediateSQL() throws SQLException { return bool("supportsANSI92IntermediateSQL", null); }
    public boolean supportsANSI92FullSQL() throws SQLException { return bool("supportsANSI92FullSQL", null); }
    public boolean supportsIntegrityEnhancementFacility() throws SQLException { return bool("supportsIntegrityEnhancementFacility", null); }
    public boolean supportsOuterJoins() throws SQLException { return bool("supportsOuterJoins", null); }
    public boolean supportsFullOuterJoins() throws SQLException { return bool("supportsFullOuterJoins", null); }
    public boolean supportsLimitedOuterJoins() throws SQLException { return bool("supportsLimitedOuterJoins", null); }
    public String getSchemaTerm() throws SQLException { return string("getSchemaTerm", null); }
    public String getProcedureTerm() throws SQLException { return string("getProcedureTerm", null); }
    public String getCatalogTerm() throws SQLException { return string("getCatalogTerm", null); }
    public boolean isCatalogAtStart() throws SQLException { return bool("isCatalogAtStart", null); }
    public String getCatalogSeparator() throws SQLException { return string("getCatalogSeparator", null); }
    public boolean supportsSchemasInDataManipulation() throws SQLException { return bool("supportsSchemasInDataManipulation", null); }
    public boolean supportsSchemasInProcedureCalls() throws SQLException { return bool("supportsSchemasInProcedureCalls", null); }
    public boolean supportsSchemasInTableDefinitions() throws SQLException { return bool("supportsSchemasInTableDefinitions", null); }
    public boolean supportsSchemasInIndexDefinitions() throws SQLException { return bool("supportsSchemasInIndexDefinitions", null); }
    public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException { return bool("supportsSchemasInPrivilegeDefinitions", null); }
    public boolean supportsCatalogsInDataManipulation() throws SQLException { return bool("supportsCatalogsInDataManipulation", null); }
    public boolean supportsCatalogsInProcedureCalls() throws SQLException { return bool("supportsCatalogsInProcedureCalls", null); }
    public boolean supportsCatalogsInTableDefinitions() throws SQLException { return bool("supportsCatalogsInTableDefinitions", null); }
    public boolean supportsCatalogsInIndexDefinitions() throws SQLException { return bool("supportsCatalogsInIndexDefinitions", null); }
    public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException { return bool("supportsCatalogsInPrivilegeDefinitions", null); }
    public boolean supportsPositionedDelete() throws SQLException { return bool("supportsPositionedDelete", null); }
    public boolean supportsPositionedUpdate() throws SQLException { return bool("supportsPositionedUpdate", null); }
    public boolean supportsSelectForUpdate() throws SQLException { return bool("supportsSelectForUpdate", null); }
    public boolean supportsStoredProcedures() throws SQLException { return bool("supportsStoredProcedures", null); }
    public boolean supportsSubqueriesInComparisons() throws SQLException { return bool("supportsSubqueriesInComparisons", null); }
    public boolean supportsSubqueriesInExists() throws SQLException { return bool("supportsSubqueriesInExists", null); }
    public boolean supportsSubqueriesInIns() throws SQLException { return bool("supportsSubqueriesInIns", null); }
    public boolean supportsSubqueriesInQuantifieds() throws SQLException { return bool("supportsSubqueriesInQuantifieds", null); }
    public boolean supportsCorrelatedSubqueries() throws SQLException { return bool("supportsCorrelatedSubqueries", null); }
    public boolean supportsUnion() throws SQLException { return bool("supportsUnion", null); }
    public boolean supportsUnionAll() throws SQLException { return bool("supportsUnionAll", null); }
    public boolean supportsOpenCursorsAcrossCommit() throws SQLException { return bool("supportsOpenCursorsAcrossCommit", null); }
    public boolean supportsOpenCursorsAcrossRollback() throws SQLException { return bool("supportsOpenCursorsAcrossRollback", null); }
    public boolean supportsOpenStatementsAcrossCommit() throws SQLException { return bool("supportsOpenStatementsAcrossCommit", null); }
    public boolean supportsOpenStatementsAcrossRollback() throws SQLException { return bool("supportsOpenStatementsAcrossRollback", null); }
    /**
     * Limits come back through number, so the value is the server's, narrowed to int; no meaning
     * is given to 0 here.
     */
    public int getMaxBinaryLiteralLength() throws SQLException { return number("getMaxBinaryLiteralLength", null); }
    public int getMaxCharLiteralLength() throws SQLException { return number("getMaxCharLiteralLength", null); }
    public int getMaxColumnNameLength() throws SQLException { return number("getMaxColumnNameLength", null); }
    public int getMaxColumnsInGroupBy() throws SQLException { return number("getMaxColumnsInGroupBy", null); }
    public int getMaxColumnsInIndex() throws SQLException { return number("getMaxColumnsInIndex", null); }
    public int getMaxColumnsInOrderBy() throws SQLException { return number("getMaxColumnsInOrderBy", null); }
    public int getMaxColumnsInSelect() throws SQLException { return number("getMaxColumnsInSelect", null); }
    public int getMaxColumnsInTable() throws SQLException { return number("getMaxColumnsInTable", null); }
    public int getMaxConnections() throws SQLException { return number("getMaxConnections", null); }
    public int getMaxCursorNameLength() throws SQLException { return number("getMaxCursorNameLength", null); }
    public int getMaxIndexLength() throws SQLException { return number("getMaxIndexLength", null); }
    public int getMaxSchemaNameLength() throws SQLException { return number("getMaxSchemaNameLength", null); }
    public int getMaxProcedureNameLength() throws SQLException { return number("getMaxProcedureNameLength", null); }
    public int getMaxCatalogNameLength() throws SQLException { return number("getMaxCatalogNameLength", null); }
    public int getMaxRowSize() throws SQLException { return number("getMaxRowSize", null); }
    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException { return bool("doesMaxRowSizeIncludeBlobs", null); }
    public int getMaxStatementLength() throws SQLException { return number("getMaxStatementLength", null); }
    public int getMaxStatements() throws SQLException { return number("getMaxStatements", null); }
    public int getMaxTableNameLength() throws SQLException { return number("getMaxTableNameLength", null); }
    public int getMaxTablesInSelect() throws SQLException { return number("getMaxTablesInSelect", null); }
    public int getMaxUserNameLength() throws SQLException { return number("getMaxUserNameLength", null); }
    /**
     * The server's integer is returned without being checked against the Connection TRANSACTION_
     * constants.
     */
    public int getDefaultTransactionIsolation() throws SQLException { return number("getDefaultTransactionIsolation", null); }
    public boolean supportsTransactions() throws SQLException { return bool("supportsTransactions", null); }
    /**
     * The level is sent as an Integer under tag 112, so the server receives the raw JDBC constant.
     */
    public boolean supportsTransactionIsolationLevel(int level) throws SQLException { return bool("supportsTransactionIsolationLevel", new Object[]{new Integer(level)}); }
    public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException { return bool("supportsDataDefinitionAndDataManipulationTransactions", null); }
    public boolean supportsDataManipulationTransactionsOnly() throws SQLException { return bool("supportsDataManipulationTransactionsOnly", null); }
    public boolean dataDefinitionCausesTransactionCommit() throws SQLException { return bool("dataDefinitionCausesTransactionCommit", null); }
    public boolean dataDefinitionIgnoredInTransactions() throws SQLException { return bool("dataDefinitionIgnoredInTransactions", null); }

    /**
     * typeCol -1: procedure rows are returned without a row hook.
     */
    public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException { return query("getProcedures", args(catalog, schemaPattern, procedureNamePattern), -1, -1); }
    /**
     * Columns 5 and 6 are DATA_TYPE and TYPE_NAME, which JDBC places at 1-based positions 6 and 7
     * in procedure-column rows.
     */
    public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException { return query("getProcedureColumns", args(catalog, schemaPattern, procedureNamePattern, columnNamePattern), 5, 6); }
    /**
     * The types array is neither Integer nor int[], so it goes whole under tag 32; a null array
     * becomes a null marker.
     */
    public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException { return query("getTables", new Object[]{catalog, schemaPattern, tableNamePattern, types}, -1, -1); }
    /**
     * These three send no arguments at all, because null args skips the argument loop in call.
     */
    public ResultSet getSchemas() throws SQLException { return query("getSchemas", null, -1, -1); }
    public ResultSet getCatalogs() throws SQLException { return query("getCatalogs", null, -1, -1); }
    public ResultSet getTableTypes() throws SQLException { return query("getTableTypes", null, -1, -1); }
    /**
     * 4 and 5 are 0-based for JDBC's DATA_TYPE at column 5 and TYPE_NAME at column 6.
     */
    public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException { return query("getColumns", args(catalog, schemaPattern, tableNamePattern, columnNamePattern), 4, 5); }
    /**
     * Privilege, key and cross-reference results have no type columns to mend, so they pass -1 and
     * get no row hook.
     */
    public ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws SQLException { return query("getColumnPrivileges", args(catalog, schema, table, columnNamePattern), -1, -1); }
    public ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws SQLException { return query("getTablePrivileges", args(catalog, schemaPattern, tableNamePattern), -1, -1); }
    /**
     * scope goes under tag 112 and nullable becomes 1 or 0 under tag 80. DATA_TYPE and TYPE_NAME
     * are JDBC columns 3 and 4, hence 2 and 3.
     */
    public ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws SQLException { return query("getBestRowIdentifier", new Object[]{catalog, schema, table, new Integer(scope), new Boolean(nullable)}, 2, 3); }
    /**
     * Version-column rows have the same layout as best-row rows in JDBC, so they use the same pair
     * 2 and 3.
     */
    public ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException { return query("getVersionColumns", args(catalog, schema, table), 2, 3); }
    public ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException { return query("getPrimaryKeys", args(catalog, schema, table), -1, -1); }
    public ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException { return query("getImportedKeys", args(catalog, schema, table), -1, -1); }
    public ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException { return query("getExportedKeys", args(catalog, schema, table), -1, -1); }
    /**
     * All six names are sent in order, primary side first, each under tag 32 or as a null marker.
     */
    public ResultSet getCrossReference(String primaryCatalog, String primarySchema, String primaryTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException { return query("getCrossReference", new Object[]{primaryCatalog, primarySchema, primaryTable, foreignCatalog, foreignSchema, foreignTable}, -1, -1); }
    /**
     * The pair is reversed here because in type-info rows TYPE_NAME is column 1 and DATA_TYPE
     * column 2, giving 0-based 1 and 0.
     */
    public ResultSet getTypeInfo() throws SQLException { return query("getTypeInfo", null, 1, 0); }
    /**
     * unique and approximate are each sent as 1 or 0 under tag 80, following the three names.
     */
    public ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException { return query("getIndexInfo", new Object[]{catalog, schema, table, new Boolean(unique), new Boolean(approximate)}, -1, -1); }
    /**
     * The int[] of type codes goes under tag 112. DATA_TYPE is JDBC column 5 and TYPE_NAME column
     * 3 in UDT rows, so the pair is 4 and 2.
     */
    public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException { return query("getUDTs", new Object[]{catalog, schemaPattern, typeNamePattern, types}, 4, 2); }

    // Beyond JDBC 2: not supported
    public boolean supportsSavepoints() throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * From here on, each method throws the exception built by notSupported rather than returning a
     * default. Callers reach no server and get a SQLException instead.
     */
    public boolean supportsNamedParameters() throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean supportsMultipleOpenResults() throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean supportsGetGeneratedKeys() throws SQLException { throw JdbcConnection.notSupported(); }
    public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException { throw JdbcConnection.notSupported(); }
    public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException { throw JdbcConnection.notSupported(); }
    public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean supportsResultSetHoldability(int holdability) throws SQLException { throw JdbcConnection.notSupported(); }
    public int getResultSetHoldability() throws SQLException { throw JdbcConnection.notSupported(); }
    public int getDatabaseMajorVersion() throws SQLException { throw JdbcConnection.notSupported(); }
    public int getDatabaseMinorVersion() throws SQLException { throw JdbcConnection.notSupported(); }
    public int getJDBCMajorVersion() throws SQLException { throw JdbcConnection.notSupported(); }
    public int getJDBCMinorVersion() throws SQLException { throw JdbcConnection.notSupported(); }
    public int getSQLStateType() throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean locatorsUpdateCopy() throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean supportsStatementPooling() throws SQLException { throw JdbcConnection.notSupported(); }
    public RowIdLifetime getRowIdLifetime() throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * Only the no-argument getSchemas is served; this two-argument form throws.
     */
    public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean autoCommitFailureClosesAllResultSets() throws SQLException { throw JdbcConnection.notSupported(); }
    public ResultSet getClientInfoProperties() throws SQLException { throw JdbcConnection.notSupported(); }
    public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException { throw JdbcConnection.notSupported(); }
    public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException { throw JdbcConnection.notSupported(); }
    public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean generatedKeyAlwaysReturned() throws SQLException { throw JdbcConnection.notSupported(); }
    /**
     * isWrapperFor throws as well, so it never answers false.
     */
    public Object unwrap(Class iface) throws SQLException { throw JdbcConnection.notSupported(); }
    public boolean isWrapperFor(Class iface) throws SQLException { throw JdbcConnection.notSupported(); }

}
