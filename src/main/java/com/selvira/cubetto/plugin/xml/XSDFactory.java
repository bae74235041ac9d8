/*
 * Builds an XML Schema for a model's type with XMLBeans and saves it to a file. A root Model
 * element holds id, name and an unbounded choice. The helpers add one top-level element per
 * non-abstract object type, per view type and, recursively, per nested view type and presentation
 * type, and each is also referenced from that choice. Eight fixed property elements follow. Object
 * type property elements refer to them by name, using the PROPERTY_RANGES and PROPERTY_NAMES
 * tables to map range classes to names.
 */
package com.selvira.cubetto.plugin.xml;

import com.selvira.ecube.elements.NameResolver;
import com.selvira.ecube.elements.instances.Model;
import com.selvira.ecube.elements.types.BinaryRange;
import com.selvira.ecube.elements.types.BooleanRange;
import com.selvira.ecube.elements.types.DoubleRange;
import com.selvira.ecube.elements.types.DynamicRange;
import com.selvira.ecube.elements.types.E3Range;
import com.selvira.ecube.elements.types.GraphicRange;
import com.selvira.ecube.elements.types.IntRange;
import com.selvira.ecube.elements.types.LinkRange;
import com.selvira.ecube.elements.types.ObjectType;
import com.selvira.ecube.elements.types.PresentationType;
import com.selvira.ecube.elements.types.PropertyType;
import com.selvira.ecube.elements.types.Range;
import com.selvira.ecube.elements.types.StringRange;
import com.selvira.ecube.elements.types.ViewType;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.impl.xb.xsdschema.Attribute;
import org.apache.xmlbeans.impl.xb.xsdschema.ComplexType;
import org.apache.xmlbeans.impl.xb.xsdschema.ExplicitGroup;
import org.apache.xmlbeans.impl.xb.xsdschema.FormChoice;
import org.apache.xmlbeans.impl.xb.xsdschema.LocalElement;
import org.apache.xmlbeans.impl.xb.xsdschema.SchemaDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.TopLevelElement;

/**
 * 
 * Erzeugt eine XML-Schema-Datei zu einem gegebenen Modell.
 *
 */
public class XSDFactory extends AbstractXMLFactory {
	/**
	 * XSD-Schema zu einem Modell erzeugen und in
	 * einer Datei speichern.
	 * @param model Das gegebene Modell
	 * @param xsdFile Die Datei, in welche das XSD gespeichert wird
	 * @throws IOException Die Datei konnte nicht gespeichert werden
	 */
	public void createXSD(Model model, File xsdFile) throws IOException {
		SchemaDocument aDoc = SchemaDocument.Factory.newInstance();
        SchemaDocument.Schema aS = aDoc.addNewSchema();
        // Attributes stay unqualified while elements carry the target namespace, so instances use
        // plain attribute names but namespaced element names.
        aS.setAttributeFormDefault(FormChoice.UNQUALIFIED);
        aS.setElementFormDefault(FormChoice.QUALIFIED);
        // The target namespace is built from the lower-cased model type name. The prefix map below
        // uses the same URI for the xmdl prefix.
        String targetNamespace = Constants.XMDL_NAMESPACE
        		+ getFileNameString(model.getModelType().getName()).toLowerCase();
        aS.setTargetNamespace(targetNamespace);

        TopLevelElement modelElement = aS.addNewElement();
        modelElement.setName("Model");
        
        ComplexType modelComplexType = modelElement.addNewComplexType();
        ExplicitGroup modelSequence = modelComplexType.addNewSequence();
        
        LocalElement idElement = modelSequence.addNewElement();
        idElement.setName("id");
        idElement.setType(getXS(Constants.ID_TYPE));
        
        LocalElement nameElement = modelSequence.addNewElement();
        nameElement.setName("name");
        nameElement.setType(getXS(Constants.STRING_TYPE));
        
        ExplicitGroup choice = modelSequence.addNewChoice();
        // An unbounded choice lets Model hold any mix and count of the type elements added below,
        // in any order.
        choice.setMaxOccurs(Constants.UNBOUNDED);
        
        for (ObjectType ot : model.getModelType().getObjectTypes()) {
        	addObjectType(ot, choice, aS);
        }
        
        for (ViewType vt : model.getModelType().getViewTypes()) {
        	addViewType(vt, choice, aS);
        }
        
        // These captions must match PROPERTY_NAMES, because property type elements refer to these
        // declarations by name. Only E3Property gets an IDREF value, and only BinaryProperty also
        // gets a name attribute.
        addProperty("E3Property", false, aS, Constants.IDREF_TYPE);
        addProperty("BooleanProperty", false, aS, Constants.STRING_TYPE);
        addProperty("GraphicProperty", false, aS, Constants.STRING_TYPE);
        addProperty("LinkProperty", false, aS, Constants.STRING_TYPE);
        addProperty("BinaryProperty", true, aS, Constants.STRING_TYPE);
        addProperty("DoubleProperty", false, aS, Constants.STRING_TYPE);
        addProperty("IntProperty", false, aS, Constants.STRING_TYPE);
        addProperty("StringProperty", false, aS, Constants.STRING_TYPE);
        
        XmlOptions options = new XmlOptions();
        Map<String, String> namespaces = new HashMap<String, String>();
        // The xmdl prefix is bound to the same URI as the target namespace; the remaining options
        // ask XMLBeans for indented output with fewer repeated namespace declarations.
        namespaces.put(Constants.XMDL_NAMESPACE_PREFIX, targetNamespace);
        options.setSaveSuggestedPrefixes(namespaces);
        options.setSavePrettyPrint();
        options.setUseDefaultNamespace();
        options.setSaveAggressiveNamespaces();
        
		aDoc.save(xsdFile, options);
	}
	
