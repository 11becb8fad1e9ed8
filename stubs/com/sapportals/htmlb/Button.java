// Stand-in for the portal UI library's Button. The host sends the event set by setOnClick.
package com.sapportals.htmlb;

public class Button extends Component {
	public Button(String id) {
		setId(id);
	}

	public void setText(String text) {
		set("text", text);
	}

	public void setOnClick(String event) {
		set("onClick", event);
	}

	public void setOnClientClick(String script) {
		set("onClientClick", script);
	}

	public void setEnabled(boolean enabled) {
		set("enabled", Boolean.valueOf(enabled));
	}

	public void setOKButton(boolean ok) {
		set("okButton", Boolean.valueOf(ok));
	}

	public void setCancelButton(boolean cancel) {
		set("cancelButton", Boolean.valueOf(cancel));
	}
}
