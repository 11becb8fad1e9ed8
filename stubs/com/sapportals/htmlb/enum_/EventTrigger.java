// Stand-in for the portal UI library: a client event's trigger.
package com.sapportals.htmlb.enum_;

public enum EventTrigger {
	ON_CLICK
}
