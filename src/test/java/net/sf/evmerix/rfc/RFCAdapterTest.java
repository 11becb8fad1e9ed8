package net.sf.evmerix.rfc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.mw.jco.JCO$Client;
import com.sap.mw.jco.JCO$Exception;
import com.sap.mw.jco.JCO$Function;
import com.sapportals.portal.prt.component.PortalStandIn;
import com.sapportals.portal.prt.runtime.PortalRuntime;
import com.sapportals.portal.prt.service.jco.JCOClientService;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RFCAdapterTest {

	/**
	 * Its getEntriesInUse counts the clients in use; the tests compare it before and after.
	 */
	static JCOClientService service = (JCOClientService) PortalRuntime.getRuntimeResources()
			.getService("com.sap.portal.runtime.application.jcoclient.jcoclient");

	/** Returns the function's SUM export. */
	static class Sum extends RFCAdapter {
		Sum(String functionName) {
			super(new PortalStandIn(null), "BACKEND", functionName);
		}

		/**
		 * Gets the function after it has run, and its return value becomes execute's result.
		 */
		protected Object action(JCO$Function function) {
			return function.getExportParameterList().getValue("SUM");
		}
	}

	@BeforeAll
	static void backend() {
		JCO$Client backend = service.getClient("BACKEND");
		// SUM = A + B, so 2 and 40 give 42.
		backend.addFunction("Z_ADD", new String[] { "A", "B" }, new String[] { "SUM" }, (in, out) -> out
				.setValue("SUM", Integer.valueOf(((Integer) in.getValue("A")).intValue() + ((Integer) in.getValue("B")).intValue())));
		backend.addFunction("Z_FAIL", new String[] { "A" }, new String[] { "SUM" }, (in, out) -> {
			throw new IllegalArgumentException("A is required");
		});
	}

	@Test
	void executesOnceAndReleases() throws Exception {
		int before = service.getEntriesInUse();
		Sum sum = new Sum("Z_ADD");
		// Constructing the adapter already takes a client entry.
		assertEquals(before + 1, service.getEntriesInUse());
		sum.getImportParameterList().setValue("A", Integer.valueOf(2));
		sum.getImportParameterList().setValue("B", Integer.valueOf(40));
		assertEquals(Integer.valueOf(42), sum.execute());
		assertEquals(before, service.getEntriesInUse());

		// A second execute is refused and the parameter lists are gone, so each adapter runs once.
		assertThrows(InvalidStateException.class, () -> sum.execute());
		assertThrows(IllegalStateException.class, () -> sum.getImportParameterList());
	}

	@Test
	void unknownFunction() {
		// An unknown function fails in the constructor with the connector's own exception.
		assertThrows(JCO$Exception.class, () -> new Sum("Z_NONE"));
	}

	@Test
	void failingFunctionReleases() {
		int before = service.getEntriesInUse();
		Sum fail = new Sum("Z_FAIL");
		// A backend failure arrives as InvalidStateException, wrapping the JCO$Exception with its
		// message, and the entry is still released.
		InvalidStateException e = assertThrows(InvalidStateException.class, () -> fail.execute());
		assertTrue(e.getCause() instanceof JCO$Exception);
		assertTrue(e.getMessage().contains("A is required"));
		assertEquals(before, service.getEntriesInUse());
	}
}
