/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.types;

import com.selvira.ecube.elements.E3Object;

import java.util.ArrayList;
import java.util.List;

public class ObjectType extends E3Object {

	private final ModelType modelType;
	private final boolean isAbstract;
	private final List<PropertyType> propertyTypes = new ArrayList<PropertyType>();

	public ObjectType(ModelType modelType, String name, boolean isAbstract) {
		super(name);
		this.modelType = modelType;
		this.isAbstract = isAbstract;
		modelType.getObjectTypes().add(this);
	}

	public boolean isAbstract() {
		return isAbstract;
	}

	public ModelType getModelType() {
		return modelType;
	}

	public List<PropertyType> getPropertyTypes() {
		return propertyTypes;
	}
}
