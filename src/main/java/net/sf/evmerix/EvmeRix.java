/*
 * Base page that picks a Face class by an integer state, creates it on each render and lets it
 * build the form, with an optional message bar and header placed before it and a footer after it.
 * A data bean, either a registered class or a DefaultDataBean, is kept in the portal session under
 * a key derived from the concrete class name. After input, each form component's value is copied
 * into that bean, by reflection or by component id. Every lifecycle hook first calls initEnv,
 * which refreshes the request objects and, once per instance, runs doInit and loads the beans.
 * Errors while rendering switch to the error face, which falls back to DefaultErrorPage.
 */
package net.sf.evmerix;

import com.sapportals.htmlb.Checkbox;
import com.sapportals.htmlb.Component;
import com.sapportals.htmlb.Container;
import com.sapportals.htmlb.DateNavigator;
import com.sapportals.htmlb.DropdownListBox;
import com.sapportals.htmlb.FileUpload;
import com.sapportals.htmlb.HtmlEdit;
import com.sapportals.htmlb.InputField;
import com.sapportals.htmlb.ListBox;
import com.sapportals.htmlb.MessageBar;
import com.sapportals.htmlb.RadioButtonGroup;
import com.sapportals.htmlb.TextEdit;
import com.sapportals.htmlb.enum_.DataType;
import com.sapportals.htmlb.enum_.MessageType;
import com.sapportals.htmlb.event.Event;
import com.sapportals.htmlb.page.DynPage;
import com.sapportals.htmlb.page.PageException;
import com.sapportals.htmlb.rendering.IFileParam;
import com.sapportals.portal.prt.component.IPortalComponentProfile;
import com.sapportals.portal.prt.component.IPortalComponentRequest;
import com.sapportals.portal.prt.component.IPortalComponentResponse;
import com.sapportals.portal.prt.component.IPortalComponentSession;
import com.sapportals.portal.prt.logger.Level;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;

/**
 * This Class impliments what we belive of as the next logical extension to the 
 * htmlb dynpage.
 */

public abstract class EvmeRix extends DynPage {

	/**
	 * Logger name used by log, which writes at WARNING level.
	 */
	protected static String LOG_KEY = "net.sf.evmerix";

	public final static int DEFAULT_FACE = 0;

	public final static int ERROR_FACE = -1;

	private MessageBar messageBar;

	/**
	 * Maps an Integer face id to the Face class that showPage instantiates for that id.
	 */
	private HashMap states;

	/**
	 * Current face id; once it is ERROR_FACE, setFace(int) no longer changes it.
	 */
	private int state = DEFAULT_FACE;

	private Class dataBeanClass;

	private Component header;

	private Component footer;

	private ErrorBean errorBean;

	protected ResourceBundle bundle;

	protected IPortalComponentRequest request;

	protected IPortalComponentSession session;

	protected IPortalComponentProfile profile;

	/**
	 * Cached data bean; it is resolved lazily through getDataBean and written back to the session
	 * after each render.
	 */
	private Object dataBean;

	/**
	 * Guards initEnv so doInit and the session lookup of the data bean run once per instance,
	 * although initEnv itself runs on every hook.
	 */
	private boolean instantiated = false;

	/**
	 * Session key specific to the concrete subclass, e.g. a subclass com.acme.Page stores its bean
	 * under "com.acme.PageDataBean", so different pages keep separate beans.
	 */
	private String scopeKey = new StringBuffer(this.getClass().getName()).append("DataBean").toString();

	private String errorKey = new StringBuffer(this.getClass().getName()).append("ErrorBean").toString();

	protected IPortalComponentResponse response;

	public EvmeRix() {
		states = new HashMap();

	}

	protected void addFace(int state, Class clazz) {
		states.put(new Integer(state), clazz);
	}

	protected void setFace(int s) {
		// The error face is sticky: a subclass cannot leave it through this method, while
		// onExpandErrorTray and onCollapseErrorTray assign the field directly.
		if (state != ERROR_FACE) {
			state = s;
		}
	}

