// Stand-in for the portal UI library's DropdownListBox: a list with one selection.
package com.sapportals.htmlb;

public class DropdownListBox extends ListBox {
	public DropdownListBox(String id) {
		super(id);
	}

	/** Host: the key the user chose. */
	public void setSelection(String key) {
		set("selection", key);
	}

	public String getSelection() {
		return (String) get("selection");
	}
}
