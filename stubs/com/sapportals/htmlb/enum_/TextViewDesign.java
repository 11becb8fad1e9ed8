// Stand-in for the portal UI library: a text view's design.
package com.sapportals.htmlb.enum_;

public enum TextViewDesign {
	ERROR, LABEL
}
