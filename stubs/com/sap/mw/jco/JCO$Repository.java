// Stand-in for the backend connector's named repository.
package com.sap.mw.jco;

public class JCO$Repository extends JCO$BasicRepository {
	public JCO$Repository(String name, JCO$Client client) {
		super(client);
	}
}
