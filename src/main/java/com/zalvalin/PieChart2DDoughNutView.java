/*
 * Draws a donut chart of the PieItem values given to setData and, when a slice or legend entry is
 * touched, fills a table with the matching player's batting or bowling figures. The constructor
 * picks size constants for the screen type and sums runs or wickets into statTotal for the centre
 * label. Each onDraw reads the parent's size, then calls drawPieChart, which records each slice's
 * angle range, then the optional legend and the heading. onTouchEvent turns a touch into an angle
 * with calculateSlope and matches it against those ranges. displayStat rebuilds the table, asks
 * for a redraw and vibrates. setData must run before the first draw.
 */
package com.zalvalin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.FloatMath;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.tcs.ipl.rrl.R;
import com.tcs.ipl.rrl.beans.PlayerBattingData;
import com.tcs.ipl.rrl.beans.PlayerBowlingData;
import com.tcs.ipl.rrl.utility.Util;

import java.util.ArrayList;
import java.util.List;

public class PieChart2DDoughNutView extends PieChartCustomView {

	/**
	 * Chart items from setData; an index here also picks the same index in the player list inside
	 * displayStat.
	 */
	private List<PieItem> mDataList;
	/**
	 * Stays 0 in the shown code, so every (1 + zoomRate) factor works out to 1.
	 */
	private float zoomRate = 0.0f;

	/**
	 * Layout width divided by 1075, recomputed on each onDraw; a 537-pixel-wide parent gives about
	 * 0.5.
	 */
	private float scale;
	/**
	 * Raised twice per onDraw, once in drawPieChart and once in onDraw, so it is 2 after the first
	 * frame.
	 */
	private int drawCounter;

	/**
	 * Radius of the black hole, set in drawPieChart; touches closer to the centre than this select
	 * nothing.
	 */
	private float radius;

	private float originX;
	private float originY;
	private float endPointX;
	private float endPointY;
	private float[] mStartAngleArray;
	private float[] mSweepAngleArray;
	private float oldFirstPointerX;
	private float oldFirstPointerY;
	private float oldSecondPointerX;
	private float oldSecondPointerY;

	/**
	 * Per-slice start and end angles in degrees from the latest drawPieChart, read by
	 * onTouchEvent; skipped zero-valued items keep 0 for both.
	 */
	private float[] mDyanamicStartAngleArray;
	private float[] mDyanamicEndAngleArray;

	/**
	 * The canvas of the current onDraw; the draw methods are only usable while it is set.
	 */
	private Canvas mCanvas;

	/**
	 * Never assigned in the shown code, so these offsets stay 0.
	 */
	private float translateX;
	private float translateY;

	/**
	 * Square bounds of the donut; a touch must fall inside it to hit a slice.
	 */
	private RectF rectPieChart;
	private float radiusOuter;

	/**
	 * Set at the end of the first onDraw; until then touches are ignored and the default stat has
	 * not been shown.
	 */
	private boolean drawn;

	/**
	 * Legend hit boxes from drawIndexes: text left edge, text baseline, text size as height and
	 * measured label width.
	 */
	private float[] indexXCo, indexYCo, indexHieght, indexWidth;
	private float mTotalValue;
	/**
	 * mGapLeft comes from setGap; the layout size is read from the parent in onDraw.
	 */
	private int mGapLeft, mLayoutHeight, mLayoutWidth;

	private float mLeftMargin;
	private TextView tvDetails, tvIPLTotal;
	private TableLayout tlDetails;
	private Context context;
	private ArrayList<PlayerBattingData> playerBatData;
	private ArrayList<PlayerBowlingData> playerBowlData;
	private String mainType;
	private String subType;
	private int layoutMargin;
	private int labelTextSize;
	private int labelTextSize2;
	private int correction;
	private int doubleCorrection;
	private int textNewLine;

	/**
	 * Hole radius as a fraction of radiusOuter.
	 */
	private double innerRadFactor;
	/**
	 * Sum of runs or wickets from calculateTotal, shown in the middle of the donut.
	 */
	private int statTotal = 0;

