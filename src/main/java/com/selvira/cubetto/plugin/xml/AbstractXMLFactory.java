/*
 * Holds helpers shared by schema building and document filling. It adds required id, idref and
 * name attributes to XMLBeans complex types, builds qualified names, cleans text for XML content,
 * element names and file names, and derives element ids from object keys.
 */
package com.selvira.cubetto.plugin.xml;

import com.selvira.ecube.elements.E3Object;
import com.selvira.ecube.elements.types.ModelType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.impl.common.NameUtil;
import org.apache.xmlbeans.impl.common.XMLNameHelper;
import org.apache.xmlbeans.impl.xb.xsdschema.Attribute;
import org.apache.xmlbeans.impl.xb.xsdschema.ComplexType;

public abstract class AbstractXMLFactory {

	protected void addIdAttribute(ComplexType complexType) {
		Attribute id = complexType.addNewAttribute();
		id.setName(Constants.CUBETTO_ID);
		id.setType(getXS(Constants.ID_TYPE));
		id.setUse(Attribute.Use.REQUIRED);
	}

	/**
	 * The attribute is typed xs:IDREF, so its value must equal some xs:ID in the same document.
	 */
	protected void addIdrefAttribute(ComplexType complexType, String name) {
		Attribute view = complexType.addNewAttribute();
		view.setName(name);
		view.setType(getXS(Constants.IDREF_TYPE));
		view.setUse(Attribute.Use.REQUIRED);
	}

	protected void addNameAttribute(ComplexType complexType) {
		Attribute name = complexType.addNewAttribute();
		name.setName(Constants.CUBETTO_NAME);
		name.setType(getXS(Constants.STRING_TYPE));
		name.setUse(Attribute.Use.REQUIRED);
	}

	protected QName getXS(String qName) {
		return new QName(Constants.XMLSCHEMA_NAMESPACE, qName);
	}

	/**
	 * The namespace ends in the model type name, cleaned for file names and lowercased; for
	 * example, type "Process Map" adds the suffix "processmap".
	 */
	protected QName getXMDL(String qName, ModelType mt) {
		return new QName(Constants.XMDL_NAMESPACE + getFileNameString(mt.getName()).toLowerCase(), qName);
	}

	/**
	 * Ordered so that a hyphenated line break is joined before a bare newline is turned into a
	 * space.
	 */
	private static String[] XML_SPECIALS = { "-\n ", "-\n", "\n" };
	private static String[] XML_REPLACEMENT = { "- ", "", " " };
	/**
	 * Both arrays hold 23 entries paired by index. Umlauts and sharp s are spelled out and every
	 * other listed character is dropped, so "Prozess Übersicht.v2" becomes "ProzessUebersichtv2".
	 */
	private static String[] FILE_SPECIALS = { "\n", ".", " ", Constants.PATH_DELIMETER, "\\", ":", "$", "~", "?", "*", ">", "<", "|", "\u00e4", "\u00f6", "\u00fc", "\u00df", "\u00c4", "\u00d6", "\u00dc", ";", "\"", "'" };
	private static String[] FILE_REPLACEMENT = { "", "", "", "", "", "", "", "", "", "", "", "", "", "ae", "oe", "ue", "ss", "Ae", "Oe", "Ue", "", "", "" };

	protected static String getXMLString(String text) {
		return replaceChars(text, XML_SPECIALS, XML_REPLACEMENT);
	}

	/**
	 * The result forms the suffix of the reflective addNew method names in XMLFactory, so a change
	 * here changes which generated methods are looked up.
	 */
	protected static String getXMLName(String name) {
		name = name.replaceAll(" ", "").replace("-", "").replaceAll("\n", "");
		name = XMLNameHelper.hexsafe(name);
		name = name.replaceAll("_", "");
		return NameUtil.upperCamelCase(name, true);
	}

	public static String getFileNameString(String name) {
		return replaceChars(name, FILE_SPECIALS, FILE_REPLACEMENT);
	}

	// Replaces every occurrence of each special with the replacement at the same index
	public static String replaceChars(String text, String[] specials, String[] replacement) {
		StringBuffer buffer = new StringBuffer(text);
		// i advances only once the current special no longer occurs, and each search restarts at
		// the front, so every occurrence is replaced; for example, "a-\nb\nc" with the XML arrays
		// gives "ab\nc" and then "ab c".
		for (int i = 0; i < specials.length;) {
			int index = buffer.toString().indexOf(specials[i]);
			if (index > -1) {
				buffer.replace(index, index + specials[i].length(), replacement[i]);
			} else {
				i++;
			}
		}
		return buffer.toString();
	}

	/**
	 * The "ID-" prefix makes the value start with a letter, as an xs:ID must; a negative hash code
	 * only adds another hyphen.
	 */
	protected String getId(E3Object o) {
		return "ID-" + o.getKey().getClazzID() + "-" + o.getKey().getTimeStamp().getTime() + "-" + o.getKey().getTimeStamp().hashCode() + "-" + o.getKey().hashCode();
	}
}
