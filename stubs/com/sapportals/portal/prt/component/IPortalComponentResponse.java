// Stand-in for the portal runtime's response type.
package com.sapportals.portal.prt.component;

public interface IPortalComponentResponse {
}
