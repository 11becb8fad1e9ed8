// Stand-in for a row of the portal UI library's FormLayout.
package com.sapportals.htmlb;

public class FormLayoutRow extends Component {
	public FormLayoutCell addCell() {
		FormLayoutCell cell = new FormLayoutCell();
		children.add(cell);
		return cell;
	}
}