	/**
	 * Raises the first slice's label and value; only ldpi sets it above 0.
	 */
	private float ldpiTopShift = 0.0f;

	public PieChart2DDoughNutView(Context context, TextView tvDetails,
			TableLayout tlDetails, ArrayList<PlayerBattingData> playerBatData,
			ArrayList<PlayerBowlingData> playerBowlData, String type,
			String subType) {
		super(context);
		this.context = context;
		this.tlDetails = tlDetails;
		this.tvIPLTotal = tvIPLTotal;
		this.tvDetails = tvDetails;
		this.playerBatData = playerBatData;
		this.playerBowlData = playerBowlData;
		this.mainType = type;
		this.subType = subType;

		// Size constants per screen type; any other string leaves them all 0, which gives a hole
		// of radius 0 and no label offsets.
		Util util = new Util();
		String screen = util.getScreenType(context);
		if (screen.equals("ldpi")) {
			layoutMargin = 60;
			labelTextSize = 8;
			labelTextSize2 = 10;
			correction = 40;
			doubleCorrection = 12;
			textNewLine = 14;
			innerRadFactor = 0.6;
			ldpiTopShift = 17.0f;

		} else if (screen.equals("mdpi")) {
			layoutMargin = 100;
			labelTextSize = 12;
			labelTextSize2 = 15;
			correction = 50;
			textNewLine = 20;
			innerRadFactor = 0.4;
			// For mdpi this is 12 + 15 = 27; xhdpi further down adds 40, giving 95.
			doubleCorrection = labelTextSize + labelTextSize2;

		} else if (screen.equals("hdpi")) {
			layoutMargin = 90;
			labelTextSize = 20;
			labelTextSize2 = 25;
			correction = 75;
			textNewLine = 30;
			innerRadFactor = 0.5;
			doubleCorrection = labelTextSize + labelTextSize2;

		} else if (screen.equals("xhdpi")) {
			layoutMargin = 130;
			labelTextSize = 25;
			labelTextSize2 = 30;
			correction = 80;
			textNewLine = 35;
			innerRadFactor = 0.5;
			doubleCorrection = labelTextSize + labelTextSize2 + 40;
		}

		// Must run after mainType and the player lists are stored, since it reads them.
		calculateTotal();

	}

	/**
	 * Draws the XML chart name at a fixed, unscaled point (130, 15) in 18-pixel text; it needs
	 * mCanvas, so it is only called from onDraw.
	 */
	public void drawHeading() {

		Paint paintText = new Paint();
		paintText.setColor(Color.WHITE);
		paintText.setAntiAlias(true);
		paintText.setTextSize(18);
		XmlValue xmldata = new XmlValue();
		// Getting data from the XML file
		String data = xmldata.getChartName();
		// Drawing the heading to the chart display
		mCanvas.drawText(data, 130, 15, paintText);
	}

