/*
 * Turns the export schema into a jar of XMLBeans classes. SchemaCompiler writes Java sources into
 * one temporary directory without compiling them. Those sources are passed, together with a second
 * temporary directory, to ClassFactory.externalCompile, and JarHelper packs that second directory
 * into the jar. XMLFactory later loads the model document classes from this jar.
 */
package com.selvira.cubetto.plugin.xml;

import com.selvira.cubetto.plugin.xpdl.TempDir;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.apache.xmlbeans.impl.common.JarHelper;
import org.apache.xmlbeans.impl.tool.SchemaCompiler;

public class JARFactory {

    public void createJAR(File xsdFile, File jarFile) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, ClassNotFoundException {

        SchemaCompiler.Parameters parameters = new SchemaCompiler.Parameters();
        parameters.setOutputJar(jarFile);
        parameters.setXsdFiles(new File[]{xsdFile});
        // With nojavac set, compilation is left to the externalCompile call below.
        parameters.setNojavac(true);

        File tempDir = new File(System.getProperty("java.io.tmpdir"));
        File srcDir = TempDir.createGeneratedName("cubetto-", tempDir, false);
        parameters.setSrcDir(srcDir);

        File classesDir = TempDir.createGeneratedName("cubetto-", tempDir, false);
        parameters.setClassesDir(classesDir);

        SchemaCompiler.compile(parameters);

        ClassFactory.externalCompile(getFiles(srcDir), classesDir, true, false);

        new JarHelper().jarDir(classesDir, jarFile);

        TempDir.delete(srcDir);
        TempDir.delete(classesDir);
    }

    /**
     * Collects files depth first; listFiles returns null for a non-directory or on an I/O error,
     * which yields an empty list.
     */
    private ArrayList<File> getFiles(File dir) {
        ArrayList<File> result = new ArrayList<File>(0);
        File[] fileArray = dir.listFiles();
        if (fileArray != null) {
            for (File file : fileArray) {
                if (file.isDirectory()) {
                    result.addAll(getFiles(file));
                } else {
                    result.add(file);
                }
            }
        }
        return result;
    }
}
