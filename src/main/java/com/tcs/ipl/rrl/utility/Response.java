package com.tcs.ipl.rrl.utility;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Response
{

	/**
	 * Gives response from server as string
	 * 
	 * @param url
	 * @return
	 * @throws IOException
	 */
	public static String getResponse( URL url )  throws IOException
	{
	    URLConnection conn = url.openConnection();
	    // 30 seconds, independent of Codes.URL_TIMEOUT.
	    conn.setConnectTimeout(30 * 1000);
            InputStream in = conn.getInputStream();
	    // The bytes are decoded once at the end, so a character split between reads stays whole.
	    ByteArrayOutputStream b = new ByteArrayOutputStream();
	    byte[] buff = new byte[1024];
	    int count;
	    try {
	        // A read returning 0 or -1 ends the loop.
	        while((count=in.read(buff))>0)
	            b.write(buff,0,count);
	    } finally {
	        in.close();
	    }
	    return b.toString();
	}
	
	/**
	 * fileName is relative to the assets root; any text file works, not only JSON.
	 */
	public static String getJsonFromFile(String fileName,Context mContext) throws Exception
	{
		InputStream in = mContext.getAssets().open(fileName);
	    ByteArrayOutputStream b = new ByteArrayOutputStream();
	    byte[] buff = new byte[1024];
	    int count;
	    try {
	        while((count=in.read(buff))>0)
	            b.write(buff,0,count);
	    } finally {
	        in.close();
	    }
	    return b.toString();
	}

}
