// Stand-in for the portal UI library's DefaultListModel: items as key and text, in order.
package com.sapportals.htmlb;

import java.util.LinkedHashMap;

public class DefaultListModel implements IListModel {
	private LinkedHashMap items = new LinkedHashMap();

	private boolean singleSelection;

	public void addItem(String key, String text) {
		items.put(key, text);
	}

	public void setSingleSelection(boolean singleSelection) {
		this.singleSelection = singleSelection;
	}

	/** Host: read back. */
	public String getTextForKey(String key) {
		return (String) items.get(key);
	}

	/** Host: read back. */
	public boolean isSingleSelection() {
		return singleSelection;
	}
}
