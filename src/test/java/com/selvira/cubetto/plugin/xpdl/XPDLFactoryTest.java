/*
 * Exports the sample model to XPDL in a temporary folder, checks that the XSL converter, its
 * processor, the XPDL schema and the XML export's files lie beside it, validates the XPDL against
 * that schema and checks the activities and the transition by XPath.
 */
package com.selvira.cubetto.plugin.xpdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvira.ecube.elements.instances.Model;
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

public class XPDLFactoryTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void exportWritesValidXpdlBesideTheXmlAndTheResources() throws Exception {
		Model model = ExampleHost.createSampleModel();
		File dir = folder.getRoot();
		new XPDLFactory().export(model, dir);

		// The XML export's document, schema and jar are expected in the same folder as the XPDL
		// resources.
		for (String name : new String[] { "saxon9.jar", "converter.xsl", "TC-1025_schema_10_xpdl.xsd", "auftragbearbeiten.xml", "geschaeftsprozess.xsd", "geschaeftsprozess.jar" }) {
			assertTrue(name, new File(dir, name).length() > 0);
		}
		File xpdl = new File(dir, "auftragbearbeiten.xpdl");
		SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(new File(dir, "TC-1025_schema_10_xpdl.xsd"))
				.newValidator().validate(new StreamSource(xpdl));

		DocumentBuilderFactory builder = DocumentBuilderFactory.newInstance();
		builder.setNamespaceAware(true);
		Document document = builder.newDocumentBuilder().parse(xpdl);
		XPath xpath = XPathFactory.newInstance().newXPath();
		// Activity ids are not predicted; they are read back by name and only required to start
		// with ID- and to differ.
		String receive = xpath.evaluate("//*[local-name() = 'Activity'][@Name = 'Auftrag annehmen']/@Id", document);
		String check = xpath.evaluate("//*[local-name() = 'Activity'][@Name = 'Auftrag prüfen']/@Id", document);
		assertEquals("Auftrag bearbeiten", xpath.evaluate("/*/@Name", document));
		// One activity for each of the sample's two task objects.
		assertEquals("2", xpath.evaluate("count(//*[local-name() = 'Activity'])", document));
		assertTrue(receive.startsWith("ID-") && check.startsWith("ID-") && !receive.equals(check));
		assertEquals("1", xpath.evaluate("count(//*[local-name() = 'Transition'])", document));
		// The single transition must run from Auftrag annehmen to Auftrag prüfen, the direction in
		// which the sample's Nachfolger property points.
		assertEquals("1", xpath.evaluate("count(//*[local-name() = 'Transition'][@From = '" + receive + "'][@To = '" + check + "'])", document));
	}
}
