/*
 * Shows a live cricket scorecard by polling a score feed in the background and redrawing the
 * screen from each parsed result. onCreate picks the feed URL from the launching intent, falling
 * back to a string resource, and binds the views. onResume sets shouldTaskRun and starts a
 * GetMatchDatasTask, and onPause clears the flag and cancels it. The task fetches the feed, parses
 * it with ScoreParser into a MatchData and sleeps 30 seconds between passes. It reports integer
 * codes to onProgressUpdate on the UI thread, which toggles the progress bar, shows a toast or
 * calls fillUIElements to rebuild the scoreboard.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tcs.ipl.rrl.beans.Batsman;
import com.tcs.ipl.rrl.beans.Bowler;
import com.tcs.ipl.rrl.beans.MatchData;
import com.tcs.ipl.rrl.parsers.ScoreParser;
import com.tcs.ipl.rrl.utility.Codes;
import com.tcs.ipl.rrl.utility.Util;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Score extends Activity {

	/**
	 * Holds the activity itself so the background task can hand it to Util.isOnline and
	 * Toast.makeText.
	 */
	private Context context;

	/**
	 * Feed address chosen once in onCreate and reread by the task on every pass.
	 */
	private String urlString;

	/**
	 * In every branch of fillUIElements, the team 1 views show the batting team and the team 2
	 * views show the bowling team.
	 */
	private TextView tTeam1Name = null,
			tTeam2Name = null,
			tTeam1Score = null,
			tTeam2Score = null,
			tTeam1Details = null,
			tTeam2Details = null,
			tStatus = null;

	/**
	 * The batting and bowling containers are emptied and refilled on each live update;
	 * llScoreBoard is only made visible once usable data arrives.
	 */
	private LinearLayout llContentAreaBatting = null, llContentAreaBowling = null,
			llScoreBoard;
	private ProgressBar topProgressBar;

	/**
	 * Volatile because onResume and onPause write it on the UI thread while the background loop
	 * reads it.
	 */
	private volatile boolean shouldTaskRun = false;
	/** The polling task started by the latest resume. */
	private GetMatchDatasTask pollTask;
	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.score);
		
		this.context = this;
		
		// Get url from Intent
		this.urlString = getIntent().getStringExtra("url");
		// A missing or empty "url" extra falls back to the R.string.url_score feed.
		if(this.urlString == null || this.urlString.equals("")) {
			this.urlString = getString(R.string.url_score);
		} else {
			// Only the constructor's check matters: a string with no known protocol, such as a
			// bare host name, throws and falls back to the default feed.
			try {
	            // then the urlString is good
	            new URL(this.urlString);
	        } catch (Exception e) {
	            // if this code executes then the urlString isn't a URL
	        	this.urlString = getString(R.string.url_score);
	        }
		}
		// Must follow setContentView, because findViewById only searches the layout already set.
		initUIElements();
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Set before the task starts; if it were still false, the loop would fail its first check
		// and the task would return at once.
		shouldTaskRun = true;
		
		// A fresh task is built on each resume because an AsyncTask instance can be executed only
		// once; pollTask keeps it so onPause can cancel it.
		pollTask = new GetMatchDatasTask();
		// From Honeycomb on, execute() runs tasks one at a time, so this endless poller would
		// block other AsyncTasks; the thread pool executor gives it its own worker.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			pollTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			pollTask.execute();
		}
	}
	
	private void initUIElements() {
		tTeam1Name = ((TextView)findViewById(R.id.tTeam1Name));
		tTeam2Name = ((TextView)findViewById(R.id.tTeam2Name));
		tTeam1Score = ((TextView)findViewById(R.id.tTeam1Score));
		tTeam2Score = ((TextView)findViewById(R.id.tTeam2Score));
		tTeam1Details = ((TextView)findViewById(R.id.tTeam1Details));
		tTeam2Details = ((TextView)findViewById(R.id.tTeam2Details));
		tStatus = (TextView) findViewById(R.id.tStatus);
		llContentAreaBatting = (LinearLayout) findViewById(R.id.llContentAreaBatting);
		llContentAreaBowling = (LinearLayout) findViewById(R.id.llContentAreaBowling);
		topProgressBar = ((ProgressBar)findViewById(R.id.topProgressBar));
		((TextView)findViewById(R.id.tHeading)).setText(getString(R.string.live_score));
		
		llScoreBoard = ((LinearLayout)findViewById(R.id.scoreBoard));
	}
	
	@Override  
	public void onPause() {
		super.onPause();
		shouldTaskRun = false; 
		// Wakes the task from its sleep so it ends now; a quick return starts a new one.
		pollTask.cancel(true);
	} 

	/**
	 * Does nothing when the data or its match state is null or empty, so the previous screen stays
	 * as it was; the state value "live" is matched case-insensitively.
	 */
	private void fillUIElements(MatchData matchData) {
		if(matchData != null && matchData.getMatchState()!=null && !matchData.getMatchState().equals("")) {
			tStatus.setSelected(true);
			tTeam1Name.setSelected(true);
			tTeam2Name.setSelected(true);
			
			// Clearing first keeps repeated polls from stacking duplicate player rows.
			llContentAreaBowling.removeAllViews();
			llContentAreaBatting.removeAllViews();
			
			// if matchstate is live then show these values here below
			llScoreBoard.setVisibility(View.VISIBLE);
			findViewById(R.id.infoText).setVisibility(View.VISIBLE);
			if(matchData.getMatchState().equalsIgnoreCase("live")) {
				findViewById(R.id.llContentArea).setVisibility(View.VISIBLE);
				findViewById(R.id.infoText).setVisibility(View.VISIBLE);
				// Innings "1" puts the batting side in slot 1, for example runs "45" and wickets
				// "2" become "45/2", and marks the other side as still to bat. An innings value
				// other than "1" or "2" leaves the team texts from the previous update.
				if(matchData.getInningNumber().equals("1")) {
					tTeam1Name.setText(matchData.getBattingTeamName());
					tTeam1Score.setText(matchData.getBattingTeamRuns() + "/" + matchData.getBattingTeamWkts());
					tTeam1Details.setText("O: " + matchData.getBattingTeamOvers() + ", " + "RR:" + matchData.getRunRate());	
					
					tTeam2Name.setText(matchData.getBowlingTeamName());
					tTeam2Details.setText("Still to bat");
					tStatus.setVisibility(View.GONE);
				} else if(matchData.getInningNumber().equals("2")) {
					
					// In innings "2", slot 2 takes the getTotalRuns, getTotalWkts and
					// getTotalOvers figures, and slot 1 takes the batting side's figures with its
					// run rate.
					tTeam2Name.setText(matchData.getBowlingTeamName());
					tTeam2Score.setText(matchData.getTotalRuns()+"/"+matchData.getTotalWkts());
					tTeam2Details.setText("O: " + matchData.getTotalOvers());

					tTeam1Name.setText(matchData.getBattingTeamName());
					tTeam1Score.setText(matchData.getBattingTeamRuns() + "/" + matchData.getBattingTeamWkts());
					tTeam1Details.setText("O: " + matchData.getBattingTeamOvers() + ", " + "RR:" + matchData.getRunRate());
					
					tStatus.setVisibility(View.VISIBLE);
				}
				// Set in both innings, but visible only in innings "2". Example: required "30",
				// balls "24" and rate "7.50" give "Runs Req.: 30 of 24 balls (RR: 7.50)".
				tStatus.setText("Runs Req.: " + matchData.getRequiredRuns() + " of " + matchData.getRemainingBalls()+ " balls" + " (RR: " + matchData.getRequiredRunRate() + ")");
				
				// One params object serves every row; each row gets a 10 pixel bottom margin.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 0, 10);
				// Both lists are iterated directly, so MatchData must return non-null lists for a
				// live match.
				for(Batsman batsman : matchData.getBatsmanList()) {
					llContentAreaBatting.addView(getBatsmanRow(batsman), params);
				}
				for(Bowler bowler : matchData.getBowlerList()) {
					llContentAreaBowling.addView(getBowlerRow(bowler), params);
				}
			} else {
				// if matchstate is not LIVE. Show status OTHER than live boards
				findViewById(R.id.llContentArea).setVisibility(View.GONE);
				// Outside a live match, the per-player area and info text are hidden and tStatus
				// shows getMatchStatus on the league_rect background.
				findViewById(R.id.infoText).setVisibility(View.GONE);
				tTeam2Name.setText(matchData.getBowlingTeamName());
				tTeam2Score.setText(matchData.getTotalRuns()+"/"+matchData.getTotalWkts());
				tTeam2Details.setText("O: " + matchData.getTotalOvers());
				
				tTeam1Name.setText(matchData.getBattingTeamName());
				tTeam1Score.setText(matchData.getBattingTeamRuns() + "/" + matchData.getBattingTeamWkts());
				tTeam1Details.setText("O: " + matchData.getBattingTeamOvers());

				tStatus.setVisibility(View.VISIBLE);
				tStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.league_rect));
				tStatus.setPadding(5, 0, 0, 0);
				tStatus.setText(matchData.getMatchStatus());
			}
		}
	}
	
	/**
	 * Builds one batsman row: the name is set only when it is non-blank, then four cells are added
	 * in the fixed order runs, balls, sixes, fours. Any value that is null or only spaces shows
	 * the R.string.dash text instead.
	 */
	private View getBatsmanRow(Batsman batsman) {
		LayoutInflater inflater = (LayoutInflater)  
				getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		
		// With a null parent, layout params from the row's XML root are dropped; fillUIElements
		// supplies them through addView.
		View rowView = inflater.inflate(R.layout.row_player_score_data, null);
		
		TextView tPlayerName = (TextView)rowView.findViewById(R.id.tPlayerName);
		LinearLayout llSubDataArea = (LinearLayout) rowView.findViewById(R.id.llSubDataArea);
		
		if(batsman.getName()!= null && !batsman.getName().trim().equalsIgnoreCase("")) {
			tPlayerName.setText(batsman.getName());
		}
		
		// Zero width with weight 0.2 lets the weights split the row width, so the four cells share
		// it equally with a 5 pixel right gap each.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 0.2f);
		params.setMargins(0, 0, 5, 0);
		
		if(batsman.getRuns()!= null && !batsman.getRuns().trim().equals("")) {
			llSubDataArea.addView(populateSubDataView(batsman.getRuns(), getString(R.string.runs)), params);
		} else {
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.runs)), params);
		}
		if(batsman.getBallsFaced()!= null && !batsman.getBallsFaced().trim().equals("")) {
			llSubDataArea.addView(populateSubDataView(batsman.getBallsFaced(), getString(R.string.balls)), params);
		} else {
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash),  getString(R.string.balls)), params);
		}
		if(batsman.getSixes()!= null && !batsman.getSixes().trim().equals("")) {
			llSubDataArea.addView(populateSubDataView(batsman.getSixes(), getString(R.string.six6s)), params);
		} else {
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.six6s)), params);
		}
		if(batsman.getFours()!= null && !batsman.getFours().trim().equals("")) {
			llSubDataArea.addView(populateSubDataView(batsman.getFours(), getString(R.string.four4s)), params);
		} else {
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.four4s)), params);
		}
		
		return rowView;
	}
	
	/**
	 * Same construction as getBatsmanRow, with cells in the order overs, runs, maidens, wickets;
	 * the maidens value appears under the R.string.dots label.
	 */
	private View getBowlerRow(Bowler bowler) {
		LayoutInflater inflater = (LayoutInflater)  
				getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		
		View rowView = inflater.inflate(R.layout.row_player_score_data, null);
		
		TextView tPlayerName = (TextView)rowView.findViewById(R.id.tPlayerName);
		LinearLayout llSubDataArea = (LinearLayout) rowView.findViewById(R.id.llSubDataArea);
		if(bowler.getName()!= null && !bowler.getName().trim().equalsIgnoreCase("")) {
			tPlayerName.setText(bowler.getName());
		}
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 0.2f);
		params.setMargins(0, 0, 5, 0);
		
		if(bowler.getOvers()!= null && !bowler.getOvers().trim().equals("")) {
			llSubDataArea.addView(populateSubDataView(bowler.getOvers(), getString(R.string.overs)), params);
		} else {
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.overs)), params);
		}
		if(bowler.getRuns()!= null && !bowler.getRuns().trim().equals("")) {
			llSubDataArea.addView(populateSubDataView(bowler.getRuns(), getString(R.string.runs)), params);
		} else {
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.runs)), params);
		}
		if(bowler.getMaidens()!= null && !bowler.getMaidens().trim().equals("")) {
			llSubDataArea.addView(populateSubDataView(bowler.getMaidens(), getString(R.string.dots)), params);
		} else {
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.dots)), params);
		}
		if(bowler.getWickets()!= null && !bowler.getWickets().trim().equals("")) {
			llSubDataArea.addView(populateSubDataView(bowler.getWickets(), getString(R.string.wickets)), params);
		} else {
			llSubDataArea.addView(populateSubDataView(getString(R.string.dash), getString(R.string.wickets)), params);
		}
		
		return rowView;
	}
	
	/**
	 * Inflates one cell holding a value above its centred label; both batsman and bowler rows use
	 * it for every cell.
	 */
	private View populateSubDataView(String mainData, String typeOfData) {
		LayoutInflater inflater = (LayoutInflater)  
				getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		
		View subDataView = inflater.inflate(R.layout.sub_player_score_data, null);
		TextView tData = (TextView)subDataView.findViewById(R.id.tData);
		TextView tDataText = (TextView)subDataView.findViewById(R.id.tDataTypeText);
		tDataText.setGravity(Gravity.CENTER_HORIZONTAL);
		
		tData.setText(mainData);
		tDataText.setText(typeOfData);
		
		return subDataView;
	}
	
	/** 
     * AsyncTask to poll the live match score data from server
     */
    private class GetMatchDatasTask extends AsyncTask<Void, Integer, Void> {

    	/**
    	 * Holds the latest parsed result for onProgressUpdate to read, since publishProgress
    	 * carries only integer codes.
    	 */
    	private MatchData matchData;
        private Util util;
        
        @Override
        protected Void doInBackground(Void... args) {
        	// get utility to check internet connectivity
        	util = new Util();
        	// The loop ends at the top of a pass once onPause has cleared shouldTaskRun and cancelled
        	// this task; the cancel also cuts its 30 second sleep short.
        	while(shouldTaskRun && !isCancelled()) {
                // When offline, a pass skips the fetch and only sleeps, so the screen keeps its
                // last data.
                if(util.isOnline(context)){
                	try {
                		// let the user know that task has started
                        publishProgress(0);
                         
                        // Rebuilt from urlString on each pass, so a malformed value fails here and
                        // is reported as code 3.
                        URL sourceUrl = new URL(urlString);
                                                
                        URLConnection url = sourceUrl.openConnection();
                        // Codes.URL_TIMEOUT bounds only connection setup.
                        url.setConnectTimeout(Codes.URL_TIMEOUT);
                        InputStream fis = url.getInputStream();
                        
                        ScoreParser scoreParser = new ScoreParser();
                        matchData = scoreParser.parse(fis);
                        fis.close();
                        // A null parse result publishes nothing, so the progress bar shown by code
                        // 0 stays visible until a later pass succeeds or fails.
                        if(matchData!=null) {                    	
                        	publishProgress(1);
                        }
                        
                    } catch (Exception e) {
                    	// Any exception, whether from the URL, the connection or the parser, ends
                    	// in the same code 3 toast.
                    	e.printStackTrace();
                    	publishProgress(3);
                    }
                }
                // wait for 30 seconds to start another task, online or not
				try {
					// cancel(true) from onPause interrupts this sleep; the exception is caught and
					// the loop check then sees isCancelled and exits.
					Thread.sleep(30000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
            }
            return null;
        }
        
        // 0: loading started, 1: data ready, 3: request failed
        @Override
        protected void onProgressUpdate(Integer...progress){               
            // Runs on the UI thread, which is why it can touch views and call fillUIElements
            // directly.
            if(progress[0] == 1) {
            	topProgressBar.setVisibility(View.GONE);
                fillUIElements(matchData);
            } else if(progress[0] == 0) {
            	topProgressBar.setVisibility(View.VISIBLE);
            } else if (progress[0] == 3) {
            	// server not reachable
            	topProgressBar.setVisibility(View.GONE);
            	Toast.makeText(context, "Server is not reachable. Please try again later", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
