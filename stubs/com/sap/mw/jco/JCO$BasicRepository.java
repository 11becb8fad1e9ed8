// Stand-in for the backend connector's repository: looks functions up on the backend.
package com.sap.mw.jco;

public class JCO$BasicRepository {
	private JCO$Client client;

	JCO$BasicRepository(JCO$Client client) {
		this.client = client;
	}

	/** null when the backend has no function of that name. */
	public IFunctionTemplate getFunctionTemplate(String name) {
		return client.getFunctionTemplate(name);
	}
}
