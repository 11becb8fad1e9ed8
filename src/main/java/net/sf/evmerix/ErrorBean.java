/*
 * Holds the throwable recorded during page processing and whether the error tray is shown
 * expanded, as a plain bean with getters and setters.
 */
package net.sf.evmerix;

public class ErrorBean {
	private Throwable throwable;
	private boolean isErrorTrayExpanded;
	public boolean isErrorTrayExpanded() {
		return isErrorTrayExpanded;
	}
	public void setErrorTrayExpanded(boolean isErrorTrayExpanded) {
		this.isErrorTrayExpanded = isErrorTrayExpanded;
	}

	public Throwable getThrowable() {
		return throwable;
	}
	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}
}
