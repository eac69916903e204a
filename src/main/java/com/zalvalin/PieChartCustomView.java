/*
 * Abstract View base whose setData, setGap, drawPieChart and drawIndexes do nothing and whose
 * onTouchEvent returns false, leaving the chart to subclasses. The constructor prepares two
 * transparent anti-aliased paints, and the subclass draws slice labels with paintWhiteParent.
 */
package com.zalvalin;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class PieChartCustomView extends View {

	float originX, originY, scale, translateX, translateY,
			oldFirstPointerX, oldFirstPointerY;
	Paint paintWhiteParent ;
	Paint paintBlackParent;
	int mGapLeft;
	float oldSecondPointerX, oldSecondPointerY, zoomRate;
	List<PieItem> mDataList;
	
	public PieChartCustomView(Context context) {
		super(context);
		
		paintWhiteParent = new Paint();
		paintWhiteParent.setColor(android.graphics.Color.TRANSPARENT);
		paintWhiteParent.setAntiAlias(true);

		paintBlackParent = new Paint();
		paintBlackParent.setColor(android.graphics.Color.TRANSPARENT);
		paintBlackParent.setAntiAlias(true);
	}
	
	public void setData(List<PieItem> data, float totalValue) {

	}

	public void drawIndexes() {

	}
	public void setGap(int gapLeft) {

	}

	public void drawPieChart() {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves touches unconsumed unless a subclass overrides this.
		return false;

	}	
}
