/*
 * Serves as the main menu: each tap on a feature button or its label opens the matching screen.
 * onCreate inflates the layout, keeps the activity as context and calls initUIElements, which
 * looks up the views and registers one shared click listener that dispatches on view id. Team,
 * schedule, standings and info screens start at once. Media, social and live score go through
 * helpers that first check connectivity with Util.isOnline and show the no-connection dialog
 * instead when offline. askForURL offers a dialog whose typed text is passed to the score screen
 * under the "url" extra.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tcs.ipl.rrl.utility.DialogCreator;
import com.tcs.ipl.rrl.utility.Util;

public class LandingActivity extends Activity {

	private ImageButton ibInfo;
	private ImageButton ibTeam = null;
	private LinearLayout llTeam = null;
	private TextView tTeam = null;

	private ImageButton ibSchedule = null;
	private LinearLayout llSchedule = null;
	private TextView tSchedule = null;

	private ImageButton ibLeagueStandings = null;
	private LinearLayout llLeagueStandings = null;
	private TextView tLeagueStandings = null;

	private ImageButton ibMedia = null;
	private LinearLayout llMedia = null;
	private TextView tMedia = null;

	private ImageButton ibSocial = null;
	private LinearLayout llSocial = null;
	private TextView tSocial = null;

	private ImageButton ibLiveScore = null;
	private LinearLayout llLiveScore = null;
	private TextView tLiveScore = null;

	private Context context = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.landing_page);

		// Assigned before the listeners are registered, so no click handler or dialog callback can
		// read a null context; inside those anonymous classes plain this would be the listener,
		// not the activity.
		this.context = this;
		initUIElements();
	}

	/**
	 * Each cast assumes landing_page holds views of these exact types under these ids; an id that
	 * is absent gives null, and the setOnClickListener calls below would then throw.
	 */
	private void initUIElements() {

		ibInfo = (ImageButton) findViewById(R.id.ibInfo);

		ibTeam = (ImageButton) findViewById(R.id.ibTeam);
		llTeam = (LinearLayout) findViewById(R.id.llTeam);
		tTeam = (TextView) findViewById(R.id.tTeam);

		ibSchedule = (ImageButton) findViewById(R.id.ibSchedule);
		llSchedule = (LinearLayout) findViewById(R.id.llSchedule);
		tSchedule = (TextView) findViewById(R.id.tSchedule);

		ibLeagueStandings = (ImageButton) findViewById(R.id.ibLeagueStandings);
		llLeagueStandings = (LinearLayout) findViewById(R.id.llLeagueStandings);
		tLeagueStandings = (TextView) findViewById(R.id.tLeagueStandings);

		ibMedia = (ImageButton) findViewById(R.id.ibMedia);
		llMedia = (LinearLayout) findViewById(R.id.llMedia);
		tMedia = (TextView) findViewById(R.id.tMedia);

		ibSocial = (ImageButton) findViewById(R.id.ibSocial);
		llSocial = (LinearLayout) findViewById(R.id.llSocial);
		tSocial = (TextView) findViewById(R.id.tSocial);

		ibLiveScore = (ImageButton) findViewById(R.id.ibLiveScore);
		llLiveScore = (LinearLayout) findViewById(R.id.llLiveScore);
		tLiveScore = (TextView) findViewById(R.id.tLiveScore);

		// The button and label of each feature share clickListener, so tapping either one takes
		// the same branch of its switch.
		ibTeam.setOnClickListener(clickListener);
		tTeam.setOnClickListener(clickListener);

		ibSchedule.setOnClickListener(clickListener);
		tSchedule.setOnClickListener(clickListener);

		ibLeagueStandings.setOnClickListener(clickListener);
		tLeagueStandings.setOnClickListener(clickListener);

		ibMedia.setOnClickListener(clickListener);
		tMedia.setOnClickListener(clickListener);

		ibSocial.setOnClickListener(clickListener);
		tSocial.setOnClickListener(clickListener);

		ibLiveScore.setOnClickListener(clickListener);
		tLiveScore.setOnClickListener(clickListener);

		ibInfo.setOnClickListener(clickListener);
	}

	/**
	 * Created as a field initializer, so it already exists when onCreate calls initUIElements and
	 * registers it; one instance keeps all routing in a single switch.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Cases are grouped by feature: the image button, layout and label ids of a feature
			// fall through to the same action, and any other id does nothing.
			switch (v.getId()) {

			case R.id.ibTeam:
			case R.id.llTeam:
			case R.id.tTeam:
				LandingActivity.this
						.startActivity(new Intent(context, PlayersList.class));
				break;

			case R.id.ibSchedule:
			case R.id.llSchedule:
			case R.id.tSchedule:
				startActivity(new Intent(context, Schedule.class));
				break;

			case R.id.ibLeagueStandings:
			case R.id.llLeagueStandings:
			case R.id.tLeagueStandings:
				startActivity(new Intent(context, LeagueStandings.class));
				break;

			case R.id.ibMedia:
			case R.id.llMedia:
			case R.id.tMedia:
				callMediaActivity();
				break;

			case R.id.ibSocial:
			case R.id.llSocial:
			case R.id.tSocial:
				callSocialActivity();
				break;

			case R.id.ibLiveScore:
			case R.id.llLiveScore:
			case R.id.tLiveScore:
				callScoreActivity();
				break;

			case R.id.ibInfo:
				startActivity(new Intent(context, InfoActivity.class));
				break;

			default:
				break;
			}

		}

	};

	/**
	 * asks for a new server url and starts the score activity with it
	 */
	private void askForURL() {
		// Builds a one-button dialog around a full-width text field; the field's text is read only
		// when Ok is pressed.
		AlertDialog.Builder editalert = new AlertDialog.Builder(this);
		editalert.setTitle(getString(R.string.app_name));

		editalert
				.setMessage("If you have new server url, provide that in space provided below. Otherwise leave the field blank");

		final EditText input = new EditText(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		input.setLayoutParams(lp);
		// setHeight takes pixels, so the field is 100 px tall whatever the screen density.
		input.setHeight(100);
		editalert.setView(input);

		editalert.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {

						// A field left blank still sends an empty string as the "url" extra.
						Intent scoreActivity = new Intent(context, Score.class);
						scoreActivity.putExtra("url", input.getText()
								.toString());
						startActivity(scoreActivity);
					}
				});

		editalert.show();
	}

	/**
	 * it start the score activity
	 */
	private void callScoreActivity() {

		// Screens that need the network open only when Util reports a connection; otherwise the
		// user gets the no-connection dialog and stays on this screen.
		if (new Util().isOnline(context)) {
			Intent scoreActivity = new Intent(context, Score.class);

			startActivity(scoreActivity);

		} else {
			new DialogCreator().noConnection(context);
		}
	}

	/**
	 * it start the Social(sharing) activity
	 */
	private void callSocialActivity() {
		// Same connectivity gate as callScoreActivity, leading to the Share screen.
		if (new Util().isOnline(context)) {
			startActivity(new Intent(context, Share.class));
		} else {
			new DialogCreator().noConnection(context);
		}
	}

	/**
	 * it start the media Activity
	 */
	private void callMediaActivity() {
		if (new Util().isOnline(context)) {
			startActivity(new Intent(context, Media.class));
		} else {
			new DialogCreator().noConnection(context);
		}
	}
}
