/*
 * A page dot indicator for a ViewFlow. The flow hands itself over through setViewFlow and reports
 * each page change through onSwitched, which stores the position and redraws. The dot count is
 * read from the flow's adapter on every measure and draw, so it follows the adapter's current
 * count. Scroll reports only trigger a redraw.
 */
package com.tcs.flip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tcs.ipl.rrl.R;

/**
 * A circle per page of its ViewFlow, the current page's one filled in activeColor.
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

	private ViewFlow viewFlow;
	private int currentPosition;
	private final float radius;
	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
		activePaint.setColor(a.getColor(R.styleable.CircleFlowIndicator_activeColor, 0xFFFFFFFF));
		inactivePaint.setColor(a.getColor(R.styleable.CircleFlowIndicator_inactiveColor, 0x44FFFFFF));
		// Falls back to 4 pixels when the layout gives no radius.
		radius = a.getDimension(R.styleable.CircleFlowIndicator_radius, 4);
		a.recycle();
		// Only inactive dots are outlined; the active paint keeps the default fill style.
		inactivePaint.setStyle(Paint.Style.STROKE);
	}

	public void setViewFlow(ViewFlow view) {
		viewFlow = view;
		requestLayout();
	}

	public void onScrolled(int h, int v, int oldh, int oldv) {
		invalidate();
	}

	public void onSwitched(View view, int position) {
		currentPosition = position;
		invalidate();
	}

	private int count() {
		// No flow or no adapter gives zero dots, so the view measures to its padding alone and
		// draws nothing.
		return viewFlow == null || viewFlow.getAdapter() == null ? 0 : viewFlow.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each dot wants a cell four radii wide. With 3 pages and radius 4 the wanted width is 48
		// plus padding and the height is 16, and resolveSize lets the parent's spec override both.
		setMeasuredDimension(resolveSize((int) (count() * 4 * radius + getPaddingLeft() + getPaddingRight()),
				widthMeasureSpec), resolveSize((int) (4 * radius), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = count();
		// The circles sit centred, each in a cell four radii wide.
		float left = (getWidth() - count * 4 * radius) / 2;
		for (int i = 0; i < count; i++) {
			// Each dot's centre is two radii into its cell. With width 100, 3 dots and radius 4,
			// left is 26 and the centres fall at 34, 50 and 66.
			canvas.drawCircle(left + (4 * i + 2) * radius, getHeight() / 2f, radius,
					i == currentPosition ? activePaint : inactivePaint);
		}
	}
}
