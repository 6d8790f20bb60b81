package com.raldevan.concrete;

import com.raldevan.utilities.MailUtil;
import com.raldevan.utilities.TestUtil;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.ebayopensource.twin.Application;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.BeforeSuite;

/**
 * Suite-wide setup and teardown. Opens either a browser or a Twin Application session once, and
 * archives the output at the end.
 */
public class BaseTestPage extends WebDriverBase {

	@BeforeSuite
	public String launchBrowser() throws IOException {
		// Loads every file under the working directory whose name contains "properties", before
		// any key is read.
		loadProperties(new File("."));
		String browser = Property.getProperty("browser");
		String ApplicationName=Property.getProperty("application").toLowerCase();

		// application must be set. It is lower-cased, so "web" in any case selects a browser. Any
		// other value opens an Application session.
		if("web".equals(ApplicationName))
		{
			
		try {
			DesiredCapabilities capability = new DesiredCapabilities();
			// CAPABILITY FOR firefox
			if (browser.equalsIgnoreCase("FF")|| browser.equalsIgnoreCase("firefox")) {
				capability = DesiredCapabilities.firefox();
				capability.setBrowserName("firefox");
				driver = new FirefoxDriver(capability);
			}
			// CAPABILITY FOR IE
			else if(browser.equalsIgnoreCase("IE")|| browser.equalsIgnoreCase("InternetExplorer")) {
				capability = DesiredCapabilities.internetExplorer();
				capability.setJavascriptEnabled(true);
				capability.setCapability("acceptSslCerts", true);
				// The path is "./" + input_Folder + IEDriverExe_path with no separator added, so
				// input_Folder must end with one.
				System.setProperty("webdriver.ie.driver","."+File.separator+Property.getProperty("input_Folder")
						+Property.getProperty("IEDriverExe_path"));
				driver = new InternetExplorerDriver(capability);
			}
			// CAPABILITY FOR CHROME
			else if(browser.equalsIgnoreCase("CH")|| browser.equalsIgnoreCase("Chrome")) {
				System.setProperty("webdriver.chrome.driver", "."+File.separator+Property.getProperty("input_Folder")
						+Property.getProperty("ChromeDriverExe_path"));
				driver = new ChromeDriver();
			}
			driver.manage().window().maximize();

		} catch (Exception e) {
			// Failures are printed and returned as "fail", not thrown. An unrecognised browser name
			// leaves driver null, so maximize throws and this branch is taken.
			e.printStackTrace();
			return "fail";
		}
		}
		else 
		{
			LoginApp  = new Application(new URL(Property.getProperty("application_url")));
			LoginApp.open("Databaselogin", null);
			
			
		}
		return "pass";
	}

	

	@AfterSuite
	public static void quitbrowser() throws Exception {
		// CreateZipFile and SendMail are y/n flags. Mail is sent only when a zip was made, and it
		// attaches the zip path.
		if(Property.getProperty("CreateZipFile").trim().equalsIgnoreCase("y")) {
			TestUtil.zipFolder(Property.getProperty("Output_Folder"), Property.getProperty("ZipFolder_Path"));
			if(Property.getProperty("SendMail").trim().equalsIgnoreCase("y")) {
				MailUtil.sendMail(Property.getProperty("ZipFolder_Path"));
			}else {
				System.out.println("<SendMail> condition in N in Config.properties file.... ");
			}
		}
		else {
			System.out.println("There is no .zip file created for attachment please check the <CreateZipFile> condition in Config.properties file.... ");
		}

		// An application (non-web) run has no browser. quit ends the driver process too.
		if (driver != null) {
			driver.quit();
		}
	}

}
