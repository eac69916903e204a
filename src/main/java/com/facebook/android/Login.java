/*
 * A TextView that works as a Facebook login/logout toggle: init must run first, because it
 * supplies the Facebook client, Activity and permissions, creates the Handler, sets the label and
 * installs the click listener. A click first checks connectivity, then either shows a logout
 * confirmation or starts authorization with LoginDialogListener. Logout runs through
 * AsyncFacebookRunner, and LogoutRequestListener posts the finish step back through mHandler.
 * SessionListener, given to SessionEvents for both auth and logout, switches the label and saves
 * or clears SessionStore.
 */
package com.facebook.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tcs.ipl.rrl.R;
import com.tcs.ipl.rrl.utility.DialogCreator;

/**
 * Provide a Log in/out button for connecting to Facebook.
 * 
 * This code works together with SessionEvents and SessionStore.
 * 
 * This button displays "login" while there is no valid session; if clicked it
 * starts an authorization dialog. If authorized successfully, the button
 * changes to "logout", which asks for confirmation and logs the user out.
 */
public class Login extends TextView {

	/**
	 * Set only in init, which also installs the click listener, so it is non-null whenever a click
	 * is handled.
	 */
	private Facebook mFb;
	/**
	 * Bound to the thread that called init; logout completion is posted through it rather than run
	 * on the background thread that delivers the response.
	 */
	private Handler mHandler;
	private Activity mActivity;
	/**
	 * One instance serves as both the auth and the logout listener, so init hands the same object
	 * to SessionEvents twice.
	 */
	private SessionListener mSessionListener = new SessionListener();
	private String[] mPermissions;

	public Login(Context context) {
		super(context);
	}

	public Login(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Login(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Requests no extra permissions by passing an empty array.
	 */
	public void init(Activity activity, Facebook fb) {
		init(activity, fb, new String[] {});
	}

	public void init(Activity activity, Facebook fb, String[] permissions) {
		mActivity = activity;
		mFb = fb;
		mPermissions = permissions;
		
		// The no-argument Handler constructor needs a Looper on the current thread, so init has to
		// be called from a thread that has one, such as the UI thread.
		mHandler = new Handler();
		setBackgroundColor(Color.TRANSPARENT);
		// The starting label follows the current session, so a session that is already valid shows
		// "logout" straight away.
		setText(fb.isSessionValid() ? "logout" : "login");
		this.drawableStateChanged();

		SessionEvents.addAuthListener(mSessionListener);
		SessionEvents.addLogoutListener(mSessionListener);
		setOnClickListener(new ButtonOnClickListener());
	}

	private final class ButtonOnClickListener implements OnClickListener {

		public void onClick(View arg0) {
			com.tcs.ipl.rrl.utility.Util util = new com.tcs.ipl.rrl.utility.Util();
			// When offline, neither login nor logout is attempted; only the no-connection dialog
			// is shown.
			boolean localStat = util.isOnline(mActivity);
			if (localStat) {
			
			if (mFb.isSessionValid()) {
				final AlertDialog dialogfb = new AlertDialog.Builder(mActivity)
						.create();
				dialogfb.setTitle(mActivity.getString(R.string.alert));
				dialogfb.setMessage("Do you want to logout?");
				dialogfb.setButton(mActivity.getString(R.string.b_yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The logout-begin event is raised before the asynchronous request
								// starts.
								SessionEvents.onLogoutBegin();
								AsyncFacebookRunner asyncRunner = new AsyncFacebookRunner(
										mFb);
								asyncRunner.logout(getContext(),
										new LogoutRequestListener());
							}
						});
				dialogfb.setButton2(mActivity.getString(R.string.b_no),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								// "No" only closes the dialog and leaves the session as it was.
								dialogfb.dismiss();
							}
						});
				dialogfb.show();
				
			} else {
					// The outcome reaches LoginDialogListener; the label change and session save
					// happen in SessionListener, not here.
					mFb.authorize(mActivity, mPermissions, -1, new LoginDialogListener());						
			}
		
		} else {
			new DialogCreator().noConnection(mActivity);
		}
		}
	}

	/*
	 * The Callback for notifying the application when authorization
	 * succeeds or fails.
	 */
	private final class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			SessionEvents.onLoginSuccess();
		}

		public void onFacebookError(FacebookError error) {
			SessionEvents.onLoginError(error.getMessage());

		}

		public void onError(DialogError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		public void onCancel() {
			// Cancel takes the same login-error path as real failures, with a fixed message.
			SessionEvents.onLoginError("Action Canceled");
		}
	}

	private class LogoutRequestListener extends BaseRequestListener {
		public void onComplete(String response, final Object state) {
			// callback should be run in the original thread,
			// not the background thread
			mHandler.post(new Runnable() {
				public void run() {
					SessionEvents.onLogoutFinish();
					// Showing a dialog on an Activity that is finishing can fail with a window
					// error, so the notice is skipped in that case.
					if(!mActivity.isFinishing())
					{
						
						new DialogCreator().oneButtonDialog(mActivity, mActivity.getString(R.string.alert), mActivity.getString(R.string.you_have_logged_out));
					}
				}
			});
		}
	}

	private class SessionListener implements SessionEvents.AuthListener, SessionEvents.LogoutListener {

		public void onAuthSucceed() {
			setText("logout");
			// The session is saved only after the label has changed, on successful auth.
			SessionStore.save(mFb, getContext());
		}

		public void onAuthFail(String error) {
		}

		public void onLogoutBegin() {
		}

		public void onLogoutFinish() {
			// The stored session is cleared before the label returns to "login".
			SessionStore.clear(getContext());
			setText("login");
		}
	}
}