	/**
	 * Legend: rows 65*scale apart, each a 30*scale colour square with its label 40*scale to the
	 * right. Once y passes 350*scale a new column starts. At scale 1 rows sit at 50, 115, 180, 245
	 * and 310; the fifth item moves y to 375, so each column holds five entries.
	 */
	@Override
	public void drawIndexes() {
		indexXCo = new float[mDataList.size()];
		indexYCo = new float[mDataList.size()];
		indexHieght = new float[mDataList.size()];
		indexWidth = new float[mDataList.size()];
		float indexX = ((470 * scale * (1 + zoomRate)) + translateX);
		float indexY = ((50 * scale) + translateY);
		int maxLabelLength = 0;
		float textSize = (12 * scale);
		// 12*scale is snapped up to a fixed size: scale 0.5 gives 6, drawn as 9; sizes above 12
		// (scale over 1) are kept.
		if (textSize <= 6) {
			textSize = 9f;
		} else if (textSize <= 8) {
			textSize = 12f;
		} else if (textSize <= 10) {
			textSize = 14f;
		} else if (textSize <= 12) {
			textSize = 16f;
		}
		textSize = textSize * (1 + zoomRate);

		Paint paintText = new Paint();
		paintText.setColor(Color.WHITE);
		paintText.setAntiAlias(true);
		paintText.setTextSize(textSize);
		for (int i = 0; i < mDataList.size(); i++) {
			// Running maximum of label widths so far; it sets how far a new legend column is
			// shifted.
			if (i == 0) {
				maxLabelLength = (int) paintText.measureText(mDataList.get(i)
						.getLabel());
			}
			if (paintText.measureText(mDataList.get(i).getLabel()) > maxLabelLength) {
				maxLabelLength = (int) paintText.measureText(mDataList.get(i)
						.getLabel());
			}
			Paint paint = new Paint();
			paint.setColor(mDataList.get(i).getColor());
			mCanvas.drawRect(indexX, indexY,
					(indexX + 30 * scale * (1 + zoomRate)),
					(indexY + 30 * scale * (1 + zoomRate)),
					paint);
			float rectwidth = ((30 * scale * (1 + zoomRate)) - 0)
					* (1);
			mCanvas.drawText(mDataList.get(i).getLabel(),
					(indexX + (40 * scale * (1 + zoomRate))), indexY + (25
							* scale), paintText);
			// Hit boxes stored for onTouchEvent; y is the text baseline, so the box spans from
			// baseline minus text size down to the baseline.
			indexXCo[i] = indexX + (40 * scale * (1 + zoomRate));
			indexYCo[i] = indexY + (25 * scale);
			indexHieght[i] = paintText.getTextSize();
			indexWidth[i] = paintText.measureText(mDataList.get(i).getLabel());
			indexY = indexY + (65 * scale * (1 + zoomRate));
			if (indexY > ((350 * scale * (1 + zoomRate)) + translateY)) {
				indexX = (((maxLabelLength * 2) * (1 + zoomRate) * scale)
						+ indexX + rectwidth);
				System.out.println("new index ====" + indexX);
				indexY = 50 * scale + translateY;
			}

		}

	}

