/*
 * Builds the schema from the sample model's type and checks it with XPath counts; a second test
 * expects an IOException when the schema cannot be saved.
 */
package com.selvira.cubetto.plugin.xml;

import static org.junit.Assert.assertEquals;

import com.selvira.ecube.example.ExampleHost;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class XSDFactoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void abstractTypesAreLeftOutAndDynamicRangesReferToAllPropertyElements() throws Exception {
        File xsd = folder.newFile("type.xsd");
        new XSDFactory().createXSD(ExampleHost.createSampleModel(), xsd);

        DocumentBuilderFactory builder = DocumentBuilderFactory.newInstance();
        builder.setNamespaceAware(true);
        Document document = builder.newDocumentBuilder().parse(xsd);
        XPath xpath = XPathFactory.newInstance().newXPath();
        assertEquals("http://www.selvira.de/geschaeftsprozess", xpath.evaluate("/*/@targetNamespace", document));
        // Exactly one declaration named Aufgabe, and none named or referring to Element, the
        // sample's abstract object type.
        assertEquals("1", xpath.evaluate("count(//*[@name = 'Aufgabe'])", document));
        assertEquals("0", xpath.evaluate("count(//*[@name = 'Element' or contains(@ref, 'Element')])", document));
        // Anhang has a DynamicRange and must hold eight element references, while Dauer, with an
        // IntRange, holds one.
        assertEquals("8", xpath.evaluate("count(//*[@name = 'Anhang']//*[@ref])", document));
        assertEquals("1", xpath.evaluate("count(//*[@name = 'Dauer']//*[@ref])", document));
    }

    @Test(expected = IOException.class)
    public void aSchemaThatCannotBeSavedIsReported() throws Exception {
        // The folder named missing is never made, so writing into it must fail.
        new XSDFactory().createXSD(ExampleHost.createSampleModel(), new File(folder.getRoot(), "missing/type.xsd"));
    }
}
