package com.selvira.cubetto.plugin.xml;

import java.io.File;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.tool.CodeGenUtil;

/**
 * Compiles the sources that XMLBeans generated from the schema.
 */
public class ClassFactory {

	/**
	 * Runs javac on sources into classesDir, with the xmlbeans jar on the class path. Java 8 is
	 * asked for as source level, since current compilers refuse the default that XMLBeans names.
	 * Returns whether javac succeeded.
	 */
	public static boolean externalCompile(List<File> sources, File classesDir, boolean quiet, boolean verbose) {
		File xmlbeans;
		try {
			xmlbeans = new File(XmlObject.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return CodeGenUtil.externalCompile(sources, classesDir, new File[] { xmlbeans }, false, null, "1.8", null, null, quiet, verbose);
	}
}
