// Stand-in for the portal UI library's Image.
package com.sapportals.htmlb;

public class Image extends Component {
	public Image(String src, String alt) {
		set("src", src);
		set("alt", alt);
	}

	public void setTooltip(String tooltip) {
		set("tooltip", tooltip);
	}
}
