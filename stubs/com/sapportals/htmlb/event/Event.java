// Stand-in for the portal UI library's Event, handed to a page's event handler.
package com.sapportals.htmlb.event;

public class Event {
}
