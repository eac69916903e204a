/*
 * Offers three actions for a logged-in Facebook session: posting to the user's feed through the
 * SDK dialog, posting to or opening a fixed page, and opening SendFbImage to upload a photo.
 * onCreate builds the Facebook object and its AsyncFacebookRunner, restores a saved session and
 * registers auth and logout listeners with SessionEvents, while the Login view handles logging in
 * and out. Each button first checks connectivity, then the access token, and shows an alert
 * instead of acting when either is missing. A completed feed dialog yields a post id that is
 * fetched through the runner, after which an alert is shown on the UI thread.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseDialogListener;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Login;
import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;
import com.facebook.android.Util;
import com.tcs.ipl.rrl.utility.DialogCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookShare extends Activity {
	/**
	 * Read from string resources in onCreate before mFacebook is built from it.
	 */
	public String APP_ID ;
	private AsyncFacebookRunner mAsyncRunner;
	private Login loginButton;
	private SampleAuthListener mAuthListener;
	private SampleDialogListener mDialogListener;
	private SampleLogoutListener mLogoutListener;
	private Facebook mFacebook;
	private Util util;
	private ImageButton mPostButton,postOnRRLPage,uploadPhotos;
	/**
	 * 1 between onPause and onResume, 0 otherwise; onAuthFail reads it to hold back its alert
	 * while the screen is paused.
	 */
	private int pauseFlag=0;
	/**
	 * Called when the activity is first created
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		APP_ID = getString(R.string.facebook_app_id);

		if (APP_ID == null ) {
			Util.showAlert(this, getString(R.string.warning), getString(R.string.me_facebook_id));
		}

		setContentView(R.layout.facebook_layout);

		TextView tHead=(TextView)findViewById(R.id.tHeading);
		tHead.setText(getString(R.string.facebook));

		util=new Util();
		mPostButton = (ImageButton) findViewById(R.id.imageFacebookIcon);

		loginButton=(Login)findViewById(R.id.logoutfbshare);

		uploadPhotos=(ImageButton)findViewById(R.id.imageUploadPic);

		postOnRRLPage=(ImageButton)findViewById(R.id.imageFacebook);


		mFacebook = new Facebook(APP_ID);
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);
		pauseFlag=0;
		SessionStore.restore(mFacebook, this);

		mAuthListener = new SampleAuthListener();
		mLogoutListener =  new SampleLogoutListener();
		mDialogListener = new SampleDialogListener();

		// These listeners are removed in onStop and added again in onRestart, so auth and logout
		// events reach this screen while it is started.
		SessionEvents.addAuthListener(mAuthListener);
		SessionEvents.addLogoutListener(mLogoutListener);

		loginButton.init(this, mFacebook);

		mPostButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if(new com.tcs.ipl.rrl.utility.Util().isOnline(FacebookShare.this)) {
					// A null token means no one is logged in, so the user is told to log in
					// instead of getting the feed dialog.
					if (mFacebook.getAccessToken() == null) {
						new DialogCreator().oneButtonDialog(FacebookShare.this, getString(R.string.alert), getString(R.string.me_facebook_login));
					} else {
						mFacebook.dialog(FacebookShare.this, getString(R.string.feed), mDialogListener);
					}
				} else {
					new DialogCreator().noConnection(FacebookShare.this);
				}
			}
		});

		postOnRRLPage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if(new com.tcs.ipl.rrl.utility.Util().isOnline(FacebookShare.this)){
					if (mFacebook.getAccessToken() == null) {
						new DialogCreator().oneButtonDialog(FacebookShare.this, getString(R.string.alert), getString(R.string.me_facebook_login));
					} else {
						// The like button opens the page address with ACTION_VIEW, cancel just
						// dismisses, and continue opens the feed dialog with "to" set to the page
						// id, so the post goes to that page rather than the user's own feed.
						final AlertDialog fbDialog = new AlertDialog.Builder(FacebookShare.this).create();
						fbDialog.setMessage(getString(R.string.m_fb_like));
						fbDialog.setButton(getString(R.string.b_like), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								String sUrl = getString(R.string.facebook_page);
								Intent i = new Intent(Intent.ACTION_VIEW);
								i.setData(Uri.parse(sUrl));
								startActivity(i);
							}
						});
						fbDialog.setButton2(getString(R.string.b_cancel), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								fbDialog.dismiss();
							}
						});
						fbDialog.setButton3(getString(R.string.b_continue), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Bundle params = new Bundle();
								params.putString("to", getString(R.string.facebook_page_id));
								mFacebook.dialog(FacebookShare.this, getString(R.string.feed), params, new SampleDialogListener());
							}
						});
						fbDialog.show();
					}
				} else {
					new DialogCreator().noConnection(FacebookShare.this);
				}

			}
		});

		uploadPhotos.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(new com.tcs.ipl.rrl.utility.Util().isOnline(FacebookShare.this)){
				if (mFacebook.getAccessToken() == null) {
					new DialogCreator().oneButtonDialog(FacebookShare.this, getString(R.string.alert), getString(R.string.me_facebook_login));
				} else {
					// The upload itself happens in SendFbImage; this screen only gates it on
					// connectivity and login.
					Intent intent =new Intent(FacebookShare.this,SendFbImage.class);
					startActivity(intent);
				}
				} else {
				new DialogCreator().noConnection(FacebookShare.this);
				}
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Both listeners are created together in onCreate, so checking one covers both.
		if (mAuthListener != null) {
			SessionEvents.removeAuthListener(mAuthListener);
			SessionEvents.removeLogoutListener(mLogoutListener);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Pairs with onStop: onCreate adds each listener once, and every stop and restart cycle
		// removes and re-adds it, so no listener is registered twice.
		SessionEvents.addAuthListener(mAuthListener);
		SessionEvents.addLogoutListener(mLogoutListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseFlag = 1;
	}

	@Override
	public void onResume(){
		super.onResume();
		pauseFlag = 0;
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mAuthListener != null && mDialogListener != null) {
			mFacebook.setStatus(1,mDialogListener);
		}
		// Hands the result of the login activity back to the Facebook object so it can finish
		// authorizing.
		mFacebook.authorizeCallback(requestCode, resultCode, data);
	}

	/**
	 * Success always shows the logged-in alert; failure shows its alert only while the activity is
	 * neither finishing nor paused, so no dialog is opened over a window that is going away.
	 */
	public class SampleAuthListener implements SessionEvents.AuthListener {

		public void onAuthSucceed() {
			new DialogCreator().oneButtonDialog(FacebookShare.this, getString(R.string.alert), getString(R.string.you_have_logged_in));
		}

		public void onAuthFail(String error) {
			if(!isFinishing() && pauseFlag==0){
				new DialogCreator().oneButtonDialog(FacebookShare.this, getString(R.string.alert), getString(R.string.me_connection_failed_detailed));
			}
		}
	}

	public class SampleLogoutListener implements SessionEvents.LogoutListener {
		/**
		 * Kept from onLogoutBegin so onLogoutFinish can close it; it stays null if show threw
		 * BadTokenException.
		 */
		private ProgressDialog dialog;
		public void onLogoutBegin() {
			try {
				// Not cancellable, so the user waits for onLogoutFinish to close it.
				dialog=ProgressDialog.show(FacebookShare.this, getString(R.string.please_wait),getString(R.string.logging_out), true);
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
			} catch (WindowManager.BadTokenException e) {
				e.printStackTrace();
			}
		}

		public void onLogoutFinish() {
			if(dialog!=null){
				dialog.cancel();
			}

			AlertDialog alertDialog = new AlertDialog.Builder(FacebookShare.this)
			.create();

			FacebookShare.this.isFinishing();
		}
	}

	public class SampleDialogListener extends BaseDialogListener {

		public void onComplete(Bundle values) {
			final String postId = values.getString("post_id");
			// Without a post_id nothing is requested and no confirmation is shown.
			if (postId != null) {
				// The request runs off the UI thread; its result arrives in
				// WallPostRequestListener.onComplete.
				mAsyncRunner.request(postId, new WallPostRequestListener());
			}
		}
	}

	public class WallPostRequestListener extends BaseRequestListener {


		/**
		 * Called on the runner's background thread, hence runOnUiThread for the dialog; parse
		 * errors are caught, so the alert is posted whether or not the response parses.
		 */
		public void onComplete(final String response, final Object state) {
			JSONObject jsonObject;
			try {
				jsonObject = Util.parseJson(response);

				final String caption = jsonObject.getString("message");

			} catch (JSONException e) {

			} catch (FacebookError e) {

			}

			runOnUiThread(new Runnable() {

				public void run() {
					AlertDialog alertDialog = new AlertDialog.Builder(FacebookShare.this).create();

					if(!FacebookShare.this.isFinishing()){
						new DialogCreator().oneButtonDialog(FacebookShare.this, getString(R.string.alert), getString(R.string.status_updated));
					}
				}
			});
		}
	}


}