	protected void setFace(Class clazz) {
		// Registers the class under DEFAULT_FACE and switches to it, replacing any earlier default
		// registration.
		addFace(DEFAULT_FACE, clazz);
		setFace(DEFAULT_FACE);
	}

	protected int getFace() {
		return state;
	}

	protected void registerDataBean(Class clazz) {
		dataBeanClass = clazz;
	}

	public void doInitialization() throws PageException {
		// Loads the environment before any subclass event handling runs.
		initEnv();
	}

	public void doProcessBeforeOutput() throws PageException {
		initEnv();
		try {
			// The error face falls back to DefaultErrorPage when no class was registered under ERROR_FACE.
			if (state == ERROR_FACE && (!states.containsKey(new Integer(ERROR_FACE)) || states.get(new Integer(ERROR_FACE)) == null)) {
				// An error state set earlier, for example by field mapping or a tray event,
				// renders DefaultErrorPage unless the subclass registered its own error class.
				states.put(new Integer(ERROR_FACE), DefaultErrorPage.class);
			}
			showPage();
			// The error bean is stored only after a successful render; the catch path leaves the
			// session copy as it was.
			session.putValue(errorKey, errorBean);
		} catch (Throwable e) {
			// Any throwable from rendering is recorded, the page switches to the error face and
			// rendering is retried once.
			errorBean.setThrowable(e);
			log(e, "Exception cought while processing page");
			setFace(ERROR_FACE);
			if (!states.containsKey(new Integer(ERROR_FACE)) || states.get(new Integer(ERROR_FACE)) == null) {
				states.put(new Integer(ERROR_FACE), DefaultErrorPage.class);
			}
			try {
				showPage();
			} catch (Exception e1) {
				// A failure of the error page itself is only logged, so no PageException leaves
				// this method from rendering.
				log(e1, "Exception cought while processing error page!!!");
			}
		} finally {
			// Runs on both paths so changes the face made to the bean during rendering are kept in
			// the session.
			session.putValue(scopeKey, dataBean);
		}

	}

	protected void log(Throwable e, String msg) {
		request.getLogger(LOG_KEY).log(e, msg, Level.WARNING);
	}

	private void showPage() throws Exception {
		Face face = null;
		// An unregistered state falls back to a class named InitialFace in the subclass's package,
		// e.g. com.acme.InitialFace for com.acme.Page; a missing class throws
		// ClassNotFoundException into the caller's error handling.
		if(states.containsKey(new Integer(state))) {
			Class clazz = (Class)states.get(new Integer(state));
			// The face class needs a public no-argument constructor.
			face = (Face)clazz.getConstructor().newInstance(null);
			
		}
		else {
			String packageName = this.getClass().getPackage().getName();
			String className = new StringBuffer(packageName).append(".InitialFace").toString();
			Class clazz = Class.forName(className);
			face =  (Face)clazz.getConstructor().newInstance(null);
		}
		// Shares the request objects, beans and this page with the new face before it builds
		// anything.
		face.request = request;
		face.response = response;
		face.bundle = bundle;
		face.dataBean = getDataBean();
		face.dynPage = this;
		face.session = this.session;
		face.errorBean = errorBean;
		// The message bar is shown once and then cleared, while header and footer stay set and
		// appear on every render.
		if (messageBar != null) {
			getForm().addComponent(messageBar);
			messageBar = null;
		}
		if (header != null) {
			getForm().addComponent(header);
		}
		face.buildUI(this.getForm());
		if (footer != null) {
			getForm().addComponent(footer);
		}
	}

	public void doProcessAfterInput() throws PageException {
		// Maps the form into the bean first, then gives subclasses a hook to map anything extra.
		initEnv();
		doFieldMapping();
		doExtraFieldMapping();

	}

