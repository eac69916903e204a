/*
 * Wraps one twitter4j client. The constructor sets the consumer keys and, when TwitterSession
 * holds a saved token, the access token as well, so hasAccessToken is true right after a restart.
 * Login is a chain of authorize, showLoginDialog and getAccessToken, with mRequestToken carrying
 * state from the first step to the last. The outcome, either the screen name or an error message,
 * reaches the single listener through tell.
 */
package com.tcs.twitter;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tcs.ipl.rrl.R;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import twitter4j.ResponseList;
import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * The app's Twitter account: OAuth login in a web view dialog, status updates and timelines.
 * Network calls run off the UI thread; the listener is told on the UI thread.
 */
public class TwitterApp {

	private Twitter mTwitter;
	private TwitterSession mSession;
	private AccessToken mAccessToken;
	private RequestToken mRequestToken;
	private TwDialogListener mListener;
	private Activity context;
	/**
	 * Bound to the looper of the thread that builds this object, normally the UI thread, where
	 * every posted runnable then runs.
	 */
	private Handler mHandler = new Handler();

	public interface TwDialogListener {
		public void onComplete(String value);

		public void onError(String value);
	}

	public TwitterApp(Activity context, String consumerKey, String secretKey) {
		this.context = context;
		mTwitter = new TwitterFactory().getInstance();
		mSession = new TwitterSession(context);
		// Consumer keys must be in place before any OAuth call is made.
		mTwitter.setOAuthConsumer(consumerKey, secretKey);
		mAccessToken = mSession.getAccessToken();
		if (mAccessToken != null) {
			mTwitter.setOAuthAccessToken(mAccessToken);
		}
	}

	public void setListener(TwDialogListener listener) {
		mListener = listener;
	}

	public boolean hasAccessToken() {
		return mAccessToken != null;
	}

	/** "" when nobody is logged in. */
	public String getUsername() {
		return mSession.getUsername();
	}

	public void resetAccessToken() {
		mSession.resetAccessToken();
		// Drops the saved and cached token; the mTwitter client itself is not touched here.
		mAccessToken = null;
	}

	/**
	 * Posts to the UI thread. The listener is looked up when the runnable runs, so one set or
	 * cleared in the meantime is the one used, and with none the value is dropped.
	 */
	private void tell(final String value, final boolean error) {
		mHandler.post(new Runnable() {
			public void run() {
				if (mListener != null) {
					if (error) {
						mListener.onError(value);
					} else {
						mListener.onComplete(value);
					}
				}
			}
		});
	}

	/**
	 * Asks for a request token, then shows the authorization page; its redirect to callbackUrl
	 * carries the verifier that is traded for the access token.
	 */
	public void authorize() {
		new Thread() {
			public void run() {
				try {
					// Registers the callback address with the request token; the sign-in page
					// later redirects there.
					mRequestToken = mTwitter.getOAuthRequestToken(context.getString(R.string.callbackUrl));
					mHandler.post(new Runnable() {
						public void run() {
							// The dialog has to be built on the UI thread, so it is posted rather
							// than shown from this worker.
							showLoginDialog(mRequestToken.getAuthorizationURL());
						}
					});
				} catch (TwitterException e) {
					tell(e.getMessage(), true);
				}
			}
		}.start();
	}

	private void showLoginDialog(String url) {
		final Dialog dialog = new Dialog(context);
		WebView webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Any address starting with the callback ends the login: the dialog closes and
				// returning true stops the web view from loading it. Every other address loads
				// normally.
				if (url.startsWith(context.getString(R.string.callbackUrl))) {
					dialog.dismiss();
					// getQueryParameter returns null when the redirect has no verifier, and that
					// null is passed on as is.
					getAccessToken(Uri.parse(url).getQueryParameter("oauth_verifier"));
					return true;
				}
				return false;
			}
		});
		webView.loadUrl(url);
		dialog.setContentView(webView);
		dialog.show();
	}

	private void getAccessToken(final String verifier) {
		new Thread() {
			public void run() {
				try {
					// Uses the mRequestToken from the same authorize run, so that run must have
					// finished first.
					mAccessToken = mTwitter.getOAuthAccessToken(mRequestToken, verifier);
					// The token is saved before success is announced, so a restart after this
					// point starts logged in.
					mSession.storeAccessToken(mAccessToken, mAccessToken.getScreenName());
					tell(mAccessToken.getScreenName(), false);
				} catch (TwitterException e) {
					tell(e.getMessage(), true);
				}
			}
		}.start();
	}

	/**
	 * Posts the status in the background; a failure reaches the listener's onError. withPicture
	 * says the status carries an uploaded picture's address; it is posted the same way. The
	 * exceptions are declared for the callers, which catch them.
	 */
	public void updateStatus(final String status, boolean withPicture) throws IOException, SAXException,
			ParserConfigurationException {
		new Thread() {
			public void run() {
				try {
					// Only failures are reported; a successful post sends nothing to the listener.
					mTwitter.updateStatus(status);
				} catch (TwitterException e) {
					tell(e.getMessage(), true);
				}
			}
		}.start();
	}

	/** The account's latest statuses, newest first; call it off the UI thread. */
	public ResponseList<Status> getTweetList(String screenName) throws TwitterException {
		// A network call whose TwitterException is left to the caller.
		return mTwitter.getUserTimeline(screenName);
	}
}
