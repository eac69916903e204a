package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.chart.AdvancedBarChart;
import org.achartengine.model.SeriesSelection;

/**
 * Stand-in chart view: draws its chart and remembers where it was last touched.
 */
public class GraphicalView extends View {

	private final AdvancedBarChart chart;
	private float touchX = -1, touchY = -1;

	public GraphicalView(Context context, AdvancedBarChart chart) {
		super(context);
		this.chart = chart;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		chart.draw(canvas, getWidth(), getHeight());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a press is kept; the library's view also pans and zooms here.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchX = event.getX();
			touchY = event.getY();
		}
		return super.onTouchEvent(event);
	}

	/** The series and point of the bar under the last touch, or null off the bars. */
	public SeriesSelection getCurrentSeriesAndPoint() {
		return chart.getSeriesAndPointForScreenCoordinate(touchX, touchY, getWidth(), getHeight());
	}

	public void repaint() {
		postInvalidate();
	}
}
