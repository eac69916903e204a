/*
 * Shows the league standings list, first from a JSON copy kept in preferences under
 * "LEGUE_STANDING" and then from a server refresh. setUp parses the cached string with
 * SearchRunner.parseLeagueStandingsJson and fills the list through fillUi. If that parse returns
 * without an exception, the refresh runs in background mode, showing only the top progress bar and
 * staying quiet about errors. Otherwise GetDatasTask runs in foreground mode with a cancellable
 * progress dialog and error dialogs. On a successful refresh the task writes the raw response back
 * to the same preference key, so the next visit starts from it.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tcs.ipl.rrl.adapters.LeagueStandingListViewAdapter;
import com.tcs.ipl.rrl.beans.LeagueStandingUpdate;
import com.tcs.ipl.rrl.beans.LeagueStandingsBean;
import com.tcs.ipl.rrl.parsers.SearchRunner;
import com.tcs.ipl.rrl.utility.Codes;
import com.tcs.ipl.rrl.utility.CustomException;
import com.tcs.ipl.rrl.utility.DialogCreator;
import com.tcs.ipl.rrl.utility.Response;
import com.tcs.ipl.rrl.utility.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * PUrpose - It is used to shows leagueStrandings
 * 
 */
public class LeagueStandings extends Activity {

	private ListView listView;
	private TextView tHeading;
	/**
	 * Label for the "last updated" line, not the task's timeStamp string field of the same name.
	 */
	private TextView timeStamp;
	private ProgressBar topProgressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.league_standings);
		setUp();
	}

	/**
	 * initializes the UI, shows the saved standings and starts loading the
	 * current ones
	 */
	public void setUp() {
		listView = (ListView) findViewById(R.id.lleaguestandings);
		tHeading = (TextView) findViewById(R.id.tHeading);
		timeStamp = (TextView) findViewById(R.id.timeStamp);
		tHeading.setText(getString(R.string.h_league_standings));
		topProgressBar = (ProgressBar) findViewById(R.id.topProgressBar);

		// True means no cached data was parsed, so the refresh must block the screen with a
		// progress dialog; it is cleared only after a cached parse returns normally.
		boolean _showLargeProgress = true;

		try {

			// Reads the raw JSON saved by the last successful refresh; a null result skips
			// straight to the network fetch.
			String respose = new Util().getSavedStringDataFromPref(
					LeagueStandings.this, "LEGUE_STANDING");

			if (respose != null) {

				System.out.println("preference!!!!!!!!!!!!!");
				SearchRunner runner = new SearchRunner();

				LeagueStandingUpdate leagueStandingUpdate;

				try {
					leagueStandingUpdate = runner
							.parseLeagueStandingsJson(respose);
					String timeStampData = null;
					if (leagueStandingUpdate != null) {
						// A missing timestamp is replaced by "Not yet available", so fillUi never
						// appends the text "null" to the label.
						if (leagueStandingUpdate.getTimestamp() != null)
							timeStampData = leagueStandingUpdate.getTimestamp();
						else
							timeStampData = "Not yet available";

						if (leagueStandingUpdate.getLeagueStandingsBeans() != null) {
							fillUi(leagueStandingUpdate.getLeagueStandingsBeans(),
									timeStampData);

						}
					}

					// Reached whenever parsing returns without throwing, even if the update or its
					// list was null and nothing was filled.
					_showLargeProgress = false;
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (CustomException e) {
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The query value is a fixed number appended as text to the server base URL taken from
		// resources.
		String strUrl = getString(R.string.url_tcs_server_local)
				+ "TeamStandings?time=" + 4234;

		try {
			// The refresh runs in both modes; the flag only changes how progress and errors are
			// shown.
			GetDatasTask task = new GetDatasTask(_showLargeProgress);
			task.execute(new URL(strUrl));

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 
	 * @param leagueStandingsList
	 *            - it consist League Standings information of all the telams
	 * @param timeStampData
	 *            - it consist time stamp information
	 */
	public void fillUi(ArrayList<LeagueStandingsBean> leagueStandingsList,
			String timeStampData) {
		// A new adapter replaces any earlier one, so the refresh after a cached fill swaps the
		// whole list rather than merging into it.
		LeagueStandingListViewAdapter leagueStandingsListViewAdapter = new LeagueStandingListViewAdapter(
				this, leagueStandingsList);

		listView.setAdapter(leagueStandingsListViewAdapter);
		timeStamp.setText(getResources().getString(R.string.last_updated_on)
				+ " " + timeStampData);

	}

	/**
	 * <b>Purpose</b> It must be used to create responses
	 * 
	 * 
	 */
	private class GetDatasTask extends AsyncTask<URL, Void, Integer> {
		private ProgressDialog proDialog;
		private String message = null;
		private boolean _showLargeProgress;

		public GetDatasTask(boolean _showLargeProgress) {
			this._showLargeProgress = _showLargeProgress;
		}

		/**
		 * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
		 * writes visible on the main thread.
		 */
		private ArrayList<LeagueStandingsBean> leagueStandingsList;
		private LeagueStandingUpdate leagueStandingUpdate;
		private String timeStamp;

		@Override
		protected void onPreExecute() {

			Util util = new Util();
			if (_showLargeProgress) {
				proDialog = util.progressDialog(LeagueStandings.this);
				proDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// A cancelled task does not reach onPostExecute, and the screen closes
						// rather than waiting on an empty list.
						cancel(true);
						LeagueStandings.this.finish();
					}
				});
			} else {

				// When offline in background mode the top bar stays hidden. doInBackground returns
				// ErrorNet, which that mode ignores.
				if (new Util().isOnline(LeagueStandings.this))
					topProgressBar.setVisibility(View.VISIBLE);
			}

		}

		@Override
		protected Integer doInBackground(final URL... params) {
			Integer integer = null;
			if (new Util().isOnline(LeagueStandings.this)) {

				String respose = null;

				try {

					Log.d("Profile.GetDatasTask-doInBackground", "URL = "
							+ params[0]);

					Response response = new Response();
					respose = response.getResponse(params[0]);

					if (respose != null) {

						SearchRunner runner = new SearchRunner();
						System.out.println("online data!!!!!!!!!!!!!");
						leagueStandingUpdate = runner
								.parseLeagueStandingsJson(respose);
						if (leagueStandingUpdate != null) {
							if (leagueStandingUpdate.getTimestamp() != null)
								timeStamp = leagueStandingUpdate
										.getTimestamp();
							else
								timeStamp = "Not yet available";
							if (leagueStandingUpdate
									.getLeagueStandingsBeans() != null) {
								// The response is cached only after it parsed to a non-null list,
								// so a reply that fails to parse never overwrites the previous
								// saved copy.
								integer = Codes.Success;
								leagueStandingsList = leagueStandingUpdate
										.getLeagueStandingsBeans();
								// save into preferanse data
								new Util()
										.saveStringDataInPref(
												LeagueStandings.this,
												"LEGUE_STANDING", respose);

							} else
								integer = Codes.ErrorNoDataFound;
						} else
							integer = Codes.ErrorNoDataFound;
					} else
						integer = Codes.ErrorNoDataFound;
				} catch (JSONException e) {
					e.printStackTrace();
					integer = Codes.ErrorServerCommunication;
				} catch (CustomException e) {
					e.printStackTrace();
					// This is the only place message is set. It is shown by the ErrorNoDataFound case in
					// onPostExecute.
					message = e.getDetails();
					integer = Codes.ErrorNoDataFound;
				} catch (Exception e) {
					e.printStackTrace();
					integer = Codes.ErrorServerCommunication;
				}
			} else {
				integer = Codes.ErrorNet;
			}
			// Every branch above assigns a code, so the value is never null and the switch in
			// onPostExecute can unbox it.
			return integer;
		}

		@Override
		protected void onPostExecute(Integer _codes) {

			if (_showLargeProgress) {
				// The dialog may already be gone, so it is dismissed only while still showing.
				if (proDialog.isShowing()) {
					proDialog.dismiss();
				}
				switch (_codes) {
				case Codes.Success:

					fillUi(leagueStandingsList, timeStamp);
					break;

				case Codes.ErrorNet:
					new DialogCreator().noConnection(LeagueStandings.this);
					break;

				case Codes.ErrorServerCommunication:

					new DialogCreator().oneButtonDialog(
							LeagueStandings.this,
							getString(R.string.alert),
							getString(R.string.me_connection_failed_detailed));
					break;
				case Codes.ErrorNoDataFound:
					if (message == null)
						new DialogCreator().oneButtonDialog(
								LeagueStandings.this, "Error",
								"No data found");
					else
						new DialogCreator().oneButtonDialog(
								LeagueStandings.this, "Error", message);

					break;

				default:
					break;
				}

			} else {
				// In background mode only success changes the list. Errors leave the saved list
				// as it is; the top bar stops either way.
				if (_codes == Codes.Success) {
					fillUi(leagueStandingsList, timeStamp);
				}
				topProgressBar.setVisibility(View.GONE);
			}

		}
	}

}
