package net.sf.evmerix.jdbc;

import com.sap.tc.logging.Location;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Helper class for easier access to a JDBC DataSource
 *
 */
public abstract class JDBCAdapter   {


	/**
	 * Created lazily by log() from the class of the first instance that logs, then shared by every
	 * instance and subclass.
	 */
	private static Location loc; //For tracing
	
	/**
	 * SQL expression to be executed on the underlying JDBC datasource
	 */
	private String sql = null;
	
	/**
	 * PreparedStatement object to be used for executing the SQL
	 */
	protected PreparedStatement stmt = null;
	
	/**
	 * DataSource instance to retrieve a JDBC connection.
	 */
	protected DataSource dataSource = null;
	
	/**
	 * JDBC connection 
	 */
	protected Connection conn = null;

    /**
     * Allows to store additional information about this class.
     */
	private ArrayList globals = null;
	
	/**
	 * Returns the internally cached DatasSource object. 
	 * @return
	 */
	public DataSource getDatasource() {return dataSource;}
	
    /**
     * Returns the SQL text passed to the adapter.
     * @return
     */
    public String getOriginalSQL() {return sql;}

    
    /**
     * Returns a connection. If needed opens one.
     * 
     * @return active connection ready for use, or null if no dataSource is available.
     * @throws SQLException
     */
	public Connection getConnection() throws SQLException {
        // The connection is opened once and reused until closeConnection() sets conn back to null.
        if (conn == null) {
            if (dataSource != null) {
                conn = dataSource.getConnection();
            }
            else {
            	//Trace only, the caller gets null
            	log("Cannot getConnection() as dataSource is null",null);
            }
        }
        // This is null when no DataSource is available, so callers must check before use.
        return conn;
    }

    
    /**
     * Methods for accessing additional values wrapped to the adapter. 
     * @param global
     */
    public void addGlobal(Object global) {
        // The list is created on the first add, so getGlobal() returns null until something is
        // stored.
        if (globals == null) { 
        	globals = new ArrayList(10);
        }
    	globals.add(global);
    }

    
    /**
     * 
     * @param idx
     * @return Global value from the global array
     */
    public Object getGlobal(int idx) {
    	// An index outside the stored range returns null rather than throwing.
    	if (globals != null && 0 <= idx && idx < globals.size()) return globals.get(idx); 
        else return null;
    }
    

