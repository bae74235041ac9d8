package com.selvira.cubetto.plugin.xml;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files and classpath resources into the export directory. Resources are looked up under
 * com/selvira/cubetto/plugin/<ressourcePackage>/resource/.
 */
public class AbstractWriterFactory {

    private String directory;
    private String ressourcePackage;

    public AbstractWriterFactory(String directory, String ressourcePackage) {
        this.directory = directory;
        this.ressourcePackage = ressourcePackage;
    }

    public void copy(File source, File destination) throws IOException {
        try (InputStream fis = new BufferedInputStream(new FileInputStream(source));
                OutputStream fos = new BufferedOutputStream(new FileOutputStream(destination))) {
            copy(fis, fos);
        }
    }

    public void copy(String resource, File destination) throws IOException {
        // The resource is resolved through WriterFactory's class loader, so it has to be on
        // that loader's classpath.
        try (InputStream fis = WriterFactory.class.getClassLoader().getResourceAsStream("com/selvira/cubetto/plugin/" + ressourcePackage + "/resource/" + resource);
                OutputStream fos = new BufferedOutputStream(new FileOutputStream(destination))) {
            copy(fis, fos);
        }
    }

    /**
     * Copies in 65535-byte chunks until read returns -1. Both streams are closed here, and closed
     * once more by the callers' try blocks, which does nothing. An IOException is printed and ends
     * the copy, which leaves a partial destination file.
     */
    private void copy(InputStream fis, OutputStream fos) {
        try {
            byte[] buffer = new byte[65535];
            int len = fis.read(buffer);
            while (len != -1) {
                fos.write(buffer, 0, len);
                len = fis.read(buffer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The target keeps the resource's relative name under directory.
     */
    protected void copy(String resource) throws IOException {
        copy(resource, createFile(resource));
    }

    public File createFile(String file) {
        // Always joins with "/", whatever the platform separator is.
        return new File(directory + "/" + file);
    }
}
