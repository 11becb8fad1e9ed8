/*
 * The example's second face: one text view per value mapped into the default data bean, so an
 * unset integer, for instance, prints as "null" by string concatenation.
 */
package example;

import com.sapportals.htmlb.Form;

import net.sf.evmerix.DefaultDataBean;
import net.sf.evmerix.HtmlbDynPage;

/**
 * Shows the values that were mapped into the bean.
 */
public class ResultFace extends HtmlbDynPage {

	public void buildUI(Form form) {
		DefaultDataBean bean = getDefaultDataBean();
		form.addComponent(getTextView("E-mail: " + bean.getString("email")));
		form.addComponent(getTextView("Age: " + bean.getInteger("age")));
		form.addComponent(getTextView("Birthday: " + bean.getDate("birthday")));
		form.addComponent(getTextView("Newsletter: " + bean.getBool("newsletter")));
	}
}
