/*
 * Reads and writes three keys in a private SharedPreferences file named twitter-session.
 * TwitterApp stores the token after login, reloads it when constructed and clears it at logout.
 */
package com.tcs.twitter;

import android.content.Context;
import android.content.SharedPreferences;

import twitter4j.auth.AccessToken;

/**
 * Keeps the Twitter access token and user name in SharedPreferences.
 */
public class TwitterSession {

	private static final String TOKEN = "access_token";
	private static final String TOKEN_SECRET = "access_token_secret";
	private static final String USERNAME = "username";

	private SharedPreferences sharedPref;

	public TwitterSession(Context context) {
		sharedPref = context.getSharedPreferences("twitter-session", Context.MODE_PRIVATE);
	}

	public void storeAccessToken(AccessToken accessToken, String username) {
		// Token, secret and name go into one edit and a single commit, so they are written
		// together.
		sharedPref.edit().putString(TOKEN, accessToken.getToken())
				.putString(TOKEN_SECRET, accessToken.getTokenSecret()).putString(USERNAME, username).commit();
	}

	public void resetAccessToken() {
		// Empties the whole file, the user name included, so getUsername then returns "".
		sharedPref.edit().clear().commit();
	}

	/** "" when nobody is logged in. */
	public String getUsername() {
		return sharedPref.getString(USERNAME, "");
	}

	/** The stored token, or null when nobody is logged in. */
	public AccessToken getAccessToken() {
		String token = sharedPref.getString(TOKEN, null);
		String tokenSecret = sharedPref.getString(TOKEN_SECRET, null);
		// A token without its secret, or the reverse, counts as logged out.
		if (token == null || tokenSecret == null) {
			return null;
		}
		return new AccessToken(token, tokenSecret);
	}
}
