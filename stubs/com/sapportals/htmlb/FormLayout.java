// Stand-in for the portal UI library's FormLayout: rows of cells.
package com.sapportals.htmlb;

public class FormLayout extends Component {
	public FormLayoutRow addRow() {
		FormLayoutRow row = new FormLayoutRow();
		children.add(row);
		return row;
	}
}
