/*
 * Holds the static state shared by tests, pages and utilities: the WebDriver, one merged
 * Properties table, the Extent report and its current test, the run's report folder and an
 * Application handle. TestNG runs BeforeTest before BeforeClass, so makeDirAndHtmlFiles sets
 * RuntimehtmlSuitpath before Report builds the report file inside it. Properties must be loaded
 * before either, because both read folder names from them. The report is flushed and closed after
 * each test tag.
 */
package com.raldevan.concrete;

import com.raldevan.utilities.ExtentManager;
import com.raldevan.utilities.TestUtil;
import com.relevantcodes.extentreports.ExtentReports;
import com.relevantcodes.extentreports.ExtentTest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.ebayopensource.twin.Application;
import org.openqa.selenium.WebDriver;
import org.testng.annotations.AfterTest;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeTest;

public class WebDriverBase extends AbstractPageFactory {
	/**
	 * Static, so every page and test instance drives the same browser.
	 */
	public static WebDriver driver;
	public static Properties Property = new Properties();
	public static ExtentReports TestStart;
	public static ExtentTest TestLogger; 
	public static File RuntimehtmlSuitpath;
	public static Application LoginApp;
	
	@BeforeClass
	public void Report() {
		TestStart = new ExtentManager().Instance();
	}
	 // Recursively loads every file whose name contains "properties" into Property
	 public static void loadProperties(File folder) throws IOException {
	 if (folder.isDirectory()) {

	 for (File file : folder.listFiles()) {

	 if (file.isDirectory()) {

	 loadProperties(file);

	 } else {

	 // Any file with "properties" in its name matches, so config and locator keys share one table,
	 // and a key repeated in two files keeps the value from whichever loads last.
	 if (file.getName().toLowerCase().contains("properties")) {
	 try (FileInputStream in = new FileInputStream(file)) {
	 Property.load(in);
	 }
	 }
	 }
	 }

	 }

	 }
	@BeforeTest
	public static void makeDirAndHtmlFiles() throws IOException{
		File RuntimeOutputFolderPath = new File("."+File.separator+Property.getProperty("Output_Folder")); 
		if(!RuntimeOutputFolderPath.exists()){
			// mkdir creates only the last folder, so Output_Folder's parent must already exist.
			RuntimeOutputFolderPath.mkdir();
		}
		
		File RuntimeHtmlPath=new File(RuntimeOutputFolderPath+File.separator+Property.getProperty("suitName"));
		if(!RuntimeHtmlPath.exists()){
			RuntimeHtmlPath.mkdir();
		}
		
		// The run folder name is day.monthname.year followed by 12-hour time, under
		// Output_Folder/suitName.
		RuntimehtmlSuitpath=new File(RuntimeHtmlPath+File.separator+TestUtil.getCurrentDateAndTime("dd.MMMMM.yyyyhh.mm.ss"));
		File Runtimescreenshotpath=new File(Property.getProperty("Output_Folder")+File.separator+"screenshots"+File.separator+Property.getProperty("suitName")+TestUtil.getCurrentDateAndTime("dd.MMMMM.yyyyhh.mm.ss"));
		if(!Runtimescreenshotpath.exists()){
			RuntimehtmlSuitpath.mkdir();
		}
		
	}

	@AfterTest
	public void closingReport(){
		// flush writes the collected results to the HTML file before close.
		TestStart.flush();
		TestStart.close();
	}
}
