// Stand-in for the portal UI library's TextEdit: a text area.
package com.sapportals.htmlb;

public class TextEdit extends Component {
	public TextEdit(String id) {
		setId(id);
	}

	public void setCols(int cols) {
		set("cols", Integer.valueOf(cols));
	}

	public void setRows(int rows) {
		set("rows", Integer.valueOf(rows));
	}

	public void setTooltip(String tooltip) {
		set("tooltip", tooltip);
	}

	public void setText(String text) {
		set("text", text);
	}

	public String getText() {
		return (String) get("text");
	}
}
