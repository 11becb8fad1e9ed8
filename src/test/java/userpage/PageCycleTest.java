package userpage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sapportals.htmlb.Checkbox;
import com.sapportals.htmlb.Component;
import com.sapportals.htmlb.InputField;
import com.sapportals.htmlb.MessageBar;
import com.sapportals.htmlb.TextView;
import com.sapportals.htmlb.page.DynPage;
import com.sapportals.portal.prt.component.PortalStandIn;

import java.util.List;

import net.sf.evmerix.DefaultDataBean;

import org.junit.jupiter.api.Test;

/**
 * Pages run through the stand-in portal's request cycle.
 */
class PageCycleTest {

	/**
	 * The page's class name plus "DataBean".
	 */
	static final String BEAN_KEY = UserPage.class.getName() + "DataBean";

	PortalStandIn portal = new PortalStandIn(null);

	/**
	 * A linear search by id that gives null when nothing matches, unlike the throwing find in
	 * Main.
	 */
	static Component find(DynPage page, String id) {
		Component[] components = page.getComponents();
		for (int i = 0; i < components.length; i++) {
			if (id.equals(components[i].getId())) {
				return components[i];
			}
		}
		return null;
	}

	/** A page on the given face (null for its InitialFace) after its first request. */
	static UserPage start(PortalStandIn portal, Class face) throws Exception {
		UserPage page = new UserPage();
		page.face = face;
		// The first request carries no event, so the face is only built; face must be set before
		// this.
		page.service(portal, portal, null);
		return page;
	}

	/**
	 * The i-th top-level child of the form.
	 */
	static Component output(DynPage page, int i) {
		return (Component) page.getForm().getChildren().get(i);
	}

	@Test
	void lifecycle() throws Exception {
		UserPage page = new UserPage();
		page.header = new TextView();
		page.footer = new TextView();
		page.message = "Saved";
		page.service(portal, portal, null);
		List out = page.getForm().getChildren();
		// The header comes first, then the face's output, with the footer last.
		assertSame(page.header, out.get(0));
		assertEquals(DefaultDataBean.class.getName(), output(page, 1).get("text"));
		assertSame(page.footer, out.get(out.size() - 1));
		// The bean is stored after the first request already; it is a DefaultDataBean when no bean
		// class is registered.
		Object bean = portal.getValue(BEAN_KEY);
		assertTrue(bean instanceof DefaultDataBean);

		page.service(portal, portal, "submit");
		// A message added by the handler appears as a MessageBar above the header.
		assertTrue(output(page, 0) instanceof MessageBar);
		assertEquals("Saved", output(page, 0).get("message"));
		assertSame(page.header, output(page, 1));

		// The message lasts one request, and the same bean instance is kept.
		page.service(portal, portal, null);
		assertSame(page.header, output(page, 0));
		assertSame(bean, portal.getValue(BEAN_KEY));
	}

	@Test
	void registeredFaceReplacesInitialFace() throws Exception {
		UserPage page = start(portal, UserPage.OtherFace.class);
		assertEquals("other", output(page, 0).get("text"));
		// A face registered as DEFAULT_FACE replaces the InitialFace found by convention.
		assertNull(find(page, "name"));
	}

	@Test
	void mapsIntoDefaultDataBean() throws Exception {
		UserPage page = start(portal, null);
		((InputField) find(page, "name")).setString("Bob");
		((Checkbox) find(page, "ok")).setChecked(true);
		page.service(portal, portal, "submit");
		DefaultDataBean bean = (DefaultDataBean) portal.getValue(BEAN_KEY);
		// Each field maps to its type: integer to Integer, BCD to Double, date and time to Date,
		// checkbox to Boolean; untouched prefilled values are mapped too.
		assertEquals("Bob", bean.getString("name"));
		assertEquals(3, bean.getInt("count"));
		assertEquals(2.5, bean.getDoub("price"));
		assertEquals(InitialFace.DAY, bean.getDate("day"));
		assertEquals(InitialFace.AT, bean.getDate("at"));
		assertTrue(bean.getBool("ok"));
		// The empty date field adds no key.
		assertFalse(bean.containsKey("none"));
	}

	@Test
	void mapsIntoRegisteredBeanThroughSetters() throws Exception {
		UserPage page = new UserPage();
		// Setters are found as "set" plus the capitalised id plus "Value", as in setNameValue for
		// "name".
		page.bean = UserPage.UserBean.class;
		page.service(portal, portal, null);
		((Checkbox) find(page, "ok")).setChecked(true);
		page.service(portal, portal, "submit");
		UserPage.UserBean bean = (UserPage.UserBean) portal.getValue(BEAN_KEY);
		assertEquals("Ann", bean.name);
		assertEquals(Integer.valueOf(3), bean.count);
		assertEquals(InitialFace.DAY, bean.day);
		assertEquals(InitialFace.AT, bean.at);
		assertTrue(bean.ok);
		// The setter received null, which replaced the initial date.
		assertNull(bean.none);
		// price has no setter: skipped, and the page stays on its face
		assertEquals(UserPage.UserBean.class.getName(), output(page, 0).get("text"));
	}
}
