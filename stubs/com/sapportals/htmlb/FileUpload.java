// Stand-in for the portal UI library's FileUpload.
package com.sapportals.htmlb;

import com.sapportals.htmlb.rendering.IFileParam;

public class FileUpload extends Component {
	public FileUpload(String id) {
		setId(id);
	}

	public void setMaxLength(int maxLength) {
		set("maxLength", Integer.valueOf(maxLength));
	}

	public void setSize(int size) {
		set("size", Integer.valueOf(size));
	}

	public void setAccept(String accept) {
		set("accept", accept);
	}

	/** Host: the file the user sent. */
	public void setFile(IFileParam file) {
		set("file", file);
	}

	public IFileParam getFile() {
		return (IFileParam) get("file");
	}
}
