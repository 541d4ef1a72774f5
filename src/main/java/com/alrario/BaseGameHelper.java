/*
 * Wraps one GamesClient for GoogleLeaderBoardActivity: it connects when the screen starts and
 * disconnects when it stops. Each connect is checked at once with isConnected, and the outcome
 * goes to the activity's onSignInSucceeded or onSignInFailed. initHelper must run before any
 * method that touches the client, which is null until then. A RESULT_OK for the activity's
 * RC_RESOLVE request triggers another connect.
 */
package com.alrario;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.GamesClient;

/**
 * Drives the Play Games sign-in for GoogleLeaderBoardActivity and reports its result back to it.
 */
public class BaseGameHelper {
	private final GoogleLeaderBoardActivity activity;
	private GamesClient gamesClient;
	/**
	 * Logging stays off until enableDebugLog turns it on.
	 */
	private boolean debugLog = false;
	private String debugTag = "BaseGameHelper";

	public BaseGameHelper(GoogleLeaderBoardActivity activity) {
		this.activity = activity;
	}

	public void initHelper() {
		gamesClient = new GamesClient();
	}

	public void enableDebugLog(boolean enabled, String tag) {
		debugLog = enabled;
		debugTag = tag;
	}

	private void debugLog(String message) {
		if (debugLog) {
			// Each message is prefixed so that lines from this helper can be picked out under a
			// shared tag.
			Log.d(debugTag, "BaseGameHelper: " + message);
		}
	}

	public boolean isSignedIn() {
		return gamesClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		debugLog("user initiated sign-in");
		connect();
	}

	/** Connects the client, then tells the activity whether it signed in. */
	private void connect() {
		gamesClient.connect();
		if (isSignedIn()) {
			onSignInSucceeded();
		} else {
			debugLog("sign-in failed");
			activity.onSignInFailed();
		}
	}

	public void onSignInSucceeded() {
		debugLog("signed in");
		activity.onSignInSucceeded();
	}

	public void onStart() {
		// Connects only when not yet connected, so a restart does not report sign-in twice.
		if (!isSignedIn()) {
			connect();
		}
	}

	public void onStop() {
		debugLog("disconnecting");
		gamesClient.disconnect();
	}

	public void onActivityResult(int request, int response, Intent data) {
		if (request == activity.RC_RESOLVE && response == Activity.RESULT_OK) {
			connect();
		}
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}

	public void signOut() {
		debugLog("signing out");
		gamesClient.signOut();
	}

	public void showAlert(String message) {
		new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).create().show();
	}
}
