/*
 * Empty class marked deprecated; it declares no members at all.
 */
package com.raldevan.utilities;

@Deprecated
public class Constants {
	
}
