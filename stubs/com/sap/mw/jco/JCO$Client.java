// Stand-in for the backend connector's client, with the backend system it reaches (a plain
// stand-in): whoever sets the system up adds its functions with addFunction.
package com.sap.mw.jco;

import java.util.HashMap;
import java.util.function.BiConsumer;

public class JCO$Client {
	private HashMap templates = new HashMap();

	private boolean connected = false;

	/**
	 * Host: a function of the backend system. code gets the import and the export parameter
	 * lists and sets the exports from the imports.
	 */
	public void addFunction(String name, String[] importNames, String[] exportNames, BiConsumer<JCO$ParameterList, JCO$ParameterList> code) {
		templates.put(name, (IFunctionTemplate) () -> new JCO$Function(importNames, exportNames, code));
	}

	IFunctionTemplate getFunctionTemplate(String name) {
		return (IFunctionTemplate) templates.get(name);
	}

	public void connect() {
		connected = true;
	}

	/** Runs the function on the backend; a failure there comes back as JCO$Exception. */
	public void execute(JCO$Function function) {
		if (!connected) {
			throw new JCO$Exception(101, "NOT_CONNECTED", "The client is not connected");
		}
		try {
			function.run();
		} catch (JCO$Exception e) {
			throw e;
		} catch (RuntimeException e) {
			throw new JCO$Exception(104, "SYSTEM_FAILURE", e.toString());
		}
	}
}
