/*
 * A failed request only prints its stack trace to standard error; the state object passed with the
 * request is ignored, so subclasses must override onIOException to react.
 */
package com.facebook.android;

import java.io.IOException;

/**
 * Request listener whose failure callback only logs; subclasses handle onComplete.
 */
public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {

	public void onIOException(IOException e, Object state) {
		e.printStackTrace();
	}
}
