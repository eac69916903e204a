/*
 * Shows one player's per-season statistic as a chart, using data passed in the launching Intent.
 * onCreate drops the seasons whose chosen value is blank. Batting runs and bowling wickets go
 * through setData, calculateTotal, setMaxElement and setColorToItems into the static mDataList,
 * mTotalData and maxElement, which drawPieChart hands to a doughnut view. Every other subtype goes
 * to openBarChart, which builds an AChartEngine bar chart, preselects the last bar and redraws the
 * footer stats for each tapped bar. The bar selection and its colour live in static fields of
 * AdvancedBarChart, shared with the chart's drawing.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalvalin.ChartConstants;
import com.zalvalin.CustomRunnable;
import com.zalvalin.DialogCreator;
import com.zalvalin.PieChart2DDoughNutView;
import com.zalvalin.PieChartCustomView;
import com.zalvalin.PieItem;
import com.zalvalin.XmlValue;
import com.tcs.ipl.rrl.beans.PlayerBattingData;
import com.tcs.ipl.rrl.beans.PlayerBowlingData;
import com.tcs.ipl.rrl.utility.Util;

import java.util.ArrayList;
import java.util.Iterator;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.AdvancedBarChart;
import org.achartengine.chart.XYChart;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * This class takes care of preparing chart screen, pie chart and bar chart,
 * based on the user selection
 */

public class ChartActivity extends Activity {

	/**
	 * Set only by drawPieChart through setSnaphotView, so it holds the pie view and is not updated
	 * when the bar chart is shown.
	 */
	private View snapShotView;
	private Bitmap snapShotImage;
	String chartName;
	/**
	 * Static, so the values are shared by every instance in the process; calculateTotal and
	 * setMaxElement write them, and drawPieChart passes mTotalData to the pie view.
	 */
	public static float maxElement = 0.0f, mTotalData = 0.0f;
	public LinearLayout linearLayoutChart;
	Intent intentChart;
	private ArrayList<String> mChartNames, mChartInfo;
	/**
	 * Rebuilt empty in each onCreate and filled only for the pie subtypes; it stays empty when the
	 * bar chart is shown.
	 */
	public static ArrayList<PieItem> mDataList;
	/**
	 * One colour per fadeEffect step; its length sets how many steps the selection animation runs.
	 */
	String[] colorArray;
	private TextView subHeading;

	private DialogCreator dialogCreator;
	private AlertDialog alertDialog;

	public void assignTitle() { // title bar of each chart
		setTitle(chartName);
	}

