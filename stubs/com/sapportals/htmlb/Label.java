// Stand-in for the portal UI library's Label: a text view made with its text.
package com.sapportals.htmlb;

public class Label extends TextView {
	public Label(String text) {
		setText(text);
	}
}
