/*
 * Copies the readme.html resource of the xml resource package into the export directory.
 */
package com.selvira.cubetto.plugin.xml;

import java.io.IOException;

public class WriterFactory extends AbstractWriterFactory {

    public WriterFactory(String directory) {
        super(directory, "xml");
    }

    public void copyRessources() throws IOException {
        copy("readme.html");
    }
}
