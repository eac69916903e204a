package com.facebook.android;

/** Stand-in for the SDK's error of a dialog. */
public class DialogError extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Takes only a message; the SDK's DialogError also carries an error code and the failing URL.
	 */
	public DialogError(String message) {
		super(message);
	}
}
