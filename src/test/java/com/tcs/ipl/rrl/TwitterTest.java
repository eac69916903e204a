/*
 * Robolectric checks of the Twitter and picture tabs of Share against the local server. Each test
 * gets a fresh Share and its twitter tab from open. login takes the authorization page's redirect
 * and hands it to the dialog's WebViewClient. Results are checked on both sides: on screen, and in
 * the server's own timeline, read by timeline without the app. Other tests stop the server to
 * check the failure alerts, or feed failed picks to the picture tab.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tcs.twitter.TwitterSession;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TwitterTest {

	private Share share;
	private Activity twitter;

	@Before
	public void open() throws Exception {
		TestSupport.startServer();
		share = Robolectric.buildActivity(Share.class).setup().get();
		twitter = TestSupport.tab(share, "twitter");
	}

	static String timeline() throws Exception {
		try (InputStream in = new URL(StandInServer.ADDRESS + "1.1/statuses/user_timeline.json").openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\\/", "/");
		}
	}

	/**
	 * The login button's art tells the session state: twitterlogin when logged out, twitterlogout
	 * when logged in.
	 */
	static int loginArt(Activity twitter) {
		return shadowOf(twitter.findViewById(R.id.tweetLogout).getBackground()).getCreatedFromResId();
	}

	/** Taps login and lets the authorization page hand its redirect to the dialog's web view. */
	static void login(Activity twitter) throws Exception {
		twitter.findViewById(R.id.tweetLogout).performClick();
		// The login dialog and its web view appear only after background work, so both are waited
		// for.
		TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
				&& MediaTest.webView(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
		WebView page = MediaTest.webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		HttpURLConnection authorization = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl())
				.openConnection();
		// Redirects are not followed, so the Location header holds the callback URL;
		// getHeaderField sends the request.
		authorization.setInstanceFollowRedirects(false);
		String callback = authorization.getHeaderField("Location");
		// Handing the callback to the WebViewClient does what the web view would do on redirect;
		// true means the app took the URL itself.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, callback));
		TestSupport.waitUntil(() -> loginArt(twitter) == R.drawable.twitterlogout);
	}

	@Test
	public void loginPostReadTweetsAndLogout() throws Exception {
		twitter.findViewById(R.id.imageTwitterIcon).performClick();
		// Before login, tapping the status icon only shows this alert.
		assertEquals("Please login to twitter to proceed", TestSupport.alertMessage());

		login(twitter);
		// A new TwitterSession on the same activity reads what login stored.
		TwitterSession session = new TwitterSession(twitter);
		assertEquals("rajasthanroyals", session.getUsername());

		twitter.findViewById(R.id.imageTwitterIcon).performClick();
		Dialog status = ShadowDialog.getLatestDialog();
		((EditText) status.findViewById(R.id.twitterEdit)).setText("  ");
		status.findViewById(R.id.twitterButt).performClick();
		assertEquals(twitter.getString(R.string.empty_string), TestSupport.alertMessage());
		assertTrue(status.isShowing());
		((EditText) status.findViewById(R.id.twitterEdit)).setText("hello");
		status.findViewById(R.id.twitterButt).performClick();
		// BooleanSupplier can't throw a checked exception, so a read failure is rethrown unchecked
		// and ends the test.
		TestSupport.waitUntil(() -> {
			try {
				return timeline().contains("\"text\":\"hello\"");
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});

		twitter.findViewById(R.id.imageTwitter).performClick();
		// peek leaves the intent in place, so getNextStartedActivity below still gets it.
		TestSupport.waitUntil(() -> shadowOf(twitter).peekNextStartedActivity() != null);
		Activity tweets = Robolectric.buildActivity(DisplayTweet.class, shadowOf(twitter).getNextStartedActivity())
				.setup().get();
		ListView list = (ListView) tweets.findViewById(R.id.listView);
		// Position 0 is the newest tweet, the one just posted; position 1 is the older one already
		// on the server.
		View newest = list.getAdapter().getView(0, null, list);
		assertEquals("Rajasthan Royals", ((TextView) newest.findViewById(R.id.name)).getText().toString());
		assertEquals("hello", ((TextView) newest.findViewById(R.id.description)).getText().toString());
		assertEquals("Thank you Jaipur for the support tonight!", ((TextView) list.getAdapter().getView(1, null, list)
				.findViewById(R.id.description)).getText().toString());
		assertTrue(((TextView) newest.findViewById(R.id.date)).getText().toString().endsWith("GMT"));

		twitter.findViewById(R.id.tweetLogout).performClick();
		TestSupport.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the looper once so the logout's result is shown.
		TestSupport.waitUntil(() -> true);
		assertEquals(twitter.getString(R.string.you_have_logged_out), TestSupport.alertMessage());
		assertEquals(R.drawable.twitterlogin, loginArt(twitter));
		assertNull(session.getAccessToken());
		// Logout leaves the username empty, not null.
		assertEquals("", session.getUsername());
	}

	@Test
	public void serverDownKeepsTypedStatusAndReportsTweetsFailure() throws Exception {
		// Logs in while the server is up, so the stopped server fails only the posting and
		// reading.
		login(twitter);
		TestSupport.stopServer();
		twitter.findViewById(R.id.imageTwitterIcon).performClick();
		Dialog status = ShadowDialog.getLatestDialog();
		((EditText) status.findViewById(R.id.twitterEdit)).setText("hello");
		status.findViewById(R.id.twitterButt).performClick();
		TestSupport.waitUntil(() -> TestSupport.alertMessage() != null);
		assertEquals("Twitter connection failed.", TestSupport.alertMessage());
		assertTrue(status.isShowing());
		// The typed text survives the failure, so the user can retry without retyping.
		assertEquals("hello", ((EditText) status.findViewById(R.id.twitterEdit)).getText().toString());

		// alert() keeps returning this dismissed alert until a newer one is shown, so the wait
		// below ends only on the tweets failure alert.
		TestSupport.alert().dismiss();
		twitter.findViewById(R.id.imageTwitter).performClick();
		TestSupport.waitUntil(() -> TestSupport.alert().isShowing());
		assertEquals("Failed to get tweets. Please try again", TestSupport.alertMessage());
		assertNull(shadowOf(twitter).getNextStartedActivity());
	}

	static Bitmap shown(ImageView preview) {
		// Assumes any preview drawable is a BitmapDrawable; no drawable gives null.
		return preview.getDrawable() == null ? null : ((BitmapDrawable) preview.getDrawable()).getBitmap();
	}

	@Test
	public void failedPicksLeaveNothingToSend() throws Exception {
		Activity picture = TestSupport.tab(share, "picture");
		// A pick with no file path must give the choose-image alert.
		TestSupport.pick(picture, null);
		TestSupport.waitUntil(() -> TestSupport.alertMessage() != null);
		assertEquals(picture.getString(R.string.m_choose_image), TestSupport.alertMessage());

		TestSupport.pickPicture(picture);
		ImageView preview = (ImageView) picture.findViewById(R.id.iv_pic);
		TestSupport.waitUntil(() -> shown(preview) != null);
		// Item id 1 is the camera choice; its cancelled result must clear the preview picked
		// before.
		picture.onContextItemSelected(new RoboMenuItem(1));
		Intent camera = shadowOf(picture).getNextStartedActivityForResult().intent;
		shadowOf(picture).receiveResult(camera, Activity.RESULT_CANCELED, null);
		TestSupport.waitUntil(() -> picture.getString(R.string.me_please_click_image).equals(TestSupport.alertMessage()));
		assertNull(shown(preview));
		// With the preview cleared, sending still asks for an image.
		picture.findViewById(R.id.btn_send).performClick();
		assertEquals(picture.getString(R.string.m_choose_image), TestSupport.alertMessage());
	}

	@Test
	public void tweetsPickedPicture() throws Exception {
		login(twitter);
		Activity picture = TestSupport.tab(share, "picture");
		// Login on the twitter tab carries over to the picture tab.
		assertEquals("Logged in as rajasthanroyals", TestSupport.text(picture, R.id.tv_user));
		picture.findViewById(R.id.btn_send).performClick();
		assertEquals(picture.getString(R.string.m_choose_image), TestSupport.alertMessage());

		TestSupport.pickPicture(picture);
		ImageView preview = (ImageView) picture.findViewById(R.id.iv_pic);
		TestSupport.waitUntil(() -> preview.getDrawable() != null);
		picture.findViewById(R.id.btn_send).performClick();
		TestSupport.waitUntil(() -> {
			try {
				// The tweet must link to the picture as stored under the server's media path.
				return timeline().contains("Twitpic url is " + StandInServer.ADDRESS + "media/");
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}
}
