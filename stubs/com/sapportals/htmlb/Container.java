// Stand-in for the portal UI library's Container: a component that holds others.
package com.sapportals.htmlb;

public class Container extends Component {
	public void addComponent(Component c) {
		children.add(c);
	}
}
