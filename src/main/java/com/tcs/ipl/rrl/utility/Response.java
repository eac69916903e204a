package com.tcs.ipl.rrl.utility;

import android.content.Context;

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
	    StringBuilder b = new StringBuilder();
	    byte[] buff = new byte[1024];
	    int count;
	    // A read returning 0 or -1 ends the loop.
	    while((count=in.read(buff))>0)
	        b.append(new String(buff,0,count));
	    return b.toString();
	}
	
	/**
	 * fileName is relative to the assets root; any text file works, not only JSON.
	 */
	public static String getJsonFromFile(String fileName,Context mContext) throws Exception
	{
		InputStream in = mContext.getAssets().open(fileName);
	    StringBuilder b = new StringBuilder();
	    byte[] buff = new byte[1024];
	    int count;
	    while((count=in.read(buff))>0)
	        b.append(new String(buff,0,count));
	    return b.toString();
	}

}