    /**
     * Constructor of the JDBCAdapter class, which initializes an instance for a 
     * Datasource identified by the DatasourceName parameter. 
     * @param context
     * @param dsJNDIName
     */
	protected JDBCAdapter(Context context, String dsJNDIName) {
	      // A failed lookup is only logged. dataSource stays null, and the failure shows up later
	      // as "Cannot get JDBC connection".
	      try {
	            // A null context falls back to the default InitialContext.
	            if ( context == null ) context = new InitialContext();
	            
	            //Now lookup the DataSource by the JNDI name
	            dataSource = (DataSource) context.lookup( dsJNDIName );
	      }
	      catch (Exception ex) { 
	          //Log an exception to the Java logging API
	    	  log("Cannot lookup dataSource using JNDI Name: "+dsJNDIName, ex);
	      }
	   }

	
	/**
	 * Constructor of the JDBCAdapter class, which initializes an instance for a 
	 * Datasource identified by the DatasourceName parameter and setting an SQL statement
	 * which can be executed (multiple times) on the specified data source)  
	 * @param context
	 * @param dsJNDIName
	 * @param sql
	 */
	public JDBCAdapter(Context context, String dsJNDIName, String sql) {
		// The SQL is stored even when the lookup failed.
		this(context, dsJNDIName);
		this.sql = sql;
	}

	
	/**
	 * Conveniency constructor for creating a JDBCAdapter object from a JDBC datasource
	 * @param ds
	 * @param sql
	 */
	public JDBCAdapter(DataSource ds, String sql) {
		// No JNDI lookup happens here. A null ds makes getConnection() return null.
		this.dataSource = ds;
		this.sql = sql;
	}

	
	/**
	 * This functions executes a JDBC SQL statement. The Implementation  
	 * of this operation is NOT thread safe. In order to be thread safe this
	 * class has to be synchronized or decorated with another class (e.g. a Proxy).
	 *
	 * @param params array of values to bound to parameters of the SQL expession
	 * @return some calculated value, which depends of the action to do with the 
	 *         retrieved ResultSet.
	 */
	protected Object executeSQL(Object[] params) throws SQLException {
		//For tracing only
        log("executeSQL() called", null);

		// The statement is prepared once and reused until closeStatement(). Parameters are rebound
		// on every call.
		ResultSet rs = null;
		Object retVal = null;
		try { 
			//1) Pre-processing
			if (stmt == null) {
				Connection con = getConnection();
				if (con == null) throw new SQLException("Cannot get JDBC connection");
			    //2) Take a prepared Statement, when not passed or not initialized
				//Initialize a statement on the first invocation of the method
				stmt = con.prepareStatement(sql);
			}
			//Set parameters to the PreparedStatement object, if needed
			if (params != null) {
				// JDBC placeholders are 1-based, so params[i] binds to placeholder i+1.
				for (int i=0; i<params.length;i++) {
					Object obj = params[i];
					// For example, {"A", null} gives setObject(1, "A") and setNull(2, Types.NULL).
					if (obj != null) stmt.setObject(i+1,obj);
					else stmt.setNull(i+1, Types.NULL);
				}
			}
		  	
		  	//3) Execute the SQL expression
		  	rs = stmt.executeQuery();
		  	//4) Call the specified action (derived classes)
		  	retVal = action(rs);
		  	
		}
		catch (SQLException e) {
			//Only for debugging purposes
			log("Cannot executeSQL", e);
			// SQLExceptions keep their original type and are rethrown as they are.
			throw e;
		}
		catch (RuntimeException e) {
			log("Cannot executeSQL", e);
			// Unchecked exceptions, including those from action(), pass through unwrapped.
			throw e;
		}
		catch (Exception e) {
			log("Cannot executeSQL", e);
			// Remaining checked exceptions are wrapped so callers only handle SQLException.
			throw new SQLException("SQLStatement.execute(): Unexpected exception occurred:"+e.getMessage());
		} finally {
			//5) Close the resultset, if necessary
	        try { 
	        	// Only the result set is closed here. The statement and connection stay open for
	        	// reuse, so action() must finish reading rs before it returns.
	        	if (rs != null) rs.close();
	        }
	        catch (SQLException sqle) {
	        	//Ignore for now
	        	log("Execption thrown while closing recordset.", sqle);
	        }
		}
		//6) Return the calculated value
		return retVal;
	}
		


	/**
	 * Executes an SQL on the underlying PreparedStatement, which returns 
	 * the number of changed records.
	 * 
	 * @param params array of values to bound to parameters of the SQL expession
	 * @return int: number of records affected
	 */
	protected int executeUpdateSQL(Object[] params) throws SQLException {
		//For tracing only
        log("executeUpdateSQL() called", null);

		// This path has no result set, so no finally block is needed to close one.
		int retVal = 0;
		try { 
			//1) Pre-processing
			if (stmt == null) {
				Connection con = getConnection();
				if (con == null) throw new SQLException("Cannot get JDBC connection");
			    //2) Take a prepared Statement, when not passed or not initialized
				//Initialize a statement on the first invocation of the method
				stmt = con.prepareStatement(sql);
			}
			//Set parameters to the PreparedStatement object, if needed
			if (params != null) {
				for (int i=0; i<params.length;i++) {
					Object obj = params[i];
					if (obj != null) stmt.setObject(i+1,obj);
					else stmt.setNull(i+1, Types.NULL);
				}
			}
			
			//3) Execute the SQL statement as update
		  	retVal = stmt.executeUpdate();
		  	
		}
		catch (SQLException e) {
			//Only for debugging purposes
			log("Cannot executeUpdateSQL", e);
			throw e;
		}
		catch (Exception e) {
			log("Cannot executeUpdateSQL", e);
			// There is no separate RuntimeException clause, so unchecked exceptions are wrapped
			// here too, unlike in executeSQL().
			throw new SQLException("SQLStatement.executeUpdate(): Unexpected exception occured:"+e.getMessage());
		}

		//4) Return the number of updated records for UPDATE, DELETE or INSERT or 0 for no update
		return retVal;
	}
		

