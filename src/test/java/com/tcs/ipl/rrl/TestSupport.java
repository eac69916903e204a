/*
 * Helpers shared by the screen tests. startServer and stopServer run StandInServer and point the
 * static Codes.URL_RRL at it; waitUntil is how tests wait for background threads, since
 * Robolectric runs main-thread work only when the looper is idled. The alert helpers read
 * Robolectric's record of shown dialogs, newest first. openProfile, tab and pick drive screens as
 * a user would and hand on the intents those screens start, so the next activity is built with its
 * real extras.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.tcs.ipl.rrl.utility.Codes;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandInServer;

/** What the tests share: the stand-in server, the network switch and waiting for background work. */
final class TestSupport {

	/** Starts the stand-in server and points the static player-file setting at it. */
	static void startServer() throws IOException {
		StandInServer.start();
		// Must be set before an activity that fetches players is built, because the static value
		// is what the fetch reads.
		Codes.URL_RRL = StandInServer.ADDRESS + "players/";
	}

	static void stopServer() {
		StandInServer.stop();
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, getActiveNetworkInfo returns null, which the app sees as no
		// connection.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Runs the main looper until the condition holds, while background threads do their work. */
	static void waitUntil(BooleanSupplier condition) {
		// The deadline is 15 seconds of wall time, checked only after each pass of idling and
		// testing the condition.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Runs main-thread tasks that background threads posted, such as their results, before
			// the condition is tested; so waitUntil(() -> true) idles exactly once.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				// fail throws AssertionError, which is what ends the loop on timeout.
				fail("timed out");
			}
			try {
				// The 20 ms pause gives background threads time to work between passes.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The latest alert shown, progress dialogs left aside. */
	static AlertDialog alert() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Shown dialogs are listed in show order, so scanning from the end finds the newest; a
		// dismissed alert stays listed and is still returned until a newer one is shown.
		for (int i = shown.size() - 1; i >= 0; i--) {
			// ProgressDialog is a subclass of AlertDialog, so it must be excluded by name.
			if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog)) {
				return (AlertDialog) shown.get(i);
			}
		}
		return null;
	}

	static String alertMessage() {
		// null when no alert was ever shown in this test.
		return alert() == null ? null : String.valueOf(shadowOf(alert()).getMessage());
	}

	static String alertTitle() {
		return alert() == null ? null : String.valueOf(shadowOf(alert()).getTitle());
	}

	/** Opens the squad and taps the row, as a user reaches a player's profile. */
	static PlayerDetails openProfile(int row) {
		Activity squad = Robolectric.buildActivity(PlayersList.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) squad.findViewById(R.id.lPlayerList);
		// The row is built detached, so its own click listener starts the profile; openProfile(0)
		// opens the first squad row.
		list.getAdapter().getView(row, null, list).performClick();
		// The profile is built from the intent PlayersList started, so it gets the Player extra
		// just as on a device.
		return Robolectric.buildActivity(PlayerDetails.class, shadowOf(squad).getNextStartedActivity()).setup().get();
	}

	/** Starts a tab's activity from its tab spec, as the tab host does on a device. */
	static Activity tab(TabActivity host, String tag) throws ClassNotFoundException {
		return tabController(host, tag).setup().get();
	}

	static ActivityController<? extends Activity> tabController(TabActivity host, String tag)
			throws ClassNotFoundException {
		Intent intent = shadowOf(shadowOf(host.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		// Throws ClassNotFoundException for an unknown name and ClassCastException if the class is
		// not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// Returned unstarted, so a caller can drive the lifecycle itself; tab calls setup at once.
		return Robolectric.buildActivity(type, intent);
	}

	/**
	 * Chooses "Gallery" in the screen's picture menu and answers with a real picture file on the
	 * mounted external storage, as the gallery app would.
	 */
	static void pickPicture(Activity screen) throws IOException {
		File picture = new File(Environment.getExternalStorageDirectory(), "picked.png");
		// REPLACE_EXISTING lets a test pick twice, as the later copy overwrites picked.png.
		try (InputStream in = screen.getAssets().open("players/shane_watson.png")) {
			Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		pick(screen, picture.getAbsolutePath());
	}

	/** Answers the picture menu's "Gallery" with content whose file path is the given one, or none. */
	static void pick(Activity screen, String path) {
		// The screen may check for mounted storage before using the path, so it is set mounted
		// first.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Uri uri = Uri.parse("content://picker.test/images/7");
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		// One row whose DATA column holds the path; a null path stands for a pick that gave no
		// file.
		cursor.setResults(new Object[][] { { path } });
		// Any query for this exact uri returns the cursor above.
		shadowOf(screen.getContentResolver()).setCursor(uri, cursor);
		// Item id 0 is the Gallery choice; TwitterTest uses id 1 for the camera.
		screen.onContextItemSelected(new RoboMenuItem(0));
		// Throws NullPointerException if the menu choice started no activity for result.
		Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
		// Delivers RESULT_OK with the uri as data to the screen's onActivityResult, as the gallery
		// app would reply.
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String nextStarted(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// null when nothing was started or the intent is implicit and has no component.
		return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
	}
}
