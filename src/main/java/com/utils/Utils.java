package com.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Settings, sound, network and asset helpers shared by the screens. Every value is kept in the
 * default shared preferences, where SubCategoryActivity listens for "key_reset".
 */
public class Utils {

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/** Sound is on until it is turned off. */
	public static boolean getSoundValue(Context context, String key) {
		return prefs(context).getBoolean(key, true);
	}

	public static void putSoundValue(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	/** Plays the system's key click, only when isSound is true. */
	public static void playButtonSound(Context context, boolean isSound) {
		if (isSound) {
			AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
		}
	}

	public static boolean isDeviceOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public static long getLong(Context context, String key) {
		return prefs(context).getLong(key, 0);
	}

	/** The bytes of the named asset. */
	public static byte[] getFileData(Context context, String fileName) throws IOException {
		InputStream in = context.getAssets().open(fileName);
		try {
			return in.readAllBytes();
		} finally {
			in.close();
		}
	}

	public static void loadSiteURL(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Stars for a best time in seconds, in half steps: 0 for no time, 5 under one minute, half a
	 * star less for each further whole minute, never under half a star.
	 */
	public static float getRating(Context context, int time) {
		if (time == 0) {
			return 0;
		}
		return Math.max(0.5f, 5 - 0.5f * (time / 60));
	}
}
