/*
 * Drives the Facebook tab of the Share screen through Robolectric. Each test asserts on alerts,
 * the login button's text and started intents, and reads results from the static Facebook.posts
 * and Facebook.pictures collections. The login state lives in the "facebook-session" shared
 * preferences, which token() reads. The flows depend on order: posting, page posts and uploads all
 * need a login first. One test writes a JPEG with an EXIF rotation and checks that the upload
 * preview shows it turned upright.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.android.Facebook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	/**
	 * Activity behind the "facebook" tab, taken from a fresh Share activity; all views and dialogs
	 * in the tests are reached through it.
	 */
	private Activity facebook;

	@Before
	public void open() throws Exception {
		// Both collections are static, so without clearing them, posts and pictures from an
		// earlier test would be counted, for example by the posts.size() == 2 wait.
		Facebook.posts.clear();
		Facebook.pictures.clear();
		facebook = TestSupport.tab(Robolectric.buildActivity(Share.class).setup().get(), "facebook");
	}

	private void click(int id) {
		facebook.findViewById(id).performClick();
		// The condition is already true, so only whatever settling TestSupport.waitUntil does
		// before checking it takes effect before the caller asserts.
		TestSupport.waitUntil(() -> true);
	}

	/** Types the text into the feed dialog shown and presses the given button. */
	private void feed(String text, int button) {
		// The dialog's view is cast straight to EditText, so this relies on the feed dialog's
		// custom view being the text field itself.
		AlertDialog feed = TestSupport.alert();
		((EditText) shadowOf(feed).getView()).setText(text);
		feed.getButton(button).performClick();
		TestSupport.waitUntil(() -> true);
	}

	private String token() {
		// Null when no token is stored, which is what the logout assertion checks.
		return facebook.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).getString("access_token", null);
	}

	@Test
	public void loginPostToFeedAndPageThenLogout() {
		// Before login the icon only shows the login prompt, and the toggle button still reads
		// "login".
		click(R.id.imageFacebookIcon);
		assertEquals(facebook.getString(R.string.me_facebook_login), TestSupport.alertMessage());
		assertEquals("login", TestSupport.text(facebook, R.id.logoutfbshare));

		// The same button logs in, after which its label flips to "logout" and a token must be
		// stored.
		click(R.id.logoutfbshare);
		assertEquals("logout", TestSupport.text(facebook, R.id.logoutfbshare));
		assertEquals(facebook.getString(R.string.you_have_logged_in), TestSupport.alertMessage());
		assertNotNull(token());

		click(R.id.imageFacebookIcon);
		// The negative button cancels the post, so nothing may reach Facebook.posts.
		feed("Not this one", AlertDialog.BUTTON_NEGATIVE);
		assertTrue(Facebook.posts.isEmpty());
		click(R.id.imageFacebookIcon);
		feed("Royals win at home", AlertDialog.BUTTON_POSITIVE);
		// Posting finishes later, so the test waits for the status_updated alert before reading
		// posts.
		TestSupport.waitUntil(() -> facebook.getString(R.string.status_updated).equals(TestSupport.alertMessage()));
		// Only one post exists at this point, so the first value is the one just made; its "to"
		// field reads "me" for the user's own feed.
		JSONObject post = Facebook.posts.values().iterator().next();
		assertEquals("me: Royals win at home", post.optString("to") + ": " + post.optString("message"));

		// The page dialog's positive button opens the page link as an intent, and its neutral
		// button opens a feed dialog that posts to the page.
		click(R.id.imageFacebook);
		AlertDialog page = TestSupport.alert();
		page.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitUntil(() -> true);
		Intent like = shadowOf(facebook).getNextStartedActivity();
		assertEquals(facebook.getString(R.string.facebook_page), like.getDataString());
		page.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		TestSupport.waitUntil(() -> true);
		feed("Hala Royals", AlertDialog.BUTTON_POSITIVE);
		TestSupport.waitUntil(() -> Facebook.posts.size() == 2);
		// The page post is stored under the key "rajasthanroyals_2", not under the user's feed.
		assertEquals("Hala Royals", Facebook.posts.get("rajasthanroyals_2").optString("message"));

		// Logout asks for confirmation; after the positive button the token is gone and the label
		// is back to "login".
		click(R.id.logoutfbshare);
		TestSupport.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitUntil(() -> true);
		assertEquals("login", TestSupport.text(facebook, R.id.logoutfbshare));
		assertEquals(facebook.getString(R.string.you_have_logged_out), TestSupport.alertMessage());
		assertNull(token());
	}

	@Test
	public void offlineLoginAndUploadBeforeLoginOpenNothing() {
		// An upload before login gives the login prompt and starts no activity.
		click(R.id.imageUploadPic);
		assertEquals(facebook.getString(R.string.me_facebook_login), TestSupport.alertMessage());
		assertNull(shadowOf(facebook).getNextStartedActivity());
		// Offline, a login attempt only raises the connectivity alert, and the label stays
		// "login".
		TestSupport.offline();
		click(R.id.logoutfbshare);
		assertEquals(facebook.getString(R.string.no_internet_connectivity), TestSupport.alertMessage());
		assertEquals("login", TestSupport.text(facebook, R.id.logoutfbshare));
	}

	/** A photo taken upside down: stored red above blue, with the EXIF orientation that turns it by 180°. */
	static String upsideDownPhoto() throws IOException {
		// The 40×20 bitmap is blue, with rows 0–9 painted red through the clip. With the 180° EXIF
		// rotation applied, the top half should read blue.
		Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		Canvas canvas = new Canvas(photo);
		canvas.clipRect(0, 0, 40, 10);
		canvas.drawColor(Color.RED);
		// The JPEG is written first and its EXIF orientation rewritten in place afterwards,
		// because compress writes no orientation tag.
		File file = new File(Environment.getExternalStorageDirectory(), "upside_down.jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		ExifInterface exif = new ExifInterface(file.getAbsolutePath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_180));
		exif.saveAttributes();
		return file.getAbsolutePath();
	}

	/** Drawn as on a device, where decoding the picked file reaches into java.io. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void uploadsPickedPicture() throws Exception {
		// Logs in, so that the upload icon starts SendFbImage with the intent captured below.
		click(R.id.logoutfbshare);
		click(R.id.imageUploadPic);
		Activity upload = Robolectric.buildActivity(SendFbImage.class, shadowOf(facebook).getNextStartedActivity())
				.setup().get();
		// Sending before any picture is chosen must only show the m_choose_image alert.
		upload.findViewById(R.id.btn_send).performClick();
		assertEquals(upload.getString(R.string.m_choose_image), TestSupport.alertMessage());

		TestSupport.pick(upload, upsideDownPhoto());
		ImageView preview = (ImageView) upload.findViewById(R.id.iv_pic);
		TestSupport.waitUntil(() -> preview.getDrawable() != null);
		Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
		// The width stays 40, so the picture was not turned by 90°. Pixel (20, 2) lies in the
		// stored red half, so blue outweighs red there only if the 180° turn was applied.
		assertEquals(40, shown.getWidth());
		assertTrue(Color.blue(shown.getPixel(20, 2)) > Color.red(shown.getPixel(20, 2)));
		upload.findViewById(R.id.btn_send).performClick();
		// The upload finishes later; after its success alert exactly one picture must be recorded.
		TestSupport.waitUntil(() -> upload.getString(R.string.image_send_succ).equals(TestSupport.alertMessage()));
		assertEquals(1, Facebook.pictures.size());
	}
}
