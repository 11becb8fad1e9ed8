// Stand-in for the portal UI library's TextView: text to show.
package com.sapportals.htmlb;

import com.sapportals.htmlb.enum_.TextViewDesign;

public class TextView extends Component {
	public void setText(String text) {
		set("text", text);
	}

	public void setEncode(boolean encode) {
		set("encode", Boolean.valueOf(encode));
	}

	public void setWrapping(boolean wrapping) {
		set("wrapping", Boolean.valueOf(wrapping));
	}

	public void setDesign(TextViewDesign design) {
		set("design", design);
	}

	public void setWidth(String width) {
		set("width", width);
	}
}
