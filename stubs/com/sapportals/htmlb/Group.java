// Stand-in for the portal UI library's Group.
package com.sapportals.htmlb;

import com.sapportals.htmlb.enum_.GroupDesign;

public class Group extends Component {
	public void setTitle(String title) {
		set("title", title);
	}

	public void setWidth(String width) {
		set("width", width);
	}

	public void setDesign(GroupDesign design) {
		set("design", design);
	}
}
