package userpage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static userpage.PageCycleTest.find;
import static userpage.PageCycleTest.output;
import static userpage.PageCycleTest.start;

import com.sapportals.htmlb.Component;
import com.sapportals.htmlb.InputField;
import com.sapportals.htmlb.JavascriptFragment;
import com.sapportals.htmlb.TextView;
import com.sapportals.portal.prt.component.PortalStandIn;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PropertyResourceBundle;

import org.junit.jupiter.api.Test;

/**
 * The error face, the face helpers and the client scripts, through the page's request cycle.
 */
class FacesTest {

	/**
	 * JUnit makes a fresh test instance for each test, so no portal values carry over from one
	 * test to the next.
	 */
	PortalStandIn portal = new PortalStandIn(null);

	/**
	 * Collects the "text" of every TextView among the page's components, in their order.
	 */
	static List texts(UserPage page) {
		List texts = new ArrayList();
		Component[] components = page.getComponents();
		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof TextView) {
				texts.add(components[i].get("text"));
			}
		}
		return texts;
	}

	@Test
	void failingFaceShowsTheErrorPage() throws Exception {
		UserPage page = start(portal, UserPage.FailingFace.class);
		List texts = texts(page);
		// The built-in error page shows a fixed heading, then the exception's class name and its
		// message.
		assertTrue(texts.contains("An error occurred while processing the page."));
		assertTrue(texts.contains(IllegalStateException.class.getName()));
		assertTrue(texts.contains("broken"));
		Component tray = find(page, "ErrorTray");
		assertEquals("Error details", tray.get("title"));
		// The details tray starts collapsed.
		assertEquals(Boolean.TRUE, tray.get("collapsed"));

		// Sending the tray's own expand event re-renders it open; it is looked up afresh after the
		// request.
		page.service(portal, portal, (String) tray.get("onExpand"));
		tray = find(page, "ErrorTray");
		assertEquals(Boolean.FALSE, tray.get("collapsed"));
		page.service(portal, portal, (String) tray.get("onCollapse"));
		assertEquals(Boolean.TRUE, find(page, "ErrorTray").get("collapsed"));
	}

	@Test
	void errorFaceOfTheUserReplacesTheErrorPage() throws Exception {
		UserPage page = new UserPage();
		page.face = UserPage.FailingFace.class;
		page.errorFace = UserPage.UserErrorFace.class;
		page.service(portal, portal, null);
		// The user's error face reads the throwable through errorBean, and it replaces the
		// built-in page wholly, so there is no tray.
		assertEquals("Sorry: broken", output(page, 0).get("text"));
		assertNull(find(page, "ErrorTray"));
	}

	@Test
	void localizedText() throws Exception {
		UserPage page = start(portal, UserPage.TextFace.class);
		// Without a resource bundle the key itself is returned.
		assertEquals("greeting", output(page, 0).get("text"));

		PortalStandIn withBundle = new PortalStandIn(new PropertyResourceBundle(new StringReader(
				"greeting=Hi {0}, you owe {1} in {2} days\nplain=Plain text")));
		page = start(withBundle, UserPage.TextFace.class);
		// {0}, {1} and {2} take the arguments in order; a key given no arguments yields its text
		// as it stands.
		assertEquals("Hi Ann, you owe $5 in 3 days", output(page, 0).get("text"));
		assertEquals("Plain text", output(page, 1).get("text"));
	}

	@Test
	void clientScriptsAndPortalEvent() throws Exception {
		UserPage page = start(portal, UserPage.ScriptFace.class);
		List scripts = page.getForm().getFormEndJavascripts();
		// The default PDK script comes first, then each registered script under its own generated
		// "script_" id, then the EPCF subscription.
		assertEquals(4, scripts.size());
		assertEquals("defaultPDKJavaScript", ((JavascriptFragment) scripts.get(0)).getId());
		String one = ((JavascriptFragment) scripts.get(1)).getId();
		assertTrue(one.startsWith("script_"));
		assertNotEquals(one, ((JavascriptFragment) scripts.get(2)).getId());
		String epcf = ((JavascriptFragment) scripts.get(3)).getScript();
		// The subscription calls a generated method_ function and refers to the payload field and
		// the posting button by their page parameter ids.
		assertTrue(epcf.contains("EPCM.subscribeEvent('urn:shop', 'itemPicked', method_"));
		InputField field = (InputField) find(page, "payload");
		assertTrue(epcf.contains(page.getPageContext().getParamIdForComponent(field)));

		// The posting button is the one whose onClick is "picked", the event name given to
		// addEpcfEventHandler.
		Component button = Arrays.stream(page.getComponents()).filter(c -> "picked".equals(c.get("onClick"))).findFirst().get();
		assertTrue(epcf.contains(page.getPageContext().getParamIdForComponent(button)));
		field.setString("42");
		// The field is mapped into the bean as "payload" before onPicked runs, so picked is "42"
		// and the rebuilt face shows it.
		page.service(portal, portal, (String) button.get("onClick"));
		assertEquals("42", page.picked);
		assertTrue(texts(page).contains("bean 42"));
	}
}
