package com.tcs.ipl.rrl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.tcs.ipl.rrl.utility.DialogCreator;
import com.tcs.ipl.rrl.utility.Util;
import com.tcs.twitter.Tweets;
import com.tcs.twitter.TwitterApp;
import com.tcs.twitter.TwitterSession;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.client.ClientProtocolException;
import org.xml.sax.SAXException;

import twitter4j.ResponseList;

/**
 * This class helps user to share updates on twitter
 */
public class TwitterShare extends Activity {

	private TwitterApp mTwitter;
	private ImageButton postToWall, displayTweet, login;
	private Boolean check;
	private String twitter_consumer_key, twitter_secret_key;
	int flag;
	int value;
	int imageFlag = 0;
	Uri uriCamera = null;
	int logoutFlag = 0, pauseFlag = 0;
	AlertDialog dialog;
	/** The status being typed; a post that fails shows it again. */
	private Dialog twitterDialog;
	protected void onPause() {
		super.onPause();
		// Marks the screen as paused. onError shows its "connection failed" alert only while
		// pauseFlag is 0, so no alert pops up while the activity is in the background. onResume
		// sets it back to 0.
		pauseFlag = 1;
	}
	/**
	 * {@inheritDoc} performs following operations: <li>instantiate TwitterApp
	 * to interact with twitter instance of the application</li> <li>set
	 * listeners and wiring event handlers</li>
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twitter_layout);
		dialog = new AlertDialog.Builder(TwitterShare.this).create();
		twitter_consumer_key = getString(R.string.consumerKey);
		twitter_secret_key = getString(R.string.consumerSecret);
		mTwitter = new TwitterApp(this, twitter_consumer_key,
				twitter_secret_key);
		// The listener must be set before any authorize() call so that onComplete and onError can
		// restyle the login button.
		mTwitter.setListener(mTwLoginDialogListener);
		postToWall = (ImageButton) findViewById(R.id.imageTwitterIcon);
		displayTweet = (ImageButton) findViewById(R.id.imageTwitter);
		login = (ImageButton) findViewById(R.id.tweetLogout);
		// Setting the top title
		TextView tHeading = (TextView) findViewById(R.id.tHeading);
		tHeading.setText(getString(R.string.twitter));
		pauseFlag = 0;
		/*
		 * Event handler for 'Twitter Login' button.
		 */
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Util util = new Util();
				if (util.isOnline(TwitterShare.this)) {
					// logoutFlag becomes 1 only after a logout. From then on, every login click
					// builds a fresh TwitterApp and re-attaches the listener before authorizing again.
					if (logoutFlag == 1) {
						mTwitter = null;
						mTwitter = new TwitterApp(TwitterShare.this,
								twitter_consumer_key, twitter_secret_key);
						mTwitter.setListener(mTwLoginDialogListener);
					}
					onTwitterClick();
				} else {
					new DialogCreator().noConnection(TwitterShare.this);
				}

			}
		});

		/*
		 * Event handler for 'Display Tweets' button.
		 */
		displayTweet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util util = new Util();
				if (util.isOnline(TwitterShare.this)) {
					// Reading tweets requires both an access token and a username. Otherwise the
					// button switches to the login image and the user is told to log in first.
					if (mTwitter.hasAccessToken() && mTwitter.getUsername() != "") {
						// The timeline comes from the screen name stored in resources, not from
						// the logged-in account.
						new ReadTweets()
								.execute(getResources().getString(R.string.screenName));
					} else {
						login
								.setBackgroundResource(com.tcs.ipl.rrl.R.drawable.twitterlogin);
						new DialogCreator().oneButtonDialog(
								TwitterShare.this,
								getString(R.string.alert),
								getString(R.string.m_login_twitter));
					}
				} else {
					new DialogCreator().noConnection(TwitterShare.this);
				}
			}
		});

		/*
		 * Event handler for 'Post to Wall' button.
		 */
		postToWall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util util = new Util();
				if (util.isOnline(TwitterShare.this)) {
					if (mTwitter.hasAccessToken() && mTwitter.getUsername() != "") {
						twitterDialog = new Dialog(
								TwitterShare.this);
						twitterDialog.setContentView(R.layout.twitter_edit_text);
						twitterDialog.setTitle("Update Twitter Status");
						final EditText inputEdit = (EditText) twitterDialog
								.findViewById(R.id.twitterEdit);
						Button setStatus = (Button) twitterDialog
								.findViewById(R.id.twitterButt);
						Button cancel = (Button) twitterDialog
								.findViewById(R.id.twitterButt2);
						setStatus.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Input is trimmed, so whitespace-only text counts as empty. An
								// empty input shows an alert and leaves the edit dialog open.
								String input = inputEdit.getText().toString()
										.trim();
								if (input.length() == 0) {
									if (!isFinishing()) {

										new DialogCreator()
												.oneButtonDialog(
														TwitterShare.this,
														getString(R.string.alert),
														getString(R.string.empty_string));

									}
								} else {
									// The post runs in the background, and the dialog below is
									// dismissed; a failed post reaches onError, which shows it again
									// with the text.
									try {
										if (!isFinishing()) {
											Util util = new Util();
											// Connectivity is checked again here because the edit
											// dialog may have stayed open for a while after the
											// first check.
											if (util.isOnline(TwitterShare.this)) {
												mTwitter.updateStatus(input,
														false);
											} else {
												new DialogCreator()
														.noConnection(TwitterShare.this);
											}
										}
									} catch (SocketException e) {
										e.printStackTrace();
									} catch (UnknownHostException e) {
										e.printStackTrace();
									} catch (ClientProtocolException e) {
										e.printStackTrace();
									} catch (NullPointerException e) {
										e.printStackTrace();
									} catch (MalformedURLException e) {
										e.printStackTrace();
									} catch (SAXException e) {
										e.printStackTrace();
									} catch (ParserConfigurationException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									} catch (Exception e) {
										e.printStackTrace();
									}

									twitterDialog.dismiss();
								}
							}
						});

						cancel.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								twitterDialog.dismiss();
							}
						});

						twitterDialog.show();
					} else {
						// Logged-out style puts the button centred horizontally with a 20 px top
						// margin. The logged-in style elsewhere uses right gravity with the same
						// margin.
						LayoutParams params = new LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						params.topMargin = 20;
						params.gravity = Gravity.CENTER_HORIZONTAL;
						login.setLayoutParams(params);
						login
								.setBackgroundResource(com.tcs.ipl.rrl.R.drawable.twitterlogin);
						if (!isFinishing()) {
							new DialogCreator()
									.oneButtonDialog(
											TwitterShare.this,
											getString(R.string.alert),
											"Please login to twitter to proceed");
						}
					}
				} else {
					new DialogCreator().noConnection(TwitterShare.this);
				}
			}
		});
	}

	@Override
	public void onResume() {

		TwitterSession mSession = new TwitterSession(TwitterShare.this);
		super.onResume();
		pauseFlag = 0;
		Util util = new Util();
		if (!util.isOnline(TwitterShare.this)) {
			dialog.isShowing();
		}
		// Syncs the button with the session on every resume. The centred login image is used only
		// when there is neither a token nor a username; otherwise the right-aligned logout image
		// is shown.
		if (!mTwitter.hasAccessToken() && mTwitter.getUsername() == "")
		{
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.topMargin = 20;
			params.gravity = Gravity.CENTER_HORIZONTAL;
			login.setLayoutParams(params);
			login.setBackgroundResource(R.drawable.twitterlogin);
		} else {
			if (mTwitter.getUsername().equals(""))
			;
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.topMargin = 20;
			params.gravity = Gravity.RIGHT;
			login.setLayoutParams(params);
			login.setBackgroundResource(R.drawable.twitterlogout);
		}
	}

	/* Twitter button click event */
	public void onTwitterClick() {
		// Authorize from twitter.com when not logged in, otherwise offer
		// logout.
		TwitterSession mSession = new TwitterSession(TwitterShare.this);
		// Authorization starts if any one of the token, the username or the stored session token
		// is missing. Only a complete session leads to the logout prompt.
		if (!mTwitter.hasAccessToken()
				|| mTwitter.getUsername() == ""
				|| mSession.getAccessToken() == null) { 
			mTwitter.authorize();
			if (mTwitter.getUsername().equals(""))
			;
		} else {
			// Showing a dialog from a finishing activity would attach it to a window that is going
			// away, so nothing is shown then.
			if (!isFinishing()) {
				final AlertDialog dialogtwitter = new AlertDialog.Builder(
						TwitterShare.this).create();
				dialogtwitter.setTitle(getString(R.string.alert));
				dialogtwitter.setMessage("Do you want to logout?");
				dialogtwitter.setButton( getString(R.string.b_yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// After the token is reset, the button returns to the logged-out
								// style. logoutFlag makes the next login click rebuild TwitterApp.
								mTwitter.resetAccessToken();
								LayoutParams params = new LayoutParams(
										LayoutParams.WRAP_CONTENT,
										LayoutParams.WRAP_CONTENT);
								params.topMargin = 20;
								params.gravity = Gravity.CENTER_HORIZONTAL;
								login.setLayoutParams(params);
								login
										.setBackgroundResource(com.tcs.ipl.rrl.R.drawable.twitterlogin);
								logoutFlag = 1;
								new DialogCreator()
										.oneButtonDialog(
												TwitterShare.this,
												getString(R.string.twitter),
												getString(R.string.you_have_logged_out));
							}
						});
				dialogtwitter.setButton2(getString(R.string.b_no),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialogtwitter.dismiss();
							}
						});
				dialogtwitter.show();
			}
		}

	}

	/**
	 * Implementation of TwLoginDialogListner methods
	 */
	private final TwitterApp.TwDialogListener mTwLoginDialogListener = new TwitterApp.TwDialogListener() {
		@Override
		public void onComplete(String value) {
			if (mTwitter.getUsername().equals(""))
			;
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.topMargin = 20;
			params.gravity = Gravity.RIGHT;
			login.setLayoutParams(params);
			login.setBackgroundResource(R.drawable.twitterlogout);
		}

		@Override
		public void onError(String value) {

			TwitterSession mSession = new TwitterSession(TwitterShare.this);
			 final AlertDialog alertDialog = new AlertDialog.Builder(
					TwitterShare.this).create();
			// With a complete session the error is a failed post: the button keeps the logout style,
			// and the failure alert comes with the status dialog holding the text.
			if (!mTwitter.hasAccessToken() || mTwitter.getUsername() == ""
					|| mSession.getAccessToken() == null) {

				if (!isFinishing()) {
					if (pauseFlag == 0) {
						new DialogCreator()
								.oneButtonDialog(
										TwitterShare.this,
										getString(R.string.alert),
										"Twitter connection failed.");
					}

				}

			} else {
				if (mTwitter.getUsername().equals(""))
					;
				LayoutParams params = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.topMargin = 20;
				params.gravity = Gravity.RIGHT;
				login.setLayoutParams(params);
				login.setBackgroundResource(R.drawable.twitterlogout);
				if (!isFinishing() && pauseFlag == 0 && twitterDialog != null) {
					twitterDialog.show();
					new DialogCreator().oneButtonDialog(TwitterShare.this,
							getString(R.string.alert), "Twitter connection failed.");
				}
			}
		}
	};

	/**
	 * reads tweets asynchronously and launches tweets display activity
	 */
	private class ReadTweets extends AsyncTask<String, Void, Void> {
		/**
		 * Tweets are fetched off the UI thread. The list is handed to DisplayTweet only when the
		 * fetch returned a non-null result; being offline or a failed fetch leaves err true.
		 */
		private ResponseList<twitter4j.Status> tweetList;
		private ProgressDialog progDialog;
		private boolean err = true;

		@Override
		protected void onPreExecute() {
			View layout = LayoutInflater.from(TwitterShare.this).inflate(
					R.layout.prog_dialog, null);
			progDialog = new ProgressDialog(TwitterShare.this);
			progDialog.show();
			// The custom layout is set after show() because showing a ProgressDialog builds its
			// own content, which would replace a layout set earlier.
			progDialog.setContentView(layout);
			// The dialog cannot be cancelled, so it stays until onPostExecute dismisses it.
			progDialog.setCancelable(false);

			progDialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected Void doInBackground(String... params) {
			try {
				Util util = new Util();
				if (util.isOnline(TwitterShare.this)) {
					tweetList = mTwitter.getTweetList(params[0]);
					// err becomes false only when getTweetList returns a list.
					if (tweetList != null)
						err = false;
					else
						err = true;
				}
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void params) {
			progDialog.dismiss();
			if (err)
				new DialogCreator().oneButtonDialog(TwitterShare.this,
						"Error", "Failed to get tweets. Please try again");
			else {
				// The result is passed through the static Tweets.statusList, so it must be
				// assigned before DisplayTweet starts.
				Tweets.statusList = this.tweetList;
				Intent i = new Intent(TwitterShare.this, DisplayTweet.class);
				startActivity(i);
			}
		}
	}

}
