/*
 * Turns JSON text holding a player_list array into Player objects, one per array element in array
 * order, copying each known key into the matching setter.
 */
package com.tcs.ipl.rrl.parsers;

import com.tcs.ipl.rrl.beans.Player;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayersListParser {

	/**
	 * A malformed top-level document throws out of this method. A missing or non-array player_list
	 * returns null rather than an empty list, and an empty array yields an empty list.
	 */
	public static ArrayList<Player> parsePlayerJson(String result)
			throws Exception {
		ArrayList<Player> playerList = new ArrayList<Player>();

		JSONObject object = new JSONObject(result);
		JSONArray jArray;
		try {

			jArray = object.getJSONArray("player_list");
		} catch (Exception e) {
			return null;
		}

		for (int i = 0; i < jArray.length(); i++) {

			Player player = new Player();

			// Each element must be an object, otherwise getJSONObject throws and the whole call
			// fails; absent keys simply leave that Player field unset.
			JSONObject json_data = jArray.getJSONObject(i);

			if (json_data.has("name"))
				player.setFullName(json_data.getString("name"));

			if (json_data.has("nickname"))
				player.setNickName(json_data.getString("nickname"));

			if (json_data.has("player_number"))
				player.setPlayerNumber(json_data.getString("player_number"));

			if (json_data.has("born"))
				player.setBirthDetails(json_data.getString("born"));

			if (json_data.has("height"))
				player.setHeight(json_data.getString("height"));

			if (json_data.has("batting_style"))
				player.setBattingStyle(json_data.getString("batting_style"));

			if (json_data.has("bowling_style"))
				player.setBowlingStyle(json_data.getString("bowling_style"));

			if (json_data.has("pic_path"))
				player.setPicPathAsset(json_data.getString("pic_path"));

			if (json_data.has("role"))
				player.setRole(json_data.getString("role"));

			if (json_data.has("ipl_debut"))
				player.setIplDebut(json_data.getString("ipl_debut"));

			if (json_data.has("nationality"))
				player.setNationality(json_data.getString("nationality"));

			if (json_data.has("player_data_file"))
				player.setPlayerFileName(json_data.getString("player_data_file"));
			
			playerList.add(player);
		}

		return playerList;
	}

}
