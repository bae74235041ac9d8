/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements.instances;

import com.selvira.ecube.elements.E3Object;

/**
 * Shows an object in a presentation.
 */
public class PresentationObject extends E3Object {

	private final Object object;

	public PresentationObject(Presentation presentation, Object object) {
		super(object.getName());
		this.object = object;
		presentation.getPresentationObjects().add(this);
	}

	public Object getObject() {
		return object;
	}
}
