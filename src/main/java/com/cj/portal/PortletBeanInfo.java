/*
 * Supplies bean info for the Portlet tag by passing its ten property names to
 * PortalBeanInfo.upperCase, so each property is exposed under an upper-case name bound to
 * Portlet's getX and setX.
 */
package com.cj.portal;

import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
* Names the Portlet tag's properties in upper case (BODY, COLUMN, BORDER, ...),
* as the pages write them, so that the JSP container finds their setters.
*/
public class PortletBeanInfo extends SimpleBeanInfo {
    public PropertyDescriptor[] getPropertyDescriptors() {
        return PortalBeanInfo.upperCase(Portlet.class, new String[] {"Body", "Column", "Border",
                "BorderColor", "BodyColor", "Title", "TitleColor", "TitleHeight", "Maximize", "Target"});
    }
}
