// Stand-in for the portal UI library's HtmlEdit: an editor of HTML text.
package com.sapportals.htmlb;

public class HtmlEdit extends Component {
	/** Host: what the user typed. */
	public void setText(String text) {
		set("text", text);
	}

	public String getText() {
		return (String) get("text");
	}
}
