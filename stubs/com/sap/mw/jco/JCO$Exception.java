// Stand-in for the backend connector's exception: unchecked.
package com.sap.mw.jco;

public class JCO$Exception extends RuntimeException {
	public JCO$Exception(int group, String key, String message) {
		super(key + ": " + message);
	}
}
