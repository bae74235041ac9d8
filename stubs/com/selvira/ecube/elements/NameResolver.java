/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements;

public class NameResolver {

	/**
	 * The stand-in keeps one name per element, so the flag changes nothing.
	 */
	public static String getName(E3Object element, boolean flag) {
		return element.getName();
	}
}
