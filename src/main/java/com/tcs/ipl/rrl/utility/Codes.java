/*
 * Constants shared by the utility classes: density labels returned by Util.getScreenType, the
 * connect timeout and file suffix that Util.downloadFile applies, integer status codes, data keys,
 * the server base URL and the parts of the on-device storage path. Several fields are non-final
 * statics, so a change made at run time is seen by every later reader.
 */
package com.tcs.ipl.rrl.utility;

public class Codes {

	/**
	 * 
	 * Device Density Types
	 */

	public static final String LDPI = "ldpi";
	public static final String MDPI = "mdpi";
	public static final String HDPI = "hdpi";
	public static final String XHDPI = "xhdpi";

	/**
	 * URL connection timeout in milliseconds
	 */

	public static int URL_TIMEOUT = 15000;

	/**
	 * Response codes
	 */
	public static final int ErrorNet = 0;
	public static final int ErrorServerCommunication = 1;
	public static final int ErrorNoDataFound = 2;
	public static final int Data_Corrupted = 3;
	/**
	 * Success is -1, so it cannot collide with the error codes 0 to 3 above.
	 */
	public static final int Success = -1;

	public static final String TWITTER_PARSING = "twitter_parsing";
	public static final String NEWS_PARSING = "news_parsing";

	public static final String T20_MATCHES = "T20";
	public static final String IPL_SEASON_2013 = "IPL_SEASON_2013";
	public static final String IPL_SEASON_AGG = "IPL_SEASON_AGG";
	public static final String LEGUE_STANDING = "LEGUE_STANDING";

	public static String URL_RRL = "http://team-site.example/Data/Sites/1/skins/IPLJaipur/MobileApp/xml/";
	public static final String NA = "NA";

	/** Data directories */
	public static String sd_path = "/.ipl_data/";
	public static String asset_player_data_path ="player_batting_bowling_data/";



	/**
	 * Store Common Strings.
	 * 
	 */

	public static final String AVAILABLE = "Available";
	public static final String NOT_AVAILABLE = "Not yet available";
	public static String file_format = ".xml";

}
