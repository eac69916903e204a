/*
 * Robolectric tests that drive the player profile into ChartActivity and check its charts against
 * data from TestSupport. openChart taps a statistics cell and builds whatever activity that
 * starts. tap synthesises a short touch, and figures reads the footer's first row as text. Each
 * test checks the heading and the initial season, then checks that touching a slice or bar moves
 * the season label and footer to that season.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

	/** Taps the aggregate cell of Shane Watson's IPL 1-5 tab and opens what it starts, if anything. */
	static ChartActivity openChart(int row, int index) throws Exception {
		TestSupport.startServer();
		PlayerDetails details = TestSupport.openProfile(1);
		// The profile loads asynchronously, and the content area exists only once loading has
		// finished.
		TestSupport.waitUntil(() -> details.findViewById(R.id.llContentArea) != null);
		PlayerProfileTest.tab(details, R.string.itab_ipl1_5);
		ViewGroup cells = (ViewGroup) ((ViewGroup) details.findViewById(R.id.llContentArea)).getChildAt(row)
				.findViewById(R.id.llSubDataArea);
		cells.getChildAt(index).performClick();
		TestSupport.waitUntil(() -> true);
		Intent chart = shadowOf(details).getNextStartedActivity();
		// Null when the cell started no activity, which silverCellOpensNothing relies on.
		// Otherwise setup takes the chart through create, start and resume.
		return chart == null ? null : Robolectric.buildActivity(ChartActivity.class, chart).setup().get();
	}

	static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down and up at the same point 50 ms apart, so the view sees a tap and not a drag.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		TestSupport.waitUntil(() -> true);
	}

	static String figures(Activity chart) {
		// The figures sit in row 0 of the footer table; its cells are joined with single spaces
		// and the ends trimmed.
		TableRow values = (TableRow) ((TableLayout) chart.findViewById(R.id.footerIPLStatsTable)).getChildAt(0);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < values.getChildCount(); i++) {
			text.append(((TextView) values.getChildAt(i)).getText()).append(' ');
		}
		return text.toString().trim();
	}

	@Test
	public void runsCellOpensDoughnutAndASliceShowsItsSeason() throws Exception {
		ChartActivity chart = openChart(0, 0);
		assertEquals("Runs per season", TestSupport.text(chart, R.id.subHeading));
		// Four seasons of data back the chart.
		assertEquals(4, ChartActivity.mDataList.size());
		View doughnut = ((ViewGroup) chart.findViewById(R.id.linearLayoutChart)).getChildAt(0);
		// Drawing into an off-screen bitmap runs the chart's own drawing before the season label
		// is read.
		doughnut.draw(new Canvas(Bitmap.createBitmap(doughnut.getWidth(), doughnut.getHeight(), Bitmap.Config.ARGB_8888)));
		assertEquals("IPL 2012", TestSupport.text(chart, R.id.statIPLSeason));
		// just below three o'clock, half way into the ring: the first slice
		float centre = ((View) doughnut.getParent()).getWidth() / 2f;
		// As arithmetic only: with a parent 600 wide, centre is 300 and x is 300 + 0.35 × 400 =
		// 440.
		tap(doughnut, centre + 0.35f * (centre * 2 - 200), centre + 3);
		assertEquals("IPL 2008", TestSupport.text(chart, R.id.statIPLSeason));
		// The tapped season's footer values, in the table's column order.
		assertEquals("15 15 5 76 151.28", figures(chart));
		// A redraw after the tap must keep the tapped season instead of resetting it.
		doughnut.draw(new Canvas(Bitmap.createBitmap(doughnut.getWidth(), doughnut.getHeight(), Bitmap.Config.ARGB_8888)));
		assertEquals("IPL 2008", TestSupport.text(chart, R.id.statIPLSeason));
	}

	@Test
	public void averageCellOpensBarChartAndABarShowsItsSeason() throws Exception {
		ChartActivity chart = openChart(0, 1);
		assertEquals("Batting average", TestSupport.text(chart, R.id.subHeading));
		assertEquals("IPL 2012", TestSupport.text(chart, R.id.statIPLSeason));
		View bars = ((ViewGroup) chart.findViewById(R.id.linearLayoutChart)).getChildAt(0);
		// the label lines whose baseline lies inside the view, and the line's height above the first: the bars' foot
		List<String> labels = new ArrayList<String>();
		// A one-element array so the anonymous Canvas can update it; it starts at the view's
		// height.
		float[] foot = { bars.getHeight() };
		bars.draw(new Canvas(Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				// Text whose baseline lies below the view's bottom is left out of the label list.
				if (y <= bars.getHeight()) {
					labels.add(text);
				}
				// Keeps the smallest baseline minus text size seen. For example, text of size 20
				// at baseline 300 gives 280.
				foot[0] = Math.min(foot[0], y - paint.getTextSize());
			}
		});
		// Season labels and averages alternate, in bar order from left to right.
		assertEquals("[IPL 1, 47.2, IPL 3, 32.36, IPL 4, 32.5, IPL 5, 31.87]", labels.toString());
		Set<String> seen = new HashSet<String>();
		for (int x = 0; x < bars.getWidth(); x += 4) {
			// Taps every 4 pixels across the view, 2 pixels above foot.
			tap(bars, x, foot[0] - 2);
			seen.add(TestSupport.text(chart, R.id.statIPLSeason) + ": " + figures(chart));
		}
		assertTrue(seen.toString(), seen.contains("IPL 2008: 15 15 5 76 151.28"));
		// Exactly four distinct season and figure pairs came up across the sweep.
		assertEquals(4, seen.size());
	}

	@Test
	public void silverCellOpensNothing() throws Exception {
		// Cell 3 of row 0 starts no activity, so openChart returns null.
		assertNull(openChart(0, 3));
	}
}
