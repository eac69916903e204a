/*
 * Subclasses still get no signal when a dialog fails or is cancelled, because the three empty
 * callbacks swallow errors and cancellation, so onComplete is the only place a result arrives.
 */
package com.facebook.android;

/**
 * Dialog listener whose error and cancel callbacks do nothing; subclasses handle onComplete.
 */
public abstract class BaseDialogListener implements Facebook.DialogListener {

	public void onFacebookError(FacebookError e) {
	}

	public void onError(DialogError e) {
	}

	public void onCancel() {
	}
}
