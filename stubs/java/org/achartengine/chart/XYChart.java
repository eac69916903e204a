package org.achartengine.chart;

/** Stand-in base of the charts: only the padding the app sets. */
public abstract class XYChart {

	/** Pixels kept free left and right of the bars, for every chart. */
	public static int xPad = 0;
}
