// Stand-in for a cell of the portal UI library's FormLayout.
package com.sapportals.htmlb;

public class FormLayoutCell extends Container {
}
