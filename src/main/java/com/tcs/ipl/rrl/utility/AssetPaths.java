package com.tcs.ipl.rrl.utility;

/**
 * File names used by the app; PLAYERS_LIST carries no directory part.
 */
public class AssetPaths {

	/**
	 * Path file of all batsman and bowlers
	 */
	public static String PLAYERS_LIST = "player_list.txt";
}
