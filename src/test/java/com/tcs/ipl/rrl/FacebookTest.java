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
import android.widget.ImageView;

import com.facebook.android.Facebook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	private Activity facebook;

	@Before
	public void open() throws Exception {
		Facebook.posts.clear();
		Facebook.pictures.clear();
		facebook = TestSupport.tab(Robolectric.buildActivity(Share.class).setup().get(), "facebook");
	}

	private void click(int id) {
		facebook.findViewById(id).performClick();
		TestSupport.waitUntil(() -> true);
	}

	private String token() {
		return facebook.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).getString("access_token", null);
	}

	@Test
	public void loginPostToFeedAndPageThenLogout() {
		click(R.id.imageFacebookIcon);
		assertEquals(facebook.getString(R.string.me_facebook_login), TestSupport.alertMessage());
		assertEquals("login", TestSupport.text(facebook, R.id.logoutfbshare));

		click(R.id.logoutfbshare);
		assertEquals("logout", TestSupport.text(facebook, R.id.logoutfbshare));
		assertEquals(facebook.getString(R.string.you_have_logged_in), TestSupport.alertMessage());
		assertNotNull(token());

		click(R.id.imageFacebookIcon);
		assertEquals(facebook.getString(R.string.status_updated), TestSupport.alertMessage());
		assertEquals("me", Facebook.posts.values().iterator().next().optString("to"));

		click(R.id.imageFacebook);
		AlertDialog page = TestSupport.alert();
		page.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitUntil(() -> true);
		Intent like = shadowOf(facebook).getNextStartedActivity();
		assertEquals(facebook.getString(R.string.facebook_page), like.getDataString());
		page.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		TestSupport.waitUntil(() -> Facebook.posts.size() == 2);
		assertTrue(Facebook.posts.containsKey("rajasthanroyals_2"));

		click(R.id.logoutfbshare);
		TestSupport.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitUntil(() -> true);
		assertEquals("login", TestSupport.text(facebook, R.id.logoutfbshare));
		assertEquals(facebook.getString(R.string.you_have_logged_out), TestSupport.alertMessage());
		assertNull(token());
	}

	@Test
	public void offlineLoginAndUploadBeforeLoginOpenNothing() {
		click(R.id.imageUploadPic);
		assertEquals(facebook.getString(R.string.me_facebook_login), TestSupport.alertMessage());
		assertNull(shadowOf(facebook).getNextStartedActivity());
		TestSupport.offline();
		click(R.id.logoutfbshare);
		assertEquals(facebook.getString(R.string.no_internet_connectivity), TestSupport.alertMessage());
		assertEquals("login", TestSupport.text(facebook, R.id.logoutfbshare));
	}

	@Test
	public void uploadsPickedPicture() throws Exception {
		click(R.id.logoutfbshare);
		click(R.id.imageUploadPic);
		Activity upload = Robolectric.buildActivity(SendFbImage.class, shadowOf(facebook).getNextStartedActivity())
				.setup().get();
		upload.findViewById(R.id.btn_send).performClick();
		assertEquals(upload.getString(R.string.m_choose_image), TestSupport.alertMessage());

		TestSupport.pickPicture(upload);
		ImageView preview = (ImageView) upload.findViewById(R.id.iv_pic);
		TestSupport.waitUntil(() -> preview.getDrawable() != null);
		upload.findViewById(R.id.btn_send).performClick();
		TestSupport.waitUntil(() -> upload.getString(R.string.image_send_succ).equals(TestSupport.alertMessage()));
		assertEquals(1, Facebook.pictures.size());
	}
}
