// Stand-in for the portal runtime's log levels.
package com.sapportals.portal.prt.logger;

public class Level {
	public static final Level WARNING = new Level("WARNING");

	public static final Level SEVERE = new Level("SEVERE");

	private String name;

	private Level(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
