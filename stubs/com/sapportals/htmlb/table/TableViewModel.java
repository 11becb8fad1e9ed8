// Stand-in for the portal UI library's table model type.
package com.sapportals.htmlb.table;

public interface TableViewModel {
}
