/*
 * Every field is static, so a value set through one XmlValue instance is seen by each new instance
 * the chart creates. The flags are boxed Booleans that stay null until set, and indexTouch starts
 * as a fixed string.
 */
package com.zalvalin;

public class XmlValue {
	private static Boolean index, percentage;
	private static String chartName;
	private static Boolean snap;
	private static  String indexTouch = "abc";

	public static String getIndexTouch() {
		return indexTouch;
	}

	public static void setIndexTouch(String indexTouch1) {
		XmlValue.indexTouch = indexTouch1;
	}

	public static Boolean getSnap() {
		return snap;
	}

	public static void setSnap(Boolean snap) {
		XmlValue.snap = snap;
	}

	public Boolean getIndex() {
		return index;
	}

	public void setIndex(Boolean index1) {
		index = index1;
	}

	public String getChartName() {
		return chartName;
	}

	public void setChartName(String chartName1) {
		chartName = chartName1;
	}

	public Boolean getPercentage() {
		return percentage;
	}

	public void setPercentage(Boolean percentage1) {
		percentage = percentage1;
	}

}
