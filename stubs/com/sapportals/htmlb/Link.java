// Stand-in for the portal UI library's Link.
package com.sapportals.htmlb;

public class Link extends Component {
	public Link(String id) {
		setId(id);
	}

	public void addText(String text) {
		Object before = get("text");
		set("text", before == null ? text : before + text);
	}

	public void setReference(String reference) {
		set("reference", reference);
	}

	public void setTarget(String target) {
		set("target", target);
	}
}
