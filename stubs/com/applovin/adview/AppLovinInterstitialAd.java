// Stand-in for the AppLovin ad SDK, which no registry here serves: it shows no ad, it logs the call.
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

public class AppLovinInterstitialAd {
	public static void show(Activity activity) {
		Log.i("AppLovin", "show interstitial");
	}
}
