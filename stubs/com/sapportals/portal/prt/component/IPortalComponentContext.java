// Stand-in for the portal runtime's component context type.
package com.sapportals.portal.prt.component;

public interface IPortalComponentContext {
	IPortalComponentProfile getProfile();
}
