/*
 * Robolectric checks of the league standings screen against the local server. The first test lets
 * a fetch fill the table, checks rows, colours and the update time, then stops the server and
 * expects a second visit to show the saved table at once with no alert. The second test starts
 * with the server down and no saved table, and expects the connection-failed alert and nothing
 * saved. Robolectric starts each test with empty preferences, so the first test's saved table
 * never reaches the second.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StandingsTest {

	@Before
	public void server() throws Exception {
		TestSupport.startServer();
	}

	/**
	 * Builds a fresh row for each lookup, so calling it twice for one row creates two views.
	 */
	static TextView cell(ListView table, int row, int id) {
		return (TextView) table.getAdapter().getView(row, null, table).findViewById(id);
	}

	@Test
	public void fetchesShowsAndSavesTableThenShowsSavedOneWhenServerIsDown() {
		Activity first = Robolectric.buildActivity(LeagueStandings.class).setup().get();
		ListView table = (ListView) first.findViewById(R.id.lleaguestandings);
		// The adapter is set only after the background fetch ends.
		TestSupport.waitUntil(() -> table.getAdapter() != null);
		assertEquals(6, table.getAdapter().getCount());
		assertEquals("Rajasthan Royals", cell(table, 2, R.id.teamName).getText().toString());
		assertEquals("20", cell(table, 2, R.id.points).getText().toString());
		assertEquals("0.32", cell(table, 2, R.id.net).getText().toString());
		// Row 3 is fourth place: its number is golden, while row 4, fifth place, is offwhite.
		assertEquals("4", cell(table, 3, R.id.textViewTeamNumber).getText().toString());
		assertEquals(first.getResources().getColor(R.color.golden_yellow_for_fonts),
				cell(table, 3, R.id.textViewTeamNumber).getCurrentTextColor());
		assertEquals(first.getResources().getColor(R.color.offwhite),
				cell(table, 4, R.id.textViewTeamNumber).getCurrentTextColor());
		assertEquals("Last updated on May 20, 2013 11:45 PM", TestSupport.text(first, R.id.timeStamp));

		TestSupport.stopServer();
		Activity second = Robolectric.buildActivity(LeagueStandings.class).setup().get();
		// Read straight after setup with no waiting, so the six rows must come from what the first
		// visit saved.
		assertEquals(6, ((ListView) second.findViewById(R.id.lleaguestandings)).getAdapter().getCount());
		// Pumps the looper for a fixed second of wall time, so a failed background fetch has had
		// its chance to show an alert before asserting none.
		long refused = System.currentTimeMillis() + 1000;
		TestSupport.waitUntil(() -> System.currentTimeMillis() > refused);
		assertNull(TestSupport.alertMessage());
		assertEquals(View.GONE, second.findViewById(R.id.topProgressBar).getVisibility());
	}

	@Test
	public void firstVisitWithServerDownShowsConnectionFailed() {
		TestSupport.stopServer();
		Activity standings = Robolectric.buildActivity(LeagueStandings.class).setup().get();
		TestSupport.waitUntil(() -> TestSupport.alertMessage() != null);
		assertEquals(standings.getString(R.string.me_connection_failed_detailed), TestSupport.alertMessage());
		// Nothing is stored under LEGUE_STANDING when the only fetch failed.
		assertNull(standings.getSharedPreferences("com.tcs.nycmarathon", Context.MODE_PRIVATE)
				.getString("LEGUE_STANDING", null));
	}
}
