/*
 * Supplies bean info for the Portal tag. getPropertyDescriptors hands the tag class and its
 * property names to upperCase, which builds one descriptor per name. Each descriptor is named in
 * upper case but bound to the mixed-case getX and setX accessors. PortletBeanInfo reuses the same
 * helper.
 */
package com.cj.portal;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Locale;

/**
* Names the Portal tag's property TABLE, in upper case as the pages write it,
* so that the JSP container finds its setter.
*/
public class PortalBeanInfo extends SimpleBeanInfo {
    public PropertyDescriptor[] getPropertyDescriptors() {
        return upperCase(Portal.class, new String[] {"Table"});
    }

    /**
    * @return one descriptor per property, named in upper case and bound to
    * the property's existing getter and setter.
    */
    static PropertyDescriptor[] upperCase(Class tag, String[] properties) {
        PropertyDescriptor[] descriptors = new PropertyDescriptor[properties.length];
        try {
            for (int i = 0; i < properties.length; i ++) {
                // Locale.ENGLISH keeps the upper-casing independent of the default locale; "Table"
                // becomes TABLE, bound to getTable and setTable.
                descriptors[i] = new PropertyDescriptor(properties[i].toUpperCase(Locale.ENGLISH),
                        tag, "get" + properties[i], "set" + properties[i]);
            }
        } catch (IntrospectionException e) {
            // A missing accessor ends the whole lookup with an unchecked exception instead of a
            // partial array.
            throw new IllegalStateException(e.getMessage());
        }
        return descriptors;
    }
}
