/*
 * TestNG tests that each open an entry in the shared Extent report and then end it. TC1 reads
 * login data from XML and types the login name into the login page. TC2 only logs one pass and one
 * fail entry, the fail carrying an image path.
 */
package com.raldevan.Screen360.testflow;

import com.raldevan.Screen360.pages.LoginPage;
import com.raldevan.concrete.BaseTestPage;
import com.raldevan.databeans.LoginDatabean;
import com.relevantcodes.extentreports.LogStatus;

import org.testng.annotations.Test;

public class RegressionSuit extends BaseTestPage {

	@Test(description = "login")
	public void TC1() throws InterruptedException {

		TestLogger = TestStart.startTest("Timesheet Login",
				"Verify Login");
			LoginDatabean databean = new LoginDatabean();
			databean.readXMLfile("login");

			LoginPage login = new LoginPage();
			login.UserName().sendKeys(databean.getloginName());
			TestLogger.log(LogStatus.PASS, "QA & Validation");
			TestStart.endTest(TestLogger);
		
	}

	@Test
	public void TC2() {
		TestLogger = TestStart.startTest("Testing",
				"Verify Testing HomePage");

		TestLogger.log(LogStatus.PASS, "QA & Validation");
		TestLogger.log(
				LogStatus.FAIL,
				" doesn't contain QA & Validation",
				TestLogger.addScreencast(".\\"
						+ Property.getProperty("input_Folder") + "test.jpg"));
		TestStart.endTest(TestLogger);

	}
}
