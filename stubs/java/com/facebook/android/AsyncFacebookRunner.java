package com.facebook.android;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

/**
 * Stand-in for the SDK's request runner: it answers from the in-memory service of the Facebook
 * stand-in and calls the listener before it returns.
 */
public class AsyncFacebookRunner {

	private final Facebook fb;

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);
	}

	public AsyncFacebookRunner(Facebook fb) {
		this.fb = fb;
	}

	/** Answers the JSON of the post with that id. */
	public void request(String graphPath, RequestListener listener) {
		request(graphPath, new Bundle(), "GET", listener, null);
	}

	/** A POST with "picture" stores the picture and answers its id. */
	public void request(String graphPath, Bundle parameters, String httpMethod, RequestListener listener,
			Object state) {
		// An invalid session ends in onIOException here; the SDK sends the request anyway and
		// reports the error in its response.
		if (!fb.isSessionValid()) {
			listener.onIOException(new IOException("no session"), state);
		} else if ("POST".equals(httpMethod) && parameters.containsKey("picture")) {
			String id;
			synchronized (Facebook.class) {
				id = "photo_" + (Facebook.pictures.size() + 1);
				Facebook.pictures.put(id, parameters.getByteArray("picture"));
			}
			listener.onComplete("{\"id\":\"" + id + "\"}", state);
		} else if (Facebook.posts.containsKey(graphPath)) {
			listener.onComplete(Facebook.posts.get(graphPath).toString(), state);
		} else {
			listener.onComplete("{\"error\":{\"message\":\"Unknown path " + graphPath + "\"}}", state);
		}
	}

	/** Ends the session and answers "true". */
	public void logout(Context context, RequestListener listener) {
		fb.setAccessToken(null);
		fb.setAccessExpires(0);
		listener.onComplete("true", null);
	}
}
