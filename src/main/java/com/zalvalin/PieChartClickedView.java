/*
 * Draws a pie chart, lets a tap pull one slice outward with a label, and can add a colour legend
 * and a heading. onDraw derives scale and geometry from the parent's width, then calls
 * drawPieChart, drawHeading and, when the shared index flag is set, drawIndexes. drawPieChart
 * records each slice's angle range. onTouchEvent turns a press into an angle with calculateSlope,
 * matches it against those ranges to set indexTouch and singleClick, then invalidates. setData
 * must run before the first draw, because it allocates the arrays those steps use.
 */
package com.zalvalin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.List;

public class PieChartClickedView extends PieChartCustomView {

	private float originX, originY, endPointX, standardRadius, scale, mLeftMargin;
	private float[] mStartAngleArray;
	private Canvas mCanvas;
	/**
	 * Offset of the pulled-out slice's centre from originX/originY. It is set while drawing the
	 * selected slice, and onTouchEvent reuses it to hit-test that slice.
	 */
	private float centerXMoved, centerYMoved;
	/**
	 * Per-slice angles in degrees, 0 to 360, clockwise from the positive x axis.
	 */
	private double[] mSweepAngleArray, mDyanamicEndAngleArray;
	private double[] mDyanamicStartAngleArray;
	/**
	 * singleClick is 1 while the slice at indexTouch is selected and 0 otherwise.
	 */
	private int drawCounter = 0, singleClick, indexTouch = 0, mLayoutWidth,
			mGapLeft;
	private float mTotalValue;
	private List<PieItem> mDataList;

	public PieChartClickedView(Context context) {
		super(context);

	}

	/**
	 * Returns the tap's angle around the given centre, 0 to 360, growing clockwise on screen as
	 * Canvas arcs do. atan gives -90 to 90, and the offsets' signs pick the correction: (10, 10)
	 * gives 45, (-10, 10) gives -45+180 = 135, (-10, -10) gives 45+180 = 225, and (10, -10) gives
	 * -45+360 = 315.
	 */
	public double calculateSlope(float mTouchedPointX, float mTouchedPointY,
			float originX, float originY) {

		double diffX = mTouchedPointX - originX, diffY = mTouchedPointY
				- originY, slope;

		// A zero x offset divides to an infinity, so straight below is 90 and straight above is
		// 270. A tap exactly on the centre gives NaN, which fails every range comparison.
		slope = (float) (diffY / diffX);
		slope = Math.atan(slope);// to convert the slope in radians
		slope = Math.toDegrees(slope);

		// considering the quadrants in anticlockwise direction

		// fourth quadrant
		if ((mTouchedPointX - originX) >= 0 && (mTouchedPointY - originY) >= 0)
			slope = slope;
		// first quadrant
		else if ((mTouchedPointX - originX) <= 0 && (mTouchedPointY - originY) >= 0)
			slope += 180;
		// second quadrant
		else if ((mTouchedPointX - originX) < 0 && (mTouchedPointY - originY) <= 0)
			slope += 180;
		// third quadrant
		else if ((mTouchedPointX - originX) >= 0 && (mTouchedPointY - originY) <= 0)
			slope += 360;

		return slope;
	}

	@Override
	public void drawIndexes() {

		// The legend starts at (470, 50) in unscaled units. Each row is a 30-unit swatch with its
		// label 40 units to the right.
		float indexX = 470 * scale, constantIndexX = 470 * scale;
		float indexY = 50 * scale;
		int maxLabelLength = 0;

		for (int i = 0; i < mDataList.size(); i++) {

			if (mDataList.get(i).getLabel().length() >= maxLabelLength) {
				maxLabelLength = mDataList.get(i).getLabel().length();
			}

			Paint paint = new Paint();

			paint.setColor(mDataList.get(i).getColor());
			paint.setAntiAlias(true);
			mCanvas.drawRect(indexX, indexY, indexX + 30 * scale, indexY + 30
					* scale, paint);

			float textSize = 12 * scale;

			// Small scaled sizes snap to fixed steps; for example, scale 0.6 gives 7.2 and so 12.
			// Above 12 the scaled value is kept.
			if (textSize <= 6)
				textSize = 9;
			else if (textSize <= 8)
				textSize = 12;
			else if (textSize <= 10)
				textSize = 14;
			else if (textSize <= 12)
				textSize = 16;

			Paint paintText = new Paint();
			paintText.setColor(Color.WHITE);
			paintText.setAntiAlias(true);

			paintText.setTextSize(textSize);
			mCanvas.drawText(mDataList.get(i).getLabel(), indexX + 40 * scale,
					indexY + 25 * scale, paintText);

			indexY = indexY + 65 * scale;

			// At scale 1, rows sit at y 50, 115, 180, 245 and 310. The next y would be 375, past
			// 350, so a new column starts at y 50.
			if (indexY > 350 * scale) {

				// The column shift is the longest label's character count in the finished column
				// times 12 scaled units.
				constantIndexX = constantIndexX + maxLabelLength * 12 * scale;
				indexX = constantIndexX;
				indexY = 50 * scale;

				maxLabelLength = 0;
			}

		}

	}