	/**
	 * Method to be implemented by adapter intances. The implementation is 
	 * responisble for the processing of the retrieved JDBC recordset
	 * and returning the calculated (resulting) java object. 
	 * @param rs The result set on which should work {@link java.sql.ResultSet}
	 * @return Any calculated object from the application network.
	 * @throws SQLException
	 */
	public abstract Object action(ResultSet rs) throws SQLException;
	

    /**
     * Internal function for logging values to the SAP log
     * @param info represents the log information
     * @param ex represents an exception object, if avalible.
     */
	public void log(String info, Throwable ex) {
        // The Location is resolved on first use from the runtime class of this instance.
        if (loc == null) loc = Location.getLocation(getClass());
        // Every message is logged at warning level. An attached exception is logged as text at
        // info level.
        loc.warningT(info); 
        if (ex != null) loc.infoT(ex.toString());
    }
	

    /**
     * Helper method for closing the internally stored PrepareStatement object
     */
    protected void closeStatement() {
    	try { 
            if (stmt != null) stmt.close();
            // Clearing the field makes the next executeSQL() prepare a fresh statement.
            stmt = null;
    	}
    	catch (SQLException sqle) {
    		log("Cannot closeStatement()", sqle);
    	} 
    }

    
    /**
     * Helper method for closing the internally stored Connection object
     */
    protected void closeConnection() {
    	try {
            if (conn != null) {
                conn.close();
            }
            // Clearing the field makes the next getConnection() open a new connection from
            // dataSource.
            conn = null;
      	}
        catch (SQLException sqle) {
		   log("Cannot closeConnection()", sqle);
        }
    }

   
    /**
     * Closes and releases the internally stored PreparedStatement and 
     * JDBC Connection.
     */
    public void done() {
        // The statement is closed before the connection it belongs to.
        closeStatement();
        closeConnection();
    }

    /**
     * Closes the underlying PreparedStatement and JDBC Connection
     */
    public void close() {
        // close() and done() are equivalent.
        done();
    }
   
    
    /**
     * Executes the represented SQL on the JDBC Connenction using an PreparedStatement.
     * Afterwards all underlying resources are closed and released by {@link JDBCAdapter#close()}.
     * 
     * @param params parameters for the Prepared Statements
     * @throws SQLException 
     * @return obejct depending on the method: {@link JDBCAdapter#action(ResultSet)} 
     */
    public Object execute(Object[] params) throws SQLException {
        Object result = null;
        try { 
            // The value from action() is captured before close() runs, so the result must not
            // depend on the open ResultSet.
            result = this.executeSQL(params);
        }
        finally {
            // This always runs, even on failure, so each execute() uses a new statement and
            // connection.
            close();
        }
        return result;
    }

    
	/**
     * Executes the represented SQL on the JDBC Connenction using an PreparedStatement.
	 * returning an integer result
	 * 
	 * @param params parameters for the Prepared Statements
	 * @return int resulting number of records changed by the SQL.
	 * @throws SQLException 
	 */
	public int executeUpdate(Object[] params) throws SQLException {
	    int result = 0;
	    //Closes the prepared statement
	    try {
	        // Each call prepares, runs and closes its own statement and connection.
	        result = this.executeUpdateSQL(params);
	    }
	    finally { 
	    	close(); 
	    }
	    return result;
	}

}
