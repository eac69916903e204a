/*
 * Opens ResultWeather the way a user does, from a row of the Schedule's ViewFlow, then checks the
 * header, result, weather and match report link. openMatch swipes week times through
 * ScheduleTest.swipe, builds the row with the adapter's getView, clicks it, and sets up
 * ResultWeather from the started intent. The result and weather load after the screen opens, so
 * each test waits for the result text before reading them.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.tcs.flip.ViewFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailsTest {

	@Before
	public void server() throws Exception {
		TestSupport.startServer();
	}

	/** Opens the schedule, swipes to the week and taps the match row. */
	static Activity openMatch(int week, int row) {
		Activity schedule = Robolectric.buildActivity(Schedule.class).setup().get();
		ViewFlow flow = (ViewFlow) schedule.findViewById(R.id.viewflow);
		// Each swipe moves on one week; week 7 reaches the final used below.
		for (int i = 0; i < week; i++) {
			ScheduleTest.swipe(flow, 300, 50);
		}
		ListView matches = (ListView) flow.findViewById(R.id.lResults);
		// The list is not laid out, so the row built by getView is clicked directly; its click
		// listener starts the match screen.
		matches.getAdapter().getView(row, null, matches).performClick();
		Intent match = shadowOf(schedule).getNextStartedActivity();
		return Robolectric.buildActivity(ResultWeather.class, match).setup().get();
	}

	@Test
	public void showsResultAndWeatherOfTeamMatch() {
		Activity match = openMatch(0, 1);
		assertEquals("Match 3", TestSupport.text(match, R.id.tHeading));
		assertEquals("4pm, Apr 05 at Jaipur", TestSupport.text(match, R.id.timeDate));
		// The result loads later; "won" in the text shows it has arrived.
		TestSupport.waitUntil(() -> TestSupport.text(match, R.id.tResult).contains("won"));
		assertEquals("Rajasthan Royals won by 87 runs", TestSupport.text(match, R.id.tResult));
		assertEquals("Rajasthan Royals", TestSupport.text(match, R.id.firstTeamName));
		assertNotNull(((ImageView) match.findViewById(R.id.firstTeamImage)).getDrawable());
		assertEquals("31°C", TestSupport.text(match, R.id.maxTemprature));
		assertEquals("22°C", TestSupport.text(match, R.id.minTemprature));
		assertEquals("40%", TestSupport.text(match, R.id.humidity));
		// The condition image becomes visible only after its own load.
		TestSupport.waitUntil(() -> match.findViewById(R.id.conditionImage).getVisibility() == View.VISIBLE);

		// lTap opens the match report as an ACTION_VIEW intent.
		match.findViewById(R.id.lTap).performClick();
		Intent report = shadowOf(match).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, report.getAction());
		assertEquals("http://www.rajasthanroyals.com/match/3", report.getDataString());
	}

	@Test
	public void otherTeamsMatchHasNoLinkAndPlayoffHasItsName() {
		Activity match = openMatch(0, 0);
		TestSupport.waitUntil(() -> TestSupport.text(match, R.id.tResult).contains("won"));
		// A missing humidity shows "NA", and a match between other teams hides the report link.
		assertEquals("NA", TestSupport.text(match, R.id.humidity));
		assertEquals(View.GONE, match.findViewById(R.id.lTap).getVisibility());

		// Week 7, row 3 is the final, which has no teams or result yet and gets an alert naming
		// match 76.
		Activity playoff = openMatch(7, 3);
		assertEquals("Match Final", TestSupport.text(playoff, R.id.tHeading));
		assertEquals("Not yet available", TestSupport.text(playoff, R.id.firstTeamName));
		TestSupport.waitUntil(() -> TestSupport.alertMessage() != null);
		assertEquals("No information for match 76 yet", TestSupport.alertMessage());
	}

	@Test
	public void resultWithoutFirstTeamStillLinksTeamMatch() {
		Activity match = openMatch(1, 0);
		TestSupport.waitUntil(() -> TestSupport.text(match, R.id.tResult).contains("won"));
		assertEquals("Chennai Super kings", TestSupport.text(match, R.id.firstTeamName));
		// The report link stays visible even when the result names no first team.
		assertEquals(View.VISIBLE, match.findViewById(R.id.lTap).getVisibility());
	}

	@Test
	public void serverDownGivesConnectionError() {
		TestSupport.stopServer();
		Activity match = openMatch(0, 1);
		TestSupport.waitUntil(() -> TestSupport.alertMessage() != null);
		// With the server down, a "Connection Error" dialog appears and the result keeps its "Not
		// yet available" text.
		assertEquals("Connection Error", TestSupport.alertTitle());
		assertEquals("Not yet available", TestSupport.text(match, R.id.tResult));
	}
}
