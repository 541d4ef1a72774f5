// Stand-in for the Chartboost ad SDK, which no registry here serves: it shows no ad, it logs the call.
package com.chartboost.sdk;

import android.util.Log;

public class Chartboost {
	public static void showInterstitial(String location) {
		Log.i("Chartboost", "show interstitial at " + location);
	}
}
