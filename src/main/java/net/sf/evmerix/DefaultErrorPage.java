package net.sf.evmerix;

import com.sapportals.htmlb.Form;
import com.sapportals.htmlb.GridLayout;
import com.sapportals.htmlb.GridLayoutCell;
import com.sapportals.htmlb.Image;
import com.sapportals.htmlb.Tray;
import com.sapportals.htmlb.enum_.TextViewDesign;

import java.util.ResourceBundle;

/**
 * Default error page. The template has the image, error message and a
 * collapsible tray with detailed error information
 */
public class DefaultErrorPage extends Face {

	/**
	 * The bundle is looked up by the runtime class name, so a subclass needs its own bundle. A
	 * missing bundle throws MissingResourceException when the page is created.
	 */
	ResourceBundle dppBundle = ResourceBundle.getBundle(this.getClass()
			.getName());

	public void buildUI(Form form) {
		GridLayout gl = new GridLayout();
		GridLayout gl2 = new GridLayout();
		Tray tray = new Tray();

		Image image = new Image(request.getWebResourcePath() + "/images/error.gif", "error.gif");
		image.setTooltip("Error");

		gl2.addCell(1, 1, new GridLayoutCell(image));
		gl2.addCell(1, 2, new GridLayoutCell(getTextView(dppBundle
				.getString("error.message.title"), TextViewDesign.ERROR)));
		gl2.setCellSpacing(10);
		gl2.getCell(1, 2).setWidth("100%");

		tray.setTitle(dppBundle.getString("error.tray.title"));
		tray.setId("ErrorTray");
		tray.setWidth("100%");
		// The collapse state comes from the error bean. Expanding the tray raises the
		// "expandErrorTray" event, collapsing it "collapseErrorTray".
		tray.setCollapsed(!errorBean.isErrorTrayExpanded());
		tray.setOnExpand("expandErrorTray");
		tray.setOnCollapse("collapseErrorTray");

		// errorBean.getThrowable() must be non-null here, or building the page throws
		// NullPointerException.
		gl.addCell(1, 1, new GridLayoutCell(getTextView(errorBean
				.getThrowable().getClass().getName(), TextViewDesign.LABEL)));
		// getMessage() may return null. The empty string keeps replaceAll from throwing.
		String message = errorBean.getThrowable().getMessage();
		if (message == null)
			message = "";
		gl.addCell(2, 1, new GridLayoutCell(getTextView(message
				.replaceAll("\n", "<br>"),TextViewDesign.LABEL)));
		gl.addCell(3, 1, new GridLayoutCell(getTextView("Fejl")));
		tray.addComponent(gl);

		gl2.addCell(2, 2, new GridLayoutCell(tray));

		form.addComponent(gl2);

	}
}
