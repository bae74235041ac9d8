/*
 * Exports a model in three steps: xsdFactory.createXSD is given the model and the xsd file,
 * JARFactory compiles that schema into a jar, and createXML loads the jar and fills a document
 * through reflection. Each model object, view and presentation becomes an element named after its
 * type and gets a cubetto-id from getId. Elements are linked to one another by idref values such
 * as left, view and object. The readme resource is copied into the target directory first.
 */
package com.selvira.cubetto.plugin.xml;

import com.selvira.cubetto.plugin.xpdl.TempDir;
import com.selvira.ecube.elements.E3Object;
import com.selvira.ecube.elements.NameResolver;
import com.selvira.ecube.elements.instances.BooleanProperty;
import com.selvira.ecube.elements.instances.DoubleProperty;
import com.selvira.ecube.elements.instances.E3Property;
import com.selvira.ecube.elements.instances.IntProperty;
import com.selvira.ecube.elements.instances.LinkProperty;
import com.selvira.ecube.elements.instances.Model;
import com.selvira.ecube.elements.instances.Presentation;
import com.selvira.ecube.elements.instances.PresentationObject;
import com.selvira.ecube.elements.instances.Property;
import com.selvira.ecube.elements.instances.StringProperty;
import com.selvira.ecube.elements.instances.View;
import com.selvira.ecube.elements.types.PropertyType;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;

import org.apache.xmlbeans.XmlOptions;

public class XMLFactory extends AbstractXMLFactory {

    public void export(Model model, File path) throws IOException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchFieldException {

        WriterFactory writerFactory = new WriterFactory(path.getAbsolutePath());
        writerFactory.copyRessources();

        // The xml file is named after the model, and the xsd and jar after the model type, each
        // lowercased and cleaned; for example, model "Q1 Plan" gives q1plan.xml.
        String name = getFileNameString(NameResolver.getName(model, true).toLowerCase());
        File xmlFile = new File(path, name + ".xml");

        name = getFileNameString(NameResolver.getName(model.getModelType(), true).toLowerCase());
        File xsdFile = new File(path, name + ".xsd");

        File jarFile = new File(path, name + ".jar");

        XSDFactory xsdFactory = new XSDFactory();
        xsdFactory.createXSD(model, xsdFile);

        JARFactory jarFactory = new JARFactory();
        jarFactory.createJAR(xsdFile, jarFile);

        createXML(model, xmlFile, jarFile, path, writerFactory);
    }

    /**
     * Calls only reflective methods of the generated classes, so every element name derived here
     * must match the schema built for the same model type; a mismatch surfaces as
     * NoSuchMethodException.
     */
    public void createXML(Model model, File xmlFile, File jarFile, File path, AbstractWriterFactory writerFactory) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, IOException, ClassNotFoundException, NoSuchFieldException {

        // Classes are loaded from a copy in a fresh temporary directory, which is deleted after
        // saving, once the loader is closed.
        File tempDir = TempDir.createGeneratedName("cubetto-", new File(System.getProperty("java.io.tmpdir")), true);
        File copy = new File(tempDir, jarFile.getName());
        writerFactory.copy(jarFile, copy);

        URLClassLoader classLoader = new URLClassLoader(new URL[]{copy.toURL()}, ClassLoader.getSystemClassLoader());
        // The package must match the one XMLBeans derives from the namespace. For example, type
        // "Process Map" gives de.selvira.processmap.ModelDocument.
        Class[] factories = classLoader.loadClass("de.selvira." + getFileNameString(model.getModelType().getName()).toLowerCase() + "." + Constants.MODEL_DOCUMENT).getDeclaredClasses();
        Class factory = null;
        // XMLBeans nests a Factory class in each generated document interface; if several names
        // end in Factory, the last one in the array wins.
        for (Class clazz : factories) {
            if (clazz.getName().endsWith("Factory")) {
                factory = clazz;
            }
        }

        if (factory == null) {
            throw new ClassNotFoundException("Factory not found");
        }
        // newInstance is static, so the factory class passed as the receiver is ignored.
        Object modelDocument = factory.getMethod("newInstance").invoke(factory);

        // The substring cuts "ModelDocument" before "Document", so this calls addNewModel to
        // create the root element.
        Object m = modelDocument.getClass().getMethod("addNew" + Constants.MODEL_DOCUMENT.substring(0, Constants.MODEL_DOCUMENT.indexOf("Document"))).invoke(modelDocument);
        m.getClass().getMethod("setName", String.class).invoke(m, NameResolver.getName(model, true));
        m.getClass().getMethod("setId", String.class).invoke(m, getId(model));

        // Objects are written before views; views then recurse through their children and
        // presentations.
        for (com.selvira.ecube.elements.instances.Object object : model.getObjects()) {
            addObject(m, object);
        }
        for (View v : model.getViews()) {
            addView(v, m);
        }

        // Pretty printing indents the file, and aggressive namespaces avoid repeating namespace
        // declarations.
        XmlOptions options = new XmlOptions();
        options.setSavePrettyPrint();
        options.setSaveAggressiveNamespaces();
        modelDocument.getClass().getMethod("save", File.class, XmlOptions.class).invoke(modelDocument, xmlFile, options);

        classLoader.close();
        TempDir.delete(tempDir);
    }

    /**
     * Every view, nested or not, becomes a direct child of the model element. Nesting survives
     * only as the left idref, which points to the parent view or, for a top-level view, to the
     * model. For view type "Org Chart", the method looked up is addNew plus the cleaned form of
     * "Org ChartVT".
     */
    private void addView(View v, Object m) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        Object o = m.getClass().getMethod("addNew" + getXMLName(NameResolver.getName(v.getViewType(), true) + Constants.VT_SUFFIX)).invoke(m);

