/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.types;

import com.selvira.ecube.elements.E3Object;

public class PresentationType extends E3Object {

	private final ViewType viewType;

	public PresentationType(ViewType viewType, String name) {
		super(name);
		this.viewType = viewType;
		viewType.getPresentationTypes().add(this);
	}

	public ViewType getViewType() {
		return viewType;
	}
}
