// Stand-in for Google Play Games' GamesClient, which no registry here serves as a jar, and whose
// service is not rebuilt: connecting signs in on this device, and scores are only logged.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

public class GamesClient {
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
	private static final String TAG = "GamesClient";
	private boolean connected;

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public void signOut() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public Player getCurrentPlayer() {
		return connected ? new Player("Player") : null;
	}

	public void submitScore(String leaderboardId, long score) {
		Log.i(TAG, "score " + score + " submitted to " + leaderboardId);
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return getAllLeaderboardsIntent().putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent(ACTION_SHOW_LEADERBOARD);
	}
}
