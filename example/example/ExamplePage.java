package example;

import com.sapportals.htmlb.TextView;
import com.sapportals.htmlb.enum_.MessageType;
import com.sapportals.htmlb.event.Event;

import net.sf.evmerix.DefaultDataBean;
import net.sf.evmerix.EvmeRix;
import net.sf.evmerix.Validators;

/**
 * An example page: InitialFace, found by convention, asks for some values; a submit checks the
 * e-mail address and either shows a message or switches to the ResultFace.
 */
public class ExamplePage extends EvmeRix {

	public final static int RESULT_FACE = 1;

	protected void doInit() {
		registerDataBean(DefaultDataBean.class);
		addFace(RESULT_FACE, ResultFace.class);
		TextView header = new TextView();
		header.setText("EvmeRix example");
		setHeaderComponent(header);
	}

	public void onSubmit(Event e) {
		if (Validators.validateEmail(getDefaultDataBean().getString("email"))) {
			setFace(RESULT_FACE);
		} else {
			addMessage(MessageType.ERROR, "Please enter a valid e-mail address.");
		}
	}
}