	/**
	 * This method displays in designated layout the given chart view
	 * 
	 * @param pieChartCustomView
	 */
	public void drawPieChart(PieChartCustomView pieChartCustomView, int gap) {
		// onCreate passes 60 here.
		pieChartCustomView.setGap(gap);
		// Reads the static list and total, so calculateTotal must run before this call or the
		// slices are sized against a stale total.
		pieChartCustomView.setData(mDataList, mTotalData);
		setSnaphotView(pieChartCustomView);
		// Clears any chart already in the container so repeated calls show only one view.
		linearLayoutChart.removeAllViews();

		/* Adding a dummy padding layout */

		RelativeLayout.LayoutParams fieldparams = null;
		// The padding block's height depends on screen density: hidden on ldpi, 70 on mdpi, 150 on
		// hdpi, 170 on xhdpi.
		String screen = new Util().getScreenType(ChartActivity.this);
		if (screen.equals("ldpi"))
			((LinearLayout) findViewById(R.id.dummychartpadding))
					.setVisibility(View.GONE);
		else if (screen.equals("mdpi"))
			fieldparams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, 70);
		else if (screen.equals("hdpi"))
			fieldparams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, 150);
		else if (screen.equals("xhdpi"))
			fieldparams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, 170);

		// Applies the height chosen above for each non-ldpi type.
		if (!screen.equals("ldpi"))
			((LinearLayout) findViewById(R.id.dummychartpadding))
					.setLayoutParams(fieldparams);

		linearLayoutChart.addView(pieChartCustomView);
	}

	/**
	 * This method initializes the global fields
	 */
	public void initializeFields() {

		dialogCreator = new DialogCreator(this);
		((TextView) findViewById(R.id.tHeading))
				.setText("Statistics");
		// Kept as a field because both the onCreate loops and openBarChart write the chart's title
		// into it.
		subHeading = ((TextView) findViewById(R.id.subHeading));
		colorArray = getResources().getStringArray(R.array.barcolors);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initializeFields and any findViewById, since those views only exist
		// once this layout is inflated.
		setContentView(R.layout.chart_screen);
		initializeFields();
		Intent intent = getIntent();
		String type = null, subType = null;
		ArrayList<PlayerBattingData> playerBatData = null;
		ArrayList<PlayerBowlingData> playerBowlData = null;

		try {

			if (intent != null) { // Extract the info from intent and set it to
				// array list
				type = intent.getStringExtra("mainType");
				subType = intent.getStringExtra("subType");
				// Either list may be absent; only the one matching mainType is used below.
				playerBatData = intent
						.getParcelableArrayListExtra("playerBattingDataList");
				playerBowlData = intent
						.getParcelableArrayListExtra("playerBowlingDataList");
			} else {
				// If no intent information is received then close the screen.
				finish();
				return;
			}

			XmlValue xmlData = new XmlValue();
			xmlData.setChartName("");
			xmlData.setIndex(false);
			xmlData.setPercentage(false);
			XmlValue.setSnap(false);

			// Replaced on each creation so slices from an earlier instance of this static list are
			// not carried over.
			mDataList = new ArrayList<PieItem>();
			String[] chartTitles = getResources().getStringArray(
					R.array.donut_chart_titles);

			String[] iplSeasons = getResources().getStringArray(
					R.array.donut_chart_iplseasons);
			ArrayList<Float> barDataValues = new ArrayList<Float>();
			ArrayList<String> barDataTitles = new ArrayList<String>();

			String barChartYTitle = "";

			// If the type, subtype or both data lists are missing, nothing is drawn and the screen
			// keeps its empty chart area.
			if (type != null && subType != null
					&& (playerBatData != null || playerBowlData != null)) {

				ArrayList<Float> pieData = new ArrayList<Float>();
				ArrayList<String> pieTitles = new ArrayList<String>();

				if (getString(R.string.batting).equalsIgnoreCase(type)
						&& playerBatData != null) {
					Iterator<PlayerBattingData> playerIterator = playerBatData
							.iterator();
					// i counts every record, including removed ones, so the season label stays
					// tied to the record's original position: if record 1 is blank, record 2 is
					// still labelled iplSeasons[2].
					int i = 0;

					if (getString(R.string.runs).equalsIgnoreCase(subType)) {
						// Removing blank records through the iterator shrinks the passed list
						// itself, so afterwards bar index k and playerBatData.get(k) refer to the
						// same season, which barDisplayStat relies on.
						while (playerIterator.hasNext()) {
							PlayerBattingData curData = playerIterator.next();
							if (curData.getRuns().trim().length() != 0) {
								// A value that is not numeric throws NumberFormatException here,
								// which the catch at the end of onCreate absorbs, leaving no
								// chart.
								pieData.add(Float.parseFloat(curData.getRuns()));
								pieTitles.add(iplSeasons[i]);
								// The same heading is set on each kept record; it is set only if
								// at least one record has a value.
								subHeading.setText(chartTitles[0]);

							} else { // Don't consider the IPL data in which no
								// record is there.
								playerIterator.remove();
							}
							i++;
						}
					} else if (getString(R.string.ave)
							.equalsIgnoreCase(subType)) {
						while (playerIterator.hasNext()) {
							PlayerBattingData curData = playerIterator.next();
							if (curData.getAve().trim().length() != 0) {
								barDataValues.add(Float.parseFloat(curData
										.getAve()));
								barDataTitles.add(iplSeasons[i]);
								barChartYTitle = chartTitles[1];
							} else { // Don't consider the IPL data in which no
								// record is there.
								playerIterator.remove();
							}
							i++;
						}
					} else if (getString(R.string.sr).equalsIgnoreCase(subType)) {
						while (playerIterator.hasNext()) {
							PlayerBattingData curData = playerIterator.next();
							if (curData.getSr().trim().length() != 0) {
								barDataValues.add(Float.parseFloat(curData
										.getSr()));
								barDataTitles.add(iplSeasons[i]);
								barChartYTitle = chartTitles[2];
							} else { // Don't consider the IPL data in which no
								// record is there.
								playerIterator.remove();
							}
							i++;
						}
					}

				} else if (getString(R.string.bowling).equalsIgnoreCase(type)) {
					// Same filtering as the batting branch: blank values are removed from
					// playerBowlData so bar positions match list positions.
					Iterator<PlayerBowlingData> playerIterator = playerBowlData
							.iterator();
					int i = 0;

					if (getString(R.string.wkts).equalsIgnoreCase(subType)) {
						while (playerIterator.hasNext()) {
							PlayerBowlingData curData = playerIterator.next();
							if (curData.getWkts().trim().length() != 0) {
								pieData.add(Float.parseFloat(curData.getWkts()));
								pieTitles.add(iplSeasons[i]);
								subHeading.setText(chartTitles[3]);
							} else { // Don't consider the IPL data in which no
								// record is there.
								playerIterator.remove();
							}
							i++;
						}
					} else if (getString(R.string.econ)
							.equalsIgnoreCase(subType)) {

						while (playerIterator.hasNext()) {
							PlayerBowlingData curData = playerIterator.next();
							if (curData.getEcon().trim().length() != 0) {
								barDataValues.add(Float.parseFloat(curData
										.getEcon()));
								barDataTitles.add(iplSeasons[i]);
								barChartYTitle = chartTitles[4];
							} else { // Don't consider the IPL data in which no
								// record is there.
								playerIterator.remove();
							}
							i++;
						}
					} else if (getString(R.string.ave)
							.equalsIgnoreCase(subType)) {
						while (playerIterator.hasNext()) {
							PlayerBowlingData curData = playerIterator.next();
							if (curData.getAve().trim().length() != 0) {
								barDataValues.add(Float.parseFloat(curData
										.getAve()));
								barDataTitles.add(iplSeasons[i]);
								barChartYTitle = chartTitles[5];
							} else { // Don't consider the IPL data in which no
								// record is there.
								playerIterator.remove();
							}

							i++;
						}
					}

				}

				// For bar subtypes pieData is empty, so these four calls leave mDataList empty and
				// mTotalData at 0.
				setData(pieData, pieTitles);
				calculateTotal();
				setMaxElement();
				setColorToItems();

				linearLayoutChart = (LinearLayout) findViewById(R.id.linearLayoutChart);
				assignTitle();

				// Because && binds tighter than ||, this reads as (batting and runs) or (bowling
				// and wickets); those two pairs get the pie chart and every other pair gets bars.
				if ((getString(R.string.batting).equalsIgnoreCase(type))
						&& getString(R.string.runs).equalsIgnoreCase(subType)
						|| (getString(R.string.bowling).equalsIgnoreCase(type))
						&& getString(R.string.wkts).equalsIgnoreCase(subType)) {

					// Pie Chart Display
					PieChart2DDoughNutView pieChart2DDoughNutView = new PieChart2DDoughNutView(
							ChartActivity.this,
							(TextView) findViewById(R.id.statIPLSeason),
							(TableLayout) findViewById(R.id.footerIPLStatsTable),
							playerBatData, playerBowlData, type, subType);

					drawPieChart(pieChart2DDoughNutView, 60);

				} else {

					openBarChart(
							(TextView) findViewById(R.id.statIPLSeason),
							(TableLayout) findViewById(R.id.footerIPLStatsTable),
							barDataValues, barDataTitles, playerBatData,
							playerBowlData, type, subType, barChartYTitle);
				}
			}

		} catch (Exception e) {
			// Any failure while parsing or indexing the resource arrays is printed here and the
			// activity stays open without a chart.
			e.printStackTrace();
		}

	}

	/**
	 * Creates dialog component
	 * 
	 * @param id
	 * @return dialog
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {

		// Both this id and DIALOG_ALERT_INVALID pass a CustomRunnable built with 0 and no second
		// runnable.
		case ChartConstants.SCREEN_SNAPSHOT:
			// SCREEN_SNAPSHOT and DIALOG_ALERT_INVALID are built the same way, with the same runnable.
			alertDialog = dialogCreator.createDialog(id, new CustomRunnable(
					ChartActivity.this, 0), null);
			break;
		case ChartConstants.DIALOG_ALERT_INVALID:
			alertDialog = dialogCreator.createDialog(id, new CustomRunnable(
					ChartActivity.this, 0), null);
			break;
		case ChartConstants.DIALOG_ALERT_VALID:
			alertDialog = dialogCreator.createDialog(id, null, null);
			break;
		// The naming dialog receives two runnables, built with 1 and 2, as its two callbacks.
		case ChartConstants.NAME_IMAGE:
			alertDialog = dialogCreator.createDialog(id, new CustomRunnable(
					ChartActivity.this, 1), new CustomRunnable(
					ChartActivity.this, 2));
			break;
		}
		// The result is kept in the alertDialog field and returned.
		return alertDialog;
	}

	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		final EditText edtNameImage;
		switch (id) {

		case ChartConstants.NAME_IMAGE:
			edtNameImage = (EditText) dialog.findViewById(R.id.name);
			// The concatenation yields "SnapshotImage0.jpg", and it is reset to this each time the
			// dialog is about to be shown.
			edtNameImage.setText("SnapshotImage" + 0 + ".jpg");
			edtNameImage.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);

			break;
		}

	}

	/**
	 * Sets snapshot view.
	 * 
	 * @param pieChartView
	 */

	private void setSnaphotView(View pieChartView) {

		snapShotView = pieChartView;
	}

	public void calculateTotal() {
		// Reset first because the field is static; items 10, 20 and 30 then give a total of 60.
		mTotalData = 0.0f;
		for (int i = 0; i < mDataList.size(); i++)
			mTotalData += mDataList.get(i).getData();
	}

	/**
	 * Sets max data from data pool.
	 */
	public void setMaxElement() {
		// Only raises the stored value, and the int cast drops fractions: items 12.5 and 40.7
		// leave 40.0 when the field started lower.
		for (int i = 0; i < mDataList.size(); i++) {
			if (mDataList.get(i).getData() > maxElement)
				maxElement = (int) mDataList.get(i).getData();
		}

	}

	public void setColorToItems() {
		int size = mDataList.size();
		int[] colors = {
				Color.parseColor(getString(R.color.lightRed)),
				Color.parseColor(getString(R.color.darkOrange)),
				Color.parseColor(getString(R.color.limeGreen)),
				Color.parseColor(getString(R.color.deepSkyBlue)),
				Color.parseColor(getString(R.color.darkGoldenRod)), };
		// The five colours repeat by index modulo 5, so the sixth item, at index 5, gets lightRed
		// again.
		for (int i = 0; i < mDataList.size(); i++)
			mDataList.get(i).setColor(colors[i % colors.length]);
	}

	/**
	 * Add Data for pie chart
	 * 
	 * @param pieData
	 * @param pieTitles
	 */
	public void setData(ArrayList<Float> pieData, ArrayList<String> pieTitles) {
		// Labels and values are paired by index; if the list sizes differ nothing is added.
		// onCreate always adds them in pairs.
		if (pieData.size() == pieTitles.size()) {
			for (int i = 0; i < pieData.size(); i++) {
				PieItem tempItem = new PieItem();
				tempItem.setData(pieData.get(i));
				tempItem.setLabel(pieTitles.get(i));
				mDataList.add(tempItem);
			}
		}
	}

	/**
	 * Builds the bar chart from the given values and shows it in the chart
	 * layout.
	 */
	private void openBarChart(final TextView tvDetails,
			final TableLayout tlDetails, ArrayList<Float> barDataValues,
			ArrayList<String> barDataTitles,
			final ArrayList<PlayerBattingData> playerBatData,
			final ArrayList<PlayerBowlingData> playerBowlData,
			final String mainType, final String subType, String barChartYTitle) {

		// Starts at 0, so if every value is negative the axis maximum stays 0.
		float max = 0;
		XYSeries iplSeries = new XYSeries("IPLSeries");
		// Holds a zero at each x position plus one more at x = size, which widens the x range by
		// one slot past the last real bar. Its renderer is fully transparent.
		XYSeries dummySeries = new XYSeries("DummySeries");

		for (int i = 0; i < barDataValues.size(); i++) {

			iplSeries.add(i, barDataValues.get(i));

			if (max < barDataValues.get(i))
				max = barDataValues.get(i);
			dummySeries.add(i, 0);
		}
		dummySeries.add(barDataValues.size(), 0);

		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		// The dummy series is added first, so the real bars are series index 1, the index used
		// when preselecting a bar.
		dataset.addSeries(dummySeries);
		dataset.addSeries(iplSeries);

		// set the y-axis title text size according to the device screen
		// resolution
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Axis and label text is 10 scaled pixels; with scaledDensity 1.5 it is 15.
		int textSize = (int) (10 * dm.scaledDensity);

		// set the bar chart renderer
		XYSeriesRenderer iplRenderer = new XYSeriesRenderer();
		XYSeriesRenderer dummyRenderer = new XYSeriesRenderer();
		iplRenderer
				.setColor(Color.parseColor(getString(R.color.darkOrange)));
		// xPad is a static field of XYChart, so this padding applies to every XYChart drawn
		// afterwards.
		XYChart.xPad = 5;
		iplRenderer.setFillPoints(true);
		iplRenderer.setLineWidth(10);
		iplRenderer.setDisplayChartValues(false);

		// Alpha 0 makes the dummy bars invisible.
		dummyRenderer.setColor(Color.argb(0, 1, 1, 1));
		dummyRenderer.setFillPoints(true);
		dummyRenderer.setLineWidth(2);
		dummyRenderer.setDisplayChartValues(false);

		XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
		// Hides the numeric x labels so that only the text labels added below appear.
		multiRenderer.setXLabels(0);

		multiRenderer.setYTitle(barChartYTitle);
		subHeading.setText(barChartYTitle);

		multiRenderer.setAxisTitleTextSize(textSize);
		multiRenderer.setClickEnabled(true);
		// Give the Y axis 20 % headroom above the highest bar.

		multiRenderer.setYAxisMax(max * 1.2);
		multiRenderer.setYAxisMin(0);

		multiRenderer.setShowGrid(false);
		multiRenderer.setLabelsTextSize(textSize);

		multiRenderer.setMarginsColor(Color.argb(0, 1, 1, 1));
		multiRenderer.setBackgroundColor(Color.TRANSPARENT);
		multiRenderer.setShowLegend(false);
		multiRenderer.setYLabelsAlign(Paint.Align.RIGHT);
		multiRenderer.setYLabelsPadding(10);
		multiRenderer.setXLabelsPadding(10);

		// Default width, which also stays in effect when the screen type matches none of the
		// densities below.
		multiRenderer.setBarWidth(20);

		// In AChartEngine the margins are top, left, bottom, right, so index 1 widens the left
		// margin that holds the right-aligned Y labels.
		int[] barMargins = multiRenderer.getMargins();

		// Widen the margin and the bars according to the screen density
		String screen = new Util().getScreenType(ChartActivity.this);
		if (screen.equals("ldpi")) {
			barMargins[1] += 10;
			multiRenderer.setBarWidth(20);
		} else if (screen.equals("mdpi")) {
			barMargins[1] += 20;
			multiRenderer.setBarWidth(30);
		} else if (screen.equals("hdpi")) {
			barMargins[1] += 30;
			multiRenderer.setBarWidth(40);
		} else if (screen.equals("xhdpi")) {
			barMargins[1] += 40;
			multiRenderer.setBarWidth(50);
		}
		multiRenderer.setMargins(barMargins);

		// X-Axis labeling
		for (int i = 0; i < barDataTitles.size(); i++) {
			// Each label is the season followed by its value on a second line, e.g. season text,
			// then "35.5".
			multiRenderer.addXTextLabel(i, barDataTitles.get(i) + " \n"
					+ barDataValues.get(i));
		}

		multiRenderer.addSeriesRenderer(dummyRenderer);
		multiRenderer.addSeriesRenderer(iplRenderer);
		// With panning and zooming off, a tap only selects a bar.
		multiRenderer.setPanEnabled(false);
		multiRenderer.setPanEnabled(false, false);
		multiRenderer.setZoomEnabled(false, false);

		multiRenderer.setBarSpacing(5);

		// Show the stats of the last bar selected by default; the click
		// listener below updates them for the selected bar.

		if (mainType != null
				&& subType != null
				&& mainType.equalsIgnoreCase(getString(R.string.bowling))
				&& (subType.equalsIgnoreCase(getString(R.string.econ)) || subType
						.equalsIgnoreCase(getString(R.string.ave)))) {

			if (playerBowlData.size() > 0) {

				barDisplayStat(mainType, tlDetails, tvDetails,
						playerBowlData.size() - 1, playerBatData,
						playerBowlData);

				setBarSelected(playerBowlData.size() - 1, 1);
			}

		}

		else if (mainType != null
				&& subType != null
				&& mainType.equalsIgnoreCase(getString(R.string.batting))
				&& (subType.equalsIgnoreCase(getString(R.string.sr)) || subType
						.equalsIgnoreCase(getString(R.string.ave)))) {

			if (playerBatData.size() > 0) {
				barDisplayStat(mainType, tlDetails, tvDetails,
						playerBatData.size() - 1, playerBatData, playerBowlData);

				setBarSelected(playerBatData.size() - 1, 1);
			}
		}

		// Built after the selection is set, so the first draw already shows the last bar as
		// selected.
		final GraphicalView vl = ChartFactory.getAdvancedBarChartView(
				getBaseContext(), dataset, multiRenderer,
				AdvancedBarChart.Type.DEFAULT);

		vl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Returns null when the tap hits no point, and then nothing changes.
				SeriesSelection seriesSelection = vl.getCurrentSeriesAndPoint();
				if (seriesSelection != null) {
					final int selectedIndex = seriesSelection.getPointIndex();
					final int selectedSeriesIndex = seriesSelection
							.getSeriesIndex();

					setBarSelected(selectedIndex, selectedSeriesIndex);
					// Runs the colour animation, one step per colorArray entry, 20 ms apart.
					fadeEffect(vl, 0, colorArray.length, 20, selectedIndex,
							selectedSeriesIndex);

					// selectedIndex can index the data list directly because blank seasons were
					// removed from it in the same order as the bars.
					barDisplayStat(mainType, tlDetails, tvDetails,
							selectedIndex, playerBatData, playerBowlData);
				}
			}
		});

		linearLayoutChart.removeAllViews();
		linearLayoutChart.addView(vl);

	}

	/**
	 * Display the stat for the selected bar
	 * 
	 * @param mainType
	 * @param tlDetails
	 * @param tvDetails
	 * @param index
	 * @param playerBowlData
	 * @param playerBatData
	 * 
	 */
	private void barDisplayStat(String mainType, TableLayout tlDetails,
			TextView tvDetails, int index,
			ArrayList<PlayerBattingData> playerBatData,
			ArrayList<PlayerBowlingData> playerBowlData) {

		// Clears the previous bar's rows so each call shows a single pair of rows.
		tlDetails.removeAllViews();

		TableRow tbStatValues = new TableRow(getApplicationContext());
		TableRow tbStatTitles = new TableRow(getApplicationContext());

		if (mainType.equalsIgnoreCase(getString(R.string.batting))) {
			String[] statTitle = getResources().getStringArray(
					R.array.donut_chart_batting_fields);

			// The five values below are paired with statTitle by index, so the field array needs
			// at least five titles.
			PlayerBattingData curSelected = playerBatData.get(index);
			tvDetails.setText(curSelected.getSubType());

			String[] statValues = { curSelected.getMat(),
					curSelected.getInns(), curSelected.getNo(),
					curSelected.getHs(), curSelected.getSr() };

			// Blank values are shown as "-" instead of an empty cell.
			for (int i = 0; i < statValues.length; i++)
				// Handling empty values
				if (statValues[i].trim().length() == 0)
					statValues[i] = "-";

			for (int i = 0; i < statValues.length; i++) {

				TextView tViewStatVal = new TextView(getApplicationContext());
				tViewStatVal.setGravity(Gravity.CENTER_HORIZONTAL);
				TextView tViewStatTitle = new TextView(getApplicationContext());
				tViewStatTitle.setGravity(Gravity.CENTER_HORIZONTAL);

				tViewStatVal.setText(statValues[i]);
				tViewStatTitle.setText(statTitle[i]);

				tViewStatVal.setBackgroundColor(Color.BLACK);
				tViewStatTitle.setBackgroundColor(Color.BLACK);

				tViewStatVal.setTextColor(Color.WHITE);
				tViewStatTitle.setTextColor(Color.WHITE);

				// Width 0 with weight 0.2 gives each of the five cells an equal fifth of the row.
				tbStatValues.addView(tViewStatVal, new TableRow.LayoutParams(0,
						TableRow.LayoutParams.WRAP_CONTENT, 0.2f));
				tbStatTitles.addView(tViewStatTitle, new TableRow.LayoutParams(
						0, TableRow.LayoutParams.WRAP_CONTENT, 0.2f));

			}

			// The values row is added above the titles row.
			tlDetails.addView(tbStatValues);
			tlDetails.addView(tbStatTitles);

		} else if (mainType.equalsIgnoreCase(getString(R.string.bowling))) {
			String[] statTitle = getResources().getStringArray(
					R.array.donut_chart_bowling_fields);

			PlayerBowlingData curSelected = playerBowlData.get(index);
			tvDetails.setText(curSelected.getSubType());

			String[] statValues = { curSelected.getMat(),
					curSelected.getInns(), curSelected.getWkts(),
					curSelected.getEcon(), curSelected.getBbi() };

			for (int i = 0; i < statValues.length; i++)
				// Handling empty values
				if (statValues[i].trim().length() == 0)
					statValues[i] = "-";

			for (int i = 0; i < statValues.length; i++) {

				TextView tViewStatVal = new TextView(getApplicationContext());
				tViewStatVal.setGravity(Gravity.CENTER_HORIZONTAL);
				TextView tViewStatTitle = new TextView(getApplicationContext());
				tViewStatTitle.setGravity(Gravity.CENTER_HORIZONTAL);

				tViewStatVal.setText(statValues[i]);
				tViewStatTitle.setText(statTitle[i]);

				tViewStatVal.setBackgroundColor(Color.BLACK);
				tViewStatTitle.setBackgroundColor(Color.BLACK);

				tViewStatVal.setTextColor(Color.WHITE);
				tViewStatTitle.setTextColor(Color.WHITE);

				tbStatValues.addView(tViewStatVal, new TableRow.LayoutParams(0,
						TableRow.LayoutParams.WRAP_CONTENT, 0.2f));
				tbStatTitles.addView(tViewStatTitle, new TableRow.LayoutParams(
						0, TableRow.LayoutParams.WRAP_CONTENT, 0.2f));

			}
			tlDetails.addView(tbStatValues);
			tlDetails.addView(tbStatTitles);

		}

		// Vibration effect
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Gives a 25 ms buzz on every call, including the initial preselection in openBarChart.
		v.vibrate(25);
		// In milliseconds
	}

	/**
	 * Set Bar selected
	 * 
	 * @param index
	 * @param seriesIndex
	 */
	private void setBarSelected(int index, int seriesIndex) {
		// Stored in static fields of AdvancedBarChart, so the selection applies to every chart of
		// that class in the process.
		AdvancedBarChart.selectedIndex = index;
		AdvancedBarChart.selectedSeriesIndex = seriesIndex;

	}

	/**
	 * Fade effect for selecting bar
	 * 
	 * @param vl
	 * @param curCount
	 * @param totalCount
	 */
	private void fadeEffect(final GraphicalView vl, final int curCount,
			final int totalCount, final int delay, final int selectedIndex,
			final int selectedSeriesIndex) {

		final Handler handler = new Handler();
		// Ends once curCount reaches totalCount; with five colours and a 20 ms delay the animation
		// runs about 100 ms and stops on the last colour.
		if (totalCount > curCount) {
			// Each step waits for the delay, then schedules the next step itself, so the steps
			// never overlap.
			handler.postDelayed(new Runnable() {
				public void run() {
					// Reapplied on each step so the colour goes to the tapped bar even if the
					// static selection was changed meanwhile.
					setBarSelected(selectedIndex, selectedSeriesIndex);
					AdvancedBarChart.setSelectedColor(Color
							.parseColor(colorArray[curCount]));
					// Forces a redraw so each colour step becomes visible.
					vl.repaint();
					fadeEffect(vl, curCount + 1, totalCount, delay,
							selectedIndex, selectedSeriesIndex);

				}
			}, delay);

		}

	}
}
