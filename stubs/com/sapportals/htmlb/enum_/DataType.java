// Stand-in for the portal UI library: the data type of an input field.
package com.sapportals.htmlb.enum_;

public enum DataType {
	DATE, TIME, STRING, INTEGER, BCD
}
