/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.instances;

import com.selvira.ecube.elements.E3Object;
import com.selvira.ecube.elements.types.ViewType;

import java.util.ArrayList;
import java.util.List;

public class View extends E3Object {

	private final Model model;
	private final View view;
	private final ViewType viewType;
	private final List<View> views = new ArrayList<View>();
	private final List<Presentation> presentations = new ArrayList<Presentation>();

	/**
	 * A view with a parent view is a sub view of it, else one of the model's.
	 */
	public View(Model model, View view, String name, ViewType viewType) {
		super(name);
		this.model = model;
		this.view = view;
		this.viewType = viewType;
		(view == null ? model.getViews() : view.getViews()).add(this);
	}

	public ViewType getViewType() {
		return viewType;
	}

	/**
	 * The parent view, or null for a top-level view.
	 */
	public View getView() {
		return view;
	}

	public Model getModel() {
		return model;
	}

	public List<View> getViews() {
		return views;
	}

	public List<Presentation> getPresentations() {
		return presentations;
	}
}
