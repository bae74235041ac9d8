/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.types;

import com.selvira.ecube.elements.E3Object;

import java.util.ArrayList;
import java.util.List;

public class ViewType extends E3Object {

	private final ModelType modelType;
	private final List<ViewType> viewTypes = new ArrayList<ViewType>();
	private final List<PresentationType> presentationTypes = new ArrayList<PresentationType>();

	/**
	 * A view type with a parent is a sub view type of it, else one of the model type's.
	 */
	public ViewType(ModelType modelType, ViewType parent, String name) {
		super(name);
		this.modelType = modelType;
		(parent == null ? modelType.getViewTypes() : parent.getViewTypes()).add(this);
	}

	public ModelType getModelType() {
		return modelType;
	}

	public List<ViewType> getViewTypes() {
		return viewTypes;
	}

	public List<PresentationType> getPresentationTypes() {
		return presentationTypes;
	}
}
