/*
 * Empty class marked deprecated, with no fields or methods.
 */
package com.raldevan.utilities;

@Deprecated
public class ReportUtil {
}
