/*
 * Robolectric check of the Schedule screen: week pages in a ViewFlow, the page indicator, the
 * match rows and swiping between weeks. circles records how the indicator draws itself instead of
 * reading its state, and swipe feeds the flow a three-event drag at a fixed height. The one test
 * moves from the first week to past the last and back, checking the heading and indicator after
 * each swipe, and checks that tapping a match row starts ResultWeather with that match's code.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tcs.flip.ViewFlow;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

	/** The colours of the indicator's circles, left to right. */
	static List<Integer> circles(View indicator) {
		// Final so the anonymous Canvas below can add to it.
		final List<Integer> colours = new ArrayList<Integer>();
		// Only drawCircle is overridden, so other drawing goes to the plain Canvas and is not
		// recorded; the list follows the order of the drawCircle calls.
		indicator.draw(new Canvas() {
			@Override
			public void drawCircle(float cx, float cy, float radius, Paint paint) {
				// FILL gives 1 and any other style (STROKE or FILL_AND_STROKE) gives 0, so the
				// current page reads as the one 1 among 0s.
				colours.add(paint.getStyle() == Paint.Style.FILL ? 1 : 0);
			}
		});
		return colours;
	}

	static void swipe(View view, float fromX, float toX) {
		// All three events share one down time and are 10 ms apart; from 300 to 50 the move goes
		// through 175, and the test expects that to turn to the next page, while 50 to 300 turns
		// back.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void weekPagesSwipeWithIndicatorAndRowOpensMatch() {
		// setup drives the activity through create, start and resume and makes it visible, so the
		// first page is laid out.
		Activity schedule = Robolectric.buildActivity(Schedule.class).setup().get();
		ViewFlow flow = (ViewFlow) schedule.findViewById(R.id.viewflow);
		View indicator = schedule.findViewById(R.id.viewflowindic);
		assertEquals("Week 1 (3rd Apr– 7th Apr)", TestSupport.text(schedule, R.id.weektextHeading));
		// Eight circles mean eight week pages, the first one current.
		assertEquals(List.of(1, 0, 0, 0, 0, 0, 0, 0), circles(indicator));

		ListView matches = (ListView) flow.findViewById(R.id.lResults);
		// getView with no recycled view builds a fresh row, so its colours come only from the
		// adapter's binding for that position.
		View row = matches.getAdapter().getView(1, null, matches);
		assertEquals("RR", ((TextView) row.findViewById(R.id.firstTeam)).getText().toString());
		assertEquals("at Jaipur", ((TextView) row.findViewById(R.id.place)).getText().toString());
		int highlighted = ((ColorDrawable) row.findViewById(R.id.row_high).getBackground()).getColor();
		View other = matches.getAdapter().getView(0, null, matches);
		// Row 1 (the RR match) has a different highlight colour from row 0.
		assertNotEquals(highlighted, ((ColorDrawable) other.findViewById(R.id.row_high).getBackground()).getColor());
		assertEquals(R.drawable.day, shadowOf(row.findViewById(R.id.dayimage).getBackground()).getCreatedFromResId());

		// A click on the detached row runs only the row's own click listener, which must start
		// ResultWeather with match_code as a string.
		row.performClick();
		Intent match = shadowOf(schedule).getNextStartedActivity();
		assertEquals(ResultWeather.class.getName(), match.getComponent().getClassName());
		assertEquals("3", match.getStringExtra("match_code"));

		swipe(flow, 300, 50);
		assertEquals("Week 2 (8th  Apr– 14 Apr)", TestSupport.text(schedule, R.id.weektextHeading));
		assertEquals(List.of(0, 1, 0, 0, 0, 0, 0, 0), circles(indicator));
		// Page 2 plus seven swipes would be page 9, but there are only eight pages: the sixth
		// swipe reaches the last page and the seventh must leave it there.
		for (int i = 0; i < 7; i++) {
			swipe(flow, 300, 50);
		}
		assertEquals("Play Off Week", TestSupport.text(schedule, R.id.weektextHeading));
		// A swipe back from the last page (page 8) shows week 7.
		swipe(flow, 50, 300);
		assertEquals("Week 7 (13th  May– 19th May)", TestSupport.text(schedule, R.id.weektextHeading));
	}
}
