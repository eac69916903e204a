package org.achartengine.renderer;

/** Stand-in: the colour of one series; its other settings do not change plain bars. */
public class XYSeriesRenderer {

	/**
	 * Starts at 0, which is transparent, where the library has a visible default colour.
	 */
	private int color;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setFillPoints(boolean fill) {
	}

	public void setLineWidth(float lineWidth) {
	}

	public void setDisplayChartValues(boolean display) {
	}
}