	private void addObjectType(ObjectType ot, ExplicitGroup choice, SchemaDocument.Schema aS) {
		// Abstract object types get neither a top-level element nor a choice entry, so instances
		// can only use concrete types.
		if (ot.isAbstract()) { return; }
		
		String xmlName = getXMLName(NameResolver.getName(ot, true));

		// The choice entry is a ref to the top-level element declared just below, built by getXMDL
		// from the name and the model type.
		LocalElement choiceElement = choice.addNewElement();
		choiceElement.setRef(getXMDL(xmlName, ot.getModelType()));
        
        TopLevelElement aE = aS.addNewElement();
        aE.setName(xmlName);
        
        ComplexType c = aE.addNewComplexType();
        ExplicitGroup sequence = c.addNewSequence();
        
        for (PropertyType pt : ot.getPropertyTypes()) {
        	addPropertyType(sequence, pt);
        }
        
        addIdAttribute(c);
        addNameAttribute(c);
	}
	
	/**
	 * Each property type becomes an optional, repeatable child whose own sequence refers to one
	 * property element per distinct name gathered from all its ranges. Two StringRanges therefore
	 * give a single StringProperty ref, and the HashSet's iteration order sets the order of the
	 * refs.
	 */
	private void addPropertyType(ExplicitGroup sequence, PropertyType pt) {
		LocalElement propertyTypeElement = sequence.addNewElement();
		propertyTypeElement.setName(getXMLName(pt.getName()));
		propertyTypeElement.setMinOccurs(BigInteger.ZERO);
		propertyTypeElement.setMaxOccurs(Constants.UNBOUNDED);
		
		ComplexType c2 = propertyTypeElement.addNewComplexType();
		ExplicitGroup ranges = c2.addNewSequence();
		
		HashSet<String> names = new HashSet<String>(0);
		
		for (Range r : pt.getRanges()) {
			names.addAll(getRangeDescriptions(r));
		}
		
		for (String r : names) {
			LocalElement range = ranges.addNewElement();
			range.setRef(getXMDL(getXMLName(r), pt.getObjectType().getModelType()));
			
			range.setMinOccurs(BigInteger.ZERO);
			range.setMaxOccurs(Constants.UNBOUNDED);
		}
	}

