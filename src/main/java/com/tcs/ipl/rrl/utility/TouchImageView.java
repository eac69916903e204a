/*
 * One Matrix accumulates every drag and pinch and is reapplied to the image on each move. lastX
 * and lastY track the dragging finger, and lastSpan tracks the distance between the first two
 * fingers.
 */
package com.tcs.ipl.rrl.utility;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Picture preview: one finger drags the picture, two fingers pinch it larger or smaller.
 */
public class TouchImageView extends ImageView {

	private Matrix matrix = new Matrix();
	private float lastX, lastY, lastSpan;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only the MATRIX scale type lets setImageMatrix take effect.
		setScaleType(ScaleType.MATRIX);
	}

	private float span(MotionEvent event) {
		// The distance between pointers 0 and 1, so it may only be called while at least two
		// pointers are down.
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastSpan = span(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger that stays goes on dragging from where it is.
			int stays = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(stays);
			lastY = event.getY(stays);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float span = span(event);
				// lastSpan is 0 before any pinch, and the scale is skipped then instead of
				// dividing by zero. For example, fingers moving from 100 to 150 pixels apart scale
				// the image by 1.5 about the view's centre.
				if (lastSpan > 0) {
					matrix.postScale(span / lastSpan, span / lastSpan, getWidth() / 2f, getHeight() / 2f);
				}
				lastSpan = span;
			} else {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
			}
			setImageMatrix(matrix);
			break;
		}
		// Consumes every event so the rest of the gesture keeps arriving after ACTION_DOWN.
		return true;
	}
}
