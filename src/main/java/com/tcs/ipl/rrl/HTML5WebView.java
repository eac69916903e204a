/*
 * Wraps a WebView in a ready-made view tree that can play HTML5 video full screen. Every
 * constructor calls init, which builds the tree: an outer FrameLayout holding a hidden black
 * container for fullscreen content, plus a column whose lower frame holds this WebView. The inner
 * chrome client moves a page's fullscreen video view into that hidden container and hides the
 * WebView, then reverses this on hide. mCustomView is the shared flag that onKeyDown, inCustomView
 * and the client all read. The client also mirrors the page title and load progress onto the
 * hosting Activity, asks the user about geolocation and grants storage quota growth.
 */
package com.tcs.ipl.rrl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

@SuppressLint("ResourceAsColor")
public class HTML5WebView extends WebView 
{
	static final String LOGTAG = "HTML5WebView";
	/**
	 * mLayout is the root returned by getLayout; mBrowserFrameLayout is its single child, which
	 * stacks the fullscreen container under the page column.
	 */
	private FrameLayout mBrowserFrameLayout, mLayout;
	private MyWebChromeClient mWebChromeClient;
	private FrameLayout mContentView;
	/**
	 * Non-null exactly while a page's fullscreen view sits in mCustomViewContainer; only the
	 * chrome client sets and clears it.
	 */
	private View mCustomView;
	private FrameLayout mCustomViewContainer;
	/**
	 * Kept so onHideCustomView can tell the WebView that its fullscreen view is gone.
	 */
	private WebChromeClient.CustomViewCallback mCustomViewCallback;
	/**
	 * One shared instance, used both to place mBrowserFrameLayout in mLayout and to place this
	 * WebView in main_content.
	 */
	static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	/**
	 * Spinner plus a "Loading Video" label, built in init and handed out by
	 * getVideoLoadingProgressView.
	 */
	private LinearLayout progress_indicator;
	private Context mContext;

	/**
	 * Called by every constructor after super. It casts the context to Activity, so a non-Activity
	 * context fails here with a ClassCastException.
	 */
	private void init(Context context) 
	{
		mContext = context;
		// The hosting context must be an Activity
		Activity activity = (Activity) mContext;
		// Create a FrameLayout that will cover the whole screen.
		mLayout = new FrameLayout(context);
		FrameLayout.LayoutParams lpm = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mLayout.setLayoutParams(lpm);

		FrameLayout custom_screen = new FrameLayout(context);
		FrameLayout fullscreen_custom_content = new FrameLayout(context);
		// Starts hidden; onShowCustomView makes it visible only while it holds a fullscreen view.
		fullscreen_custom_content.setVisibility(GONE);
		fullscreen_custom_content.setBackgroundColor(getResources().getColor(android.R.color.black));
		FrameLayout.LayoutParams lpfcc = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		LinearLayout linearInner = new LinearLayout(context);
		linearInner.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lpli = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		LinearLayout error_console = new LinearLayout(context);
		LinearLayout.LayoutParams lperc = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		FrameLayout main_content = new FrameLayout(context);
		FrameLayout.LayoutParams lpmc = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// error_console is added first, so it sits above main_content in the vertical column.
		linearInner.addView(error_console, lperc);
		linearInner.addView(main_content, lpmc);
		// Order in a FrameLayout sets stacking: the fullscreen container is drawn first, under the
		// page column, so fullscreen mode relies on hiding the WebView.
		custom_screen.addView(fullscreen_custom_content, lpfcc);
		custom_screen.addView(linearInner, lpli);

		progress_indicator = new LinearLayout(mContext);
		progress_indicator.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lppi = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		progress_indicator.setLayoutParams(lppi);
		progress_indicator.setGravity(Gravity.CENTER);
		ProgressBar progress = new ProgressBar(mContext);
		LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView text = new TextView(mContext);
		text.setText("Loading Video");
		text.setTextColor(getResources().getColor(android.R.color.white));
		progress_indicator.addView(progress, lpp);
		progress_indicator.addView(text, lpp);

		// These are the pieces the chrome client needs: mContentView is where the WebView lives
		// and mCustomViewContainer is where fullscreen views go.
		mBrowserFrameLayout = custom_screen;
		mContentView = main_content;
		mCustomViewContainer = fullscreen_custom_content;

		mLayout.addView(mBrowserFrameLayout, COVER_SCREEN_PARAMS);

		// Configure the webview
		this.setLayoutParams(lpfcc);
		// The client is kept in a field because hideCustomView calls into it directly.
		mWebChromeClient = new MyWebChromeClient();
		this.setWebChromeClient(mWebChromeClient);
		WebSettings s = this.getSettings();
		s.setUseWideViewPort(true);
		s.setPluginsEnabled(true);
		s.setJavaScriptEnabled(true);
		s.setSupportZoom(false);
		s.setBuiltInZoomControls(false);
		s.setDatabaseEnabled(true);
		s.setDomStorageEnabled(true);
		// Paths are built from the package name: a package com.example.app gives
		// /data/data/com.example.app/databases/ for databases and /data/data/com.example.app/cache
		// for the app cache.
		s.setDatabasePath("/data/data/" + context.getPackageName() + "/databases/");
		// 1024*1024*8 = 8,388,608 bytes, an 8 MiB starting cap that onReachedMaxAppCacheSize can
		// later replace.
		s.setAppCacheMaxSize(1024*1024*8);
		s.setAppCachePath("/data/data/" + context.getPackageName() + "/cache");
		s.setAllowFileAccess(true);
		// Enabled after the path is set, since the app cache is only used once a path has been
		// supplied.
		s.setAppCacheEnabled(true);

		this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		this.setScrollbarFadingEnabled(false);
		// Attaching here gives the WebView a parent, so hosts must add getLayout() to their
		// screen. Adding this WebView itself to another parent would throw IllegalStateException.
		mContentView.addView(this, COVER_SCREEN_PARAMS);
	}

