/*
 * UserPage's default face in the tests: a text naming the data bean's class, then one prefilled
 * field of each input type, a checkbox and a submit button.
 */
package userpage;

import com.sapportals.htmlb.Form;

import java.util.Date;
import java.util.GregorianCalendar;

import net.sf.evmerix.HtmlbDynPage;

/**
 * The face UserPage finds by convention: one field of each input type, and the bean's class.
 */
public class InitialFace extends HtmlbDynPage {

	static final Date DAY = new GregorianCalendar(2026, 0, 31).getTime();

	static final Date AT = new GregorianCalendar(1970, 0, 1, 13, 45).getTime();

	public void buildUI(Form form) {
		form.addComponent(getTextView(dataBean.getClass().getName()));
		form.addComponent(getStringInputField("name", "Ann"));
		form.addComponent(getIntegerInputField("count", new Integer(3)));
		form.addComponent(getBCDInputField("price", new Double(2.5)));
		form.addComponent(getDateInputField("day", DAY));
		form.addComponent(getTimeInputField("at", AT));
		// An empty date field: the default bean gets no key for it, while a registered bean's
		// setter receives null.
		form.addComponent(getDateInputField("none", null));
		form.addComponent(getCheckBox("ok", "OK"));
		form.addComponent(getButton("send", "Send", "submit", null, true));
	}
}