	protected void doFieldMapping() {
		Component[] components = this.getComponents();
		// A DefaultDataBean receives values by component id; any other bean receives them through
		// setters.
		boolean defaultDB = false;
		if (getDataBean() instanceof DefaultDataBean) {
			defaultDB = true;
		}
		for (int i = 0; i < components.length; i++) {
			Component component = components[i];
			if (component != null) {
				// Builds the setter name from the id, e.g. id "firstName" gives
				// "setFirstNameValue".
				StringBuffer sb = new StringBuffer("set");
				sb.append(component.getId().substring(0, 1).toUpperCase());
				sb.append(component.getId().substring(1, component.getId().length()));
				String methodName = sb.append("Value").toString();
				try {
					if (defaultDB) {
						Object value = null;
						try {
							// The first matching instanceof branch decides how the value is read.
							if (component instanceof Checkbox) {
								value = new Boolean(((Checkbox) component).isChecked());
							} else if (component instanceof DateNavigator) {
								value = ((DateNavigator) component).getCalendar().getTime();
							} else if (component instanceof DropdownListBox) {
								value = ((DropdownListBox) component).getSelection();
							} else if (component instanceof FileUpload) {
								value = ((FileUpload) component).getFile();
							} else if (component instanceof HtmlEdit) {
								value = ((HtmlEdit) component).getText();
							} else if (component instanceof ListBox) {
								value = ((ListBox) component).getMultiSelection();
							} else if (component instanceof RadioButtonGroup) {
								value = ((RadioButtonGroup) component).getSelection();
							} else if (component instanceof TextEdit) {
								value = ((TextEdit) component).getText();
							} else if (component instanceof InputField) {
								InputField inf = (InputField) component;
								if (DataType.DATE.equals(inf.getType())) {
									// A date of year, month and day all zero counts as empty and
									// is not stored.
									if (inf.getDate().getValue().getYear() == 0 && inf.getDate().getValue().getMonth() == 0 && inf.getDate().getValue().getDay() == 0) {
										value = null;
									} else {
										value = inf.getDate().getValue().getUtilDate();
									}
								} else if (DataType.INTEGER.equals(inf.getType())) {
									value = new Integer(inf.getInteger().getValue());
								} else if (DataType.STRING.equals(inf.getType())) {
									value = inf.getString().getValue();
								} else if (DataType.TIME.equals(inf.getType())) {
									value = inf.getDate().getValue().getUtilDate();
								} else if (DataType.BCD.equals(inf.getType())) {
									value = new Double(inf.getBCD().getValueAsDouble());
								}
							}
						} catch (NoClassDefFoundError e) {
							//Component classes that cannot be loaded are skipped
						}
						// Null values are skipped, so an earlier entry under the same id is left
						// unchanged.
						if (value != null) {
							((DefaultDataBean) getDataBean()).put(component.getId(), value);
						}
					} else if (component instanceof Checkbox) {
						Checkbox cb = (Checkbox) component;
						// Setter parameter types must match exactly, e.g. the primitive boolean
						// here, String[] for a ListBox and the wrapper Integer or Double for
						// numeric fields.
						Method m = dataBean.getClass().getMethod(methodName, new Class[] { boolean.class });
						m.invoke(dataBean, new Object[] { new Boolean(cb.isChecked())});
					} else if (component instanceof DateNavigator) {
						DateNavigator dn = (DateNavigator) component;
						Method m = dataBean.getClass().getMethod(methodName, new Class[] { Date.class });
						m.invoke(dataBean, new Object[] { dn.getCalendar().getTime()});
					} else if (component instanceof DropdownListBox) {
						DropdownListBox ddlb = (DropdownListBox) component;
						Method m = dataBean.getClass().getMethod(methodName, new Class[] { String.class });
						m.invoke(dataBean, new Object[] { ddlb.getSelection()});
					} else if (component instanceof FileUpload) {
						FileUpload fu = (FileUpload) component;
						Method m = dataBean.getClass().getMethod(methodName, new Class[] { IFileParam.class });
						m.invoke(dataBean, new Object[] { fu.getFile()});
					} else if (component instanceof HtmlEdit) {
						HtmlEdit he = (HtmlEdit) component;
						Method m = dataBean.getClass().getMethod(methodName, new Class[] { String.class });
						m.invoke(dataBean, new Object[] { he.getText()});
					} else if (component instanceof ListBox) {
						ListBox lb = (ListBox) component;
						Method m = dataBean.getClass().getMethod(methodName, new Class[] { String[].class });
						m.invoke(dataBean, new Object[] { lb.getMultiSelection()});
					} else if (component instanceof RadioButtonGroup) {
						RadioButtonGroup rbg = (RadioButtonGroup) component;
						Method m = dataBean.getClass().getMethod(methodName, new Class[] { String.class });
						m.invoke(dataBean, new Object[] { rbg.getSelection()});
					} else if (component instanceof TextEdit) {
						TextEdit te = (TextEdit) component;
						Method m = dataBean.getClass().getMethod(methodName, new Class[] { String.class });
						m.invoke(dataBean, new Object[] { te.getText()});
					} else if (component instanceof InputField) {
						InputField inf = (InputField) component;
						if (DataType.DATE.equals(inf.getType())) {
							// The setter is called with the date only when year, month and day are
							// all non-zero; otherwise it receives a single null argument.
							if (inf.getDate().getValue().getYear() != 0 && inf.getDate().getValue().getMonth() != 0 && inf.getDate().getValue().getDay() != 0) {
								Method m = dataBean.getClass().getMethod(methodName, new Class[] { Date.class });
								m.invoke(dataBean, new Object[] { inf.getDate().getValue().getUtilDate()});
							} else {
								Method m = dataBean.getClass().getMethod(methodName, new Class[] { Date.class });
								m.invoke(dataBean, new Object[1]);
							}
						} else if (DataType.INTEGER.equals(inf.getType())) {
							Method m = dataBean.getClass().getMethod(methodName, new Class[] { Integer.class});
							m.invoke(dataBean, new Object[] { new Integer(inf.getInteger().getValue())});
						} else if (DataType.STRING.equals(inf.getType())) {
							Method m = dataBean.getClass().getMethod(methodName, new Class[] { String.class });
							m.invoke(dataBean, new Object[] { inf.getString().getValue()});
						} else if (DataType.TIME.equals(inf.getType())) {
							Method m = dataBean.getClass().getMethod(methodName, new Class[] { Date.class });
							m.invoke(dataBean, new Object[] { inf.getDate().getValue().getUtilDate()});
						} else if (DataType.BCD.equals(inf.getType())) {
							Method m = dataBean.getClass().getMethod(methodName, new Class[] { Double.class});
							m.invoke(dataBean, new Object[] { new Double(inf.getBCD().getValueAsDouble())});
						}
					}
				} catch (NoClassDefFoundError e) {
					//Component classes that cannot be loaded are skipped
				} catch (SecurityException e) {
					setFace(ERROR_FACE);
					errorBean.setThrowable(e);
				} catch (NoSuchMethodException e) {
					//Components without a matching setter on the databean are skipped
				} catch (IllegalArgumentException e) {
					setFace(ERROR_FACE);
					errorBean.setThrowable(e);
				} catch (IllegalAccessException e) {
					setFace(ERROR_FACE);
					errorBean.setThrowable(e);
				} catch (InvocationTargetException e) {
					setFace(ERROR_FACE);
					errorBean.setThrowable(e);
				}
			}
		}
	}

