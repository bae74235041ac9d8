/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.instances;

import com.selvira.ecube.elements.types.PropertyType;

public class BooleanProperty extends Property {

	public BooleanProperty(Object object, PropertyType propertyType, boolean value) {
		super(object, propertyType, value);
	}
}
