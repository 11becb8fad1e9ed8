// Stand-in for the portal's connector service: a client for each system name, handed out in pool
// entries that are counted until released.
package com.sapportals.portal.prt.service.jco;

import com.sap.mw.jco.JCO$Client;
import com.sapportals.portal.prt.component.IPortalComponentRequest;

import java.util.HashMap;

public class JCOClientService implements IJCOClientService {
	private HashMap clients = new HashMap();

	private int entriesInUse = 0;

	/** Host: the client of a backend system. */
	public JCO$Client getClient(String systemName) {
		if (!clients.containsKey(systemName)) {
			clients.put(systemName, new JCO$Client());
		}
		return (JCO$Client) clients.get(systemName);
	}

	public IJCOClientPoolEntry getJCOClientPoolEntry(String systemName, IPortalComponentRequest request) {
		JCO$Client client = getClient(systemName);
		entriesInUse++;
		return new IJCOClientPoolEntry() {
			private boolean released = false;

			public JCO$Client getJCOClient() {
				return client;
			}

			public void release() {
				if (!released) {
					released = true;
					entriesInUse--;
				}
			}
		};
	}

	/** Host: the entries handed out and not yet released. */
	public int getEntriesInUse() {
		return entriesInUse;
	}
}
