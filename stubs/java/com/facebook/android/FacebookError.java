package com.facebook.android;

/** Stand-in for the SDK's error of the Facebook service. */
public class FacebookError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps only a message; the SDK's FacebookError also holds a type and code.
	 */
	public FacebookError(String message) {
		super(message);
	}
}
