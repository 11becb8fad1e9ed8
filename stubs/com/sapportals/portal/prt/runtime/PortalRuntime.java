// Stand-in for the portal runtime's services (the host): it serves the connector service.
package com.sapportals.portal.prt.runtime;

import com.sapportals.portal.prt.service.jco.JCOClientService;

import java.util.HashMap;

public class PortalRuntime {
	private static PortalRuntime resources = new PortalRuntime();

	private HashMap services = new HashMap();

	private PortalRuntime() {
		services.put("com.sap.portal.runtime.application.jcoclient.jcoclient", new JCOClientService());
	}

	public static PortalRuntime getRuntimeResources() {
		return resources;
	}

	public Object getService(String key) {
		return services.get(key);
	}
}
