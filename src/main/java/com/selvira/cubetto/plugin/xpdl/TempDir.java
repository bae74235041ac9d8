package com.selvira.cubetto.plugin.xpdl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Temporary directories for the export's intermediate files.
 */
public class TempDir {

	/**
	 * Creates a new, uniquely named directory under parent whose name starts with prefix. With
	 * deleteOnExit it is also removed, with everything in it, when the JVM exits.
	 */
	public static File createGeneratedName(String prefix, File parent, boolean deleteOnExit) throws IOException {
		final File dir = Files.createTempDirectory(parent.toPath(), prefix).toFile();
		if (deleteOnExit) {
			Runtime.getRuntime().addShutdownHook(new Thread(() -> delete(dir)));
		}
		return dir;
	}

	/**
	 * Removes a directory tree, or a single file.
	 */
	public static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
