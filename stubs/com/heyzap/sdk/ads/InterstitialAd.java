// Stand-in for the Heyzap ad SDK, which no registry here serves: it shows no ad, it logs the call.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {
	public static void display(Activity activity) {
		Log.i("Heyzap", "display interstitial");
	}
}
