/*
 * Runnable that uses an integer code either to show one of the chart dialogs on an Activity or to
 * finish that Activity; instances fit the yes and no callbacks of DialogCreator.createDialog.
 */
package com.zalvalin;

import android.app.Activity;
import android.content.Context;

public class CustomRunnable implements Runnable{
	
	private Context context;
	private int runID;
	
	public CustomRunnable(Context context, int runID) {
		this.context = context;
		this.runID = runID;
	}

	@Override
	public void run() {
		// runID has its own numbering: runID 1 shows dialog 3 (DIALOG_ALERT_VALID) and runID 0
		// shows dialog 4 (NAME_IMAGE); other values do nothing, and the context must be an
		// Activity for the cast.
		switch (runID) {
		case 2:
			((Activity)context).showDialog(ChartConstants.DIALOG_ALERT_INVALID);
			break;
			
		case 1:
			((Activity)context).showDialog(ChartConstants.DIALOG_ALERT_VALID);
			break;

		case 0:
			((Activity)context).showDialog(ChartConstants.NAME_IMAGE);
			break;
			
		case 3:
			((Activity)context).finish();
			break;
		}
	}
}