	/**
	 * Matches the range's class against PROPERTY_RANGES index by index, and isAssignableFrom
	 * accepts subclasses too. For example, an IntRange that matches no other entry yields just
	 * IntProperty, while any DynamicRange yields all eight names.
	 */
	private HashSet<String> getRangeDescriptions(Range r) {
		HashSet<String> result = new HashSet<String>(0);
		for (int k = 0; k < PROPERTY_RANGES.length; k ++) {
			if (PROPERTY_RANGES[k].isAssignableFrom(r.getClass())) {
				result.add(PROPERTY_NAMES[k]);
			}
		}
		if (r instanceof DynamicRange) {
			for (String name : PROPERTY_NAMES) {
				result.add(name);
			}
		}
		return result;
	}

	/**
	 * Parallel to PROPERTY_NAMES: entry k here pairs with entry k there, and the loop runs over
	 * this array's length, so both must keep the same size and order.
	 */
	private static Class[] PROPERTY_RANGES = { 
		E3Range.class, StringRange.class, BooleanRange.class,
		IntRange.class, DoubleRange.class, BinaryRange.class,
		GraphicRange.class, LinkRange.class
	};
	
	private static String[] PROPERTY_NAMES = { 
		"E3Property", "StringProperty", "BooleanProperty",	"IntProperty", 
		"DoubleProperty", "BinaryProperty", "GraphicProperty", "LinkProperty" 
	};
	
	/**
	 * Each view type becomes an attribute-only element named with VT_SUFFIX, carrying id, name and
	 * a left reference. Nested view types and presentation types go into the same top-level
	 * choice, not inside this element, so the schema lists the whole hierarchy flat.
	 */
	private void addViewType(ViewType vt, ExplicitGroup choice, SchemaDocument.Schema aS) {
		String xmlName = getXMLName(NameResolver.getName(vt, true)) + Constants.VT_SUFFIX;
		
		LocalElement choiceElement = choice.addNewElement();
		choiceElement.setRef(getXMDL(xmlName, vt.getModelType()));
        
        TopLevelElement aE = aS.addNewElement();
        aE.setName(xmlName);
        
        ComplexType c = aE.addNewComplexType();
        addIdAttribute(c);
        addNameAttribute(c);
        addIdrefAttribute(c, "left");
        
        for (ViewType subVT : vt.getViewTypes()) {
        	addViewType(subVT, choice, aS);
        }
        
        for (PresentationType pt : vt.getPresentationTypes()) {
        	addPresentationType(pt, choice, aS);
        }
        
	}
	
	/**
	 * A presentation type becomes an element named with PT_SUFFIX. Its sequence holds any number
	 * of PRESENTATION_OBJECT children, each with an object reference and an id, and the element
	 * itself carries id, name and a view reference.
	 */
	private void addPresentationType(PresentationType pt, ExplicitGroup choice, SchemaDocument.Schema aS) {
		String xmlName = getXMLName(NameResolver.getName(pt, true)) + Constants.PT_SUFFIX;
		
		LocalElement choiceElement = choice.addNewElement();
		choiceElement.setRef(getXMDL(xmlName, pt.getViewType().getModelType()));
        
        TopLevelElement aE = aS.addNewElement();
        aE.setName(xmlName);
        
        ComplexType c = aE.addNewComplexType();
        ExplicitGroup sequence = c.addNewSequence();
        
        LocalElement po = sequence.addNewElement();
        po.setName(Constants.PRESENTATION_OBJECT);
        po.setMinOccurs(BigInteger.ZERO);
        po.setMaxOccurs(Constants.UNBOUNDED);
        ComplexType o = po.addNewComplexType();
        addIdrefAttribute(o, "object");
        addIdAttribute(o);
                
        addIdAttribute(c);
        addNameAttribute(c);
        addIdrefAttribute(c, "view");
	}

	/**
	 * Declares one top-level property element with an id attribute and a value attribute of the
	 * given XS type; addName adds a name attribute as well.
	 */
	private void addProperty(String caption, boolean addName, SchemaDocument.Schema aS, String type) {
		TopLevelElement propertyElement = aS.addNewElement();
        propertyElement.setName(caption);
        
        ComplexType propertyComplexType = propertyElement.addNewComplexType();
        addIdAttribute(propertyComplexType);
        Attribute valueAttribute = propertyComplexType.addNewAttribute();
        valueAttribute.setName("value");
        valueAttribute.setType(getXS(type));
        
        if (addName) {
        	addNameAttribute(propertyComplexType);
        }
	}
}
