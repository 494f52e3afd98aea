/*
 * Presents a driver's DatabaseMetaData through the ProxyConnection that created it. Nearly every
 * interface method first calls getProxy, which asks the connection's getProxy and then hands back
 * the stored driver object. The call is then forwarded with its arguments unchanged, and any
 * SQLException from either step is passed to the connection's checkException, whose returned
 * exception is thrown. Metadata result sets come back wrapped in ProxyMetaResultSet bound to the
 * same connection, and getConnection returns the proxy connection rather than the driver's. A
 * trailing block of methods throws the exception built by the connection's notSupported and never
 * touches the driver object.
 */
package COM.RalbeTo.Dbcp;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

/**
 * Holds no state besides the two references set at construction and caches no metadata, so each
 * answer is fetched from the driver object at call time. What happens once the connection is in
 * some other state depends on what connect.getProxy and connect.checkException do.
 */
public class ProxyDatabaseMetaData
    implements DatabaseMetaData
{
    /**
     * Handed on to every ProxyMetaResultSet created here. It supplies the check in getProxy, the
     * exception mapping in checkException, the notSupported exceptions, and the object
     * getConnection returns, so it must be non-null before nearly any method runs.
     */
    protected ProxyConnection connect;  /** The proxy connection that spawned this metadata */
    /**
     * Every forwarded call reaches this object only after connect.getProxy has been called. The
     * two driver version getters are the exception: they read it directly.
     */
    protected DatabaseMetaData proxy;

    /** construct based on data of a spawning ProxyConnection */
    public ProxyDatabaseMetaData( ProxyConnection connect, DatabaseMetaData proxy )
    {
        // Neither argument is checked. A null connect fails on the first call to almost any
        // method. A null proxy fails only when a forwarded call dereferences it, with a
        // NullPointerException that the SQLException catch blocks do not intercept.
        this.connect = connect;
        this.proxy   = proxy;
    }

    //---------------------------------------------------------------------
    // Implementations for the interface
    //---------------------------------------------------------------------
    public boolean allProceduresAreCallable() throws SQLException
    { 
        // Pattern shared by the forwarding methods: getProxy runs inside the try, so an
        // SQLException from connect.getProxy is mapped by checkException exactly like one from the
        // driver call itself. Only SQLException is caught, so runtime exceptions reach the caller
        // unchanged.
        try { return getProxy().allProceduresAreCallable(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean allTablesAreSelectable()  throws SQLException
    { 
        // A boolean answer passes through untouched and needs no wrapping, unlike the ResultSet
        // answers that go through proxyResultSet.
        try { return getProxy().allTablesAreSelectable(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    /**
     * Returns rather than throws, so each caller writes throw checkException(e) and the catch
     * block ends in a throw, which lets value-returning methods compile without a dummy return.
     * The caller throws whatever connect.checkException returns: the same exception or a different
     * one. If it returned null, the throw statement would raise NullPointerException instead.
     * Being protected, it can be overridden to change the mapping for metadata calls alone.
     */
    protected SQLException checkException( SQLException e )
    { 
        return connect.checkException( e );
    }

    public boolean dataDefinitionCausesTransactionCommit() throws SQLException
    { 
        // Not cached: each call asks the driver again, so two calls cost two driver round trips if
        // the driver itself does not cache.
        try { return getProxy().dataDefinitionCausesTransactionCommit(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean dataDefinitionIgnoredInTransactions() throws SQLException
    { 
        try { return getProxy().dataDefinitionIgnoredInTransactions(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean deletesAreDetected( int type ) throws SQLException
    { 
        // The type argument is a ResultSet type constant and is passed through unvalidated. An
        // unknown value is the driver's to reject, and its SQLException then goes through
        // checkException like any other.
        try { return getProxy().deletesAreDetected( type ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException
    { 
        try { return getProxy().doesMaxRowSizeIncludeBlobs(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getBestRowIdentifier( String catalog, String schema, String table, int scope, boolean nullable ) throws SQLException
    { 
        // The driver's result set is wrapped before it leaves this method. If the driver call
        // throws, nothing is wrapped and the mapped exception is thrown instead. Trace: the driver
        // returns set R, and proxyResultSet(R) yields a ProxyMetaResultSet holding connect and R.
        try { return proxyResultSet( getProxy().getBestRowIdentifier( catalog, schema, table, scope, nullable ) ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getCatalogSeparator() throws SQLException
    { 
        try { return getProxy().getCatalogSeparator(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getCatalogTerm() throws SQLException
    { 
        try { return getProxy().getCatalogTerm(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getCatalogs() throws SQLException
    { 
        // A null return from the driver comes back as null rather than as a wrapper, because
        // proxyResultSet tests for null first.
        try { return proxyResultSet( getProxy().getCatalogs() ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getColumnPrivileges( String catalog, String schema, String table, String columnNamePattern )  throws SQLException
    { 
        try { return proxyResultSet( getProxy().getColumnPrivileges( catalog, schema, table, columnNamePattern ) ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getColumns( String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern )
        throws SQLException
    { 
        // Patterns such as "EMP%" reach the driver as given. Nothing here escapes them with
        // getSearchStringEscape, so callers matching a literal underscore or percent sign must
        // escape it themselves.
        try { return proxyResultSet( getProxy().getColumns( catalog, schemaPattern, tableNamePattern, columnNamePattern ) ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public Connection getConnection() throws SQLException
    { 
        // getProxy is called only for its effect, and its result is discarded. There is no try
        // here, so an SQLException from connect.getProxy reaches the caller without passing
        // through checkException. The object returned is the ProxyConnection, so code that reaches
        // a connection through metadata keeps working with the proxy rather than the driver's
        // connection.
        getProxy(); return connect;
    }

    public ResultSet getCrossReference(
        String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable
    ) throws SQLException
    { 
        // The six names go in the same order, parent table first and foreign table second.
        // Swapping the groups would describe the reverse relationship without any error.
        try { return proxyResultSet( getProxy().getCrossReference( parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable ) ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getDatabaseProductName() throws SQLException
    { 
        try { return getProxy().getDatabaseProductName(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getDatabaseProductVersion() throws SQLException
    { 
        try { return getProxy().getDatabaseProductVersion(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getDefaultTransactionIsolation() throws SQLException
    { 
        // The driver's int constant is returned unchanged; for example,
        // Connection.TRANSACTION_READ_COMMITTED comes back as 2.
        try { return getProxy().getDefaultTransactionIsolation(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getDriverMajorVersion()
    { 
       // Reads proxy directly, with neither getProxy nor a try, because the interface declares no
       // SQLException for this method while getProxy throws one. Whatever connect.getProxy would
       // have done is skipped, and the driver object is asked in every connection state.
       return proxy.getDriverMajorVersion();
    }

    public int getDriverMinorVersion()
    { 
       // Like the major version getter, nothing from connect runs first. A null proxy gives a
       // NullPointerException here rather than a mapped SQLException.
       return proxy.getDriverMinorVersion();
    }

    public String getDriverName() throws SQLException
    { 
        // Unlike the two version getters, this one declares SQLException, so it goes through
        // getProxy and the usual mapping.
        try { return getProxy().getDriverName(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getDriverVersion() throws SQLException
    { 
        try { return getProxy().getDriverVersion(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getExportedKeys( String catalog, String schema, String table ) throws SQLException
    { 
        // The wrapper is built even for a result set with no rows, since proxyResultSet tests only
        // for null.
        try { return proxyResultSet( getProxy().getExportedKeys( catalog, schema, table ) ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getExtraNameCharacters() throws SQLException
    { 
        try { return getProxy().getExtraNameCharacters(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getIdentifierQuoteString() throws SQLException
    { 
        try { return getProxy().getIdentifierQuoteString(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getImportedKeys( String catalog, String schema, String table ) throws SQLException
    { 
        try { return proxyResultSet( getProxy().getImportedKeys( catalog, schema, table ) ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getIndexInfo( String catalog, String schema, String table, boolean unique, boolean approximate ) throws SQLException
    { 
        // unique and approximate are forwarded as given. With unique true, only unique indexes are
        // requested; with approximate true, the driver may report estimated statistics.
        try { return proxyResultSet( getProxy().getIndexInfo( catalog, schema, table, unique, approximate ) ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxBinaryLiteralLength() throws SQLException
    { 
        // Limits are returned unchanged, including zero, which in JDBC means no limit or an
        // unknown limit; zero is not translated here. The other max getters below follow the same
        // rule.
        try { return getProxy().getMaxBinaryLiteralLength(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxCatalogNameLength() throws SQLException 
    { 
        try { return getProxy().getMaxCatalogNameLength(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxCharLiteralLength() throws SQLException
    { 
        try { return getProxy().getMaxCharLiteralLength(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxColumnNameLength() throws SQLException
    { 
        try { return getProxy().getMaxColumnNameLength(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxColumnsInGroupBy() throws SQLException
    { 
        try { return getProxy().getMaxColumnsInGroupBy(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxColumnsInIndex() throws SQLException
    { 
        try { return getProxy().getMaxColumnsInIndex(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxColumnsInOrderBy() throws SQLException
    { 
        try { return getProxy().getMaxColumnsInOrderBy(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxColumnsInSelect() throws SQLException
    { 
        try { return getProxy().getMaxColumnsInSelect(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxColumnsInTable() throws SQLException
    { 
        try { return getProxy().getMaxColumnsInTable(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxConnections() throws SQLException
    { 
        try { return getProxy().getMaxConnections(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxCursorNameLength() throws SQLException
    { 
        try { return getProxy().getMaxCursorNameLength(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxIndexLength() throws SQLException
    { 
        try { return getProxy().getMaxIndexLength(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxProcedureNameLength() throws SQLException
    { 
        try { return getProxy().getMaxProcedureNameLength(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    /**
     * Whether this limit counts BLOB columns is answered separately by doesMaxRowSizeIncludeBlobs;
     * both answers come from the same driver object.
     */
    public int getMaxRowSize() throws SQLException
    { 
        try { return getProxy().getMaxRowSize(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxSchemaNameLength() throws SQLException
    { 
        try { return getProxy().getMaxSchemaNameLength(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxStatementLength() throws SQLException
    { 
        try { return getProxy().getMaxStatementLength(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxStatements() throws SQLException
    { 
        try { return getProxy().getMaxStatements(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxTableNameLength() throws SQLException
    { 
        try { return getProxy().getMaxTableNameLength(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxTablesInSelect() throws SQLException
    { 
        try { return getProxy().getMaxTablesInSelect(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public int getMaxUserNameLength() throws SQLException
    { 
        try { return getProxy().getMaxUserNameLength(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getNumericFunctions() throws SQLException
    { 
        // The driver's comma-separated function list comes back as one string; nothing is split or
        // trimmed here.
        try { return getProxy().getNumericFunctions(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getPrimaryKeys( String catalog, String schema, String table ) throws SQLException
    { 
        try { return proxyResultSet( getProxy().getPrimaryKeys( catalog, schema, table ) ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getProcedureColumns( String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern )
        throws SQLException
    { 
        // Three name patterns plus a column pattern are forwarded in order. A null column pattern
        // reaches the driver as null, with no substitution here.
        try { return proxyResultSet( getProxy().getProcedureColumns( catalog, schemaPattern, procedureNamePattern, columnNamePattern ) ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getProcedureTerm() throws SQLException
    { 
        try { return getProxy().getProcedureTerm(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getProcedures( String catalog, String schemaPattern, String procedureNamePattern )
        throws SQLException
    { 
        try { return proxyResultSet( getProxy().getProcedures( catalog, schemaPattern, procedureNamePattern ) ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    protected DatabaseMetaData getProxy() throws SQLException
    { 
       // Calling connect.getProxy first lets the connection stop the call by throwing before the
       // driver is touched. Its return value is ignored: the driver metadata object was fixed at
       // construction and is returned whatever connect.getProxy yields. A subclass overriding this
       // method changes the path for every forwarding method at once.
       connect.getProxy();  return proxy;
    }

    public String getSQLKeywords() throws SQLException
    { 
        try { return getProxy().getSQLKeywords(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getSchemaTerm() throws SQLException
    { 
        try { return getProxy().getSchemaTerm(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getSchemas() throws SQLException
    { 
        // Only this no-argument form forwards. The two-argument getSchemas further down throws, so
        // a caller filtering by catalog gets an exception rather than a filtered list.
        try { return proxyResultSet( getProxy().getSchemas() ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getSearchStringEscape() throws SQLException
    { 
        // The escape string comes from the driver and is returned as is. Callers use it to escape
        // the pattern arguments of getColumns, getTables and the like, which this class passes
        // through unescaped.
        try { return getProxy().getSearchStringEscape(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getStringFunctions() throws SQLException
    { 
        try { return getProxy().getStringFunctions(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getSystemFunctions() throws SQLException
    { 
        try { return getProxy().getSystemFunctions(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getTablePrivileges( String catalog, String schemaPattern, String tableNamePattern )
        throws SQLException
    { 
        try { return proxyResultSet( getProxy().getTablePrivileges( catalog, schemaPattern, tableNamePattern ) ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getTableTypes() throws SQLException
    { 
        try { return proxyResultSet( getProxy().getTableTypes() ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getTables( String catalog, String schemaPattern, String tableNamePattern, String[] types )
        throws SQLException
    { 
        // The types array is handed over as the same reference, not copied, so the driver sees its
        // entries as they are at call time. An empty array is forwarded too, and its meaning is
        // left to the driver.
        try { return proxyResultSet( getProxy().getTables( catalog, schemaPattern, tableNamePattern, types ) ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getTimeDateFunctions() throws SQLException
    { 
        try { return getProxy().getTimeDateFunctions(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getTypeInfo() throws SQLException
    { 
        // Each call yields a new wrapper, so reading type info twice produces two
        // ProxyMetaResultSet objects over two driver result sets.
        try { return proxyResultSet( getProxy().getTypeInfo() ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getUDTs( String catalog, String schemaPattern, String typeNamePattern, int[] types )
        throws SQLException
    { 
        // Per JDBC, a null types array asks for user-defined types of every kind.
        try { return proxyResultSet( getProxy().getUDTs( catalog, schemaPattern, typeNamePattern, types ) ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getURL() throws SQLException
    { 
        // The driver may return null when it cannot form a URL. That null is returned unchanged,
        // not replaced.
        try { return getProxy().getURL(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public String getUserName() throws SQLException
    { 
        try { return getProxy().getUserName(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public ResultSet getVersionColumns( String catalog, String schema, String table )
        throws SQLException
    { 
        // Wrapped like the other metadata queries. The result set needs closing by the caller,
        // since nothing here keeps a reference to it.
        try { return proxyResultSet( getProxy().getVersionColumns( catalog, schema, table ) ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean insertsAreDetected( int type ) throws SQLException
    { 
        try { return getProxy().insertsAreDetected( type ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean isCatalogAtStart() throws SQLException
    { 
        try { return getProxy().isCatalogAtStart(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean isReadOnly() throws SQLException
    { 
        // The answer is the driver's database-level flag. This method consults connect only
        // through getProxy, not for any setting of its own.
        try { return getProxy().isReadOnly(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean nullPlusNonNullIsNull()  throws SQLException
    { 
        try { return getProxy().nullPlusNonNullIsNull(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    /**
     * The four null-ordering getters are separate driver questions, and no consistency between
     * their answers is checked here.
     */
    public boolean nullsAreSortedAtEnd() throws SQLException
    { 
        try { return getProxy().nullsAreSortedAtEnd(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean nullsAreSortedAtStart() throws SQLException
    { 
        try { return getProxy().nullsAreSortedAtStart(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean nullsAreSortedHigh() throws SQLException
    { 
        try { return getProxy().nullsAreSortedHigh(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean nullsAreSortedLow() throws SQLException
    { 
        try { return getProxy().nullsAreSortedLow(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    /**
     * The visibility getters all take a ResultSet type constant and forward it unchecked. Asking
     * about TYPE_FORWARD_ONLY and TYPE_SCROLL_SENSITIVE needs two calls, each going through
     * getProxy again.
     */
    public boolean othersDeletesAreVisible( int type ) throws SQLException
    { 
        try { return getProxy().othersDeletesAreVisible( type ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean othersInsertsAreVisible( int type )  throws SQLException
    { 
        try { return getProxy().othersInsertsAreVisible( type ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean othersUpdatesAreVisible( int type )  throws SQLException
    { 
        try { return getProxy().othersUpdatesAreVisible( type ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean ownDeletesAreVisible( int type )  throws SQLException
    { 
        try { return getProxy().ownDeletesAreVisible( type ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean ownInsertsAreVisible( int type ) throws SQLException
    { 
        try { return getProxy().ownInsertsAreVisible( type ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean ownUpdatesAreVisible( int type ) throws SQLException
    { 
        try { return getProxy().ownUpdatesAreVisible( type ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    /**
     * Shared by every ResultSet-returning forwarder, so result sets built from this metadata carry
     * the same connect as this object.
     */
    protected ResultSet proxyResultSet( ResultSet resultSet )
    { 
        // The guard keeps a null driver result null instead of wrapping null. Each non-null input
        // gets a fresh ProxyMetaResultSet, so two calls to getTables give two distinct wrappers,
        // both linked to the same connect.
        return (resultSet == null)?  null : new ProxyMetaResultSet( connect, resultSet );
    }

    public boolean storesLowerCaseIdentifiers() throws SQLException
    { 
        // Identifier-case getters report the driver's answer only. Nothing in this class adjusts
        // names to match it, so callers passing table names to the pattern queries must apply the
        // case themselves.
        try { return getProxy().storesLowerCaseIdentifiers(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException
    { 
        try { return getProxy().storesLowerCaseQuotedIdentifiers(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean storesMixedCaseIdentifiers() throws SQLException
    { 
        try { return getProxy().storesMixedCaseIdentifiers(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException
    { 
        try { return getProxy().storesMixedCaseQuotedIdentifiers(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean storesUpperCaseIdentifiers() throws SQLException
    { 
        try { return getProxy().storesUpperCaseIdentifiers(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException
    { 
        try { return getProxy().storesUpperCaseQuotedIdentifiers(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    /**
     * The three ANSI92 level checks are asked separately. A driver answering true for full SQL is
     * not assumed here to answer true for the lower levels.
     */
    public boolean supportsANSI92EntryLevelSQL() throws SQLException
    { 
        try { return getProxy().supportsANSI92EntryLevelSQL(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsANSI92FullSQL() throws SQLException
    { 
        try { return getProxy().supportsANSI92FullSQL(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsANSI92IntermediateSQL() throws SQLException
    { 
        try { return getProxy().supportsANSI92IntermediateSQL(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsAlterTableWithAddColumn()  throws SQLException
    { 
        try { return getProxy().supportsAlterTableWithAddColumn(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsAlterTableWithDropColumn() throws SQLException
    { 
        try { return getProxy().supportsAlterTableWithDropColumn(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsBatchUpdates() throws SQLException
    { 
        try { return getProxy().supportsBatchUpdates(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsCatalogsInDataManipulation() throws SQLException
    { 
        try { return getProxy().supportsCatalogsInDataManipulation(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsCatalogsInIndexDefinitions() throws SQLException
    { 
        try { return getProxy().supportsCatalogsInIndexDefinitions(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException
    { 
        try { return getProxy().supportsCatalogsInPrivilegeDefinitions(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsCatalogsInProcedureCalls() throws SQLException
    { 
        try { return getProxy().supportsCatalogsInProcedureCalls(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsCatalogsInTableDefinitions() throws SQLException
    { 
        try { return getProxy().supportsCatalogsInTableDefinitions(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsColumnAliasing() throws SQLException
    { 
        try { return getProxy().supportsColumnAliasing(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsConvert() throws SQLException
    { 
        // Overloaded by the two-argument form below. Each forwards to the matching driver
        // overload, so the general answer and a per-pair answer can differ.
        try { return getProxy().supportsConvert(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsConvert( int fromType, int toType ) throws SQLException
    { 
        // fromType and toType are java.sql.Types codes, for example Types.INTEGER (4) to
        // Types.VARCHAR (12). They are passed in that order and not checked.
        try { return getProxy().supportsConvert( fromType, toType ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsCoreSQLGrammar() throws SQLException
    { 
        try { return getProxy().supportsCoreSQLGrammar(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsCorrelatedSubqueries() throws SQLException
    { 
        try { return getProxy().supportsCorrelatedSubqueries(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException
    { 
        try { return getProxy().supportsDataDefinitionAndDataManipulationTransactions(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsDataManipulationTransactionsOnly() throws SQLException
    { 
        try { return getProxy().supportsDataManipulationTransactionsOnly(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsDifferentTableCorrelationNames() throws SQLException
    { 
        try { return getProxy().supportsDifferentTableCorrelationNames(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsExpressionsInOrderBy() throws SQLException
    { 
        try { return getProxy().supportsExpressionsInOrderBy(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsExtendedSQLGrammar() throws SQLException
    { 
        try { return getProxy().supportsExtendedSQLGrammar(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsFullOuterJoins() throws SQLException
    { 
        try { return getProxy().supportsFullOuterJoins(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsGroupBy() throws SQLException
    { 
        try { return getProxy().supportsGroupBy(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsGroupByBeyondSelect() throws SQLException
    { 
        try { return getProxy().supportsGroupByBeyondSelect(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsGroupByUnrelated() throws SQLException
    { 
        try { return getProxy().supportsGroupByUnrelated(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsIntegrityEnhancementFacility() throws SQLException
    { 
        try { return getProxy().supportsIntegrityEnhancementFacility(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsLikeEscapeClause() throws SQLException
    { 
        try { return getProxy().supportsLikeEscapeClause(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsLimitedOuterJoins() throws SQLException
    { 
        try { return getProxy().supportsLimitedOuterJoins(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsMinimumSQLGrammar() throws SQLException
    { 
        try { return getProxy().supportsMinimumSQLGrammar(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsMixedCaseIdentifiers() throws SQLException
    { 
        try { return getProxy().supportsMixedCaseIdentifiers(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException
    { 
        try { return getProxy().supportsMixedCaseQuotedIdentifiers(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsMultipleResultSets() throws SQLException
    { 
        try { return getProxy().supportsMultipleResultSets(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsMultipleTransactions() throws SQLException
    { 
        try { return getProxy().supportsMultipleTransactions(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsNonNullableColumns() throws SQLException
    { 
        try { return getProxy().supportsNonNullableColumns(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsOpenCursorsAcrossCommit() throws SQLException
    { 
        try { return getProxy().supportsOpenCursorsAcrossCommit(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsOpenCursorsAcrossRollback() throws SQLException
    { 
        try { return getProxy().supportsOpenCursorsAcrossRollback(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsOpenStatementsAcrossCommit() throws SQLException
    { 
        try { return getProxy().supportsOpenStatementsAcrossCommit(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsOpenStatementsAcrossRollback() throws SQLException
    { 
        try { return getProxy().supportsOpenStatementsAcrossRollback(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsOrderByUnrelated() throws SQLException
    { 
        try { return getProxy().supportsOrderByUnrelated(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsOuterJoins() throws SQLException
    { 
        try { return getProxy().supportsOuterJoins(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsPositionedDelete() throws SQLException
    { 
        try { return getProxy().supportsPositionedDelete(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsPositionedUpdate() throws SQLException
    { 
        try { return getProxy().supportsPositionedUpdate(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsResultSetConcurrency( int type, int concurrency ) throws SQLException
    { 
        // type is a ResultSet type and concurrency a ResultSet concurrency constant, for example
        // TYPE_FORWARD_ONLY with CONCUR_READ_ONLY. The argument order matches the driver call.
        try { return getProxy().supportsResultSetConcurrency( type, concurrency ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsResultSetType( int type ) throws SQLException
    { 
        try { return getProxy().supportsResultSetType( type ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsSchemasInDataManipulation() throws SQLException
    { 
        try { return getProxy().supportsSchemasInDataManipulation(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsSchemasInIndexDefinitions() throws SQLException
    { 
        try { return getProxy().supportsSchemasInIndexDefinitions(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException
    { 
        try { return getProxy().supportsSchemasInPrivilegeDefinitions(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsSchemasInProcedureCalls() throws SQLException
    { 
        try { return getProxy().supportsSchemasInProcedureCalls(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsSchemasInTableDefinitions() throws SQLException
    { 
        try { return getProxy().supportsSchemasInTableDefinitions(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsSelectForUpdate() throws SQLException
    { 
        try { return getProxy().supportsSelectForUpdate(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsStoredProcedures() throws SQLException
    { 
        try { return getProxy().supportsStoredProcedures(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsSubqueriesInComparisons() throws SQLException
    { 
        try { return getProxy().supportsSubqueriesInComparisons(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsSubqueriesInExists() throws SQLException
    { 
        try { return getProxy().supportsSubqueriesInExists(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsSubqueriesInIns() throws SQLException
    { 
        try { return getProxy().supportsSubqueriesInIns(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsSubqueriesInQuantifieds() throws SQLException
    { 
        try { return getProxy().supportsSubqueriesInQuantifieds(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsTableCorrelationNames() throws SQLException
    { 
        try { return getProxy().supportsTableCorrelationNames(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsTransactionIsolationLevel( int level ) throws SQLException
    { 
        // level is forwarded unchecked, so Connection.TRANSACTION_NONE (0) is put to the driver
        // like any other value.
        try { return getProxy().supportsTransactionIsolationLevel( level ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsTransactions() throws SQLException
    { 
        try { return getProxy().supportsTransactions(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsUnion() throws SQLException
    { 
        try { return getProxy().supportsUnion(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean supportsUnionAll() throws SQLException
    { 
        try { return getProxy().supportsUnionAll(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean updatesAreDetected( int type ) throws SQLException
    { 
        try { return getProxy().updatesAreDetected( type ); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean usesLocalFilePerTable() throws SQLException
    { 
        try { return getProxy().usesLocalFilePerTable(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    public boolean usesLocalFiles() throws SQLException
    { 
        // Last of the forwarding methods. Everything after this point throws instead of reaching
        // the driver.
        try { return getProxy().usesLocalFiles(); } catch ( SQLException e ) { throw checkException( e ); }
    }

    // Beyond JDBC 2: not supported
    public boolean supportsSavepoints() throws SQLException { throw connect.notSupported(null); }
    /**
     * Like the rest of this block, throws whatever connect.notSupported(null) returns. It never
     * calls getProxy or the driver, even when the driver itself implements the method, so the
     * outcome does not depend on the state of connect.
     */
    public boolean supportsNamedParameters() throws SQLException { throw connect.notSupported(null); }
    public boolean supportsMultipleOpenResults() throws SQLException { throw connect.notSupported(null); }
    public boolean supportsGetGeneratedKeys() throws SQLException { throw connect.notSupported(null); }
    /**
     * No result set is created on this path, so proxyResultSet is not involved and there is
     * nothing for the caller to close.
     */
    public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException { throw connect.notSupported(null); }
    public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException { throw connect.notSupported(null); }
    public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException { throw connect.notSupported(null); }
    public boolean supportsResultSetHoldability(int holdability) throws SQLException { throw connect.notSupported(null); }
    /**
     * Both holdability methods throw, so holdability cannot be queried through this wrapper at
     * all.
     */
    public int getResultSetHoldability() throws SQLException { throw connect.notSupported(null); }
    /**
     * Unlike the driver version getters, which answer from the driver, the database version
     * getters throw. getDatabaseProductVersion above still forwards and returns the version as a
     * string.
     */
    public int getDatabaseMajorVersion() throws SQLException { throw connect.notSupported(null); }
    public int getDatabaseMinorVersion() throws SQLException { throw connect.notSupported(null); }
    public int getJDBCMajorVersion() throws SQLException { throw connect.notSupported(null); }
    public int getJDBCMinorVersion() throws SQLException { throw connect.notSupported(null); }
    public int getSQLStateType() throws SQLException { throw connect.notSupported(null); }
    public boolean locatorsUpdateCopy() throws SQLException { throw connect.notSupported(null); }
    public boolean supportsStatementPooling() throws SQLException { throw connect.notSupported(null); }
    /**
     * Throws rather than returning a RowIdLifetime value, so callers cannot learn row id support
     * from this object.
     */
    public RowIdLifetime getRowIdLifetime() throws SQLException { throw connect.notSupported(null); }
    /**
     * Overloads the supported no-argument getSchemas. Java picks the overload by argument count,
     * so getSchemas() still forwards while this form throws.
     */
    public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException { throw connect.notSupported(null); }
    public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException { throw connect.notSupported(null); }
    public boolean autoCommitFailureClosesAllResultSets() throws SQLException { throw connect.notSupported(null); }
    public ResultSet getClientInfoProperties() throws SQLException { throw connect.notSupported(null); }
    public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException { throw connect.notSupported(null); }
    public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException { throw connect.notSupported(null); }
    public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException { throw connect.notSupported(null); }
    /**
     * Throws for any caller, including one that only wants a boolean; an exception here does not
     * by itself say whether the driver returns generated keys.
     */
    public boolean generatedKeyAlwaysReturned() throws SQLException { throw connect.notSupported(null); }
    /**
     * unwrap and isWrapperFor take a raw Class and both throw, so the standard wrapper calls
     * cannot reach the driver's DatabaseMetaData. isWrapperFor throws rather than returning false.
     */
    public Object unwrap(Class iface) throws SQLException { throw connect.notSupported(null); }
    public boolean isWrapperFor(Class iface) throws SQLException { throw connect.notSupported(null); }
}
