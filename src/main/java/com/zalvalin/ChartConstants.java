/*
 * Integer ids that pick a dialog in DialogCreator.createDialog and in Activity showDialog calls.
 */
package com.zalvalin;

public class ChartConstants {
	
	public static final int SCREEN_SNAPSHOT = 0;
	public static final int DIALOG_CONFIRM = 1;
	public static final int DIALOG_ALERT_INVALID = 2;
	public static final int DIALOG_ALERT_VALID = 3;
	public static final int NAME_IMAGE = 4;
}
