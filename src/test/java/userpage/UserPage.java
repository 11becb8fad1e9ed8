package userpage;

import com.sapportals.htmlb.Component;
import com.sapportals.htmlb.Form;
import com.sapportals.htmlb.enum_.MessageType;
import com.sapportals.htmlb.event.Event;

import java.util.Date;

import net.sf.evmerix.EvmeRix;
import net.sf.evmerix.HtmlbDynPage;

/**
 * A page in a user's own package, set up by the tests before its first request.
 */
public class UserPage extends EvmeRix {

	Class face;

	Class bean;

	Component header;

	Component footer;

	String message;

	protected void doInit() {
		if (face != null) {
			addFace(DEFAULT_FACE, face);
		}
		if (bean != null) {
			registerDataBean(bean);
		}
		setHeaderComponent(header);
		setFooterComponent(footer);
	}

	public void onSubmit(Event e) {
		if (message != null) {
			addMessage(MessageType.INFO, message);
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