	/**
	 * Ring layout: the slices fill a square inset by layoutMargin, and the black circle drawn on
	 * top hollows them into a donut. It also fills the angle arrays used for touch hits.
	 */
	@Override
	public void drawPieChart() {// Draws the donut slices and their labels.

		float startAngle = 0f;// Start angle for calculation of angle.
		mDyanamicStartAngleArray = new float[mDataList.size()];
		mDyanamicEndAngleArray = new float[mDataList.size()];
		mSweepAngleArray = new float[mDataList.size()];
		mStartAngleArray = new float[mDataList.size()];

		Paint slicePaint = new Paint();
		slicePaint.setColor(Color.WHITE);
		slicePaint.setAntiAlias(true);
		slicePaint.setStyle(Paint.Style.FILL);

		// Height also uses mLayoutWidth, so the chart is square. Width 480 with hdpi margin 90
		// gives a 90..390 square centred at (240, 240).
		rectPieChart = new RectF(0 + layoutMargin, 0 + layoutMargin,
				mLayoutWidth - layoutMargin, mLayoutWidth - layoutMargin);
		float xcenter = rectPieChart.centerX();
		float ycenter = rectPieChart.centerY();

		// Half the diagonal of the layout minus margins; a 480x480 hdpi layout gives half of
		// sqrt(300² + 300²), about 212.1. onTouchEvent uses it as the outer touch bound.
		radiusOuter = (float) Math.sqrt(Math.pow(
				mLayoutWidth - layoutMargin * 2, 2)
				+ Math.pow(mLayoutHeight - layoutMargin * 2, 2)) / 2;

		// The last slice drawn: zero-valued items at the end draw nothing.
		int lastSlice = mDataList.size() - 1;
		// Stops at index 0, so an all-zero list yields 0; the centre total is drawn while handling
		// this index.
		while (lastSlice > 0 && mDataList.get(lastSlice).getData() == 0)
			lastSlice--;

		for (int i = 0; i < mDataList.size(); i++) {
			PieItem pieItem = mDataList.get(i);
			
			
			// Zero-valued items draw nothing and do not move startAngle, so they take no space on
			// the ring.
			if (pieItem.getData() == 0) {
				continue;
			}

			slicePaint.setColor(mDataList.get(i).getColor());
			slicePaint.setAntiAlias(true);
			float sweepAngle;
			
			// A one-item list gets the full circle. Otherwise each slice gives up 5 degrees, which
			// startAngle adds back as a gap. Values 50, 30, 20 of 100 give sweeps 175, 103, 67
			// starting at 0, 180, 288, closing at 360.
			if(mDataList.size() == 1){
				sweepAngle = (360 * (pieItem.getData() / mTotalValue) );
			}else{
				sweepAngle = (360 * (pieItem.getData() / mTotalValue) - 5f);
			}
			

			// useCenter true draws a wedge to the centre; the black circle below covers the inner
			// part.
			mCanvas.drawArc(rectPieChart, startAngle, sweepAngle, true,
					slicePaint);

			// Recorded only during the first drawPieChart call.
			if (drawCounter == 0) {
				mSweepAngleArray[i] = sweepAngle;
			}
			if (i == 0) {
				mStartAngleArray[0] = startAngle;
			}

			if (startAngle < 0)
				mDyanamicStartAngleArray[i] = 360 + startAngle;
			else
				mDyanamicStartAngleArray[i] = startAngle;
			if (startAngle < 0)
				mDyanamicEndAngleArray[i] = 360 + (startAngle + sweepAngle);
			else
				mDyanamicEndAngleArray[i] = startAngle + sweepAngle;

			if (i < mDataList.size() - 1) {
				mStartAngleArray[i + 1] = (startAngle + sweepAngle) + 5f;
			}

			Paint paintWhite = new Paint();
			paintWhite.setColor(Color.WHITE);
			paintWhite.setStyle(Paint.Style.FILL);
			paintWhite.setAntiAlias(true);

			originX = xcenter;
			originY = ycenter;

			Paint paintBlack = new Paint();
			paintBlack.setColor(Color.BLACK);		
			paintBlack.setAntiAlias(true);
			// Example: 212.1 * 0.5 truncates to 106. The circle is repainted after every slice so
			// each new wedge is hollowed too.
			radius = (int) (radiusOuter * innerRadFactor);
			mCanvas.drawCircle(originX, originY, radius, paintBlack);

			// Middle of the slice in radians. drawArc angles run clockwise from the positive x
			// axis because screen y grows downward; start 0 with sweep 175 gives 87.5 degrees.
			float midAngle = (float) Math.toRadians(sweepAngle / 2
					+ startAngle);
			double rotatedX;
			double rotatedY;
			double textPointX = 0;
			double textPointY = 0;

			// Calculating coordinates according to the 1st quadrant after
			// rotation.
			rotatedX = (FloatMath.cos(midAngle) * (endPointX
					* (1 + zoomRate) + translateX - originX))
					- (FloatMath.sin(midAngle)
							* (endPointY * (1 + zoomRate * 0.6f) + translateY - originY)) + originX;

			rotatedY = (FloatMath.sin(midAngle) * (endPointX * (1 + zoomRate)
					+ translateX - originX))
					+ (FloatMath.cos(midAngle) * (endPointY
							* (1 + zoomRate * 0.6f) + translateY - originY) + originY);

			// Places the label radius+correction from the centre along midAngle, with offsets per
			// band so left-side text is pulled left. hdpi, 87.5 degrees: 181 * cos gives x ≈ 240 +
			// 7.9 - 10 ≈ 237.9 and y ≈ 240 + 180.8 = 420.8. A mid-angle of exactly 0, or of 360
			// and above, matches no band and leaves the label at (0, 0).
			if ((Math.toDegrees(midAngle) > 0 && Math.toDegrees(midAngle) <= 90)) {

				textPointX = originX + (radius + correction)
						* Math.cos(midAngle) - 10;
				textPointY = originY + (radius + correction)
						* Math.sin(midAngle);

			} else if ((Math.toDegrees(midAngle) > 90 && Math
					.toDegrees(midAngle) <= 180)) {

				textPointX = originX
						- (radius + correction)
						* Math.cos(Math.toRadians(180 - Math
								.toDegrees(midAngle))) - doubleCorrection;
				textPointY = originY
						+ (radius + correction)
						* Math.sin(Math.toRadians(180
								- Math.toDegrees(midAngle)));

			} else if ((Math.toDegrees(midAngle) > 180 && Math
					.toDegrees(midAngle) <= 225)) {

				textPointX = originX
						- (radius + correction)
						* Math.cos(Math.toRadians(Math.toDegrees(midAngle)
								- 180)) - doubleCorrection;
				textPointY = originY
						- (radius + correction)
						* Math.sin(Math.toRadians(Math.toDegrees(midAngle)
								- 180)) - doubleCorrection;

			} else if ((Math.toDegrees(midAngle) > 225 && Math
					.toDegrees(midAngle) <= 270)) {

				textPointX = originX
						- (radius + correction)
						* Math.cos(Math.toRadians(Math.toDegrees(midAngle)
								- 180)) - doubleCorrection;
				textPointY = originY
						- (radius + correction)
						* Math.sin(Math.toRadians(Math.toDegrees(midAngle)
								- 180));

			} else if ((Math.toDegrees(midAngle) > 270 && Math
					.toDegrees(midAngle) < 360)) {

				textPointX = originX
						+ (radius + correction)
						* Math.cos(Math.toRadians(360 - Math
								.toDegrees(midAngle))) - 15;

				textPointY = originY
						- (radius + correction)
						* Math.sin(Math.toRadians(360
								- Math.toDegrees(midAngle)));
			}

			Paint paintText = new Paint();
			paintText.setColor(context.getResources().getColor(
					R.color.darkGoldenRod));
			paintText.setAntiAlias(true);// Sets the color of the text and other
											// paint values to be drawn.
			paintText.setTextSize(labelTextSize);

			// The label and value of each slice are drawn only when neither
			// percentage nor index display is set in the xml data.
			XmlValue xmldata = new XmlValue();
			Boolean percent = xmldata.getPercentage();
			Boolean index = xmldata.getIndex();

			// Keeps only the digits before the first dot: 42.0 shows "42" and 3.75 shows "3", with
			// no rounding.
			String tempData = String.valueOf(mDataList.get(i).getData());
			if (tempData.indexOf(".") > -1)
				tempData = tempData.substring(0, tempData.indexOf("."));
			if ((percent == false) && (index == false)) {
				if (i == 0) {
					mCanvas.drawText(mDataList.get(i).getLabel(),
							(float) textPointX, (float) textPointY
									- ldpiTopShift, paintText);

				} else {
					mCanvas.drawText(mDataList.get(i).getLabel(),
							(float) textPointX, (float) textPointY, paintText);
				}

				// The value sits textNewLine pixels below its label, in the larger white text.
				paintText.setTextSize(labelTextSize2);
				paintText.setColor(Color.WHITE);
				if (i == 0) {
					mCanvas.drawText(tempData, (float) textPointX, (float) (textNewLine + textPointY) - ldpiTopShift,
							paintText);
				} else {
					mCanvas.drawText(tempData, (float) textPointX, (float) (textNewLine + textPointY),
							paintText);
				}

				// Drawn with the last non-zero slice, after the final black circle, so the hole
				// does not paint over it. With radius 106 the text moves left by about 30.3 and
				// 31.2 pixels.
				if (i == lastSlice) {
					String tmpTotal = statTotal + "";
					paintText.setColor(context.getResources().getColor(R.color.darkGoldenRod));
					paintText.setAntiAlias(true);// Sets the color of the text
													// paint.
					paintText.setTextSize(labelTextSize);
					mCanvas.drawText("Total", xcenter - radius / 3.5f, ycenter
							- labelTextSize, paintText);
					paintText.setColor(Color.WHITE);
					paintText.setTextSize(labelTextSize2);
					mCanvas.drawText(tmpTotal, xcenter - radius / 3.4f, ycenter
							- labelTextSize + textNewLine, paintText);
				}
			}
			// Starts the angle of next piece to next angle located 5 degrees
			// from present.
			startAngle += sweepAngle + 5;
		}
		// Second of the two per-frame increments; the other is in onDraw.
		drawCounter++;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mCanvas = canvas;
		// Getting the parent linear layout to set the values of height and
		// width.
		LinearLayout parentLinearLayout = (LinearLayout) getParent();
		mLayoutWidth = parentLinearLayout.getWidth();
		mLayoutHeight = parentLinearLayout.getHeight();

		scale = (float) mLayoutWidth / (float) 1075;
		mLeftMargin = (mGapLeft * scale);

		// Origin here is replaced by the square's centre when drawPieChart runs just below.
		originX = 130 * scale + mLeftMargin;
		originY = 130 * scale + mLeftMargin;
		endPointX = mLeftMargin + 760 * scale;
		endPointY = mLeftMargin + 130 * scale;
		drawPieChart();

		XmlValue xmldata = new XmlValue();
		// The legend is drawn after the pie, so it lies on top; its hit boxes only exist once this
		// has run.
		if (xmldata.getIndex() == true) {
			drawIndexes();
		}
		drawHeading();

		drawCounter++;

		// The first draw shows the last player entry in the table for the default bowling or
		// batting stat types; later draws keep what the user chose.
		if (!drawn && mainType != null
				&& subType != null
				&& mainType.equalsIgnoreCase(context.getString(R.string.bowling))
				&& (subType.equalsIgnoreCase(context.getString(R.string.econ)) || subType
						.equalsIgnoreCase(context.getString(R.string.wkts)) || subType
						.equalsIgnoreCase(context.getString(R.string.ave)))) { // default
																			// bowling
																			// values

			if (playerBowlData.size() > 0) {
				// Shows the last player entry; displayStat calls invalidate, so another onDraw
				// follows.
				displayStat(playerBowlData.size() - 1);
			}

		} else if (!drawn && mainType != null
				&& subType != null
				&& mainType.equalsIgnoreCase(context.getString(R.string.batting))
				&& (subType.equalsIgnoreCase(context.getString(R.string.sr)) || subType
						.equalsIgnoreCase(context.getString(R.string.runs)) || subType
						.equalsIgnoreCase(context.getString(R.string.ave)))) { // default
																				// batting
																				// values

			if (playerBatData.size() > 0) {
				displayStat(playerBatData.size() - 1);
			}
		}

		// Set after the default selection, so the redraw that displayStat requests does not select
		// it again.
		drawn = true;
	}

