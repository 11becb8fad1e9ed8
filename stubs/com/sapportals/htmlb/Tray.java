// Stand-in for the portal UI library's Tray: a collapsible container.
package com.sapportals.htmlb;

public class Tray extends Container {
	public void setTitle(String title) {
		set("title", title);
	}

	public void setWidth(String width) {
		set("width", width);
	}

	public void setCollapsed(boolean collapsed) {
		set("collapsed", Boolean.valueOf(collapsed));
	}

	public void setOnExpand(String event) {
		set("onExpand", event);
	}

	public void setOnCollapse(String event) {
		set("onCollapse", event);
	}
}
