/*
 * Exercises the Media tabs against TestSupport's server: the news list, the picture gallery with
 * its full-picture flipper, and the videos web view, each opened through TestSupport.tab or
 * tabController. Feeds load in the background, so the tests wait on adapters, progress bar
 * visibility or alert messages before asserting. Helpers read row text, find a WebView nested
 * anywhere under a view, and check whether a thumbnail carries the border_gallery drawable that
 * marks the chosen picture.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

	/**
	 * The Media host activity, built fresh for each test after the server starts.
	 */
	private Media media;

	@Before
	public void open() throws Exception {
		TestSupport.startServer();
		media = Robolectric.buildActivity(Media.class).setup().get();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void newsListsFeedItemsInOrder() throws Exception {
		Activity news = TestSupport.tab(media, "news");
		ListView list = (ListView) news.findViewById(R.id.lnews);
		// The adapter is set only once the news feed has loaded.
		TestSupport.waitUntil(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Royals beat Mumbai by 87 runs", text(first, R.id.title));
		assertEquals("Apr 05, 2013", text(first, R.id.date));
		assertEquals("Watson and Dravid set up a big win at Sawai Mansingh Stadium.", text(first, R.id.description));
		assertEquals("Samson named emerging player", text(list.getAdapter().getView(1, null, list), R.id.title));
		first.performClick();
		// Clicking a row opens that item's article URL.
		assertEquals("http://www.rajasthanroyals.com/news/1", shadowOf(news).getNextStartedActivity().getDataString());
	}

	@Test
	public void feedDownShowsConnectionFailed() throws Exception {
		TestSupport.stopServer();
		Activity news = TestSupport.tab(media, "news");
		TestSupport.waitUntil(() -> TestSupport.alertMessage() != null);
		// With the feed down, the tab shows the detailed connection-failed alert.
		assertEquals(news.getString(R.string.me_connection_failed_detailed), TestSupport.alertMessage());
	}

	static boolean bordered(Adapter strip, int position, ViewGroup parent) {
		View thumb = strip.getView(position, null, parent);
		// A missing background counts as not bordered; otherwise only a background created from
		// border_gallery marks the chosen thumbnail.
		return thumb.getBackground() != null
				&& shadowOf(thumb.getBackground()).getCreatedFromResId() == R.drawable.border_gallery;
	}

	@Test
	public void galleryShowsThumbnailsAndFlipperShowsChosenPicture() throws Exception {
		ActivityController<? extends Activity> controller = TestSupport.tabController(media, "gallery").setup();
		Activity gallery = controller.get();
		TestSupport.waitUntil(() -> gallery.findViewById(R.id.topProgressBar).getVisibility() == View.GONE);
		GridView grid = (GridView) gallery.findViewById(R.id.GridView);
		assertEquals(View.VISIBLE, grid.getAdapter().getView(2, null, grid).getVisibility());
		assertEquals(View.GONE, grid.getAdapter().getView(3, null, grid).getVisibility());

		grid.getAdapter().getView(1, null, grid).performClick();
		// Pauses the gallery, as it would be while the flipper is on top; it is resumed later to
		// check its state on return.
		controller.pause();
		Intent chosen = shadowOf(gallery).getNextStartedActivity();
		// The flipper is built from the gallery's intent and must show picture 1 with its
		// thumbnail bordered.
		ImageViewFlipper flipper = Robolectric.buildActivity(ImageViewFlipper.class, chosen).setup().get();
		ImageView picture = (ImageView) flipper.findViewById(R.id.imageViewZoom);
		TestSupport.waitUntil(() -> picture.getVisibility() == View.VISIBLE);
		assertNotNull(picture.getDrawable());
		Gallery strip = (Gallery) flipper.findViewById(R.id.gallery);
		assertTrue(bordered(strip.getAdapter(), 1, strip));

		// Choosing item 2 hides the picture while the new one loads, then shows it, and the border
		// moves from thumbnail 1 to thumbnail 2.
		flipper.onItemClick(strip, null, 2, 2);
		assertEquals(View.GONE, picture.getVisibility());
		TestSupport.waitUntil(() -> picture.getVisibility() == View.VISIBLE);
		assertTrue(bordered(strip.getAdapter(), 2, strip));
		assertTrue(!bordered(strip.getAdapter(), 1, strip));

		// back in the gallery, whose thumbnails are all there
		controller.resume();
		// On return the gallery finishes loading again without raising any alert.
		TestSupport.waitUntil(() -> gallery.findViewById(R.id.topProgressBar).getVisibility() == View.GONE);
		assertNull(TestSupport.alertMessage());
	}

	@Test
	public void galleryWithServerDownAlertsOnlyWhileOpen() throws Exception {
		TestSupport.stopServer();
		// turned away before its download ends
		TestSupport.tabController(media, "gallery").create().start().resume().pause().stop().destroy();
		// A second gallery opens while the server is still down. Its alert must appear, but the
		// destroyed first instance must not add one of its own.
		Activity gallery = TestSupport.tab(media, "gallery");
		TestSupport.waitUntil(() -> gallery.findViewById(R.id.topProgressBar).getVisibility() == View.GONE);
		assertEquals(gallery.getString(R.string.me_connection_failed_detailed), TestSupport.alertMessage());
		// ProgressDialog extends AlertDialog, so it is filtered out to count only the error
		// alerts.
		assertEquals(1, ShadowDialog.getShownDialogs().stream()
				.filter(shown -> shown instanceof AlertDialog && !(shown instanceof ProgressDialog)).count());
	}

	static WebView webView(View view) {
		// Searches depth first and returns the first WebView in child order, or null if there is
		// none.
		if (view instanceof WebView) {
			return (WebView) view;
		}
		// The instanceof check in the loop condition skips the loop for views that have no
		// children.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			WebView found = webView(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void videosLoadChannelPageAndBackLeaves() throws Exception {
		Activity videos = TestSupport.tab(media, "videos");
		WebView page = webView(videos.findViewById(R.id.webView1));
		// The tab starts by loading the channel page.
		assertEquals("http://www.youtube.com/RajasthanRoyals", shadowOf(page).getLastLoadedUrl());
		// a redirect starts the page twice before it finishes once
		WebViewClient client = shadowOf(page).getWebViewClient();
		client.onPageStarted(page, "http://www.youtube.com/RajasthanRoyals", null);
		client.onPageStarted(page, "http://m.youtube.com/RajasthanRoyals", null);
		client.onPageFinished(page, "http://m.youtube.com/RajasthanRoyals");
		// Two starts followed by one finish must still leave no dialog showing, so the loading
		// dialog cannot be left open.
		assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
		// Back on the videos tab finishes the activity.
		videos.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(videos.isFinishing());
	}
}
