package com.Evvotor.hollywood;

import android.app.Application;

import com.db.DatabaseAccessor;

/**
 * Opens the database once when the app starts, so every screen that the system starts or restores
 * finds it open.
 */
public class HollywoodApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		DatabaseAccessor.open(this);
	}
}
