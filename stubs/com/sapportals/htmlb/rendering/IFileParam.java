// Stand-in for the portal UI library's type of an uploaded file.
package com.sapportals.htmlb.rendering;

public interface IFileParam {
}
