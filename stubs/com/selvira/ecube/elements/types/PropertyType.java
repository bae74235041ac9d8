/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.types;

import com.selvira.ecube.elements.E3Object;

import java.util.Arrays;
import java.util.List;

public class PropertyType extends E3Object {

	private final ObjectType objectType;
	private final List<Range> ranges;

	public PropertyType(ObjectType objectType, String name, Range... ranges) {
		super(name);
		this.objectType = objectType;
		this.ranges = Arrays.asList(ranges);
		objectType.getPropertyTypes().add(this);
	}

	public List<Range> getRanges() {
		return ranges;
	}

	public ObjectType getObjectType() {
		return objectType;
	}
}
