/*
 * Empty base for page objects, inheriting the shared driver and properties.
 */
package com.raldevan.concrete;

public class BaseWebPage extends WebDriverBase {
	
}
