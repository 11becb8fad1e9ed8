// Stand-in for the backend connector's function: its import and export parameters, and the
// backend's code that computes the exports from the imports when a client executes it.
package com.sap.mw.jco;

import java.util.function.BiConsumer;

public class JCO$Function {
	private JCO$ParameterList imports;

	private JCO$ParameterList exports;

	private BiConsumer code;

	JCO$Function(String[] importNames, String[] exportNames, BiConsumer code) {
		imports = new JCO$ParameterList(importNames);
		exports = new JCO$ParameterList(exportNames);
		this.code = code;
	}

	public JCO$ParameterList getImportParameterList() {
		return imports;
	}

	public JCO$ParameterList getExportParameterList() {
		return exports;
	}

	void run() {
		code.accept(imports, exports);
	}
}
