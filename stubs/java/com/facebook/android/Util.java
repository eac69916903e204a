package com.facebook.android;

import android.app.AlertDialog;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the SDK's Util: the two helpers the app calls. */
public class Util {

	/** Parses an answer of the service; an "error" object becomes a FacebookError. */
	public static JSONObject parseJson(String response) throws JSONException, FacebookError {
		JSONObject json = new JSONObject(response);
		// Unlike the SDK's parseJson, no true, false or error_code answer is handled.
		if (json.has("error")) {
			throw new FacebookError(json.getJSONObject("error").optString("message"));
		}
		return json;
	}

	public static void showAlert(Context context, String title, String text) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(text).show();
	}
}
