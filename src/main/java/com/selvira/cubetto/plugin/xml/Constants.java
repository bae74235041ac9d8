/*
 * Holds the names shared by schema building and document filling. The setter names are the
 * camel-cased forms XMLBeans derives from the hyphenated attribute names cubetto-id and
 * cubetto-name, and the PT and VT suffixes mark presentation and view type element names.
 */
package com.selvira.cubetto.plugin.xml;

public class Constants {

	public static final String SET_CUBETTO_ID = "setCubettoId";
	public static final String SET_CUBETTO_NAME = "setCubettoName";
	public static final String ID_TYPE = "ID";
	public static final String IDREF_TYPE = "IDREF";
	public static final String STRING_TYPE = "string";
	public static final String CUBETTO_ID = "cubetto-id";
	public static final String CUBETTO_NAME = "cubetto-name";
	public static final String UNBOUNDED = "unbounded";
	public static final String PRESENTATION_OBJECT = "PresentationObject";
	public static final String XMLSCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
	public static final String XMDL_NAMESPACE = "http://www.selvira.de/";
	public static final String XMDL_NAMESPACE_PREFIX = "xmdl";
	public static final String MODEL_DOCUMENT = "ModelDocument";
	public static String PT_SUFFIX = "PT";
	public static String VT_SUFFIX = "VT";
	public static final String PATH_DELIMETER = "/";
}
