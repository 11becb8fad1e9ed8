// Stand-in for the portal UI library's ListBox: a list with several selections.
package com.sapportals.htmlb;

public class ListBox extends Component {
	public ListBox(String id) {
		setId(id);
	}

	public void setModel(IListModel model) {
		set("model", model);
	}

	public void setWidth(String width) {
		set("width", width);
	}

	public void setOnSelect(String event) {
		set("onSelect", event);
	}

	public void setOnClientSelect(String script) {
		set("onClientSelect", script);
	}

	/** Host: the keys the user chose. */
	public void setMultiSelection(String[] keys) {
		set("multiSelection", keys);
	}

	public String[] getMultiSelection() {
		return (String[]) get("multiSelection");
	}
}
