/*
 * Builds the paged schedule: the layout provides the ViewFlow and its indicator, and ImageAdapter
 * provides the pages.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
import android.os.Bundle;

import com.tcs.flip.FlowIndicator;
import com.tcs.flip.ImageAdapter;
import com.tcs.flip.ViewFlow;

/**
 * The season's matches, a page per week, swiped with a circle indicator below.
 */
public class Schedule extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_layout);
		ViewFlow viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		viewFlow.setAdapter(new ImageAdapter(this));
		// The cast requires the view with id viewflowindic to implement FlowIndicator, or
		// ClassCastException is thrown here.
		viewFlow.setFlowIndicator((FlowIndicator) findViewById(R.id.viewflowindic));
	}
}
