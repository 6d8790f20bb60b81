package com.raldevan.utilities;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNull;

import com.raldevan.concrete.WebDriverBase;
import com.raldevan.databeans.LoginDatabean;

import java.io.File;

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
		assertNull(past.getloginName());
		assertEquals(new BaseDataBean().getNodeCount("login"), 2);
		assertEquals(new BaseDataBean().getNodeCount("missing"), 0);
	}
}
