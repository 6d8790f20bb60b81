package com.raldevan.concrete;

import java.io.File;
import java.lang.reflect.Field;

import org.openqa.selenium.SearchContext;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.pagefactory.DefaultElementLocator;
import org.openqa.selenium.support.pagefactory.DefaultFieldDecorator;
import org.openqa.selenium.support.pagefactory.ElementLocator;
import org.openqa.selenium.support.pagefactory.ElementLocatorFactory;

/**
 * Binds a page's @FindBy fields through Selenium's PageFactory. Each locator is built by
 * BaseAnnotations, so every "using" value is a key into the given locator file.
 */
public abstract class AbstractPageFactory {

	/**
	 * Each field gets its own locator. Fields the decorator does not handle, such as ones that are
	 * neither WebElement nor List<WebElement>, are left unset by PageFactory.
	 */
	public static void initElements(final SearchContext driver, Object page, final File FileLocator) {
		PageFactory.initElements(new DefaultFieldDecorator(new ElementLocatorFactory() {
			public ElementLocator createLocator(Field field) {
				return new DefaultElementLocator(driver, new BaseAnnotations(FileLocator, field));
			}
		}), page);
	}
}
