// Stand-in for the portal UI library: a group's design.
package com.sapportals.htmlb.enum_;

public enum GroupDesign {
}