	/**
	 * Ignores touches until the first draw; after that it always returns true, so the view keeps
	 * getting the gesture. Only ACTION_DOWN selects anything.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		boolean status = false;

		if (drawn) {
			float firstPointerX = 0;
			float secondPointerX = 0;
			float secondPointerY = 0;
			float firstPointerY = 0;
			int x1;
			int y1;
			firstPointerX = event.getX(0);
			firstPointerY = event.getY(0);

			// The second pointer is read only for multi-touch after the first full frame.
			if (event.getPointerCount() > 1 && drawCounter > 1) {
				secondPointerX = event.getX(1);
				secondPointerY = event.getY(1);
			}

			x1 = (int) event.getX();
			y1 = (int) event.getY();
			System.out.println("values of x and y cordinate" + x1 + "  dere are      "
					+ y1);
			// Angle of the touch around the donut centre, in 0..360 degrees clockwise, the same
			// convention as drawArc.
			double Angle = calculateSlope(x1, y1, originX, originY);

			XmlValue xmlData = new XmlValue();

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				for (int j = 0; j < mDataList.size(); j++) {
					// Guarded by the same flag as drawIndexes, so the hit-box arrays have been
					// filled; every overlapping entry calls displayStat.
					if ((xmlData.getIndex()) != false) {
						if ((x1 > indexXCo[j]) && x1 < (indexXCo[j] + indexWidth[j]) && y1 < indexYCo[j]
								&& y1 > (indexYCo[j] - indexHieght[j])) {
							PieItem pie = mDataList.get(j);
							String str = pie.getLabel();

							XmlValue.setIndexTouch(str);

							displayStat(j);

						}
					}
				}

				double distance = Math.sqrt(Math.pow(x1 - originX + translateX, 2)
						+ Math.pow(y1 - originY + translateY, 2));

				// The touch must lie in the square and in the ring between the hole radius and
				// radiusOuter.
				if (rectPieChart.contains(x1, y1) && distance <= radiusOuter && distance >= radius) {

					for (int i = 0; i < mDataList.size(); i++) {

						// A start greater than its end means the range crosses 0 degrees, so
						// either side of 0 counts.
						if (mDyanamicStartAngleArray[i] > mDyanamicEndAngleArray[i]) {

							if ((Angle > mDyanamicStartAngleArray[i] && Angle <= 360)
									|| (Angle > 0 && Angle < mDyanamicEndAngleArray[i])) {
								PieItem pie = mDataList.get(i);
								String str = pie.getLabel();
								XmlValue.setIndexTouch(str);
								displayStat(i);

								break;
							}

						} else if (Angle > mDyanamicStartAngleArray[i]
								&& Angle < mDyanamicEndAngleArray[i]) {
							PieItem pie = mDataList.get(i);
							String str = pie.getLabel();
							XmlValue.setIndexTouch(str);
							displayStat(i);

							break;
						}
					}
				}
			}

			oldFirstPointerX = firstPointerX;
			oldSecondPointerX = secondPointerX;
			oldFirstPointerY = firstPointerY;
			oldSecondPointerY = secondPointerY;
			status = true;
		}
		return status;

	}

	/**
	 * totalValue is the denominator for every sweep angle and should be the sum of the item values
	 * for the ring to close.
	 */
	@Override
	public void setData(List<PieItem> data, float totalValue) {
		mDataList = data;
		mTotalValue = totalValue;

	}