        o.getClass().getMethod(Constants.SET_CUBETTO_NAME, String.class).invoke(o, NameResolver.getName(v, true));
        o.getClass().getMethod(Constants.SET_CUBETTO_ID, String.class).invoke(o, getId(v));

        if (v.getView() != null) {
            o.getClass().getMethod("setLeft", String.class).invoke(o, getId(v.getView()));
        } else {
            o.getClass().getMethod("setLeft", String.class).invoke(o, getId(v.getModel()));
        }

        // Child views and their presentations are added before this view's own presentations.
        for (View v2 : v.getViews()) {
            addView(v2, m);
        }

        for (Presentation p : v.getPresentations()) {
            addPresentation(m, p);
        }
    }

    /**
     * Adds an element named after the presentation type plus PT and links it to its view by id. It
     * then adds one PresentationObject child per shown object, each with its own id and an object
     * idref.
     */
    private void addPresentation(Object m, Presentation p) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {

        Object o = m.getClass().getMethod("addNew" + getXMLName(NameResolver.getName(p.getPresentationType(), true) + Constants.PT_SUFFIX)).invoke(m);

        o.getClass().getMethod(Constants.SET_CUBETTO_NAME, String.class).invoke(o, NameResolver.getName(p, true));
        o.getClass().getMethod(Constants.SET_CUBETTO_ID, String.class).invoke(o, getId(p));
        o.getClass().getMethod("setView", String.class).invoke(o, getId(p.getView()));

        for (PresentationObject po : p.getPresentationObjects()) {
            Object presentationObject = o.getClass().getMethod("addNew" + Constants.PRESENTATION_OBJECT).invoke(o);
            presentationObject.getClass().getMethod(Constants.SET_CUBETTO_ID, String.class).invoke(presentationObject, getId(po));
            presentationObject.getClass().getMethod("setObject", String.class).invoke(presentationObject, getId(po.getObject()));
        }
    }

    /**
     * Adds an element named after the object type and one child per property type of that type, so
     * property types with no values still produce an empty child.
     */
    private void addObject(Object m, com.selvira.ecube.elements.instances.Object object) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        Object o = m.getClass().getMethod("addNew" + getXMLName(NameResolver.getName(object.getObjectType(), true))).invoke(m);
        o.getClass().getMethod(Constants.SET_CUBETTO_NAME, String.class).invoke(o, NameResolver.getName(object, true));
        o.getClass().getMethod(Constants.SET_CUBETTO_ID, String.class).invoke(o, getId(object));

        for (PropertyType pt : object.getObjectType().getPropertyTypes()) {
            addProperties(o, pt, object);
        }
    }

    /**
     * Picks the addNew method by property class. E3Property values are written as the id of the
     * referenced object and the others as text. StringProperty passes getValueAsObject as it is,
     * so that value must be a String or invoke throws IllegalArgumentException; the other classes
     * use toString. Properties of any other class add nothing.
     */
    private void addProperties(Object o, PropertyType pt, com.selvira.ecube.elements.instances.Object object) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {

        Object p = o.getClass().getMethod("addNew" + getXMLName(pt.getName())).invoke(o);

        for (Property property : object.getProperties(pt)) {
            if (property instanceof E3Property) {

                Object value = p.getClass().getMethod("addNewE3Property").invoke(p);
                value.getClass().getMethod(Constants.SET_CUBETTO_ID, String.class).invoke(value, getId(property));

                // When the value is itself an E3Property, the id written is that of the object its
                // getObject returns rather than that of the property.
                Object referencedObject = ((E3Property) property).getValue();
                if (referencedObject instanceof E3Property) {
                    referencedObject = ((E3Property) referencedObject).getObject();
                }

                value.getClass().getMethod("setValue", String.class).invoke(value, getId((E3Object) referencedObject));

            } else if (property instanceof StringProperty) {

                Object value = p.getClass().getMethod("addNewStringProperty").invoke(p);
                value.getClass().getMethod(Constants.SET_CUBETTO_ID, String.class).invoke(value, getId(property));
                value.getClass().getMethod("setValue", String.class).invoke(value, property.getValueAsObject());

            } else if (property instanceof BooleanProperty) {

                Object value = p.getClass().getMethod("addNewBooleanProperty").invoke(p);
                value.getClass().getMethod(Constants.SET_CUBETTO_ID, String.class).invoke(value, getId(property));
                value.getClass().getMethod("setValue", String.class).invoke(value, property.getValueAsObject().toString());

            } else if (property instanceof IntProperty) {

                Object value = p.getClass().getMethod("addNewIntProperty").invoke(p);
                value.getClass().getMethod(Constants.SET_CUBETTO_ID, String.class).invoke(value, getId(property));
                value.getClass().getMethod("setValue", String.class).invoke(value, property.getValueAsObject().toString());

            } else if (property instanceof DoubleProperty) {

                Object value = p.getClass().getMethod("addNewDoubleProperty").invoke(p);
                value.getClass().getMethod(Constants.SET_CUBETTO_ID, String.class).invoke(value, getId(property));
                value.getClass().getMethod("setValue", String.class).invoke(value, property.getValueAsObject().toString());

            } else if (property instanceof LinkProperty) {

                Object value = p.getClass().getMethod("addNewLinkProperty").invoke(p);
                value.getClass().getMethod(Constants.SET_CUBETTO_ID, String.class).invoke(value, getId(property));
                value.getClass().getMethod("setValue", String.class).invoke(value, property.getValueAsObject().toString());
            }
        }
    }
}
