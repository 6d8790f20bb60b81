// Stand-in for the Twin client's Application (org.ebayopensource.twin), which no registry serves.
// Twin's server remote-controls Windows desktop applications; this stand-in only keeps and prints
// what it was asked to open, so that BaseTestPage's desktop branch runs.
package org.ebayopensource.twin;

import java.net.URL;

public class Application {
	public final URL url;
	public String openedApplication;
	public String openedVersion;

	public Application(URL url) {
		this.url = url;
	}

	public void open(String application, String version) {
		openedApplication = application;
		openedVersion = version;
		System.out.println("Twin stand-in at " + url + ": open " + application + " version " + version);
	}
}
