package com.zalvalin;

import android.content.Context;
import android.content.Intent;

/**
 * This interface must be implemented for every chart.
 * 
 */
public interface IChart {	
	/**
	 * Interface fields are implicitly public static final, so NAME and DESC are shared constant
	 * keys.
	 */
	String NAME = "name";
	
  /**
   * Returns the charts name.
   * 
   * @return the chart name
   */
  String getName();
  
  String DESC = "desc";
  
  /**
   * Returns the chart description.
   * @return the chart description
   */
  String getDesc();
  
  /**
   * Builds the intent for the chart.
   * @param context the context
   * @param chartPos the chart position
   * @return the built intent
   */
  Intent execute(Context context, int chartPos);
}
