// Stand-in for the portal's connector service type.
package com.sapportals.portal.prt.service.jco;

import com.sapportals.portal.prt.component.IPortalComponentRequest;

public interface IJCOClientService {
	IJCOClientPoolEntry getJCOClientPoolEntry(String systemName, IPortalComponentRequest request);
}
