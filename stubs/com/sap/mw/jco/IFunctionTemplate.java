// Stand-in for the backend connector's function template.
package com.sap.mw.jco;

public interface IFunctionTemplate {
	/** A fresh function. */
	JCO$Function getFunction();
}
