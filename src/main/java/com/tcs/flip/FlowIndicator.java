package com.tcs.flip;

/**
 * <p>
 * This interface is designed to act as a custom indicator for the ViewFlow
 * class.
 * </p>
 * 
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

	/**
	 * Set the current ViewFlow.
	 * 
	 * @param view
	 */
	public void setViewFlow(ViewFlow view);

	/**
	 * The scroll position has been updated in the ViewFlow. The parameters
	 * provided let you know the current and previous offsets so you can update
	 * your visual indicator accordingly.
	 * 
	 * @param h
	 * @param v
	 * @param oldh
	 * @param oldv
	 */
	public void onScrolled(int h, int v, int oldh, int oldv);
}
