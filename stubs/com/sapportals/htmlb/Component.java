// Stand-in for the portal UI library's Component (no renderer): what a setter is given is kept
// and can be read back with get(name).
package com.sapportals.htmlb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Component {
	private static int count = 0;

	// A component that is given no id gets one of its own.
	private String id = "htmlb" + (++count);

	private LinkedHashMap attributes = new LinkedHashMap();

	protected List children = new ArrayList();

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	protected void set(String name, Object value) {
		attributes.put(name, value);
	}

	/** Host: the value a setter was given, e.g. get("text") after setText. */
	public Object get(String name) {
		return attributes.get(name);
	}

	/** Host: the components nested in this one. */
	public List getChildren() {
		return children;
	}

	public String toString() {
		return getClass().getSimpleName() + " " + id + " " + attributes;
	}
}
