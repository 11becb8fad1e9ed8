/*
 * A test page whose setup the tests choose through its package-private fields before the first
 * request. doInit registers the chosen faces, bean class, header and footer. The handlers react to
 * the submit and picked events, and each nested face exercises one framework feature.
 */
package userpage;

import com.sapportals.htmlb.Component;
import com.sapportals.htmlb.Form;
import com.sapportals.htmlb.enum_.MessageType;
import com.sapportals.htmlb.event.Event;

import java.util.Date;

import net.sf.evmerix.DefaultDataBean;
import net.sf.evmerix.DppJavaScripts;
import net.sf.evmerix.EvmeRix;
import net.sf.evmerix.HtmlbDynPage;

/**
 * A page in a user's own package, set up by the tests before its first request.
 */
public class UserPage extends EvmeRix {

	/**
	 * When null, the InitialFace of this package is found by convention.
	 */
	Class face;

	Class errorFace;

	Class bean;

	Component header;

	Component footer;

	/**
	 * An info message added on submit; null adds none.
	 */
	String message;

	String picked;

	protected void doInit() {
		if (face != null) {
			addFace(DEFAULT_FACE, face);
		}
		if (errorFace != null) {
			addFace(ERROR_FACE, errorFace);
		}
		if (bean != null) {
			registerDataBean(bean);
		}
		// Header and footer may be null; most tests leave them unset.
		setHeaderComponent(header);
		setFooterComponent(footer);
	}

	/**
	 * Runs for the event "submit", and onPicked runs for "picked".
	 */
	public void onSubmit(Event e) {
		if (message != null) {
			addMessage(MessageType.INFO, message);
		}
	}

	public void onPicked(Event e) {
		// Reads the bean rather than the field, because mapping into the bean happens before the
		// handler.
		picked = getDefaultDataBean().getString("payload");
	}

	public static class FailingFace extends HtmlbDynPage {
		public void buildUI(Form form) {
			throw new IllegalStateException("broken");
		}
	}

	public static class UserErrorFace extends HtmlbDynPage {
		public void buildUI(Form form) {
			// errorBean carries the exception that buildUI threw.
			form.addComponent(getTextView("Sorry: " + errorBean.getThrowable().getMessage()));
		}
	}

	public static class TextFace extends HtmlbDynPage {
		public void buildUI(Form form) {
			form.addComponent(getTextView(getLocalizedText("greeting", "Ann", "$5", "3")));
			form.addComponent(getTextView(getLocalizedText("plain")));
		}
	}

	public static class ScriptFace extends HtmlbDynPage {
		public void buildUI(Form form) {
			// dynPage is the owning page; the registered scripts end up among the form's end
			// scripts.
			DppJavaScripts scripts = new DppJavaScripts((EvmeRix) dynPage);
			scripts.registerJavaScript("one();");
			scripts.registerJavaScript("two();");
			addEpcfEventHandler(scripts, "urn:shop", "itemPicked", "picked", "payload");
			// The cast holds only because no bean class is registered in that test.
			form.addComponent(getTextView("bean " + ((DefaultDataBean) dataBean).getString("payload")));
		}
	}

	public static class OtherFace extends HtmlbDynPage {
		public void buildUI(Form form) {
			form.addComponent(getTextView("other"));
		}
	}

	/**
	 * A bean of the user's own; it has no setter for "price".
	 */
	public static class UserBean {
		String name;
		Integer count;
		Date day;
		/**
		 * Starts non-null, so the tests can see a null being written.
		 */
		Date none = new Date();
		Date at;
		boolean ok;

		public void setNameValue(String name) {
			this.name = name;
		}

		public void setCountValue(Integer count) {
			this.count = count;
		}

		public void setDayValue(Date day) {
			this.day = day;
		}

		public void setNoneValue(Date none) {
			this.none = none;
		}

		public void setAtValue(Date at) {
			this.at = at;
		}

		public void setOkValue(boolean ok) {
			this.ok = ok;
		}
	}
}
