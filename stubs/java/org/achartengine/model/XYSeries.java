package org.achartengine.model;

import java.util.ArrayList;

/** Stand-in: a list of x, y points; the title is only the library's legend text. */
public class XYSeries {

	private final ArrayList<double[]> points = new ArrayList<double[]>();

	/**
	 * The title is dropped; the library keeps it for getTitle.
	 */
	public XYSeries(String title) {
	}

	public void add(double x, double y) {
		points.add(new double[] { x, y });
	}

	public int getItemCount() {
		return points.size();
	}

	public double getX(int index) {
		return points.get(index)[0];
	}

	public double getY(int index) {
		return points.get(index)[1];
	}
}
