package com.raldevan.utilities;

/**
 * Holds the names and times of the currently running TestNG suite, test and class.
 **/
public class TestNGUtil {

	
	/**
	 * These fields are plain statics with no synchronization, so tests running in parallel
	 * overwrite each other's values.
	 */
	public static String currentSuitName;
	public static String currentTestName;
	public static String currentClassName;
	public static String suitEndTime;
	public static String suitStartTime;

	public static void setCurrentSuitName(String string) {
		currentSuitName = string;
	}
	
	public static void setCurrentTestName(String string) {
		currentTestName = string;
	}

	public static void setCurrentClassName(String string) {
		currentClassName = string;
	}
	public static void setSuitEndTime(String string) {
		suitEndTime = string;
	}
	public static void setSuitStartTime(String string) {
		suitStartTime = string;
	}
}
