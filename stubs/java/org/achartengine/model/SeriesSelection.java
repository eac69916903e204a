package org.achartengine.model;

/** Stand-in: which series and point a tap hit. */
public class SeriesSelection {

	private final int seriesIndex;
	private final int pointIndex;

	/**
	 * Unlike the library's SeriesSelection, no x value or y value is kept.
	 */
	public SeriesSelection(int seriesIndex, int pointIndex) {
		this.seriesIndex = seriesIndex;
		this.pointIndex = pointIndex;
	}

	public int getSeriesIndex() {
		return seriesIndex;
	}

	public int getPointIndex() {
		return pointIndex;
	}
}
