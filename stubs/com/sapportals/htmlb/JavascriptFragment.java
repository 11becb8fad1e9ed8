// Stand-in for the portal UI library's JavascriptFragment: a script with an id.
package com.sapportals.htmlb;

public class JavascriptFragment {
	private String id;

	private String script;

	public JavascriptFragment(String id, String script) {
		this.id = id;
		this.script = script;
	}

	/** Host: read back. */
	public String getId() {
		return id;
	}

	/** Host: read back. */
	public String getScript() {
		return script;
	}
}
