/*
 * Runs the project's testng.xml in-process against a local HTTP server, then checks what the run
 * leaves behind. The first test loads the configuration and binds a com.sun HttpServer to the host
 * and port of application_url, where every path returns the bytes of stubs/login.html. It runs
 * TestNG with only its own listener, then checks the pass counts, the suite and class names kept
 * in TestNGUtil, the single HTML report under Output_Folder/suitName and that report's entry in
 * the zip at ZipFolder_Path. The second test calls quitbrowser with no driver and then reloads the
 * properties for later tests.
 */
package com.raldevan.Screen360.testflow;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.raldevan.concrete.BaseTestPage;
import com.raldevan.concrete.WebDriverBase;
import com.raldevan.utilities.BaseDataBean;
import com.raldevan.utilities.TestNGUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipFile;

import org.testng.ITestResult;
import org.testng.TestListenerAdapter;
import org.testng.TestNG;
import org.testng.annotations.Test;

// Runs testng.xml as a user does, with stubs/login.html served on application_url
public class RegressionSuitTest {

	@Test
	public void suiteRunsOncePerLoginRecordAndLeavesReportAndZip() throws Exception {
		WebDriverBase.loadProperties(new File("."));
		URL url = new URL(WebDriverBase.Property.getProperty("application_url"));
		final byte[] page = Files.readAllBytes(new File("stubs", "login.html").toPath());
		HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		// The "/" context matches every request path, so each request gets status 200 and the same
		// page, with its length sent up front.
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, page.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(page);
			}
		});
		server.start();
		TestListenerAdapter results = new TestListenerAdapter();
		try {
			// xmlCount is static and other tests in the same JVM advance it, so it is reset here
			// and the suite reads login records from the first node.
			BaseDataBean.xmlCount = 0;
			TestNG testng = new TestNG();
			// With default listeners off TestNG writes none of its own reports, and the adapter
			// added below is the only source of the results checked later.
			testng.setUseDefaultListeners(false);
			testng.setTestSuites(Collections.singletonList("testng.xml"));
			testng.addListener(results);
			testng.run();
		} finally {
			// Stopping in finally frees the port even when the run throws.
			server.stop(0);
		}

		assertEquals(results.getFailedTests().size(), 0);
		assertEquals(results.getSkippedTests().size(), 0);
		int tc1 = 0, tc2 = 0;
		for (ITestResult result : results.getPassedTests()) {
			tc1 += result.getName().equals("TC1") ? 1 : 0;
			tc2 += result.getName().equals("TC2") ? 1 : 0;
		}
		// TC1 must pass once per login node in the test data, so two login records mean two
		// passes, while TC2 runs exactly once.
		assertEquals(tc1, new BaseDataBean().getNodeCount("login"));
		assertEquals(tc2, 1);
		assertEquals(TestNGUtil.currentSuitName, "RegressionSuit");
		assertEquals(TestNGUtil.currentClassName, "RegressionSuit");

		// The run's folder must sit directly under Output_Folder/suitName; canonical files make
		// paths such as "./out" and "out" compare equal.
		File run = WebDriverBase.RuntimehtmlSuitpath;
		assertEquals(run.getParentFile().getCanonicalFile(), new File(WebDriverBase.Property.getProperty("Output_Folder"),
				WebDriverBase.Property.getProperty("suitName")).getCanonicalFile());
		File[] reports = run.listFiles();
		assertEquals(reports.length, 1);
		String html = new String(Files.readAllBytes(reports[0].toPath()), "UTF-8");
		assertTrue(html.contains("Timesheet Login") && html.contains("Verify Testing HomePage"));

		try (ZipFile zip = new ZipFile(WebDriverBase.Property.getProperty("ZipFolder_Path"))) {
			// The entry name joins the properties' Output_Folder, suitName, run folder and report
			// name with "/"; a missing entry makes getEntry return null and fails the test.
			String entry = WebDriverBase.Property.getProperty("Output_Folder") + "/" + WebDriverBase.Property.getProperty("suitName")
					+ "/" + run.getName() + "/" + reports[0].getName();
			assertEquals(zip.getEntry(entry).getSize(), reports[0].length());
		}
	}

	@Test
	public void teardownOfAnApplicationRunHasNoBrowserToClose() throws Exception {
		WebDriverBase.loadProperties(new File("."));
		// With no driver and CreateZipFile set to n, the test passes only if quitbrowser returns
		// without throwing; the reload in finally puts the file's property values back.
		WebDriverBase.driver = null;
		WebDriverBase.Property.setProperty("CreateZipFile", "n");
		try {
			BaseTestPage.quitbrowser();
		} finally {
			WebDriverBase.loadProperties(new File("."));
		}
	}
}
