// Stand-in for the portal UI library's list model type.
package com.sapportals.htmlb;

public interface IListModel {
	void setSingleSelection(boolean singleSelection);
}
