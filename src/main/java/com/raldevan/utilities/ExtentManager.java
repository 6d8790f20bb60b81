package com.raldevan.utilities;

import com.raldevan.concrete.BaseWebPage;
import com.relevantcodes.extentreports.ExtentReports;

import java.io.File;

public class ExtentManager {

public ExtentReports Instance()
{
	String RUN_DATE = TestUtil.getCurrentDateAndTime("dd.MMMMM.yyyy");
	
	// The file is <RuntimehtmlSuitpath>/<day.monthname.year>.html. The true argument replaces an
	// existing report of the same name.
	String Path =BaseWebPage.RuntimehtmlSuitpath+File.separator+RUN_DATE+".html";
	return new ExtentReports(Path, true);
	}
}
