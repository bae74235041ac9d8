/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.instances;

import com.selvira.ecube.elements.types.PropertyType;

public class LinkProperty extends Property {

	public LinkProperty(Object object, PropertyType propertyType, String value) {
		super(object, propertyType, value);
	}
}
