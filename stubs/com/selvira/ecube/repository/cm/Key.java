/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.repository.cm;

import java.util.Arrays;
import java.util.Date;

/**
 * Identifies an element: its own id, time stamp and hash, then those of its class.
 */
public class Key {

	private final long[] fields;

	public Key(int id, long timeStamp, int hash, int clazzID, long clazzTimeStamp, int clazzHash) {
		fields = new long[] { id, timeStamp, hash, clazzID, clazzTimeStamp, clazzHash };
	}

	public int getClazzID() {
		return (int) fields[3];
	}

	public Date getTimeStamp() {
		return new Date(fields[1]);
	}

	public boolean equals(Object other) {
		return other instanceof Key && Arrays.equals(fields, ((Key) other).fields);
	}

	public int hashCode() {
		return Arrays.hashCode(fields);
	}
}
