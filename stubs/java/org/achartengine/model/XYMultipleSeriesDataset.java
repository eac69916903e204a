package org.achartengine.model;

import java.util.ArrayList;

/** Stand-in: the series of a chart, in the order they were added. */
public class XYMultipleSeriesDataset {

	private final ArrayList<XYSeries> series = new ArrayList<XYSeries>();

	public void addSeries(XYSeries xySeries) {
		series.add(xySeries);
	}

	public int getSeriesCount() {
		return series.size();
	}

	public XYSeries getSeriesAt(int index) {
		return series.get(index);
	}
}
