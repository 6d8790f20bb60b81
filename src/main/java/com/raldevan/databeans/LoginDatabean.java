package com.raldevan.databeans;

import com.raldevan.utilities.BaseDataBean;

// Filled from a <login> node of the test data by BaseDataBean.readXMLfile
public class LoginDatabean extends BaseDataBean {
	/**
	 * Stays null when no login node is left to read.
	 */
	private String loginName;

	public String getloginName() {
		return loginName;
	}

	public void setloginName(String loginName) {
		this.loginName = loginName;
	}
}
