/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.instances;

import com.selvira.ecube.elements.E3Object;
import com.selvira.ecube.elements.types.PresentationType;

import java.util.ArrayList;
import java.util.List;

public class Presentation extends E3Object {

	private final View view;
	private final PresentationType presentationType;
	private final List<PresentationObject> presentationObjects = new ArrayList<PresentationObject>();

	public Presentation(View view, String name, PresentationType presentationType) {
		super(name);
		this.view = view;
		this.presentationType = presentationType;
		view.getPresentations().add(this);
	}

	public PresentationType getPresentationType() {
		return presentationType;
	}

	public View getView() {
		return view;
	}

	public List<PresentationObject> getPresentationObjects() {
		return presentationObjects;
	}
}
