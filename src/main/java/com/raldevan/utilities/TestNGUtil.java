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

	/**
	 * Despite its "get" prefix, this method and its siblings only assign the field.
	 */
	public static void getCurrentSuitName(String string) {
		currentSuitName = string;
	}
	
	public static void getCurrentTestName(String string) {
		currentTestName = string;
	}

	public static void getCurrentClassName(String string) {
		currentClassName = string;
	}
	public static void getSuitEndTime(String string) {
		suitEndTime = string;
	}
	public static void getSuitStartTime(String string) {
		suitStartTime = string;
	}
}