	/**
	 * Multiplied by scale in onDraw into mLeftMargin, which shifts the origin and end point set
	 * there.
	 */
	@Override
	public void setGap(int gapLeft) {
		mGapLeft = gapLeft;

	}

	/**
	 * atan only spans -90..90, so the quadrant fix maps the result to 0..360. Offsets (10, 10)
	 * give 45; (-10, 10) give -45 + 180 = 135; (-10, -10) give 45 + 180 = 225; (10, -10) give -45
	 * + 360 = 315. Straight down gives 90 and straight up 270; a touch on the origin gives NaN,
	 * which matches no slice.
	 */
	public double calculateSlope(float x1, float y1, float originX, float originY) {
		double Angle;
		Angle = Math.toDegrees(Math.atan(((y1 - originY) / (x1 - originX))));
		// Angle calculation section in real coordinate.
		if ((x1 - originX) >= 0 && (y1 - originY) >= 0) {
		} else if ((x1 - originX) <= 0 && (y1 - originY) >= 0) {
			Angle += 180;
		} else if ((x1 - originX) < 0 && (y1 - originY) <= 0) {
			Angle += 180;
		} else if ((x1 - originX) >= 0 && (y1 - originY) <= 0) {
			Angle += 360;
		}

		return Angle;
	}

	/**
	 * selectedIndex addresses the player data list, so that list must follow the same order as the
	 * chart items. The pie is drawn again on the next onDraw.
	 */
	public void displayStat(int selectedIndex) {
		// Old rows are cleared first; invalidate schedules a redraw with the new selection.
		tlDetails.removeAllViews();
		invalidate();
		TableRow tbStatValues = new TableRow(getContext());
		TableRow tbStatTitles = new TableRow(getContext());

		// Five batting values under titles from the string array, which needs at least five
		// entries; blanks are shown as "-". Width 0 with weight 0.2 makes the five cells share the
		// row equally.
		if (mainType.equalsIgnoreCase(context.getString(R.string.batting))) {
			String[] statTitle = context.getResources().getStringArray(
					R.array.donut_chart_batting_fields);
			PlayerBattingData curSelected = playerBatData.get(selectedIndex);

			tvDetails.setText(curSelected.getSubType());
			String statValues[] = new String[] { curSelected.getMat(),
					curSelected.getInns(), curSelected.getNo(),
					curSelected.getHs(), curSelected.getSr() };

			for (int i = 0; i < statValues.length; i++) {
				if (statValues[i].trim().length() == 0) {
					statValues[i] = "-";
				}
			}

			for (int i = 0; i < statValues.length; i++) {
				TextView tViewStatVal = new TextView(getContext());
				tViewStatVal.setGravity(Gravity.CENTER_HORIZONTAL);
				TextView tViewStatTitle = new TextView(getContext());
				tViewStatTitle.setGravity(Gravity.CENTER_HORIZONTAL);
				tViewStatVal.setText(statValues[i]);
				tViewStatTitle.setText(statTitle[i]);
				tViewStatVal.setBackgroundColor(Color.BLACK);
				tViewStatTitle.setBackgroundColor(Color.BLACK);
				tViewStatVal.setTextColor(Color.WHITE);
				tViewStatTitle.setTextColor(Color.WHITE);

				tbStatValues.addView(tViewStatVal, new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 0.2f));

				tbStatTitles.addView(tViewStatTitle,
						new TableRow.LayoutParams(0,
								LayoutParams.WRAP_CONTENT, 0.2f));

			}

			// Values are added before titles, so the numbers appear above their headings.
			tlDetails.addView(tbStatValues);
			tlDetails.addView(tbStatTitles);

		} else if (mainType.equalsIgnoreCase(context.getString(R.string.bowling))) {
			String[] statTitle = context.getResources().getStringArray(
					R.array.donut_chart_bowling_fields);
			PlayerBowlingData curSelected = playerBowlData.get(selectedIndex);

			tvDetails.setText(curSelected.getSubType());
			String statValues[] = new String[] { curSelected.getMat(),
					curSelected.getInns(), curSelected.getWkts(),
					curSelected.getEcon(), curSelected.getBbi() };

			for (int i = 0; i < statValues.length; i++) {
				if (statValues[i].trim().length() == 0) {
					statValues[i] = "-";
				}
			}

			for (int i = 0; i < statValues.length; i++) {
				TextView tViewStatVal = new TextView(getContext());
				tViewStatVal.setGravity(Gravity.CENTER_HORIZONTAL);
				TextView tViewStatTitle = new TextView(getContext());
				tViewStatTitle.setGravity(Gravity.CENTER_HORIZONTAL);
				tViewStatVal.setText(statValues[i]);
				tViewStatTitle.setText(statTitle[i]);
				tViewStatVal.setBackgroundColor(Color.BLACK);
				tViewStatTitle.setBackgroundColor(Color.BLACK);
				tViewStatVal.setTextColor(Color.WHITE);
				tViewStatTitle.setTextColor(Color.WHITE);

				tbStatValues.addView(tViewStatVal, new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 0.2f));

				tbStatTitles.addView(tViewStatTitle,
						new TableRow.LayoutParams(0,
								LayoutParams.WRAP_CONTENT, 0.2f));

			}

			tlDetails.addView(tbStatValues);
			tlDetails.addView(tbStatTitles);

		}

		Vibrator v = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		// 25 ms vibration on every call, including the default selection made by onDraw.
		v.vibrate(25);

	}

	/**
	 * Each entry is parsed as a float and truncated, so "45.7" adds 45. Any exception, such as an
	 * unparsable value or a null mainType, ends the sum with the entries added so far; repeated
	 * calls keep adding to statTotal.
	 */
	public void calculateTotal() {
		try {
			if (playerBatData != null
					&& mainType.equalsIgnoreCase(context.getString(R.string.batting))) {
				for (PlayerBattingData pBat : playerBatData) {
					statTotal = statTotal
							+ (int) (Float.parseFloat(pBat.getRuns()));
				}
			} else if (playerBowlData != null
					&& mainType.equalsIgnoreCase(context.getString(R.string.bowling))) {
				for (PlayerBowlingData pBowl : playerBowlData) {
					statTotal = statTotal
							+ (int) (Float.parseFloat(pBowl.getWkts()));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