	@Override
	public void drawPieChart() {

		float startAngle = 0, sweepAngle, percentage, midAngleSelectedArc, midAngle;
		float 	midPointX, midPointY, originXNew1, originYNew1; // co-ordinates of middle point of a selected Arc in a Pie
		
		float pixelSize = 10;  // a constant size added between middle point of arc and text

		// The bounding square spans the left margin to endPointX on both axes, giving a diameter
		// of 260 scaled units.
		RectF rectPieChart = new RectF(mLeftMargin, mLeftMargin, endPointX,
				endPointX); // rectangle to hold Pie Chart positions
		
		// Paints for pass to canvas
		Paint slicePaint = new Paint(), sliceBoundaryPaint = new Paint();

		slicePaint.setAntiAlias(true);
		slicePaint.setStyle(Style.FILL);
		slicePaint.setStrokeWidth(0.5f);

		sliceBoundaryPaint.setAntiAlias(true);
		sliceBoundaryPaint.setStyle(Style.STROKE);
		sliceBoundaryPaint.setColor(0xff000000);
		sliceBoundaryPaint.setStrokeWidth(0.5f);
		
		// to make Pie Slices
		for (int i = 0; i < mDataList.size(); i++) {

			PieItem pieItem = mDataList.get(i);

			slicePaint.setColor(mDataList.get(i).getColor());

			percentage = (pieItem.getData()) / mTotalValue;
			sweepAngle = percentage * 360;

			// A slice is highlighted only once drawCounter exceeds 1 and only while it is
			// selected. Its resting position is painted black, leaving a dark gap behind the
			// pulled-out copy.
			if (i == indexTouch && drawCounter > 1 && singleClick == 1) {

				slicePaint.setColor(Color.BLACK);
				sliceBoundaryPaint.setColor(Color.BLACK);
			}

			mCanvas.drawArc(rectPieChart, startAngle, sweepAngle, true,
					sliceBoundaryPaint);
			mCanvas.drawArc(rectPieChart, startAngle, sweepAngle, true,
					slicePaint);

			// To highlight selected Arc
			if (i == indexTouch && drawCounter > 1 && singleClick == 1) {

				midAngleSelectedArc = startAngle + (sweepAngle / 2);

				// calculation of new center of arc as per sweep angle selected
				centerXMoved = (float) (standardRadius * scale * 0.2 * Math
						.cos(Math.toRadians(midAngleSelectedArc)));
				centerYMoved = (float) (standardRadius * scale * 0.2 * Math
						.sin(Math.toRadians(midAngleSelectedArc)));

				
				Log.e("CenterXMoved",centerXMoved+"");
				Log.e("midAngleSelectedArc",midAngleSelectedArc+"");
				Log.e("standardRadius",standardRadius+"");
				// Moving the selected Arc
				RectF ovalSeparate = new RectF(mLeftMargin + centerXMoved,
						mLeftMargin + centerYMoved, endPointX + centerXMoved,
						endPointX + centerYMoved);

				sliceBoundaryPaint.setColor(0xff000000);
				slicePaint.setColor(mDataList.get(i).getColor());

				mCanvas.drawArc(ovalSeparate, startAngle, sweepAngle, true,
						sliceBoundaryPaint);
				mCanvas.drawArc(ovalSeparate, startAngle, sweepAngle, true,
						slicePaint);

				midAngle = (float) Math.toRadians(startAngle + (sweepAngle / 2));
				originXNew1 = originX + centerXMoved;
				originYNew1 = originY + centerYMoved;
				
				// The label gap is 20 between 90 and 135 or between 225 and 270 degrees, 40
				// between 135 and 225, and otherwise 10.
				if ((Math.toDegrees(midAngle) > 90 && Math.toDegrees(midAngle) < 135)
						|| (Math.toDegrees(midAngle) > 225 && Math
								.toDegrees(midAngle) < 270))
					pixelSize = 20;
				if (Math.toDegrees(midAngle) >= 135
						&& Math.toDegrees(midAngle) < 225)
					pixelSize = 40;
				
				// The label is anchored (radius + pixelSize) scaled units from the moved centre
				// along the middle angle.
				midPointX = (float) (originXNew1 + (standardRadius + pixelSize)
						* scale * Math.cos(midAngle));
				midPointY = (float) (originYNew1 + (standardRadius + pixelSize)
						* scale * Math.sin(midAngle));
				
				Paint paintData = new Paint();
				paintData.setColor(Color.WHITE);
				paintData.setTextSize(14f * scale);
				paintData.setAntiAlias(true);

				XmlValue xmldata = new XmlValue();

				// XmlValue fields are static, so a null flag here makes the == comparisons throw
				// NullPointerException. With data 1 of total 3: both flags give 33%, index alone
				// gives 1.0, percentage alone gives label(33%), and neither gives label(1.0).
				Boolean percent = xmldata.getPercentage();
				Boolean index = xmldata.getIndex();

				// To draw or not to draw percentage and index
				if (percent == true && index == true)
					mCanvas.drawText(
							(Math.round((pieItem.getData() / mTotalValue) * 100))
									+ "%", midPointX, midPointY, paintWhiteParent);
				if (percent == false && index == true)
					mCanvas.drawText(pieItem.getData() + "", midPointX,
							midPointY, paintWhiteParent);
				if (percent == true && index == false)
					mCanvas.drawText(
							pieItem.getLabel()
									+ "("
									+ (Math.round((pieItem.getData() / mTotalValue) * 100))
									+ "%)", midPointX, midPointY, paintWhiteParent);
				if (percent == false && index == false)
					mCanvas.drawText(pieItem.getLabel() + "("
							+ pieItem.getData() + ")", midPointX, midPointY,
							paintWhiteParent);

			}

			// Sweeps are stored only on the first pass, while drawCounter is 0.
			if (drawCounter == 0)
				mSweepAngleArray[i] = sweepAngle;
			if (i == 0)
				mStartAngleArray[0] = startAngle;
			if (startAngle < 0)
				mDyanamicStartAngleArray[i] = startAngle + 360;
			else
				mDyanamicStartAngleArray[i] = startAngle;

			// The modulo makes the last slice end near 0, for example 270 to 0. onTouchEvent
			// treats start > end as a range wrapping past 0.
			startAngle = (startAngle + sweepAngle) % 360;

			if (startAngle < 0)
				mDyanamicEndAngleArray[i] = startAngle + 360;
			else
				mDyanamicEndAngleArray[i] = startAngle;

			if (i < mDataList.size() - 1)
				mStartAngleArray[i + 1] = startAngle;
		}
		// onDraw increments drawCounter again, so each full draw adds 2.
		drawCounter++;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		mCanvas = canvas;
		standardRadius = 130;

		// The parent must be a LinearLayout, or this cast throws ClassCastException.
		LinearLayout parentLinearLayout = (LinearLayout) this.getParent();

		mLayoutWidth = parentLinearLayout.getWidth();
		scale = mLayoutWidth / 775f; // scale factor to multiply coordinates to
										// support every device
		mLeftMargin = mGapLeft * scale;

		// With a 775-pixel parent (scale 1) and a gap of 20, the centre is (150, 150) and the
		// square spans 20 to 280.
		originX = mLeftMargin + (130 * scale);
		originY = mLeftMargin + (130 * scale);
		endPointX = mLeftMargin + (260 * scale);

		drawPieChart();
		drawHeading();

		// To check if arcs index should be drawn or not
		XmlValue xmldata = new XmlValue();
		if (xmldata.getIndex() == true)
			drawIndexes();

		drawCounter++;
	}
	
