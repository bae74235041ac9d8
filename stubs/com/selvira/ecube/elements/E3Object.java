/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.elements;

import com.selvira.ecube.repository.cm.Key;

/**
 * Base of every element: a name and a key of its own.
 */
public abstract class E3Object {

	private static int count;
	private final String name;
	private final Key key;

	protected E3Object(String name) {
		this.name = name;
		this.key = new Key(++count, System.currentTimeMillis(), System.identityHashCode(this), getClass().getSimpleName().hashCode(), 0L, 0);
	}

	protected E3Object(String name, Key key) {
		this.name = name;
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public Key getKey() {
		return key;
	}
}
