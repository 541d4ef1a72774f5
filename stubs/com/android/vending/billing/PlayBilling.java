// Stand-in for Google Play billing, which is not rebuilt: no store is reached, so every purchase
// answers unpaid.
package com.android.vending.billing;

import android.app.Activity;
import android.util.Log;

public class PlayBilling {
	private static PlayBilling instance = new PlayBilling();

	public static PlayBilling getInstance() {
		return instance;
	}

	/** Asks the store to buy the SKU; true when it is paid. */
	public boolean purchase(Activity activity, String sku) {
		Log.i("PlayBilling", "purchase of " + sku + " not paid");
		return false;
	}
}