	// to draw name of the chart on the top
	public void drawHeading()
	{
		Paint paintText = new Paint();
		paintText.setColor(Color.WHITE);
		paintText.setAntiAlias(true);

		paintText.setTextSize(18f);
		
		 XmlValue xmldata = new XmlValue();
		 String data = xmldata.getChartName();
		 
		 mCanvas.drawText(data, 100, 15, paintText);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);

		double slope, slopeNew, distance, distanceNew;
		float mTouchedPointX = event.getX(), mTouchedPointY = event.getY();

		slope = calculateSlope(mTouchedPointX, mTouchedPointY, originX, originY);

		// Only presses change the selection; other actions still return true.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			if (singleClick == 0) {
				distance = Math.sqrt(Math.pow((mTouchedPointX - originX), 2)
						+ Math.pow((mTouchedPointY - originY), 2));
				// A tap counts only inside the resting pie's radius. The first slice whose range
				// holds the angle wins, and angles exactly on a boundary match none.
				if (distance <= 130 * scale) {
					for (int i = 0; i < mDataList.size(); i++) {
						// When start is above end, the slice crosses 0 degrees, so the tap matches
						// above the start or below the end.
						if (mDyanamicStartAngleArray[i] > mDyanamicEndAngleArray[i]) {
							if ((slope > mDyanamicStartAngleArray[i] && slope <= 360)
									|| (slope > 0 && slope < mDyanamicEndAngleArray[i])) {
								indexTouch = i;
								singleClick = 1;
								break;
							}
						} else {
							if ((slope > mDyanamicStartAngleArray[i])
									&& (slope < mDyanamicEndAngleArray[i])) {

								indexTouch = i;
								singleClick = 1;
								break;
							}
						}
					}
				}
			}

			else if (singleClick == 1) {

				// The pulled-out copy is tested around its shifted centre with the same range;
				// tapping it clears the selection.
				slopeNew = calculateSlope(mTouchedPointX, mTouchedPointY,
						(originX + centerXMoved), (originY + centerYMoved));

				distanceNew = Math.sqrt(Math.pow(
						(mTouchedPointX - (originX + centerXMoved)), 2)
						+ Math.pow((mTouchedPointY - (originY + centerYMoved)),
								2));

				if (distanceNew <= 130 * scale) {
					if (mDyanamicStartAngleArray[indexTouch] > mDyanamicEndAngleArray[indexTouch]) {
						if ((slopeNew > mDyanamicStartAngleArray[indexTouch] && slopeNew <= 360)
								|| (slopeNew > 0 && slopeNew < mDyanamicEndAngleArray[indexTouch])) {
							singleClick = 0;
						}
					} else if (slopeNew > mDyanamicStartAngleArray[indexTouch]
							&& slopeNew < mDyanamicEndAngleArray[indexTouch]) {

						singleClick = 0;
					}
				}

				// A tap on any other resting slice then selects it, overriding the clear above.
				// The selected slice is skipped here.
				distance = Math.sqrt(Math.pow((mTouchedPointX - originX), 2)
						+ Math.pow((mTouchedPointY - originY), 2));
				if (distance <= 130 * scale) {

					for (int i = 0; i < mDataList.size(); i++) {

						if (i != indexTouch) {
							if ((mDyanamicStartAngleArray[i] > mDyanamicEndAngleArray[i])) {

								if ((slope > mDyanamicStartAngleArray[i] && slope <= 360)
										|| (slope > 0 && slope < mDyanamicEndAngleArray[i])) {
									indexTouch = i;

									singleClick = 1;
									break;
								}
							} else {
								if ((slope > mDyanamicStartAngleArray[i])
										&& (slope < mDyanamicEndAngleArray[i])) {

									indexTouch = i;

									singleClick = 1;
									break;
								}
							}
						}

					}

				}
			}

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				invalidate();
			}

		}

		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}

	@Override
	public void setData(List<PieItem> data, float totalValue) {

		mDataList = data;
		mTotalValue = totalValue;
		// The arrays are sized to the list, which is held by reference, so its size must not
		// change until the next setData.
		mDyanamicStartAngleArray = new double[mDataList.size()];
		mDyanamicEndAngleArray = new double[mDataList.size()];
		mStartAngleArray = new float[mDataList.size()];
		mSweepAngleArray = new double[mDataList.size()];
	}

	@Override
	public void setGap(int gapLeft) {
		// The gap is kept unscaled; onDraw multiplies it by scale.
		mGapLeft = gapLeft;

	}

}
