// Stand-in for the portal UI library's DefaultTableViewModel: rows of values and the headers.
package com.sapportals.htmlb.table;

import java.util.Vector;

public class DefaultTableViewModel implements TableViewModel {
	private Vector data;

	private Vector headers;

	public DefaultTableViewModel(Vector data, Vector headers) {
		this.data = data;
		this.headers = headers;
	}

	/** Host: read back; a Vector of row Vectors. */
	public Vector getData() {
		return data;
	}
}
