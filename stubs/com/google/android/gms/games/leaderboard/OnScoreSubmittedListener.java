// Stand-in for Google Play Games' OnScoreSubmittedListener, which no registry here serves as a jar.
package com.google.android.gms.games.leaderboard;

public interface OnScoreSubmittedListener {
	void onScoreSubmitted(int statusCode, SubmitScoreResult result);
}
