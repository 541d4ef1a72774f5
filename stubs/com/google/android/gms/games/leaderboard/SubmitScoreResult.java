// Stand-in for Google Play Games' SubmitScoreResult, which no registry here serves as a jar.
package com.google.android.gms.games.leaderboard;

public class SubmitScoreResult {
}
