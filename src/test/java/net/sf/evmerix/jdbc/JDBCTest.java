/*
 * Runs JDBCAdapter and JDBCUtil against an in-memory H2 database bound in JNDI under NAME. Setup
 * creates and fills ITEMS once. The tests then cover queries and updates through the JNDI name, an
 * unbound name, and the list and table view models built from query results.
 */
package net.sf.evmerix.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sapportals.htmlb.DefaultListModel;
import com.sapportals.htmlb.table.DefaultTableViewModel;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JDBCTest {

	/**
	 * The JNDI name that database() binds before any test runs.
	 */
	static final String NAME = "jdbc/evmerix";

	/** The first column of each row. */
	static class Column extends JDBCAdapter {
		/**
		 * Looks the data source up by name; the update test shows that a null context still finds
		 * NAME.
		 */
		Column(Context context, String name, String sql) {
			super(context, name, sql);
		}

		Column(DataSource ds, String sql) {
			super(ds, sql);
		}

		/**
		 * Receives the query's result set, and what it returns becomes execute's result: here the
		 * first column of every row, nulls kept.
		 */
		public Object action(ResultSet rs) throws SQLException {
			List values = new ArrayList();
			while (rs.next()) {
				values.add(rs.getObject(1));
			}
			return values;
		}
	}

	@BeforeAll
	static void database() throws Exception {
		JdbcDataSource ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database, and ITEMS with it, while no connection
		// is open.
		ds.setURL("jdbc:h2:mem:evmerix;DB_CLOSE_DELAY=-1");
		new InitialContext().bind(NAME, ds);
		// With null parameters the statement runs with nothing bound.
		new Column(ds, "CREATE TABLE ITEMS (ID INT, NAME VARCHAR(20), PRICE DECIMAL(5, 2))").executeUpdate(null);
		Column insert = new Column(ds, "INSERT INTO ITEMS VALUES (?, ?, ?)");
		insert.executeUpdate(new Object[] { 1, "one", 1.5 });
		// Row 2 has a null NAME, which later tests expect back as null or "".
		insert.executeUpdate(new Object[] { 2, null, 2.5 });
	}

	@Test
	void queryAndUpdateThroughJndi() throws Exception {
		Column names = new Column(new InitialContext(), NAME, "SELECT NAME FROM ITEMS WHERE ID >= ? ORDER BY ID");
		// ID >= 1 gives both rows in ID order, while ID >= 2 gives only row 2, whose name is null.
		assertEquals(Arrays.asList("one", null), names.execute(new Object[] { 1 }));
		assertEquals(Arrays.asList((Object) null), names.execute(new Object[] { 2 }));

		Column update = new Column(null, NAME, "UPDATE ITEMS SET PRICE = PRICE WHERE ID > ? OR NAME = ?");
		// NAME = null never holds in SQL, so (0, null) counts both rows by ID alone; (1, "two")
		// matches only ID 2.
		assertEquals(2, update.executeUpdate(new Object[] { 0, null }));
		assertEquals(1, update.executeUpdate(new Object[] { 1, "two" }));
	}

	@Test
	void unboundName() {
		Column missing = new Column(null, "jdbc/none", "SELECT 1");
		SQLException e = assertThrows(SQLException.class, () -> missing.execute(null));
		// An unbound name surfaces as an SQLException with this message.
		assertEquals("Cannot get JDBC connection", e.getMessage());
	}

	@Test
	void listModel() throws Exception {
		DefaultListModel model = (DefaultListModel) JDBCUtil.getListModelFromSQL(NAME,
				"SELECT ID, NAME FROM ITEMS WHERE ID < ?", new Object[] { 10 }, 2, 1, true);
		// Arguments 2 and 1 take the text from NAME and the key from ID; the null name of ID 2
		// shows as "", and true gives single selection.
		assertEquals("one", model.getTextForKey("1"));
		assertEquals("", model.getTextForKey("2"));
		assertTrue(model.isSingleSelection());
	}

	@Test
	void tableViewModel() throws Exception {
		Vector headers = JDBCUtil.createHeaderVector(new String[] { "Price", "Id" });
		DefaultTableViewModel selected = (DefaultTableViewModel) JDBCUtil.getTableViewModelFromSQL(NAME,
				"SELECT ID, NAME, PRICE FROM ITEMS ORDER BY ID", null, headers, new int[] { 3, 1 });
		assertEquals(new Vector(Arrays.asList("1.50", "1")), selected.getData().get(0));
		DefaultTableViewModel all = (DefaultTableViewModel) JDBCUtil.getTableViewModelFromSQL(NAME,
				"SELECT ID, NAME, PRICE FROM ITEMS ORDER BY ID", null, headers, null);
		assertEquals(new Vector(Arrays.asList("2", null, "2.50")), all.getData().get(1));
		assertThrows(IllegalArgumentException.class, () -> JDBCUtil.createHeaderVector(null));
	}
}
