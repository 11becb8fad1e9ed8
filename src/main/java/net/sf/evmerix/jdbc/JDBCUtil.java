package net.sf.evmerix.jdbc;

import com.sap.tc.logging.Location;
import com.sapportals.htmlb.DefaultListModel;
import com.sapportals.htmlb.IListModel;
import com.sapportals.htmlb.table.DefaultTableViewModel;
import com.sapportals.htmlb.table.TableViewModel;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Provides utility methods for JDBC connectivity like
 * converting a ResultSet to a ListModel.
 * 
 *
 */
public abstract class JDBCUtil {

	private static Location loc = Location.getLocation(JDBCUtil.class); //For tracing

	/**
	 * Creates a default ListModel from the result of an SQL query
	 * @param dataSource
	 * @param sql
	 * @param params
	 * @param valueColumn
	 * @param labelColumn
	 * @param singleSelection
	 * @return
	 * @throws SQLException
	 */
	public static IListModel getListModelFromSQL(String dataSource, 
			String sql, 
			Object[] params, 
			int labelColumn, 
			int valueColumn, 
			boolean singleSelection) throws SQLException {
		
		//Get JNDI 
		InitialContext ctx = null;
		try { 
			ctx = new InitialContext();
		} catch(NamingException ne) {
		    // A naming failure is raised unchecked, not as SQLException.
		    loc.errorT("Error getting the InitialContext:"+ne.getLocalizedMessage());
		    loc.debugT(ne.toString());
			throw new RuntimeException("Exception caught: "+ne.getClass().getName()+" --> "+ne.getMessage());
		}

		// 0) Initalize a ListModel object 
		IListModel lm = null;
		
		// 1) Initialize a JDBCAdapter, which provides access to the 
		//    resources needed to process the SQL
		JDBCAdapter adapt = new JDBCAdapter(ctx, dataSource, sql) {
			//Convert the ResultSet to a ListModel object
			public Object action(ResultSet rs) throws SQLException {
				// Column numbers travel through the globals: index 0 holds the label, index 1 the
				// value, matching the addGlobal order below.
				int labelColumn   = Integer.valueOf(getGlobal(0).toString()).intValue();
				int valueColumn = Integer.valueOf(getGlobal(1).toString()).intValue();
		
				DefaultListModel lm = new DefaultListModel();
				while (rs.next()) { 
					//Put the valueColumn as key and labelColumn as value to the
					//ListModel object
					Object value = rs.getObject(valueColumn);
					Object label = rs.getObject(labelColumn);
					// Null columns become empty strings. The value column is the item key and the
					// label column is its text.
					lm.addItem(value == null ? "": value.toString(),
							   label == null ? "": label.toString());
				}
				return lm;
			}
		};
		// The order matters: action() reads the label at index 0 and the value at index 1.
		adapt.addGlobal(new Integer(labelColumn));
		adapt.addGlobal(new Integer(valueColumn));
		
		// 2) Execute the SQL using the return ListModel object
		try { 
			// execute() already closes everything. The done() below then finds both fields null
			// and does nothing.
			lm = (IListModel) adapt.execute(params);
		}
		finally {
	    	adapt.done();
		}
		// lm is non-null here because action() always returns a model when execute() completes.
		if (singleSelection) lm.setSingleSelection(true);
		
		// 3) Return the result ListModel object
		return lm;
	}

	
    /**
     * Calls a SQL Statement for retrieving data. The resulting ResultSet is converted to a TableViewModel object, which 
     * is compatible with the htmlb TableView render class.
     * @param datasource
     * @param sql
     * @param params
     * @param headers
     * @param columns
     * @return
     * @throws SQLException
     */
	public static TableViewModel getTableViewModelFromSQL(String datasource, 
		                                           String sql, 
		                                           Object[] params, 
		                                           Vector headers, 
		                                           int[] columns) throws SQLException  {
	
		//Get JNDI 
		InitialContext ctx = null;
		try { 
			ctx = new InitialContext();
		} catch(NamingException ne) {
		    loc.errorT("Error getting the InitialContext:"+ne.getLocalizedMessage());
		    loc.debugT(ne.toString());
			throw new RuntimeException("Exception caught: "+ne.getClass().getName()+" --> "+ne.getMessage());
		}

		// 1) Initialize a JDBCAdapter, which provides access to the 
		//    resources needed to process the SQL
		JDBCAdapter adapt = new JDBCAdapter(ctx, datasource, sql) {
			//Convert the ResultSet to a Vector of row Vectors
			public Object action(ResultSet rs) throws SQLException {
				Vector list = new Vector();
				// columns holds 1-based column numbers in display order. For example, {3, 1} yields
				// column 3 then column 1. Null or empty means all columns.
				int[] columns = (int[]) getGlobal(0);
				int rc = rs.getMetaData().getColumnCount();
				while (rs.next()) { 
					Vector rowData = new Vector();
					if (columns != null && columns.length != 0) {
						for (int i=0;i<columns.length;i++) {
							Object obj = rs.getObject(columns[i]);
							// Values are stored as strings. Nulls are kept as entries so every row
							// has the same width.
							if (obj != null) rowData.addElement(obj.toString());
							else rowData.addElement(null);
						}
					}
					else {
						//No columns selected: use all columns of the ResultSet
						for (int i=0;i<rc;i++) {
							Object obj = rs.getObject(i+1);
							if (obj != null) rowData.addElement(obj.toString());
							else rowData.addElement(null);
						}
					}
					list.add(rowData);
				}
				return list;
			}
		};
		Vector data = null;
		try { 
			// The column array is the only global, at index 0.
			adapt.addGlobal(columns);
			data = (Vector)adapt.execute(params);
		}
		finally {
	    	adapt.done();
		}
		// 3) Transform the computed Vector to a standard TableViewModel object
		DefaultTableViewModel tm = new DefaultTableViewModel(data, headers);
		// 4) Return the result TableViewModel object
		return tm;		
	}	

	
    /**
     * Procedure for easing the creation of Header Vectors
     * @param hds
     * @return
     */
    public static Vector createHeaderVector(String[] hds) {
    	// Null is rejected, while an empty array yields an empty Vector.
    	if (hds == null) {
    		throw new IllegalArgumentException("Cannot create header vector with no entries. Null is not allowed");
    	}   	
    	Vector res = new Vector();
    	for (int i=0, is = hds.length;i<is;i++) {
    		res.addElement(hds[i]);
    	}
    	return res;
    }
}
