// Stand-in for the backend connector's parameter list: a value for each of its names.
package com.sap.mw.jco;

import java.util.LinkedHashMap;

public class JCO$ParameterList {
	private LinkedHashMap values = new LinkedHashMap();

	JCO$ParameterList(String[] names) {
		for (int i = 0; i < names.length; i++) {
			values.put(names[i], null);
		}
	}

	public void setValue(String name, Object value) {
		check(name);
		values.put(name, value);
	}

	public Object getValue(String name) {
		check(name);
		return values.get(name);
	}

	private void check(String name) {
		if (!values.containsKey(name)) {
			throw new JCO$Exception(1, "FIELD_NOT_FOUND", "No parameter " + name);
		}
	}
}
