/*
 * Checks that BaseAnnotations turns each How kind into the matching Selenium By, reading the
 * "using" value as a key into or.properties rather than as the locator itself. The nested Page
 * class has one field per kind, all keyed on txtUserName, and the test compares each field's
 * buildBy result with a By built from the value stored under that key.
 */
package com.raldevan.concrete;

import static org.testng.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ByIdOrName;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.How;
import org.testng.annotations.Test;

public class BaseAnnotationsTest {

	static class Page {
		@FindBy(how = How.CLASS_NAME, using = "txtUserName") WebElement className;
		@FindBy(how = How.CSS, using = "txtUserName") WebElement css;
		@FindBy(how = How.ID, using = "txtUserName") WebElement id;
		@FindBy(how = How.ID_OR_NAME, using = "txtUserName") WebElement idOrName;
		@FindBy(how = How.LINK_TEXT, using = "txtUserName") WebElement linkText;
		@FindBy(how = How.NAME, using = "txtUserName") WebElement name;
		@FindBy(how = How.PARTIAL_LINK_TEXT, using = "txtUserName") WebElement partialLinkText;
		@FindBy(how = How.TAG_NAME, using = "txtUserName") WebElement tagName;
		@FindBy(how = How.XPATH, using = "txtUserName") WebElement xpath;
	}

	@Test
	public void everyHowKindLooksUpItsKeyInTheLocatorFile() throws Exception {
		WebDriverBase.loadProperties(new File("."));
		Properties locators = new Properties();
		// BaseAnnotations below gets only the bare name or.properties, so these expected values
		// assume it reads the same file under input_Folder.
		locators.load(new FileInputStream(new File(WebDriverBase.Property.getProperty("input_Folder"), "or.properties")));
		String value = locators.getProperty("txtUserName");
		// ID_OR_NAME has no By factory method and maps to ByIdOrName; this array must stay in the
		// same order as the field names below.
		By[] expected = { By.className(value), By.cssSelector(value), By.id(value), new ByIdOrName(value),
				By.linkText(value), By.name(value), By.partialLinkText(value), By.tagName(value), By.xpath(value) };
		String[] fields = { "className", "css", "id", "idOrName", "linkText", "name", "partialLinkText", "tagName", "xpath" };
		for (int i = 0; i < fields.length; i++) {
			BaseAnnotations annotations = new BaseAnnotations(new File("or.properties"), Page.class.getDeclaredField(fields[i]));
			// The field name is the failure message, so a mismatch names the How kind that broke.
			assertEquals(annotations.buildBy(), expected[i], fields[i]);
		}
	}
}
