// Stand-in for the portal UI library's GridLayout: one cell for each row and column.
package com.sapportals.htmlb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GridLayout extends Component {
	private LinkedHashMap cells = new LinkedHashMap();

	/** A cell added where one stands already replaces it. */
	public void addCell(int row, int col, GridLayoutCell cell) {
		cells.put(row + "," + col, cell);
	}

	public GridLayoutCell getCell(int row, int col) {
		return (GridLayoutCell) cells.get(row + "," + col);
	}

	public void setCellSpacing(int spacing) {
		set("cellSpacing", Integer.valueOf(spacing));
	}

	public List getChildren() {
		return new ArrayList(cells.values());
	}
}
