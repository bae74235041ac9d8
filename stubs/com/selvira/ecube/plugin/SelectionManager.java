/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.plugin;

public interface SelectionManager {

	/**
	 * True when exactly one element is selected and it is of the given type.
	 */
	boolean hasSingleSelection(Class<?> type);

	/**
	 * The first selected element of the given type, or null.
	 */
	Object first(Class<?> type);
}
