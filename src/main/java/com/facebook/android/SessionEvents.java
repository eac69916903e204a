/*
 * A static publish and subscribe hub for Facebook session changes. Screens register auth or logout
 * listeners, and the login and logout code calls the matching on methods. Each call passes the
 * event to every listener registered at that moment, in the order they were added. Registration
 * lasts for the life of the process unless removed.
 */
package com.facebook.android;

import java.util.LinkedList;

/**
 * Tells the registered listeners when a Facebook login or logout happens.
 */
public class SessionEvents {

	/**
	 * Static, so a listener stays registered until it is removed; adding the same listener twice
	 * makes it be told twice per event.
	 */
	private static LinkedList<AuthListener> mAuthListeners = new LinkedList<AuthListener>();
	private static LinkedList<LogoutListener> mLogoutListeners = new LinkedList<LogoutListener>();

	public interface AuthListener {
		public void onAuthSucceed();

		public void onAuthFail(String error);
	}

	public interface LogoutListener {
		public void onLogoutBegin();

		public void onLogoutFinish();
	}

	public static void addAuthListener(AuthListener listener) {
		mAuthListeners.add(listener);
	}

	public static void removeAuthListener(AuthListener listener) {
		// LinkedList.remove drops only the first entry that equals the listener; removing one that
		// was never added does nothing.
		mAuthListeners.remove(listener);
	}

	public static void addLogoutListener(LogoutListener listener) {
		mLogoutListeners.add(listener);
	}

	public static void removeLogoutListener(LogoutListener listener) {
		mLogoutListeners.remove(listener);
	}

	// Listeners are walked over a copy, so one may remove itself while it is told.
	public static void onLoginSuccess() {
		// Because the loop walks a copy, a listener added while the loop runs is not told about
		// this event.
		for (AuthListener listener : new LinkedList<AuthListener>(mAuthListeners)) {
			listener.onAuthSucceed();
		}
	}

	public static void onLoginError(String error) {
		for (AuthListener listener : new LinkedList<AuthListener>(mAuthListeners)) {
			listener.onAuthFail(error);
		}
	}

	public static void onLogoutBegin() {
		for (LogoutListener listener : new LinkedList<LogoutListener>(mLogoutListeners)) {
			listener.onLogoutBegin();
		}
	}

	public static void onLogoutFinish() {
		for (LogoutListener listener : new LinkedList<LogoutListener>(mLogoutListeners)) {
			listener.onLogoutFinish();
		}
	}
}
