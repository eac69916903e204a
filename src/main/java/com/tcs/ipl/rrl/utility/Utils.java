/*
 * Two standalone helpers: a static copy from one stream to another in 1024-byte chunks, and an
 * instance method that maps full team names to short codes.
 */
package com.tcs.ipl.rrl.utility;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

	public static void CopyStream(InputStream is, OutputStream os)
	{
	    final int buffer_size=1024;
	    try
	    {
	        byte[] bytes=new byte[buffer_size];
	        for(;;)
	        {
	          // The loop ends only at end of stream (-1). Both streams stay open, and any
	          // exception stops the copy quietly.
	          int count=is.read(bytes, 0, buffer_size);
	          if(count==-1)
	              break;
	          os.write(bytes, 0, count);
	        }
	    }
	    catch(Exception ex){}
	}
	
	/**
	 * Matching ignores case. A name not in the list comes back unchanged, and a null name throws
	 * NullPointerException.
	 */
	public  String getAcronyms(String teamName)
	{
		if(teamName.equalsIgnoreCase("Rajasthan Royals")) teamName="RR";
		else if(teamName.equalsIgnoreCase("Mumbai Indians")) teamName="MI";
		else if(teamName.equalsIgnoreCase("Kolkata Knight Riders")) teamName="KKR";
		else if(teamName.equalsIgnoreCase("Royal Challengers Bangalore")) teamName="RCB";
		else if(teamName.equalsIgnoreCase("Delhi Daredevils")) teamName="DD";
		else if(teamName.equalsIgnoreCase("Chennai Super kings")) teamName="CSK";
		else if(teamName.equalsIgnoreCase("Pune Warriors India")) teamName="PWI";
		else if(teamName.equalsIgnoreCase("Sunrisers Hyderabad")) teamName="SRH";
		else if(teamName.equalsIgnoreCase("Kings XI Punjab")) teamName="KXIP";
		return teamName;
		
		
	}
		
}
