package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in: keeps what the stand-in bar chart draws with; the settings that only the library's
 * axes, legend, grid, pan and zoom would use are taken and left alone.
 */
public class XYMultipleSeriesRenderer {

	private final ArrayList<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
	private final HashMap<Double, String> xTextLabels = new HashMap<Double, String>();
	private int[] margins = { 20, 30, 10, 20 };
	/**
	 * Both stay 0 until set, while the library works the y range out from the data when it is
	 * unset.
	 */
	private double yAxisMin, yAxisMax;
	private float barWidth = 10, labelsTextSize = 10;
	private int backgroundColor = Color.BLACK;

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	public String getXTextLabel(double x) {
		return xTextLabels.get(x);
	}

	/** Top, left, bottom, right, in pixels. */
	public int[] getMargins() {
		return margins;
	}

	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	public double getYAxisMin() {
		return yAxisMin;
	}

	public void setYAxisMin(double min) {
		yAxisMin = min;
	}

	public double getYAxisMax() {
		return yAxisMax;
	}

	public void setYAxisMax(double max) {
		yAxisMax = max;
	}

	public float getBarWidth() {
		return barWidth;
	}

	public void setBarWidth(float width) {
		barWidth = width;
	}

	public float getLabelsTextSize() {
		return labelsTextSize;
	}

	public void setLabelsTextSize(float size) {
		labelsTextSize = size;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setXLabels(int xLabels) {
	}

	public void setYTitle(String title) {
	}

	public void setAxisTitleTextSize(float size) {
	}

	public void setClickEnabled(boolean enabled) {
	}

	public void setShowGrid(boolean showGrid) {
	}

	public void setMarginsColor(int color) {
	}

	public void setShowLegend(boolean showLegend) {
	}

	public void setYLabelsAlign(Paint.Align align) {
	}

	public void setYLabelsPadding(float padding) {
	}

	public void setXLabelsPadding(float padding) {
	}

	public void setPanEnabled(boolean enabled) {
	}

	public void setPanEnabled(boolean enabledX, boolean enabledY) {
	}

	public void setZoomEnabled(boolean enabledX, boolean enabledY) {
	}

	public void setBarSpacing(double spacing) {
	}
}
