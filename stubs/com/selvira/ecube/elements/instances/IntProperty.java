/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.instances;

import com.selvira.ecube.elements.types.PropertyType;

public class IntProperty extends Property {

	public IntProperty(Object object, PropertyType propertyType, int value) {
		super(object, propertyType, value);
	}
}
