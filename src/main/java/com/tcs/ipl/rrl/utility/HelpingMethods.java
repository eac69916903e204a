package com.tcs.ipl.rrl.utility;

/**
 * To store the common helping methods
 * 
 * 
 */

public class HelpingMethods
{

	public static String removeWhiteLineChars(String _arg)
	{
		// Drops every char outside printable ASCII 0x20-0x7E, including newlines, tabs and
		// non-ASCII letters; null input throws.
		String removedLines = _arg.replaceAll("[^\\x20-\\x7e]", "");
		return removedLines.trim();
	}

}
