/*
 * Runs the Score screen against the live score feed file stubs/data/score.xml served by
 * TestSupport, swapping that file for other score files between polls. The file on disk is shared
 * state: its bytes are read before each test and written back after, so a failing test does not
 * leave a later file in place for the next. A fresh poll is forced by pausing and resuming the
 * activity. pollingLoops counts threads running Score$GetMatchDatasTask to check that repeated
 * resumes leave a single loop.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {

	/**
	 * A path relative to the working directory, the same file the server serves.
	 */
	private static final Path FEED = Paths.get("stubs/data/score.xml");
	private byte[] served;

	@Before
	public void server() throws Exception {
		TestSupport.startServer();
		// Read before any test changes the file, so restoreFeed can put it back.
		served = Files.readAllBytes(FEED);
	}

	@After
	public void restoreFeed() throws IOException {
		// @After runs even when an assertion fails, so the next test always starts from the
		// original feed.
		Files.write(FEED, served);
	}

	/** Opens the live score from its home tile, as a user does. */
	static ActivityController<Score> open() {
		Activity home = Robolectric.buildActivity(LandingActivity.class).setup().get();
		home.findViewById(R.id.ibLiveScore).performClick();
		// Goes through the home tile so that Score gets the same intent it gets on a device.
		return Robolectric.buildActivity(Score.class, shadowOf(home).getNextStartedActivity()).setup();
	}

	/** The feed serves another of the stand-in's score files; the user leaves and comes back, and it polls again. */
	static void serveAndPoll(ActivityController<Score> score, String file) throws IOException {
		// REPLACE_EXISTING is needed because FEED always exists; without it the copy would throw.
		Files.copy(Paths.get("stubs/data", file), FEED, StandardCopyOption.REPLACE_EXISTING);
		score.pause().resume();
	}

	static int rows(Activity score, int id) {
		// Number of row views added to a layout, used to count the batting and bowling lines.
		return ((ViewGroup) score.findViewById(id)).getChildCount();
	}

	@Test
	public void firstInningsShowsBattingSideAndPlayers() {
		ActivityController<Score> controller = open();
		Score score = controller.get();
		// The first fetch finishes later, so the test waits until team 1's score is filled in.
		TestSupport.waitUntil(() -> TestSupport.text(score, R.id.tTeam1Score).length() > 0);
		assertEquals("Rajasthan Royals", TestSupport.text(score, R.id.tTeam1Name));
		assertEquals("124/2", TestSupport.text(score, R.id.tTeam1Score));
		// 124 runs in 15 overs gives 124 / 15 = 8.266…, shown as 8.27.
		assertEquals("O: 15, RR:8.27", TestSupport.text(score, R.id.tTeam1Details));
		assertEquals("Still to bat", TestSupport.text(score, R.id.tTeam2Details));
		// The first file yields two batsmen rows and one bowler row.
		assertEquals(2, rows(score, R.id.llContentAreaBatting));
		assertEquals(1, rows(score, R.id.llContentAreaBowling));
		// Pausing stops the polling so that it does not carry into the next test.
		controller.pause();
	}

	@Test
	public void secondInningsAndFinishedMatch() throws IOException {
		ActivityController<Score> controller = open();
		Score score = controller.get();
		TestSupport.waitUntil(() -> TestSupport.text(score, R.id.tTeam1Score).length() > 0);
		serveAndPoll(controller, "score2.xml");
		// After the swap to score2.xml, the second innings score appears only once the new poll
		// completes.
		TestSupport.waitUntil(() -> TestSupport.text(score, R.id.tTeam2Score).length() > 0);
		assertEquals("178/5", TestSupport.text(score, R.id.tTeam2Score));
		assertEquals("O: 20", TestSupport.text(score, R.id.tTeam2Details));
		assertEquals("Runs Req.: 45 of 29 balls (RR: 9.64)", TestSupport.text(score, R.id.tStatus));

		serveAndPoll(controller, "score_result.xml");
		TestSupport.waitUntil(() -> !TestSupport.text(score, R.id.tStatus).startsWith("Runs Req."));
		assertEquals("Rajasthan Royals won by 14 runs", TestSupport.text(score, R.id.tStatus));
		// Once the match has a result, the batting and bowling area is hidden.
		assertEquals(View.GONE, score.findViewById(R.id.llContentArea).getVisibility());
		// the user came back twice within the poll interval: one loop polls
		TestSupport.waitUntil(() -> pollingLoops() == 1);
		controller.pause();
	}

	static long pollingLoops() {
		// A thread counts once if any frame in its stack belongs to a class whose name ends with
		// Score$GetMatchDatasTask, however many such frames it has.
		return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().endsWith("Score$GetMatchDatasTask"))).count();
	}

	@Test
	public void serverDownToasts() {
		// With the server stopped, the fetch fails and the screen must show its unreachable toast.
		TestSupport.stopServer();
		ActivityController<Score> controller = open();
		TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Server is not reachable. Please try again later", ShadowToast.getTextOfLatestToast());
		controller.pause();
	}
}
