package com.facebook.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's Facebook class, which is not served as a jar and whose service
 * can't be had here. The session and everything posted stay in memory: authorize signs in at
 * once, the "feed" dialog posts the text typed into it.
 */
public class Facebook {

	/** Posts and pictures the stand-in service holds, by id. */
	public static final Map<String, JSONObject> posts = new LinkedHashMap<String, JSONObject>();
	public static final Map<String, byte[]> pictures = new LinkedHashMap<String, byte[]>();

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
		this.appId = appId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/** Signs in at once: no login screen is shown. */
	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		// permissions and activityCode are ignored, and the token never expires (accessExpires 0),
		// where the SDK gets both from the service after the user grants access.
		accessToken = appId + "-token-" + System.currentTimeMillis();
		accessExpires = 0;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.onComplete(values);
	}

	/** No login activity is ever started by this stand-in, so no result is waiting here. */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	/** Nothing of the stand-in depends on a status; kept for its caller. */
	public void setStatus(int status, DialogListener listener) {
	}

	public void dialog(Context context, String action, DialogListener listener) {
		dialog(context, action, new Bundle(), listener);
	}

	/**
	 * The "feed" dialog stands in for the service's composer: a text field, filled from a "message"
	 * parameter when one is given, with Share, which posts the typed text to the "to" page when given
	 * and answers the post_id, and Cancel.
	 */
	public void dialog(Context context, String action, final Bundle parameters, final DialogListener listener) {
		// Any action other than feed, or a session that is not valid, gives onCancel here at once,
		// where the SDK opens its web dialog.
		if (!"feed".equals(action) || !isSessionValid()) {
			listener.onCancel();
			return;
		}
		final EditText text = new EditText(context);
		text.setText(parameters.getString("message"));
		new AlertDialog.Builder(context).setView(text)
				.setPositiveButton("Share", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Bundle values = new Bundle();
						values.putString("post_id", post(parameters.getString("to"), text.getText().toString()));
						listener.onComplete(values);
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onCancel();
					}
				}).show();
	}

	static synchronized String post(String to, String message) {
		String id = (to == null ? "me" : to) + "_" + (posts.size() + pictures.size() + 1);
		try {
			posts.put(id, new JSONObject().put("id", id).put("to", to == null ? "me" : to)
					.put("message", message == null ? "" : message));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return id;
	}
}
