/*
 * Extends Selenium's page-factory Annotations so a @FindBy's using value is treated as a key into
 * a locator properties file, not as the locator itself. The file is
 * ./<input_Folder>/<FileLocator>, where input_Folder comes from the shared WebDriverBase
 * properties, so those must be loaded first. The How value then picks the By factory that receives
 * the looked-up string.
 */
package com.raldevan.concrete;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Properties;

import org.openqa.selenium.By;
import org.openqa.selenium.support.ByIdOrName;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.How;
import org.openqa.selenium.support.pagefactory.Annotations;

public class BaseAnnotations extends Annotations {
	/**
	 * Kept only to name the field in the exception message.
	 */
	Field field;
	File FileLocator;
	/**
	 * Each load adds to or overwrites entries in this table.
	 */
	Properties PropertyAnnotations = new Properties();

	public BaseAnnotations(File FileLocator, Field field) {
		super(field);
		this.field = field;
		this.FileLocator = FileLocator;
	}

	@Override
	protected By buildByFromFindBy(FindBy findBy) {
		How how = findBy.how();
		try {

			System.out.println("Input folder path."+File.separator
					+ WebDriverBase.Property.getProperty("input_Folder")
							.trim() + File.separator + FileLocator);
			// The file is read again for every field. A read failure is printed, and the lookup
			// below then returns null.
			try (FileInputStream locators = new FileInputStream(
					"."+File.separator
							+ WebDriverBase.Property.getProperty("input_Folder")
									.trim() + File.separator + FileLocator)) {
				PropertyAnnotations.load(locators);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		// The annotation's "using" value is a key into the locator properties file
		String using = PropertyAnnotations.getProperty(findBy.using());
		// Example: How.CSS with using "txtUserName" returns By.cssSelector of whatever txtUserName
		// maps to in the file.
		switch (how) {
		case CLASS_NAME:
			return By.className(using);
		case CSS:
			return By.cssSelector(using);
		case ID:
			return By.id(using);
		case ID_OR_NAME:
			return new ByIdOrName(using);
		case LINK_TEXT:
			return By.linkText(using);
		case NAME:
			return By.name(using);
		case PARTIAL_LINK_TEXT:
			return By.partialLinkText(using);
		case TAG_NAME:
			return By.tagName(using);
		case XPATH:
			return By.xpath(using);
		}

		// Reached for any How constant that has no case above.
		throw new IllegalArgumentException("Cannot determine how to locate element " + field);
	}
}
