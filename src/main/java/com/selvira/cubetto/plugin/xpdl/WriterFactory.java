/*
 * Passes the target directory and the string xpdl to the base class, and copyRessources copies the
 * Saxon jar, converter stylesheet and XPDL schema through the inherited copy.
 */
package com.selvira.cubetto.plugin.xpdl;

import com.selvira.cubetto.plugin.xml.AbstractWriterFactory;

import java.io.IOException;

public class WriterFactory extends AbstractWriterFactory {
	public WriterFactory(String directory) {
		super(directory, "xpdl");
	}

	public void copyRessources() throws IOException {
		copy("saxon9.jar");
		copy("converter.xsl");
        copy("TC-1025_schema_10_xpdl.xsd");
	}
}
