/*
 * Exports the sample model into a temporary folder, checks that the readme, document, schema and
 * jar are written, validates the document against the written schema and reads single values back
 * by XPath; a second test traces how names become file names.
 */
package com.selvira.cubetto.plugin.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvira.ecube.elements.instances.Model;
import com.selvira.ecube.elements.instances.View;
import com.selvira.ecube.example.ExampleHost;

import java.io.File;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class XMLFactoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void exportWritesReadmeSchemaJarAndFilledDocument() throws Exception {
        Model model = ExampleHost.createSampleModel();
        File dir = folder.getRoot();
        XMLFactory factory = new XMLFactory();
        factory.export(model, dir);

        for (String name : new String[] { "readme.html", "auftragbearbeiten.xml", "geschaeftsprozess.xsd", "geschaeftsprozess.jar" }) {
            // File.length() gives 0 for a file that does not exist, so this one check catches both
            // missing and empty files.
            assertTrue(name, new File(dir, name).length() > 0);
        }
        File xml = new File(dir, "auftragbearbeiten.xml");
        // The validator throws on any mismatch, which fails the test.
        SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(new File(dir, "geschaeftsprozess.xsd"))
                .newValidator().validate(new StreamSource(xml));

        DocumentBuilderFactory builder = DocumentBuilderFactory.newInstance();
        builder.setNamespaceAware(true);
        Document document = builder.newDocumentBuilder().parse(xml);
        XPath xpath = XPathFactory.newInstance().newXPath();
        View overview = model.getViews().get(0);
        // Elements are matched by local-name() so the paths work whatever namespace prefix the
        // document uses, and the task is picked by its cubetto-name attribute rather than by
        // position.
        String receive = "/*/*[local-name() = 'Aufgabe'][@cubetto-name = 'Auftrag annehmen']";
        // Each row is an XPath and the string it must give; ids are asked of the same factory, so
        // the test expects getId to give the same id for an element on every call.
        String[][] expected = {
            { "/*/*[local-name() = 'id']", factory.getId(model) },
            { "/*/*[local-name() = 'name']", "Auftrag bearbeiten" },
            { "/*/*[local-name() = 'Aufgabe'][2]/@cubetto-name", "Auftrag prüfen" },
            { receive + "/*[local-name() = 'Beschreibung']/*/@value", "Der Auftrag geht ein" },
            { receive + "/*[local-name() = 'Dauer']/*/@value", "15" },
            { receive + "/*[local-name() = 'Automatisch']/*/@value", "true" },
            { receive + "/*[local-name() = 'Kosten']/*/@value", "12.5" },
            { receive + "/*[local-name() = 'Dokument']/*/@value", "auftrag.pdf" },
            { receive + "/*[local-name() = 'Nachfolger']/*[local-name() = 'E3Property']/@value", factory.getId(model.getObjects().get(1)) },
            { "/*/*[local-name() = 'ProzessVT']/@left", factory.getId(model) },
            { "/*/*[local-name() = 'DetailVT']/@left", factory.getId(overview) },
            { "/*/*[local-name() = 'DiagrammPT']/@view", factory.getId(overview) },
            { "/*/*[local-name() = 'DiagrammPT']/*[2]/@object", factory.getId(model.getObjects().get(1)) },
        };
        for (String[] pair : expected) {
            // The path is the failure message; evaluate gives an empty string when nothing
            // matches, so a missing node fails as well.
            assertEquals(pair[0], pair[1], xpath.evaluate(pair[0], document));
        }
    }

    @Test
    public void fileNamesTransliterateUmlautsAndDropSpecials() {
        // Größe gives Groesse, the colon and space drop, Über gives Ueber, the slash drops, sicht
        // stays, the question mark, dot and quotes drop, and äöüß gives aeoeuess.
        assertEquals("GroesseUebersichtaeoeuess", AbstractXMLFactory.getFileNameString("Größe: Über/sicht?.\"äöüß\""));
    }
}
