/*
 * Holds in-app purchase constants, a product SKU and a public key string, plus a preferences
 * loader.
 */
package com.torletor.google;

import android.content.Context;
import android.preference.PreferenceManager;

public class GoogleIAPHelper {

	public static final String SKU_REMOVEADS= "com.semantic.hollyads";
	public static final String base64EncodedPublicKey="YOUR_BASE64_ENCODED_PUBLIC_KEY";


	
	public static void update(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context);
	}

		
}
