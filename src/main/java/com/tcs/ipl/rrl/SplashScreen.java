package com.tcs.ipl.rrl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

/**
 * Shows the splash layout for splashTime ms, then opens LandingActivity.
 */
public class SplashScreen extends Activity {

	protected boolean active = true;
	protected int splashTime = 3000; // time to display the splash screen in ms
	/**
	 * Static so the delayed runnable sees a Back press. It is reset to 1 on each create.
	 */
	public static int splash_backcheck;
	/** Holds the delayed launch, so a splash that goes away takes its launch with it. */
	private Handler handler = new Handler();

	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		splash_backcheck=1;
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Skips the launch when Back already closed the splash.
				if (splash_backcheck != 0) {
				Intent intent = new Intent(SplashScreen.this,LandingActivity.class);
				startActivity(intent);
				SplashScreen.this.finish();
				}

			}
		}, splashTime);

	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			splash_backcheck = 0;
			finish();

			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			active = false;

		}
		return true;
	}
}
