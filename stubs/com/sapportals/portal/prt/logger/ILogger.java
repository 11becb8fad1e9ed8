// Stand-in for the portal runtime's logger type.
package com.sapportals.portal.prt.logger;

public interface ILogger {
	/** source is a Throwable or the caller. */
	void log(Object source, String message, Level level);
}
