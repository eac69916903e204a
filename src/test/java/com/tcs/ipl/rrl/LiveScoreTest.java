package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {

	@Before
	public void server() throws Exception {
		TestSupport.startServer();
	}

	/** Opens the live score on the given feed of the stand-in, or on url_score when null. */
	static ActivityController<Score> open(String feed) {
		Intent intent = new Intent();
		if (feed != null) {
			intent.putExtra("url", StandInServer.ADDRESS + feed);
		}
		return Robolectric.buildActivity(Score.class, intent).setup();
	}

	static int rows(Activity score, int id) {
		return ((ViewGroup) score.findViewById(id)).getChildCount();
	}

	@Test
	public void firstInningsShowsBattingSideAndPlayers() {
		ActivityController<Score> controller = open(null);
		Score score = controller.get();
		TestSupport.waitUntil(() -> TestSupport.text(score, R.id.tTeam1Score).length() > 0);
		assertEquals("Rajasthan Royals", TestSupport.text(score, R.id.tTeam1Name));
		assertEquals("124/2", TestSupport.text(score, R.id.tTeam1Score));
		assertEquals("O: 15, RR:8.27", TestSupport.text(score, R.id.tTeam1Details));
		assertEquals("Still to bat", TestSupport.text(score, R.id.tTeam2Details));
		assertEquals(2, rows(score, R.id.llContentAreaBatting));
		assertEquals(1, rows(score, R.id.llContentAreaBowling));
		controller.pause();
	}

	@Test
	public void secondInningsAndFinishedMatch() {
		ActivityController<Score> second = open("score2.xml");
		TestSupport.waitUntil(() -> TestSupport.text(second.get(), R.id.tTeam2Score).length() > 0);
		assertEquals("178/5", TestSupport.text(second.get(), R.id.tTeam2Score));
		assertEquals("O: 20", TestSupport.text(second.get(), R.id.tTeam2Details));
		assertEquals("Runs Req.: 45 of 29 balls (RR: 9.64)", TestSupport.text(second.get(), R.id.tStatus));
		second.pause();

		ActivityController<Score> finished = open("score_result.xml");
		TestSupport.waitUntil(() -> TestSupport.text(finished.get(), R.id.tStatus).length() > 0);
		assertEquals("Rajasthan Royals won by 14 runs", TestSupport.text(finished.get(), R.id.tStatus));
		assertEquals(View.GONE, finished.get().findViewById(R.id.llContentArea).getVisibility());
		finished.pause();
	}

	@Test
	public void serverDownToasts() {
		TestSupport.stopServer();
		ActivityController<Score> controller = open(null);
		TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Server is not reachable. Please try again later", ShadowToast.getTextOfLatestToast());
		controller.pause();
	}
}
