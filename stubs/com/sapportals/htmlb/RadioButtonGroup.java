// Stand-in for the portal UI library's RadioButtonGroup.
package com.sapportals.htmlb;

public class RadioButtonGroup extends Component {
	/** Host: the key the user chose. */
	public void setSelection(String key) {
		set("selection", key);
	}

	public String getSelection() {
		return (String) get("selection");
	}
}
