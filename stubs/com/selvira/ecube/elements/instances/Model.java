/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.instances;

import com.selvira.ecube.elements.E3Object;
import com.selvira.ecube.elements.types.ModelType;

import java.util.ArrayList;
import java.util.List;

public class Model extends E3Object {

	private final ModelType modelType;
	private final List<Object> objects = new ArrayList<Object>();
	private final List<View> views = new ArrayList<View>();

	public Model(String name, ModelType modelType) {
		super(name);
		this.modelType = modelType;
	}

	public ModelType getModelType() {
		return modelType;
	}

	public List<Object> getObjects() {
		return objects;
	}

	/**
	 * The top-level views; sub views hang under their parent view.
	 */
	public List<View> getViews() {
		return views;
	}
}
