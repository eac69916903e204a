/*
 * Shows a fixed channel page inside an HTML5WebView that is placed in the screen's LinearLayout
 * container. onCreate builds the view and requests the page. onResume checks connectivity,
 * installs a WebViewClient that keeps navigation inside the view and ties one ProgressDialog to
 * each page load, then requests the page again. The back key leaves a custom view first, closes
 * the screen while on the channel page, and otherwise walks back through the web history.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tcs.ipl.rrl.utility.DialogCreator;
import com.tcs.ipl.rrl.utility.Util;

/**
 * This class displays the youtube channel page in a web view.
 */

public class YouTube extends Activity {

	private HTML5WebView mWebView;
	private LinearLayout webView;
	private DialogCreator dCreator;
	private TextView tHeading;
	private ProgressDialog progressDialog;
	private Context context;
	private Util util;

	@Override
	public void onCreate(Bundle icicle) {
		// Window features must be requested before setContentView adds content, so this call and
		// the progress feature both precede it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(icicle);
		this.getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.youtube_link);
		context = this;
		mWebView = new HTML5WebView(context);
		util = new Util();
		// Setting up Title
		tHeading = (TextView) findViewById(R.id.tHeading);
		tHeading.setText(getString(R.string.youTube));

		// Initializing Dialog Creator and WebView
		dCreator = new DialogCreator();
		webView = (LinearLayout) findViewById(R.id.webView1);
		// The HTML5WebView itself is not added; the layout returned by getLayout() is what goes
		// into the container.
		webView.addView(mWebView.getLayout());
		mWebView.loadUrl("http://www.youtube.com/RajasthanRoyals");
	}

	@Override
	public void onResume() {
		super.onResume();

		// Checking network connectivity
		if (!util.isOnline(context))
			new DialogCreator().noConnection(context);

		final Activity tube = this;
		// A new client is set on every resume and replaces any earlier one.
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL in the same view and returning true keeps links inside this
				// activity instead of handing them to a browser.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Once the activity is finishing, the dialog is left untouched.
				if (!isFinishing()) {
					if ((progressDialog != null) && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				if (!isFinishing()) {
					// A page that starts again while its dialog shows keeps that one dialog.
					if ((progressDialog == null) || !progressDialog.isShowing())
						progressDialog = new ProgressDialog(tube);
					if ((progressDialog != null)
							&& !progressDialog.isShowing()) {
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.setMessage("Loading videos");
						progressDialog.show();
						// Touches outside do not cancel the dialog, but a cancel, such as from the
						// back key, closes the whole screen.
						progressDialog
								.setOnCancelListener(new DialogInterface.OnCancelListener() {
									@Override
									public void onCancel(DialogInterface dialog) {
										finish();
									}
								});
					}
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				if (!isFinishing()) {
					if ((progressDialog != null) && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}
			}

		});
		mWebView.loadUrl("http://www.youtube.com/RajasthanRoyals");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 finishes this screen and opens Media in its place.
		if (!isFinishing() && requestCode == 0)
		{
			finish();
			startActivity(new Intent(this, Media.class));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			boolean canContinue = true;
			if (mWebView.inCustomView()) {
				mWebView.hideCustomView();
				canContinue = true;
			} else if (mWebView != null
					&& mWebView.getUrl() != null
					&& mWebView.getUrl().contains(
							"http://www.youtube.com/RajasthanRoyals")) {
				Log.d("YouTube1-onKeyDown", "### inside contains");
				mWebView.clearCache(true);
				canContinue = false;
				finish();
			} else if (mWebView.canGoBack()) {
				Log.d("YouTube1-onKeyDown", "### inside cangoback");
				mWebView.goBack();
				canContinue = true;
			} else {
				Log.d("YouTube1-onKeyDown", "### inside else");
				mWebView.clearCache(true);
				canContinue = false;
				finish();
			}
			// True consumes the back key; false is returned only after finish() has already been
			// called.
			return canContinue;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mWebView.saveState(outState);
	}
}
