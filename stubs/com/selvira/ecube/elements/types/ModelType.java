/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.types;

import com.selvira.ecube.elements.E3Object;
import com.selvira.ecube.repository.cm.Key;

import java.util.ArrayList;
import java.util.List;

public class ModelType extends E3Object {

	private final List<ObjectType> objectTypes = new ArrayList<ObjectType>();
	private final List<ViewType> viewTypes = new ArrayList<ViewType>();

	public ModelType(String name, Key key) {
		super(name, key);
	}

	public List<ObjectType> getObjectTypes() {
		return objectTypes;
	}

	/**
	 * The top-level view types; sub view types hang under their parent.
	 */
	public List<ViewType> getViewTypes() {
		return viewTypes;
	}
}
