// Stand-in for the portal runtime's request type.
package com.sapportals.portal.prt.component;

import com.sapportals.portal.prt.logger.ILogger;

import java.util.ResourceBundle;

public interface IPortalComponentRequest {
	IPortalComponentContext getComponentContext();

	IPortalComponentSession getComponentSession();

	ResourceBundle getResourceBundle();

	String getWebResourcePath();

	ILogger getLogger(String name);

	ILogger getLogger();
}
