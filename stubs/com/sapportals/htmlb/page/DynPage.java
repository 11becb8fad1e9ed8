// Stand-in for the portal UI library's DynPage, with the portal's request cycle (the host) in
// service(). No renderer: each output is a Form whose components can be read back.
package com.sapportals.htmlb.page;

import com.sapportals.htmlb.Component;
import com.sapportals.htmlb.Form;
import com.sapportals.htmlb.event.Event;
import com.sapportals.htmlb.rendering.IPageContext;

import java.util.ArrayList;
import java.util.List;

public abstract class DynPage {
	private Form form = new Form();

	private Object request;

	private Object response;

	private boolean initialized = false;

	public Form getForm() {
		return form;
	}

	public IPageContext getPageContext() {
		return c -> form.getId() + "_" + c.getId();
	}

	public Object getRequest() {
		return request;
	}

	public Object getResponse() {
		return response;
	}

	/** Every component of the submitted form, nested ones included, as the user left them. */
	public Component[] getComponents() {
		List all = new ArrayList();
		collect(form.getChildren(), all);
		return (Component[]) all.toArray(new Component[all.size()]);
	}

	private void collect(List components, List all) {
		for (int i = 0; i < components.size(); i++) {
			Component c = (Component) components.get(i);
			all.add(c);
			collect(c.getChildren(), all);
		}
	}

	public abstract void doInitialization() throws PageException;

	public abstract void doProcessAfterInput() throws PageException;

	public abstract void doProcessBeforeOutput() throws PageException;

	/**
	 * Host: one request. The first runs doInitialization; a later one runs doProcessAfterInput
	 * and then, when event is given (the clicked component's event, e.g. "submit"), the handler
	 * on<Event>(Event). Then doProcessBeforeOutput builds the output in a fresh form.
	 */
	public void service(Object request, Object response, String event) throws Exception {
		this.request = request;
		this.response = response;
		if (!initialized) {
			initialized = true;
			doInitialization();
		} else {
			doProcessAfterInput();
			if (event != null) {
				String handler = "on" + event.substring(0, 1).toUpperCase() + event.substring(1);
				getClass().getMethod(handler, Event.class).invoke(this, new Event());
			}
		}
		form = new Form();
		doProcessBeforeOutput();
	}
}
