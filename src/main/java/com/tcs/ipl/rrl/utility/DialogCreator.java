/*
 * Builds and shows an alert at once. The OK button has no listener, so tapping it just dismisses
 * the dialog. The context must be able to host a window, such as an Activity.
 */
package com.tcs.ipl.rrl.utility;

import android.app.AlertDialog;
import android.content.Context;

import com.tcs.ipl.rrl.R;

/**
 * Alerts with one OK button, shared by the screens.
 */
public class DialogCreator {

	public void noConnection(Context context) {
		oneButtonDialog(context, context.getString(R.string.alert),
				context.getString(R.string.no_internet_connectivity));
	}

	public void oneButtonDialog(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(context.getString(R.string.b_ok), null).show();
	}
}
