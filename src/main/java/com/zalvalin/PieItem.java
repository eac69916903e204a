/*
 * Holds one slice's value, legend label and colour int through plain getters and setters.
 */
package com.zalvalin;

public class PieItem {
	private float mData;
	private String mLabel;
	private int mColor;

	public int getColor() {
		return mColor;
	}

	public float getData() {
		return mData;
	}

	public String getLabel() {
		return mLabel;
	}

	public void setColor(int color) {
		mColor = color;
	}

	public void setData(float data) {
		mData = data;
	}

	public void setLabel(String label) {
		mLabel = label;
	}

}
