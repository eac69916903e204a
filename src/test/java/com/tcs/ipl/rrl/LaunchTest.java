/*
 * Times SplashScreen with the main looper's clock. The next activity must not start before three
 * seconds and must start just after. Back during the splash must cancel it, and recreating the
 * activity mid-splash must still start LandingActivity exactly once. Across recreation, started
 * activities are read from the application shadow rather than from one activity's shadow.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/** The app's start: the stand-in server runs, the launcher shows, then the home screen. */
	@Test
	public void splashOpensLandingAfterThreeSeconds() throws Exception {
		// The server runs so that LandingActivity can be set up from the real intent at the end.
		TestSupport.startServer();
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
		// 2900 ms is just short of the three-second delay, so nothing may have started; the next
		// 200 ms takes the clock past it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
		// Builds the home screen from the intent the splash actually produced, so its setup is
		// covered too.
		Robolectric.buildActivity(LandingActivity.class, next).setup();
	}

	@Test
	public void backOnSplashOpensNothing() {
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
		splash.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Four seconds is well past the delay, so the back key must have cancelled the pending
		// start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void splashTurnedWhileShowingOpensLandingOnce() {
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// After one second the activity is recreated; the old and the new instance must not both
		// start the home screen.
		splash.recreate();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// The application shadow sees starts from both instances, so an empty second read proves
		// only one start happened.
		assertEquals(LandingActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
		assertNull(app.getNextStartedActivity());
	}
}
