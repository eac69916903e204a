/*
 * Shows one player's profile and their batting and bowling statistics per season. onCreate reads
 * the Player passed in the launching intent, fills the header views and starts GetDatasTask. That
 * task parses the player's data file from the bundled assets into a local parser. It then loads
 * the same file from the SD card, the assets or the network into the main parser, publishing
 * progress after each successful load. Each progress update shows the latest-season fragment
 * unless the user has picked another tab. The tab listener builds its fragments from lists
 * filtered out of the task's parsers, so both share the task field and otherTabClickedHack.
 */
package com.tcs.ipl.rrl;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tcs.ipl.rrl.beans.Player;
import com.tcs.ipl.rrl.beans.PlayerBattingData;
import com.tcs.ipl.rrl.beans.PlayerBowlingData;
import com.tcs.ipl.rrl.fragments.PlayerSeasonDetailsFragment;
import com.tcs.ipl.rrl.parsers.PlayerBattingBowlingParser;
import com.tcs.ipl.rrl.utility.Codes;
import com.tcs.ipl.rrl.utility.SegmentedRadioGroup;
import com.tcs.ipl.rrl.utility.Util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class PlayerDetails extends FragmentActivity
{
	private ImageView iPlayerPicture = null;
	private TextView tPlayerName = null, tCountry = null, tBorn = null;
	private Context context = null;
	private Player playerObj = null;
	/**
	 * Created in fillUIElements; the tab listener and showLatestIPLData read filtered lists from
	 * its parsers, so those parsers must be filled before a tab can show data.
	 */
	private GetDatasTask getDataTask = null;
	private SegmentedRadioGroup segmentButtons = null;
	private TextView tHeading = null;
	private ProgressBar topProgressBar = null;
	TextView tvInfo = null;
	/**
	 * Set when the user picks the older-IPL or T20 tab; while true, progress updates from the task
	 * leave the shown fragment alone instead of switching back to the latest season.
	 */
	private boolean otherTabClickedHack = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_details);
		
		//get the activity context
		context = this;
		
		// initUIElements must run first, because fillUIElements writes into the views it looks up
		// and attaches the listener to segmentButtons.
		initUIElements();
		fillUIElements();
	}
	
	//init references
	private void initUIElements()
	{
		iPlayerPicture = (ImageView) findViewById(R.id.iPlayerPicture);
		tPlayerName = (TextView) findViewById(R.id.tPlayerName);
		tCountry = (TextView) findViewById(R.id.tCountry);
		tBorn = (TextView) findViewById(R.id.tBorn);
		tHeading = (TextView) findViewById(R.id.tHeading);
		topProgressBar = (ProgressBar) findViewById(R.id.topProgressBar);
		tvInfo = (TextView) findViewById(R.id.tvInfoText);
		segmentButtons = (SegmentedRadioGroup) findViewById(R.id.segmentButtons);
		
		/*** adding radio buttons to the radio group ***/
		segmentButtons.addTextRadioButton(getString(R.string.itab_ipl6), R.string.itab_ipl6);
		// Each button takes its string resource id as its view id, which is why the listener
		// switches on R.string values and performClick looks up R.string.itab_ipl6.
		segmentButtons.addTextRadioButton(getString(R.string.itab_ipl1_5), R.string.itab_ipl1_5);
		segmentButtons.addTextRadioButton(getString(R.string.itab_t20), R.string.itab_t20);
		
		//widget dependant code
		Util.correctInnerTabDisplay(PlayerDetails.this, segmentButtons);	
	}
	
	/**
	 * Builds the latest-season tab from the main parser (isLocal false), which holds whichever
	 * source loaded last, then shows its update stamp, or a dash when the parser has no date.
	 * Clearing otherTabClickedHack lets later progress updates redraw this tab.
	 */
	private void showLatestIPLData()
	{
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		otherTabClickedHack = false;
		ft.replace(R.id.llFragment, 
				PlayerSeasonDetailsFragment.newInstance(getDataTask.getBattingList(PlayerBattingBowlingParser.IPL, R.string.itab_ipl6,false), getDataTask.getBowlingList(PlayerBattingBowlingParser.IPL, R.string.itab_ipl6,false),"IPL_SEASON_2013"));
		ft.commit();
		tvInfo.setVisibility(View.VISIBLE);
		if(getDataTask.getUpdateDate()==null){
			tvInfo.setText(getString(R.string.last_updated_on)+" "+getString(R.string.dash));
		}else{
			tvInfo.setText(getString(R.string.last_updated_on)+" "+getDataTask.getUpdateDate()+", at "+getDataTask.getUpdateTime()+" ");
		}
		
	}
	
	//listener for radio group
	private RadioGroup.OnCheckedChangeListener rbListener = new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) 
		{
			/*** handling view click for the respective views ***/
			try
			{
				// Any exception, for example from a task whose parsers are still null, is caught
				// and printed, so the shown fragment stays as it was.
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				switch(checkedId)
				{
					case R.string.itab_ipl6:
						
						
						showLatestIPLData();
						
						
						
						break;
						
					case R.string.itab_ipl1_5:
						// The older-season and T20 tabs read the asset-based local parser and set
						// the flag so that background progress cannot replace this tab.
						otherTabClickedHack = true;
						tvInfo.setVisibility(View.GONE);
						ft.replace(R.id.llFragment, 
								PlayerSeasonDetailsFragment.newInstance(getDataTask.getBattingList(PlayerBattingBowlingParser.IPL, R.string.itab_ipl1_5,true), getDataTask.getBowlingList(PlayerBattingBowlingParser.IPL, R.string.itab_ipl1_5,true),"IPL_SEASON_AGG"));
						ft.commit();
						
						// The lists are filtered again for the check; true means both the batting
						// and bowling aggregate rows report no positive match count.
						if(checkForHistory(getDataTask.getBattingList(PlayerBattingBowlingParser.IPL, R.string.itab_ipl1_5, true),
								getDataTask.getBowlingList(PlayerBattingBowlingParser.IPL, R.string.itab_ipl1_5,true),"IPL_SEASON_AGG")){
							tvInfo.setVisibility(View.VISIBLE);
							tvInfo.setText(playerObj.getFullName()+" was not part of RR in previous IPL seasons.");
						}else{
							tvInfo.setVisibility(View.VISIBLE);
							tvInfo.setText("Player data pertains to RR");
						}
						
						
						break;
						
					case R.string.itab_t20:
						otherTabClickedHack = true;
						tvInfo.setVisibility(View.GONE);
						ft.replace(R.id.llFragment, 
								PlayerSeasonDetailsFragment.newInstance(getDataTask.getBattingList(PlayerBattingBowlingParser.T20, R.string.itab_t20,true), getDataTask.getBowlingList(PlayerBattingBowlingParser.T20, R.string.itab_t20,true),"T20"));
						ft.commit();
						
						if(checkForHistory(getDataTask.getBattingList(PlayerBattingBowlingParser.T20, R.string.itab_t20, true),
								getDataTask.getBowlingList(PlayerBattingBowlingParser.T20, R.string.itab_t20,true),"T20")){
							tvInfo.setVisibility(View.VISIBLE);
							tvInfo.setText(playerObj.getFullName()+" was not part of previous T20 matches, so no data display.");
						}else{
							// Unlike the IPL aggregate tab, which always shows a note, a T20
							// player with history gets no info text.
							tvInfo.setVisibility(View.GONE);
						}
						
						
						break;
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Returns true only when the batting list and the bowling list each contain a row of the
	 * season's aggregate subtype whose Mat is not a positive integer. Example: batting "IPL
	 * Aggregate" with Mat "0" and bowling with Mat "-" gives true. If either list has no such row,
	 * or every such row has Mat "5", the result is false. Any other season label also gives false.
	 */
	private boolean checkForHistory(ArrayList<PlayerBattingData> playerBattingDataList, ArrayList<PlayerBowlingData> playerBowlingDataList, String _season) {
		boolean hasNoHistory=false;
		
		if(_season.equalsIgnoreCase("IPL_SEASON_AGG")){
			boolean noBattingHistory = false;
			boolean noBowlingHistory = false;
			for (PlayerBattingData playerBattingObj : playerBattingDataList) {
				
				// Subtypes are matched case-insensitively; a blank or non-numeric Mat fails
				// parseInt and counts as no history, just like zero.
				if (playerBattingObj.getSubType().equalsIgnoreCase("IPL Aggregate")) {
					try{
						int mat = Integer.parseInt(playerBattingObj.getMat());
						if(mat>0){
							
						}else{
							noBattingHistory = true;
						}
					}catch(Exception e){
						noBattingHistory = true;
					}
				}
			}
			for (PlayerBowlingData playerBowlingObj: playerBowlingDataList) {
				if (playerBowlingObj.getSubType().equalsIgnoreCase("IPL Aggregate")) {
					try{
						int mat = Integer.parseInt(playerBowlingObj.getMat());
						if(mat>0){
							
						}else{
							noBowlingHistory = true;
						}
					}catch(Exception e){
						noBowlingHistory = true;
					}
				}
			}
			
			// One side without history is not enough; a pure batsman with bowling Mat "0" still
			// returns false.
			if(noBattingHistory && noBowlingHistory){
				hasNoHistory = true;
			}else{
				hasNoHistory = false;
			}
		}else if(_season.equalsIgnoreCase("T20")){
			boolean noBattingHistory = false;
			boolean noBowlingHistory = false;
			for (PlayerBattingData playerBattingObj : playerBattingDataList) {
				
				if (playerBattingObj.getSubType().equalsIgnoreCase("T20s")) {
					try{
						int mat = Integer.parseInt(playerBattingObj.getMat());
						if(mat>0){
							
						}else{
							noBattingHistory = true;
						}
					}catch(Exception e){
						noBattingHistory = true;
					}
				}
			}
			for (PlayerBowlingData playerBowlingObj: playerBowlingDataList) {
				if (playerBowlingObj.getSubType().equalsIgnoreCase("T20s")) {
					try{
						int mat = Integer.parseInt(playerBowlingObj.getMat());
						if(mat>0){
							
						}else{
							noBowlingHistory = true;
						}
					}catch(Exception e){
						noBowlingHistory = true;
					}
				}
			}
			
			if(noBattingHistory && noBowlingHistory){
				hasNoHistory = true;
			}else{
				hasNoHistory = false;
			}
		}
		
		return hasNoHistory;
	}

	private void fillUIElements()
	{
		//player object passed by the caller
		playerObj = (Player) getIntent().getSerializableExtra("playerObj");
		
		//get picture from assets
		Util util = new Util();
		// The picture comes from the asset path stored on the player; when no bitmap is returned
		// the image view is hidden rather than left empty.
		Bitmap bitmap = util.getBitmapFromAsset(this,playerObj.getPicPathAsset());
		if(bitmap!=null){
			iPlayerPicture.setImageBitmap(bitmap);
		}else{//Unable to fetch image from asset
			iPlayerPicture.setVisibility(View.GONE);
		}
		
		if(playerObj!=null)
		{
			// The jersey heading is shown only for a non-empty number, otherwise it is blanked.
			if(playerObj.getPlayerNumber()!=null&&!playerObj.getPlayerNumber().equals("")){
				tHeading.setText("Jersey No."+playerObj.getPlayerNumber());
			}else{
				tHeading.setText("");
			}
			
			if(playerObj.getFullName()!=null)
				tPlayerName.setText(playerObj.getFullName().trim());
			else
				tPlayerName.setVisibility(View.GONE);
			
			if(playerObj.getNationality()!=null&&!playerObj.getNationality().trim().equals(""))
				tCountry.setText(playerObj.getNationality().trim());
			else
				tCountry.setText(getString(R.string.me_not_available));
			
			if(playerObj.getBirthDetails()!=null&&!playerObj.getBirthDetails().trim().equals(""))
				tBorn.setText(playerObj.getBirthDetails().trim());
			else
				tBorn.setText(getString(R.string.me_not_available));
		}
		
		// The listener is attached before the task starts, so the tab click made from
		// onProgressUpdate reaches it.
		segmentButtons.setOnCheckedChangeListener(rbListener);
		
		//start task to get all the presentable data
		getDataTask = null;
		getDataTask = new GetDatasTask(playerObj.getPlayerFileName());
		// From Honeycomb on, plain execute runs tasks one at a time; the thread pool executor lets
		// this load run alongside other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
			getDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else 
			getDataTask.execute();
		
	}
	
	/**
	 * Loads the player's data in the background and hands filtered lists to the activity. The main
	 * parser is replaced by each successful source in turn: SD card, then assets, then online. The
	 * local parser keeps only the asset copy.
	 */
	private class GetDatasTask extends AsyncTask<Void, Void, Void>
	{
		private String fileName = null;
		private PlayerBattingBowlingParser playerBattingBowlingParser = null;
		private PlayerBattingBowlingParser playerBattingBowlingParserLocal = null;
		private ProgressDialog proDialog = null;
		private Util util = null;
		
		/**
		 * The SD and asset flags decide whether the asset fallback runs; the online flag is only
		 * recorded.
		 */
		private boolean 
			sdDataCheckoutFailed = true,
			assetDataCheckoutFailed = true,
			onlineDataCheckoutFailed = true;
		
		public GetDatasTask(String fileName) 
		{
			this.fileName = fileName;
		}
		public String getUpdateTime() {
			return playerBattingBowlingParser.getUpdateTime();
		}
		public String getUpdateDate() {
			return playerBattingBowlingParser.getUpdateDate();
		}
		/**
		 * Copies the chosen parser's batting list and filters it. itab_ipl6 keeps rows whose match
		 * type equals _type and whose trimmed subtype is "IPL 2013". itab_ipl1_5 keeps rows of
		 * that type with any other subtype, aggregates included. itab_t20 ignores _type and keeps
		 * "T20s" rows. Example: an IPL row with subtype "IPL 2012" lands only in the itab_ipl1_5
		 * list. Any other _subType yields an empty list.
		 */
		public ArrayList<PlayerBattingData> getBattingList(String _type,int _subType, boolean isLocal)
		{
			ArrayList<PlayerBattingData> playerBattingDataList = new ArrayList<PlayerBattingData>();
			ArrayList<PlayerBattingData> fullBattingDatas ;
			if(isLocal){
				fullBattingDatas = new ArrayList<PlayerBattingData>(playerBattingBowlingParserLocal.getPlayerBattingDataList());
			}else{
				fullBattingDatas = new ArrayList<PlayerBattingData>(playerBattingBowlingParser.getPlayerBattingDataList());
			}
			for (PlayerBattingData playerBattingData : fullBattingDatas) {
				
				if (_subType == R.string.itab_ipl6){
					if(playerBattingData.getMatchType().equals(_type)){
						if (playerBattingData.getSubType().trim().equalsIgnoreCase("IPL 2013")) {
							playerBattingDataList.add(playerBattingData);
						}
					}
				}else if (_subType == R.string.itab_ipl1_5){
					if(playerBattingData.getMatchType().equals(_type)){
						if (!playerBattingData.getSubType().trim().equalsIgnoreCase("IPL 2013")) {
							playerBattingDataList.add(playerBattingData);
						}
					}
				}else if (_subType == R.string.itab_t20){
					if (playerBattingData.getSubType().trim().equalsIgnoreCase("T20s")) {
						playerBattingDataList.add(playerBattingData);
					}
				}
			}
			
			return playerBattingDataList;
		}
		
		/**
		 * Same filter rules as getBattingList, applied to the bowling rows.
		 */
		public ArrayList<PlayerBowlingData> getBowlingList(String _type,int _subType, boolean isLocal)
		{
			ArrayList<PlayerBowlingData> playerBowlingDataList = new ArrayList<PlayerBowlingData>();
			ArrayList<PlayerBowlingData> fullBowlingDatas ;
			if(isLocal){
				fullBowlingDatas = new ArrayList<PlayerBowlingData>(playerBattingBowlingParserLocal.getPlayerBowlingDataList());
			}else{
				fullBowlingDatas = new ArrayList<PlayerBowlingData>(playerBattingBowlingParser.getPlayerBowlingDataList());
			}
			for(PlayerBowlingData playerBowlingData : fullBowlingDatas)
			{
				if (_subType == R.string.itab_ipl6){
					if(playerBowlingData.getMatchType().equals(_type)){
						if (playerBowlingData.getSubType().trim().equalsIgnoreCase("IPL 2013")) {
							playerBowlingDataList.add(playerBowlingData);
						}
					}
				}else if (_subType == R.string.itab_ipl1_5){
					if(playerBowlingData.getMatchType().equals(_type)){
						if (!playerBowlingData.getSubType().trim().equalsIgnoreCase("IPL 2013")) {
							playerBowlingDataList.add(playerBowlingData);
						}
					}
				}else if (_subType == R.string.itab_t20){
					if (playerBowlingData.getSubType().trim().equalsIgnoreCase("T20s")) {
						playerBowlingDataList.add(playerBowlingData);
					}
				}
				
			}
			
			return playerBowlingDataList;
		}
		
		/**
		 * Parses straight from the connection stream into a new main parser. Codes.URL_TIMEOUT is
		 * set only on connecting, not on reading.
		 */
		private void getDataDirect(URL sourceUrl)throws IOException
		{
			//started downloading data
			URLConnection connection = sourceUrl.openConnection();
			connection.setConnectTimeout(Codes.URL_TIMEOUT);
			InputStream fis = connection.getInputStream();
			playerBattingBowlingParser = new PlayerBattingBowlingParser();
			playerBattingBowlingParser.parse(fis);
		}
		
		@Override
		protected void onPreExecute() 
		{
			util = new Util();
			topProgressBar.setVisibility(View.VISIBLE);
			// Cancelling the dialog cancels the task and closes the activity.
			proDialog = util.progressDialog(context);
			proDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) 
				{
					cancel(true);
					finish();
				}
			});
		}
		
		@Override
		protected Void doInBackground(Void... arg0) 
		{
			//check whether the file name is null
			if(fileName!=null)
			{
				try 
				{
					// The asset copy is always parsed first into the local parser, which the
					// older-season and T20 tabs read.
					InputStream fis = getAssets().open(Codes.asset_player_data_path+fileName
							+Codes.file_format);
					playerBattingBowlingParserLocal = new PlayerBattingBowlingParser();
					playerBattingBowlingParserLocal.parse(fis);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// A stored SD copy is preferred; a non-null batting list counts as a successful
				// load.
				if(util.checkSDCard()&&util.checkForFile(fileName))
				{
					try{
						//take from sd first
						FileInputStream fis = new FileInputStream(util.pathDirectory()+fileName+".xml");
						playerBattingBowlingParser = new PlayerBattingBowlingParser();
						playerBattingBowlingParser.parse(fis);
						if(playerBattingBowlingParser.getPlayerBattingDataList()!=null)
						{
							sdDataCheckoutFailed = false;
							publishProgress();
						}
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
				//check for asset data
				if(sdDataCheckoutFailed)
				{
					try 
					{
						InputStream fis = getAssets().open(Codes.asset_player_data_path+fileName
								+Codes.file_format);
						playerBattingBowlingParser = new PlayerBattingBowlingParser();
						playerBattingBowlingParser.parse(fis);
						
						if(playerBattingBowlingParser.getPlayerBattingDataList()!=null)
						{
							assetDataCheckoutFailed = false;
							publishProgress();
						}
					}catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
				
				//checking for updates if online
				if(util.isOnline(context))
				{
					try 
					{
						URL sourceUrl = new URL(Codes.URL_RRL + fileName
								+ Codes.file_format);
						//started downloading data
						if(util.downloadFile(sourceUrl,fileName))
						{
							// Without an SD card after a successful download, nothing is parsed
							// here and the main parser keeps the earlier source's data.
							if(util.checkSDCard())
							{
								//check for the file existence
								if(util.checkForFile(fileName))
								{
									//parse the content
									try 
									{
										FileInputStream fis = new FileInputStream(util.pathDirectory()+fileName+".xml");
										playerBattingBowlingParser = new PlayerBattingBowlingParser();
										playerBattingBowlingParser.parse(fis);
									} catch (Exception e) 
									{
										e.printStackTrace();
										getDataDirect(sourceUrl);
									}
								}
								else
								{
									getDataDirect(sourceUrl);
								}
							}
						}
						else
						{
							//download to storage failed, read straight from the connection
							getDataDirect(sourceUrl);
						}
						
						
						// A second or third successful load publishes progress again, so the
						// latest tab is redrawn with the newer data.
						if(playerBattingBowlingParser.getPlayerBattingDataList()!=null)
						{
							onlineDataCheckoutFailed = false;
							publishProgress();
						}
					} 
					catch (Exception e1) 
					{
						e1.printStackTrace();
					}
				}
			
			}
			return null;
		}
		
		/**
		 * Function to click on the first button at the beginning.
		 */
		private void performClick() {
			// Buttons were given string resource ids, so the first tab is found by
			// R.string.itab_ipl6.
			View viewButton = segmentButtons.findViewById(R.string.itab_ipl6);
			if (viewButton != null) {
				viewButton.performClick();
			}
		}
		
		@Override
		protected void onProgressUpdate(Void... values) 
		{
			// Runs on the UI thread after each successful load, up to three times. Only the first
			// call finds the dialog showing.
			if(proDialog.isShowing())
				proDialog.dismiss();
			
			// Skipped while the user is on another tab or the activity is closing, so a late load
			// neither overrides the user's choice nor touches a dying activity.
			if(!otherTabClickedHack)
			{
				if(!PlayerDetails.this.isFinishing()){
					showLatestIPLData();
					// Marks the first tab as selected in the segmented group to match the fragment
					// just shown.
					performClick();
				}				
			}			
		}
		
		
		
		@Override
		protected void onPostExecute(Void result) 
		{
			if(proDialog.isShowing())
				proDialog.dismiss();
			// Runs whether or not any source loaded; the spinner is the only sign that loading
			// ended.
			topProgressBar.setVisibility(View.GONE);
		}
	}
}
