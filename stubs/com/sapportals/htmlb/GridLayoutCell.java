// Stand-in for the portal UI library's GridLayoutCell: holds one component.
package com.sapportals.htmlb;

public class GridLayoutCell extends Component {
	public GridLayoutCell(Component component) {
		children.add(component);
	}

	public void setWidth(String width) {
		set("width", width);
	}
}
