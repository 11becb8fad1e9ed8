// Stand-in for the portal UI library's MessageBar: one message and its type.
package com.sapportals.htmlb;

import com.sapportals.htmlb.enum_.MessageType;

public class MessageBar extends Component {
	public MessageBar(String id) {
		setId(id);
	}

	public void setMessage(MessageType type, String message) {
		set("type", type);
		set("message", message);
	}
}
