// Stand-in for the portal's connector pool entry type.
package com.sapportals.portal.prt.service.jco;

import com.sap.mw.jco.JCO$Client;

public interface IJCOClientPoolEntry {
	JCO$Client getJCOClient();

	void release();
}
