package example;

import com.sapportals.htmlb.Checkbox;
import com.sapportals.htmlb.Component;
import com.sapportals.htmlb.InputField;
import com.sapportals.portal.prt.component.PortalStandIn;

import java.util.GregorianCalendar;
import java.util.List;

/**
 * Plays the portal and a user for ExamplePage, with the stand-in portal: once with a bad e-mail
 * address, once with good values. Each output is printed as text.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		run("not an address");
		run("ann@example.org");
	}

	private static void run(String email) throws Exception {
		PortalStandIn portal = new PortalStandIn(null);
		ExamplePage page = new ExamplePage();
		page.service(portal, portal, null);
		print("First output", page.getForm().getChildren(), "");

		// The user fills in the form and clicks the button.
		((InputField) find(page, "email")).setString(email);
		((InputField) find(page, "age")).setInteger(new Integer(36));
		((InputField) find(page, "birthday")).setDate(new GregorianCalendar(1990, 4, 17).getTime());
		((Checkbox) find(page, "newsletter")).setChecked(true);
		page.service(portal, portal, (String) find(page, "send").get("onClick"));
		print("After sending " + email, page.getForm().getChildren(), "");
	}

	private static Component find(ExamplePage page, String id) {
		Component[] components = page.getComponents();
		for (int i = 0; i < components.length; i++) {
			if (id.equals(components[i].getId())) {
				return components[i];
			}
		}
		throw new IllegalArgumentException("No component " + id);
	}

	private static void print(String title, List components, String indent) {
		if (title != null) {
			System.out.println("== " + title);
		}
		for (int i = 0; i < components.size(); i++) {
			Component c = (Component) components.get(i);
			System.out.println(indent + c);
			print(null, c.getChildren(), indent + "  ");
		}
	}
}
