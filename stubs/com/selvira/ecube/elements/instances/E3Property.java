/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.instances;

import com.selvira.ecube.elements.E3Object;
import com.selvira.ecube.elements.types.PropertyType;

/**
 * Refers to another element, or to another E3Property.
 */
public class E3Property extends Property {

	public E3Property(Object object, PropertyType propertyType, E3Object value) {
		super(object, propertyType, value);
	}

	public E3Object getValue() {
		return (E3Object) getValueAsObject();
	}
}
