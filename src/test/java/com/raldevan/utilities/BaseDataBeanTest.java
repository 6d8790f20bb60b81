/*
 * Checks how BaseDataBean.readXMLfile hands out test-data records. The static xmlCount is shared
 * by all beans, so each new bean takes the next node of the named parent, and a bean past the last
 * node gets no value. The second test writes its own file under target and points test_data_folder
 * and XML_FileName at it.
 */
package com.raldevan.utilities;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNull;

import com.raldevan.concrete.WebDriverBase;
import com.raldevan.databeans.LoginDatabean;

import java.io.File;
import java.nio.file.Files;

import org.testng.annotations.Test;

public class BaseDataBeanTest {

	@Test
	public void successiveBeansTakeSuccessiveNodesUntilTheyRunOut() throws Exception {
		WebDriverBase.loadProperties(new File("."));
		BaseDataBean.xmlCount = 0;
		LoginDatabean first = new LoginDatabean();
		first.readXMLfile("login");
		LoginDatabean second = new LoginDatabean();
		second.readXMLfile("login");
		LoginDatabean past = new LoginDatabean();
		past.readXMLfile("login");

		assertEquals(first.getloginName(), "alice");
		assertEquals(second.getloginName(), "bob");
		// With two login nodes, the third bean reads nothing and its loginName stays null instead
		// of throwing.
		assertNull(past.getloginName());
		assertEquals(new BaseDataBean().getNodeCount("login"), 2);
		assertEquals(new BaseDataBean().getNodeCount("missing"), 0);
	}

	@Test
	public void aDifferentParentNodeStartsFromItsFirstNode() throws Exception {
		WebDriverBase.loadProperties(new File("."));
		Files.write(new File("target", "TwoKinds.xml").toPath(),
				"<data><login><loginName>alice</loginName></login><admin><loginName>root</loginName></admin></data>".getBytes("UTF-8"));
		WebDriverBase.Property.setProperty("test_data_folder", "target");
		WebDriverBase.Property.setProperty("XML_FileName", "TwoKinds.xml");
		try {
			// Reading a login node advances the shared counter, yet the admin bean still gets
			// root, the first admin node.
			new LoginDatabean().readXMLfile("login");
			LoginDatabean admin = new LoginDatabean();
			admin.readXMLfile("admin");
			assertEquals(admin.getloginName(), "root");
		} finally {
			WebDriverBase.loadProperties(new File("."));
		}
	}
}
