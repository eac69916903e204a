/*
 * A linear search with equals that stops at the first match. A null name matches nothing, while a
 * null entry in the array throws when it is reached.
 */
package com.zalvalin;

/**
 * Small lookups for the chart classes.
 */
public class MathHelper {

	/**
	 * True when name is one of the entries; a null array, as File.list gives for a missing
	 * directory, holds nothing.
	 */
	public static boolean findStringInArrayList(String name, String[] list) {
		if (list != null) {
			for (String entry : list) {
				if (entry.equals(name)) {
					return true;
				}
			}
		}
		return false;
	}
}
