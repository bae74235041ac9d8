/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.plugin;

import java.util.Arrays;
import java.util.List;

/**
 * A fixed selection.
 */
public class Selection implements SelectionManager {

	private final List<Object> selected;

	public Selection(Object... selected) {
		this.selected = Arrays.asList(selected);
	}

	public boolean hasSingleSelection(Class<?> type) {
		return selected.size() == 1 && type.isInstance(selected.get(0));
	}

	public Object first(Class<?> type) {
		for (Object element : selected) {
			if (type.isInstance(element)) {
				return element;
			}
		}
		return null;
	}
}