	/**
	 * Hook for subclasses, called after doFieldMapping on each input; it does nothing by default.
	 */
	public void doExtraFieldMapping() {

	}

	private void initEnv() {
		request = (IPortalComponentRequest) getRequest();
		profile = request.getComponentContext().getProfile();
		session = request.getComponentSession();
		response = (IPortalComponentResponse) getResponse();
		bundle = request.getResourceBundle();
		try {
			// The error bean is read from the session only when this instance has none yet; a
			// failed lookup yields a fresh bean.
			if (errorBean == null) {
				if (session.getValue(errorKey) != null) {
					errorBean = (ErrorBean) session.getValue(errorKey);
				} else {
					errorBean = new ErrorBean();
				}
			}
		} catch (Throwable t) {
			log(t, "Errorbean lookup went bad, creating a new one");
			errorBean = new ErrorBean();
		}
		try {
			if (!instantiated) {
				// doInit runs before the data bean lookup, so a subclass can call registerDataBean
				// there and have it honoured.
				doInit();
				try {
					if (session.getValue(scopeKey) != null) {
						dataBean = session.getValue(scopeKey);
					} else {
						dataBean = getDataBean();
						// A newly built bean is stored at once so later requests find it under
						// scopeKey.
						session.putValue(scopeKey, dataBean);
					}
				} catch (Throwable t) {
					log(t, "databean lookup went bad, nulling the dataBean");
					dataBean = null;
				}
				instantiated = true;
			}

		} catch (Exception e) {
			log(e, "Error occured while instantiating the EvmeRix");
			// A failure in doInit switches to the error face and records the exception;
			// instantiated stays false, so the next hook tries again.
			setFace(ERROR_FACE);
			registerException(e);
		}
	}

