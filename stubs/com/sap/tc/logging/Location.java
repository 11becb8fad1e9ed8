// Stand-in for the logging API's Location, over java.util.logging.
package com.sap.tc.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Location {
	private Logger logger;

	private Location(Logger logger) {
		this.logger = logger;
	}

	public static Location getLocation(Class clazz) {
		return new Location(Logger.getLogger(clazz.getName()));
	}

	public void errorT(String message) {
		logger.log(Level.SEVERE, message);
	}

	public void warningT(String message) {
		logger.log(Level.WARNING, message);
	}

	public void infoT(String message) {
		logger.log(Level.INFO, message);
	}

	/**
	 * FINE is below java.util.logging's default INFO level, so this prints nothing unless the
	 * level is lowered.
	 */
	public void debugT(String message) {
		logger.log(Level.FINE, message);
	}
}
