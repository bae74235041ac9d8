/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.instances;

import com.selvira.ecube.elements.E3Object;
import com.selvira.ecube.elements.types.PropertyType;

/**
 * One value of an object's property type; it adds itself to the object.
 */
public abstract class Property extends E3Object {

	private final Object object;
	private final PropertyType propertyType;
	private final java.lang.Object value;

	protected Property(Object object, PropertyType propertyType, java.lang.Object value) {
		super(propertyType.getName());
		this.object = object;
		this.propertyType = propertyType;
		this.value = value;
		object.properties.add(this);
	}

	/**
	 * The object that holds this property.
	 */
	public Object getObject() {
		return object;
	}

	public PropertyType getPropertyType() {
		return propertyType;
	}

	public java.lang.Object getValueAsObject() {
		return value;
	}
}
