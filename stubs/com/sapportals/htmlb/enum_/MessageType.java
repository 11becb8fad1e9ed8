// Stand-in for the portal UI library: the type of a message.
package com.sapportals.htmlb.enum_;

public enum MessageType {
	ERROR, WARNING, INFO
}
