/*
 * Reads test data from an XML file into data-bean subclasses by reflection. readXMLfile parses the
 * file named by test_data_folder and XML_FileName, takes the next element with the given tag using
 * the static cursor xmlCount, and passes each child element's name and text to fillData, which
 * calls the subclass's matching setter. The cursor, the parent name and the node list are static,
 * so every bean shares them for the whole run. getNodeCount parses the file again to count the
 * elements with a tag.
 */
package com.raldevan.utilities;

import com.raldevan.concrete.WebDriverBase;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.testng.annotations.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BaseDataBean extends WebDriverBase {

	public static NodeList nodeList;
	/**
	 * Index of the next node to read for xmlParentNode.
	 */
	public static int xmlCount = 0;
	// The parent node name that xmlCount counts
	public static String xmlParentNode;

	public NodeList readXMLfile(String parentNode) throws InterruptedException {
		try {
			// Test data is read from test_data_folder/XML_FileName.
			File fXmlFile = new File(Property.getProperty("test_data_folder")
					.trim() + File.separator + Property.getProperty("XML_FileName"));

			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			// With both external entity features off, the parser does not load files that the XML
			// refers to.
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(fXmlFile);
			// normalize merges adjacent text nodes, so getTextContent gives each value as one
			// string.
			doc.getDocumentElement().normalize();
			nodeList = doc.getElementsByTagName(parentNode);
			// Each call fills the bean from the next matching node. A different parent node name
			// starts again from its first node.
			if (!parentNode.equals(xmlParentNode)) {
				xmlParentNode = parentNode;
				xmlCount = 0;
			}
			// Once every node is used, later calls leave the bean as it is. With three login
			// nodes, calls 1 to 3 read nodes 0, 1 and 2, and call 4 changes nothing.
			if (xmlCount < nodeList.getLength()) {
				for (int z = 0; z < nodeList.item(xmlCount).getChildNodes()
						.getLength(); z++) {
					Node nodechild = nodeList.item(xmlCount).getChildNodes().item(z);
					// Whitespace text nodes between tags are skipped, so only child elements
					// become fields.
					if (nodechild.getNodeType() == Node.ELEMENT_NODE) {
						fillData(nodechild.getNodeName(),
								nodechild.getTextContent());
					}

				}
				xmlCount++;
			}

		} catch (Exception exp) {
			exp.printStackTrace();
		}

		// After a parse failure this is the list from an earlier call, or null if there was none.
		return nodeList;
	}

	@Deprecated
	@Test
	public static void readProperty(String Config) throws IOException {

	}

	@Deprecated
	@Test
	public static void readOR(String Or) throws IOException {

	}

	// Calls the matching String setter ("set" + field name) of the subclass
	public void fillData(String fieldName, String Value)
			throws IllegalAccessException, IllegalArgumentException,
			InvocationTargetException {
		// getDeclaredFields covers only fields declared in the runtime subclass itself, not those
		// inherited from its parents.
		Field[] fields = getClass().getDeclaredFields();
		Method[] Methods = getClass().getDeclaredMethods();

		for (Field field : fields) {
			// Matching ignores case: a <LoginName> element matches field loginName and a method
			// named setloginname.
			if (field.getName().equalsIgnoreCase(fieldName)) {

				for (Method method : Methods) {
					if (method.getName().equalsIgnoreCase(
							"set" + field.getName())) {
						// Fields of other types are skipped, because the value is always passed as
						// a String.
						if (field.getType().equals(String.class)) {
							method.invoke(this, Value);
						}

					}
				}

			}

		}

	}

	public int getNodeCount(String ParentNode) throws InterruptedException {
		try {
			File fXmlFile = new File(Property.getProperty("test_data_folder")
					.trim() + File.separator + Property.getProperty("XML_FileName"));
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(fXmlFile);
			doc.getDocumentElement().normalize();

			nodeList = doc.getElementsByTagName(ParentNode);

		} catch (Exception exp) {
			exp.printStackTrace();
		}
		// If parsing fails before any list was stored, nodeList is null and this throws
		// NullPointerException.
		return nodeList.getLength();
	}
}
