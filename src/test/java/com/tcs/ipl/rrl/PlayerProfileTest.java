/*
 * Robolectric checks of the player profile screen, reached as a user reaches it, through
 * TestSupport.openProfile. A server is started before each test, so the profile first shows the
 * latest season and then replaces it with the server's copy. The first test waits for that copy,
 * then taps the earlier-season and T20 tabs and reads the rebuilt table through cell. The second
 * test checks the notes shown for a player with no history. tab sends a real touch at the tab's
 * screen position, so a tab must be laid out to be hit.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerProfileTest {

	/**
	 * Runs before each test, so Codes.URL_RRL points at the started server before PlayerDetails is
	 * built.
	 */
	@Before
	public void server() throws Exception {
		TestSupport.startServer();
	}

	/** The cell at index of the row: its text and whether it is golden. */
	static String cell(PlayerDetails details, int row, int index) {
		// Walks row-th child of llContentArea, then its llSubDataArea, then the index-th cell; a
		// missing row or cell throws rather than returning an empty string.
		ViewGroup cells = (ViewGroup) ((ViewGroup) details.findViewById(R.id.llContentArea)).getChildAt(row)
				.findViewById(R.id.llSubDataArea);
		View cell = cells.getChildAt(index);
		// getCreatedFromResId gives the resource the drawable was made from, so any art other than
		// btn_golden counts as silver; for example a golden 1703 cell reads "1703 golden".
		int art = shadowOf(((ImageView) cell.findViewById(R.id.imageBtnRounded)).getDrawable()).getCreatedFromResId();
		return ((TextView) cell.findViewById(R.id.tData)).getText() + (art == R.drawable.btn_golden ? " golden" : " silver");
	}

	/** Taps the middle of the tab where it lies on the screen; a tab off screen or with no width is missed. */
	static void tab(PlayerDetails details, int tab) {
		// The id is looked up as a view id, so the tab's view must carry it; otherwise button is
		// null and this throws.
		View button = details.findViewById(tab);
		int[] at = new int[2];
		// Fills at with the top-left corner in window coordinates; a tab at (120, 40) that is 100
		// by 50 is tapped at (170, 65).
		button.getLocationInWindow(at);
		ChartTest.tap(details.getWindow().getDecorView(), at[0] + button.getWidth() / 2f, at[1] + button.getHeight() / 2f);
	}

	@Test
	public void showsLatestSeasonRefreshedFromServerAndEarlierSeasons() {
		// Row 0 of the squad is the captain.
		PlayerDetails details = TestSupport.openProfile(0);
		assertEquals("Rahul Dravid", TestSupport.text(details, R.id.tPlayerName));
		assertEquals("India", TestSupport.text(details, R.id.tCountry));
		assertEquals("January 11, 1973, Indore", TestSupport.text(details, R.id.tBorn));
		// the bundled file says May 10 and 310 runs; the server's copy May 20 and 402 runs
		TestSupport.waitUntil(() -> TestSupport.text(details, R.id.tvInfoText).contains("May 20, 2013"));
		assertEquals("Last updated on May 20, 2013, at 11:30 PM ", TestSupport.text(details, R.id.tvInfoText));
		assertEquals("402 silver", cell(details, 0, 0));
		// The latest season shows two rows here; the earlier-season tab below has at least two as
		// well.
		assertEquals(2, ((ViewGroup) details.findViewById(R.id.llContentArea)).getChildCount());

		tab(details, R.string.itab_ipl1_5);
		assertEquals("Player data pertains to RR", TestSupport.text(details, R.id.tvInfoText));
		assertEquals("1703 golden", cell(details, 0, 0));
		assertEquals("75 silver", cell(details, 0, 3));
		assertEquals("0 silver", cell(details, 1, 0));

		tab(details, R.string.itab_t20);
		assertEquals("2012 silver", cell(details, 0, 0));
		// On the T20 tab the info line is hidden rather than emptied.
		assertEquals(View.GONE, details.findViewById(R.id.tvInfoText).getVisibility());
	}

	@Test
	public void playerWithoutHistoryGetsNotes() {
		PlayerDetails details = TestSupport.openProfile(2);
		// Waits until the content area exists before tapping, so the tabs have been built.
		TestSupport.waitUntil(() -> details.findViewById(R.id.llContentArea) != null);
		tab(details, R.string.itab_ipl1_5);
		assertEquals("Sanju Samson was not part of RR in previous IPL seasons.",
				TestSupport.text(details, R.id.tvInfoText));
		tab(details, R.string.itab_t20);
		assertEquals("Sanju Samson was not part of previous T20 matches, so no data display.",
				TestSupport.text(details, R.id.tvInfoText));
	}
}