	/**
	 * Constructor called from XML.
	 * @param context
	 * @param attrs
	 */
	public HTML5WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Constructor called from Java.
	 * @param context
	 */
	public HTML5WebView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Constructor called from Java or XML.
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public HTML5WebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public FrameLayout getLayout() {
		return mLayout;
	}

	/**
	 * Reports whether fullscreen content is currently held in the container.
	 */
	public boolean inCustomView() {
		return(mCustomView != null);
	}

	/**
	 * Takes the same path the WebView uses to leave fullscreen; it does nothing when no fullscreen
	 * view is shown.
	 */
	public void hideCustomView() {
		mWebChromeClient.onHideCustomView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back walks page history only when no fullscreen view is shown and there is history to go
		// back to, and then consumes the event. In every other case, including Back while
		// fullscreen, the WebView's default key handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) 
		{
			
			if (mCustomView == null) 
			{
	            if (canGoBack()) 
	            {
	            	goBack();
	    			return true;
	            }
            }
        }
        return super.onKeyDown(keyCode, event);
	}

	/**
	 * Bridges page events to this widget's view tree and to the hosting Activity, which it reaches
	 * by casting mContext.
	 */
	private class MyWebChromeClient extends WebChromeClient {
		private Bitmap mDefaultVideoPoster;
		private View mVideoProgressView;

		/**
		 * Called whenever the view associated with the custom view is shown
		 */
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) 
		{
			// Hiding the WebView clears the page column, which is stacked above the fullscreen
			// container.
			HTML5WebView.this.setVisibility(GONE);
			// if a view already exists then immediately terminate the new one
			if (mCustomView != null) 
			{
				callback.onCustomViewHidden();
				return;
			}
			// The container takes the view, mCustomView records it and the callback is kept for
			// onHideCustomView; the container is made visible last, which shows the video.
			mCustomViewContainer.addView(view);
			mCustomView = view;
			mCustomViewCallback = callback;
			mCustomViewContainer.setVisibility(VISIBLE);
		}

		/**
		 * Called whenever the view associated with the custom view is hidden
		 */
		@Override
		public void onHideCustomView() 
		{
			// Does nothing when no fullscreen view is showing, so repeated hide calls have no
			// effect.
			if (mCustomView != null) 
			{
				mCustomView.setVisibility(GONE);
				// Remove the custom view from its container.
				mCustomViewContainer.removeView(mCustomView);
				// Clearing this lets the next onShowCustomView be accepted and returns Back to
				// page navigation.
				mCustomView = null;
				mCustomViewContainer.setVisibility(GONE);
				// Tells the WebView its fullscreen view is gone; the WebView is then made visible
				// again.
				mCustomViewCallback.onCustomViewHidden();
				HTML5WebView.this.setVisibility(VISIBLE);
			}
		}

		/**
		 * Called when the page requests a "poster image" to show before the video starts or during buffering, 
		 * we will use our ICON for this 
		 */
		@Override
		public Bitmap getDefaultVideoPoster() {
			// The poster is decoded from the app icon once and reused for every later request.
			if (mDefaultVideoPoster == null) {
				mDefaultVideoPoster = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
			}
			return mDefaultVideoPoster;
		}

		/**
		 * Returns the view shown while a video is loading
		 */
		@Override
		public View getVideoLoadingProgressView() {
			// Returns the progress_indicator built in init, cached here on the first call; every
			// call gets that same view object.
			if (mVideoProgressView == null) {
				LayoutInflater inflater = LayoutInflater.from(mContext);
				mVideoProgressView = progress_indicator;
			}
			return mVideoProgressView;
		}

		/**
		 * Called whenever the page title is received
		 */
		@Override
		public void onReceivedTitle(WebView view, String title) 
		{
			((Activity) mContext).setTitle(title);
		}

		/**
		 * Called whenever the page loading progress has changed 
		 */
		@Override
		public void onProgressChanged(WebView view, int newProgress) 
		{
			((Activity) mContext).getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress*100);
		}

		/**
		 * Called when geolocation permissions need to be granted
		 */
		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
		{
			// Final copies let the anonymous dialog listeners below use the origin and the
			// callback.
			final String permissionOrigin = origin;
			final GeolocationPermissions.Callback permissionCallback = callback;
			// Allow grants access and Deny refuses. In both cases the third argument is false, so
			// the choice is not retained. Dismissing the dialog without pressing a button also
			// refuses.
			new AlertDialog.Builder(mContext)
				.setMessage(origin + " wants to use your location.")
				.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						permissionCallback.invoke(permissionOrigin, true, false);
					}
				})
				.setNegativeButton("Deny", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						permissionCallback.invoke(permissionOrigin, false, false);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						permissionCallback.invoke(permissionOrigin, false, false);
					}
				})
				.show();
		}

		/**
		 * A call back when JS alert is called
		 */
		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) 
		{
			// Defers to the default handling, so alerts behave as if this method were not
			// overridden.
			return super.onJsAlert(view, url, message, result);
		}

		/**
		 * We are hitting the database quota and we should increase it
		 */
		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, 
		                long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) 
		{
			// Grants twice the size the page estimates it needs: an estimate of 5 MB raises the
			// quota to 10 MB. currentQuota and totalUsedQuota are not consulted.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		/**
		 *Called when the maximum size of the app cache should be increased 
		 */
		@Override
		public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater){

			// Applies the same doubling to the app cache: needing 3 MB sets the quota to 6 MB,
			// replacing the 8 MiB cap from init.
			quotaUpdater.updateQuota(requiredStorage * 2);
		}
	}
}
