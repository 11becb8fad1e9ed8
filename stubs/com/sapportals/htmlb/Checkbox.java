// Stand-in for the portal UI library's Checkbox.
package com.sapportals.htmlb;

import com.sapportals.htmlb.enum_.EventTrigger;

public class Checkbox extends Component {
	public Checkbox(String id) {
		setId(id);
	}

	public void setText(String text) {
		set("text", text);
	}

	public void setTooltip(String tooltip) {
		set("tooltip", tooltip);
	}

	public void setClientEvent(EventTrigger trigger, String script) {
		set(trigger.toString(), script);
	}

	/** Host: what the user ticked. */
	public void setChecked(boolean checked) {
		set("checked", Boolean.valueOf(checked));
	}

	public boolean isChecked() {
		return Boolean.TRUE.equals(get("checked"));
	}
}
