/*
 * Lays out every bar from the data's x range and the renderer's y range, so that drawing, labels
 * and hit tests all share one geometry.
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Stand-in bar chart: one slot per x value, the bars of every series in it, scaled to the
 * renderer's y range, the x text labels under them and the selected bar in the selected colour.
 */
public class AdvancedBarChart extends XYChart {

	public enum Type {
		DEFAULT
	}

	public static int selectedIndex = -1;
	public static int selectedSeriesIndex = -1;
	private static int selectedColor = Color.YELLOW;

	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;

	/**
	 * The type is ignored, and every chart draws plain bars side by side.
	 */
	public AdvancedBarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
		this.dataset = dataset;
		this.renderer = renderer;
	}

	public static void setSelectedColor(int color) {
		selectedColor = color;
	}

	private RectF barRect(int series, int point, int width, int height) {
		int[] margins = renderer.getMargins();
		float left = margins[1] + xPad, right = width - margins[3] - xPad;
		float top = margins[0], bottom = height - margins[2] - labelLines() * renderer.getLabelsTextSize();
		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries each = dataset.getSeriesAt(s);
			for (int i = 0; i < each.getItemCount(); i++) {
				minX = Math.min(minX, each.getX(i));
				maxX = Math.max(maxX, each.getX(i));
			}
		}
		float slot = (right - left) / (float) (maxX - minX + 1);
		XYSeries xySeries = dataset.getSeriesAt(series);
		float centre = left + (float) ((xySeries.getX(point) - minX + 0.5) * slot);
		double range = renderer.getYAxisMax() - renderer.getYAxisMin();
		float y = bottom - (float) ((xySeries.getY(point) - renderer.getYAxisMin()) / (range == 0 ? 1 : range))
				* (bottom - top);
		float half = renderer.getBarWidth() / 2;
		return new RectF(centre - half, Math.min(y, bottom), centre + half, bottom);
	}

	/** The most lines an x label has: room for them is kept under the bars. */
	private int labelLines() {
		int lines = 0;
		XYSeries first = dataset.getSeriesAt(0);
		for (int i = 0; i < first.getItemCount(); i++) {
			String label = renderer.getXTextLabel(first.getX(i));
			if (label != null) {
				lines = Math.max(lines, label.split("\n").length);
			}
		}
		return lines;
	}

	public void draw(Canvas canvas, int width, int height) {
		canvas.drawColor(renderer.getBackgroundColor());
		Paint paint = new Paint();
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			for (int i = 0; i < dataset.getSeriesAt(s).getItemCount(); i++) {
				boolean selected = s == selectedSeriesIndex && i == selectedIndex;
				paint.setColor(selected ? selectedColor : renderer.getSeriesRendererAt(s).getColor());
				canvas.drawRect(barRect(s, i, width, height), paint);
			}
		}
		paint.setColor(Color.WHITE);
		paint.setTextSize(renderer.getLabelsTextSize());
		paint.setTextAlign(Paint.Align.CENTER);
		XYSeries first = dataset.getSeriesAt(0);
		for (int i = 0; i < first.getItemCount(); i++) {
			String label = renderer.getXTextLabel(first.getX(i));
			if (label != null) {
				RectF bar = barRect(0, i, width, height);
				String[] lines = label.split("\n");
				for (int line = 0; line < lines.length; line++) {
					canvas.drawText(lines[line].trim(), bar.centerX(), bar.bottom + (line + 1) * paint.getTextSize(),
							paint);
				}
			}
		}
	}

	/** The last series drawn wins where bars overlap; a bar of height 0 is never hit. */
	public SeriesSelection getSeriesAndPointForScreenCoordinate(float x, float y, int width, int height) {
		for (int s = dataset.getSeriesCount() - 1; s >= 0; s--) {
			XYSeries series = dataset.getSeriesAt(s);
			for (int i = 0; i < series.getItemCount(); i++) {
				if (barRect(s, i, width, height).contains(x, y)) {
					return new SeriesSelection(s, i);
				}
			}
		}
		return null;
	}
}
