package com.selvira.cubetto.plugin.xpdl;

import com.selvira.cubetto.plugin.xml.AbstractXMLFactory;
import com.selvira.cubetto.plugin.xml.JARFactory;
import com.selvira.cubetto.plugin.xml.XMLFactory;
import com.selvira.cubetto.plugin.xml.XSDFactory;
import com.selvira.ecube.elements.NameResolver;
import com.selvira.ecube.elements.instances.Model;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * 
 * Erzeugt die Dateien, die für einen Transfer des Modells
 * notwendig sind. Neben der XPDL-Datei, gehören dazu eine XML-Datei,
 * die XML-Resourcen und eine XSD-Datei.
 *
 */
public class XPDLFactory extends AbstractXMLFactory {
	/**
	 * Exportieren eines Modells in das XPDL-Format.
	 * @param model Das Modell (nicht null)
	 * @param path Der abgesolute File, auf den das Modell exportiert werden soll (nicht null)
	 * @throws Exception Ein Fehler bei der Verarbeitung oder beim Dateizugriff
	 */
	public void export(Model model, File path) throws Exception {
		WriterFactory writerFactory = new WriterFactory(path.getAbsolutePath());
		writerFactory.copyRessources();
		
		// The XML file is named after the model, while the XSD and JAR are named after its model
		// type.
		String name = getFileNameString(NameResolver.getName(model, true).toLowerCase());
		File xmlFile = new File(path, name + ".xml");
		name = getFileNameString(NameResolver.getName(model.getModelType(), true).toLowerCase());
		File xsdFile = new File(path, name + ".xsd");
		File jarFile = new File(path, name + ".jar");

		// XSD erzeugen
		XSDFactory xsdFactory = new XSDFactory();
		// The order matters: the JAR is built from the XSD just written, and XML creation takes
		// that JAR.
		xsdFactory.createXSD(model, xsdFile);
		
		// JAR zudem XSD erzeugen
		JARFactory jarFactory = new JARFactory();
		jarFactory.createJAR(xsdFile, jarFile);
		
		// XML-Datei zum Model erzeugen
		XMLFactory xmlFactory = new XMLFactory();
		xmlFactory.createXML(model, xmlFile, jarFile, path, writerFactory);
		
		// Umwandlung in eine  XPDL-Datei
		StreamSource converter = new StreamSource(WriterFactory.class.getClassLoader().getResourceAsStream("com/selvira/cubetto/plugin/xpdl/resource/converter.xsl"));
		StreamResult output = new StreamResult(path.toURL().toString());
		StreamSource input = new StreamSource(xmlFile);
		
        // Saxon is loaded from a temporary copy through its own class loader, so the factory used
        // is Saxon's rather than the platform default.
        File tempDir = TempDir.createGeneratedName("cubetto-", new File(System.getProperty("java.io.tmpdir")), false);
        File copy = new File(tempDir, "saxon9.jar");
        writerFactory.copy("saxon9.jar", copy);
        
        URLClassLoader classLoader = new URLClassLoader(new URL[] { copy.toURL() }, ClassLoader.getSystemClassLoader());
        Class c = classLoader.loadClass("net.sf.saxon.TransformerFactoryImpl");
		TransformerFactory tf = (TransformerFactory) c.newInstance();
		
		Transformer t = tf.newTransformer(converter);
		converter.getInputStream().close();
		t.transform(input, output);
		classLoader.close();
        
        // This is reached only if the transform succeeds. An exception leaves the temporary
        // directory behind.
        TempDir.delete(tempDir);	
	}
}
