// Stand-in for the portal runtime's component session type: values kept between requests.
package com.sapportals.portal.prt.component;

public interface IPortalComponentSession {
	Object getValue(String key);

	void putValue(String key, Object value);

	void removeValue(String key);
}
