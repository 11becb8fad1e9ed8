// Stand-in for the portal UI library's page context.
package com.sapportals.htmlb.rendering;

import com.sapportals.htmlb.Component;

public interface IPageContext {
	String getParamIdForComponent(Component component);
}
