/*
 * Page object for the login screen: constructing it passes the shared driver, this page and the
 * or.properties name to initElements, then opens application_url.
 */
package com.raldevan.Screen360.pages;

import com.raldevan.concrete.BaseWebPage;

import java.io.File;

import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.How;

public class LoginPage extends BaseWebPage {
	@FindBy(how = How.CSS, using = "txtUserName")
	WebElement username;
	
	 public LoginPage()
	 {
	 File filename = new File("or.properties");
	 initElements(driver, this,filename); 
	 // driver must already exist here, so the suite's browser setup has to run before any
	 // LoginPage is built.
	 driver.get(Property.getProperty("application_url"));
	
	 }

	 public WebElement UserName()
	 {
	   return username;   
	 }
	
	 

}
