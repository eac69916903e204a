/*
 * Serializable holder for one series colour, blue until setColor replaces it.
 */
package com.zalvalin;

import android.graphics.Color;

import java.io.Serializable;

public class SimpleSeriesRenderer implements Serializable {

	private static final long serialVersionUID = 1L;
	private int mColor = Color.BLUE;

	public int getColor() {
		return mColor;
	}

	public void setColor(int color) {
		mColor = color;
	}
}
