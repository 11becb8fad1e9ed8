// Stand-in for the portal runtime's component profile type.
package com.sapportals.portal.prt.component;

public interface IPortalComponentProfile {
}
