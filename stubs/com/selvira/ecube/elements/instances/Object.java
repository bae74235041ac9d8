/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.instances;

import com.selvira.ecube.elements.E3Object;
import com.selvira.ecube.elements.types.ObjectType;
import com.selvira.ecube.elements.types.PropertyType;

import java.util.ArrayList;
import java.util.List;

/**
 * An object of a model; its properties add themselves when made.
 */
public class Object extends E3Object {

	private final ObjectType objectType;
	final List<Property> properties = new ArrayList<Property>();

	public Object(Model model, String name, ObjectType objectType) {
		super(name);
		this.objectType = objectType;
		model.getObjects().add(this);
	}

	public ObjectType getObjectType() {
		return objectType;
	}

	/**
	 * The object's values of one property type, in the order they were made.
	 */
	public List<Property> getProperties(PropertyType propertyType) {
		List<Property> result = new ArrayList<Property>();
		for (Property property : properties) {
			if (property.getPropertyType() == propertyType) {
				result.add(property);
			}
		}
		return result;
	}
}
