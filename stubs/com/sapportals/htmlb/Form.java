// Stand-in for the portal UI library's Form: the page's output.
package com.sapportals.htmlb;

import java.util.ArrayList;
import java.util.List;

public class Form extends Container {
	private List formEndJavascripts = new ArrayList();

	public void addRawText(String text) {
		Object before = get("rawText");
		set("rawText", before == null ? text : before + text);
	}

	public void addFormEndJavascript(JavascriptFragment script) {
		formEndJavascripts.add(script);
	}

	/** Host: the scripts put on the form's end, in order. */
	public List getFormEndJavascripts() {
		return formEndJavascripts;
	}
}
