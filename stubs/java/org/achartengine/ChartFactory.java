/*
 * Wraps a new bar chart in a view.
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.chart.AdvancedBarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Stand-in for the charting library, which no registry serves: it builds the one bar chart view
 * the app asks for.
 */
public class ChartFactory {

	public static GraphicalView getAdvancedBarChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, AdvancedBarChart.Type type) {
		return new GraphicalView(context, new AdvancedBarChart(dataset, renderer, type));
	}
}
