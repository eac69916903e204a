/*
 * Lists the team's players. The JSON file named by AssetPaths.PLAYERS_LIST is read through
 * Response, parsed into Player objects and bound to the list view through PlayerDeatilsAdapter.
 * Any failure while reading or parsing is printed and leaves the list empty.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.tcs.ipl.rrl.adapters.PlayerDeatilsAdapter;
import com.tcs.ipl.rrl.beans.Player;
import com.tcs.ipl.rrl.parsers.PlayersListParser;
import com.tcs.ipl.rrl.utility.AssetPaths;
import com.tcs.ipl.rrl.utility.Response;

import java.util.ArrayList;

public class PlayersList extends Activity {

	private ListView lPlayList = null;
	private Context context = null;
	private TextView tHeading;
	private ArrayList<Player> playerList = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_list);
		
		//get the activity context
		context = this;
		
		initUIElements();
		fillUIElements();
	}
	
	//init references
	private void initUIElements()
	{
		lPlayList = (ListView) findViewById(R.id.lPlayerList);
		tHeading=(TextView)findViewById(R.id.tHeading);
	}
	
	private void fillUIElements()
	{
		try{
			String response = Response.getJsonFromFile(AssetPaths.PLAYERS_LIST,context);
			playerList = PlayersListParser.parsePlayerJson(response);
			tHeading.setText(getString(R.string.h_players));
			Handler handler = new Handler();
			// The adapter is set from a posted runnable, so it is attached on a later pass of the
			// main thread's queue, after onCreate returns.
			handler.post(new Runnable() {
				@Override
				public void run() {
					lPlayList.setAdapter(new PlayerDeatilsAdapter(context,playerList));
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
