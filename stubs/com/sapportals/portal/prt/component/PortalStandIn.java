// Stand-in for the portal runtime (the host; no server): what it hands one user's page on each
// request. It serves as the request, the response, the component context and profile, the
// component session (kept across requests), and a logger that prints to standard error. Pass it
// to DynPage.service for each request.
package com.sapportals.portal.prt.component;

import com.sapportals.portal.prt.logger.ILogger;
import com.sapportals.portal.prt.logger.Level;

import java.util.HashMap;
import java.util.ResourceBundle;

public class PortalStandIn implements IPortalComponentRequest, IPortalComponentResponse,
		IPortalComponentContext, IPortalComponentProfile, IPortalComponentSession, ILogger {
	private HashMap values = new HashMap();

	private ResourceBundle bundle;

	/** bundle may be null. */
	public PortalStandIn(ResourceBundle bundle) {
		this.bundle = bundle;
	}

	public IPortalComponentContext getComponentContext() {
		return this;
	}

	public IPortalComponentProfile getProfile() {
		return this;
	}

	public IPortalComponentSession getComponentSession() {
		return this;
	}

	public ResourceBundle getResourceBundle() {
		return bundle;
	}

	public String getWebResourcePath() {
		return "/web";
	}

	public ILogger getLogger(String name) {
		return this;
	}

	public ILogger getLogger() {
		return this;
	}

	public void log(Object source, String message, Level level) {
		System.err.println(level + ": " + message + " (" + source + ")");
	}

	public Object getValue(String key) {
		return values.get(key);
	}

	public void putValue(String key, Object value) {
		values.put(key, value);
	}

	public void removeValue(String key) {
		values.remove(key);
	}
}