	protected void setHeaderComponent(Component c) {
		header = c;
	}

	protected void setFooterComponent(Component c) {
		footer = c;
	}

	/**
	 * Hook for subclasses, run once per instance from initEnv; it does nothing by default.
	 */
	protected void doInit() {

	}

	public void onExpandErrorTray(Event e) {
		// Sets the field directly rather than through setFace, keeping the error face on screen
		// while the tray is toggled.
		state = ERROR_FACE;
		errorBean.setErrorTrayExpanded(true);
	}

	public void onCollapseErrorTray(Event e) {
		state = ERROR_FACE;
		errorBean.setErrorTrayExpanded(false);
	}

	protected void registerException(Exception e) {
		// Only records the exception; the face is not changed.
		errorBean.setThrowable(e);
	}

	protected Object getDataBean() {
		try {
			// The session copy is used only when no bean is cached on this instance.
			if (session.getValue(scopeKey) != null && dataBean == null) {
				dataBean = session.getValue(scopeKey);
			}
		} catch (Throwable t) {
			log(t, "databean lookup went bad, nulling the dataBean");
			dataBean = null;
		}
		// With no registered class, a DefaultDataBean is created and initialised with this page.
		if (dataBean == null && dataBeanClass == null) {
			dataBean = new DefaultDataBean();
			((DefaultDataBean) dataBean).doInit(this);
		} else if (dataBean == null && dataBeanClass != null) {
			try {
				dataBean = dataBeanClass.getConstructor().newInstance(null);
				if (dataBean instanceof DefaultDataBean) {
					((DefaultDataBean) dataBean).doInit(this);
				}
			} catch (Exception e) {
				// If construction fails, the failure is logged through the request's default
				// logger at SEVERE and null is returned.
				request.getLogger().log(e, "Exception thrown while instantiating databean", Level.SEVERE);
			}
		} else if (dataBeanClass != null && !dataBeanClass.isInstance(dataBean)) {
			//The current databean is not of the registered class, so it is replaced
			try {
				// Replacing happens when the registered class changed; if construction fails, the
				// previous bean is kept.
				dataBean = dataBeanClass.getConstructor().newInstance(null);
				if (dataBean instanceof DefaultDataBean) {
					((DefaultDataBean) dataBean).doInit(this);
				}
			} catch (Exception e) {
				//Lets log this but not rethrow it
				log(e, "Exception thrown while instantiating databean");
			}
		}
		return dataBean;
	}

	protected DefaultDataBean getDefaultDataBean() {
		try {
			// The cast fails when the bean is of another class; the bean is then dropped from the
			// field and the session and built again through getDataBean.
			return (DefaultDataBean) getDataBean();
		} catch (ClassCastException e) {
			dataBean = null;
			session.removeValue(scopeKey);
			return (DefaultDataBean) getDataBean();
		}
	}

	protected void resetDatabean() {
		// The next getDataBean call builds a fresh bean.
		session.removeValue(scopeKey);
		dataBean = null;
	}

	public void addMessage(MessageType messageType, String msg) {
		String m = null;
		if (bundle != null) {
			// With a bundle present, msg is treated as a resource key, and
			// ResourceBundle.getString throws if the key is absent.
			m = bundle.getString(msg);
		} else {
			m = msg;
		}
		// Only the latest message is kept, since each call replaces the bar; it is shown on the
		// next render.
		messageBar = new MessageBar("EvmeRixMessage");
		messageBar.setMessage(messageType, m);
	}
}
