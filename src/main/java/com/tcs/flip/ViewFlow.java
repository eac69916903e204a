/*
 * Keeps exactly one child. setSelection removes all views, asks the adapter for the new page and
 * adds it back, then reports to the indicator. Swipes arrive through onInterceptTouchEvent, which
 * claims mostly horizontal drags from the child list. onTouchEvent then turns a lift past the
 * touch slop into a step of one page.
 */
package com.tcs.flip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Horizontal pager: shows one page of its adapter at a time and moves to the next or previous
 * page on a swipe, telling its FlowIndicator.
 */
public class ViewFlow extends FrameLayout {

	/**
	 * Told which page is shown after each switch.
	 */
	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	private Adapter adapter;
	private int currentPosition;
	private View currentView;
	private FlowIndicator indicator;
	private float downX, downY;
	/**
	 * How many pixels a finger must travel before a move counts as a swipe, scaled to the screen
	 * by ViewConfiguration.
	 */
	private final int touchSlop;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public Adapter getAdapter() {
		return adapter;
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		// Resets to the first page. With an empty adapter, setSelection returns early, so the
		// previous child and position stay.
		setSelection(0);
	}

	public void setFlowIndicator(FlowIndicator flowIndicator) {
		indicator = flowIndicator;
		indicator.setViewFlow(this);
		// Tells the new indicator about the current page at once, so it is correct even when it is
		// set after the adapter.
		indicator.onSwitched(currentView, currentPosition);
	}

	/** Shows the page at position; a position outside the adapter is ignored. */
	public void setSelection(int position) {
		if (adapter == null || position < 0 || position >= adapter.getCount()) {
			return;
		}
		int oldPosition = currentPosition;
		currentPosition = position;
		removeAllViews();
		// The old page is offered as convertView, so the adapter may reuse it instead of inflating
		// a new one.
		currentView = adapter.getView(position, currentView, this);
		addView(currentView);
		if (indicator != null) {
			// Positions are given in pixels, as page index times width; CircleFlowIndicator only
			// redraws on this call.
			indicator.onScrolled(position * getWidth(), 0, oldPosition * getWidth(), 0);
			indicator.onSwitched(currentView, position);
		}
	}

	// A sideways move is taken from the page's list, so the list keeps only vertical scrolling.
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float dx = Math.abs(event.getX() - downX);
			// Once this returns true, the rest of the gesture goes to onTouchEvent. The
			// ACTION_DOWN is not delivered again, so the downX stored here is the one used at
			// lift.
			return dx > touchSlop && dx > Math.abs(event.getY() - downY);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX;
			if (Math.abs(dx) > touchSlop) {
				// A leftward swipe (negative dx) moves to the next page and a rightward one to the
				// previous. For example, down at x 300 and up at x 100 gives dx −200, which means
				// the next page. Past either end, setSelection ignores the request.
				setSelection(currentPosition + (dx < 0 ? 1 : -1));
			}
		}
		// Returning true keeps this view receiving the gesture through ACTION_UP when no child
		// consumes it.
		return true;
	}
}
