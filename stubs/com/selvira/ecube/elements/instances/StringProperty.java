/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.instances;

import com.selvira.ecube.elements.types.PropertyType;

public class StringProperty extends Property {

	public StringProperty(Object object, PropertyType propertyType, String value) {
		super(object, propertyType, value);
	}
}
