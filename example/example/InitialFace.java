/*
 * The example page's first face: a form for e-mail, age, birthday and newsletter choice, with the
 * first three fields prefilled from the default data bean's current values.
 */
package example;

import com.sapportals.htmlb.Form;

import net.sf.evmerix.DefaultDataBean;
import net.sf.evmerix.HtmlbDynPage;

/**
 * The example page's first face, built through Face's factories from the bean's values.
 */
public class InitialFace extends HtmlbDynPage {

	public void buildUI(Form form) {
		DefaultDataBean bean = getDefaultDataBean();
		form.addComponent(getStringInputField("email", bean.getString("email"), null, 60));
		form.addComponent(getIntegerInputField("age", bean.getInteger("age")));
		form.addComponent(getDateInputField("birthday", bean.getDate("birthday")));
		form.addComponent(getCheckBox("newsletter", "Send me the newsletter"));
		// The "submit" event reaches ExamplePage.onSubmit, which checks the e-mail.
		form.addComponent(getOkButton("send", "Send", "submit", null, true));
	}
}
