/*
 * Pause menu for a puzzle: shows the sub-category name from the launching intent and keeps its
 * four extras so it can pass them on. Close, resume and the back key store the current time under
 * key_time_start and then finish, returning to the screen that launched this one. Restart and
 * lobby start WordSearchActivity or SubCategoryActivity with FLAG_ACTIVITY_CLEAR_TOP and do not
 * call finish; when the target is already below this menu in the task, the flag removes the menu.
 * Settings opens on top of the menu.
 */
package com.Evvotor.hollywood;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.Utils;

public class PausedActivity extends Activity implements View.OnClickListener {
	private Context context;
	private LinearLayout resumeLayout, restartLayout, lobbyLayout, settingsLayout;
	private TextView nameView, closeView;
	private boolean isSound = true;
	/**
	 * Copied from the intent extras in onCreate. Each is null when its extra is absent and is
	 * passed on unchanged by restart and lobby.
	 */
	private String category, subcategory, image, color;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_paused);
		context = this;
		category = getIntent().getStringExtra("key_category");

		subcategory = getIntent().getStringExtra("key_sub_category");
		color = getIntent().getStringExtra("key_color");
		image = getIntent().getStringExtra("key_image");

		nameView = findViewById(R.id.nameView);
		nameView.setText(subcategory);

		/* close button finish the activity */
		closeView = findViewById(R.id.closeView);
		closeView.setOnClickListener(this);

		/* resume button finish the activity */
		resumeLayout = findViewById(R.id.resumeLayout);
		resumeLayout.setOnClickListener(this);

		/* restart button starts the puzzle again */
		restartLayout = findViewById(R.id.restartLayout);
		restartLayout.setOnClickListener(this);

		/* settings activity visible  */
		settingsLayout = findViewById(R.id.settingsLayout);
		settingsLayout.setOnClickListener(this);
		
		/* Lobby button returns to the sub category list */
		lobbyLayout = findViewById(R.id.lobbyLayout);
		lobbyLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The sound setting is re-read on every tap, so a change made in SettingsActivity applies
		// after returning.
		isSound = Utils.getSoundValue(this, "key_sound");
		Utils.playButtonSound(context, isSound);
		int id = v.getId();
		if (id == R.id.closeView) {
			Utils.putLong(this, "key_time_start", System.currentTimeMillis());
			finish();
		} else if (id == R.id.resumeLayout) {
			Utils.putLong(this, "key_time_start", System.currentTimeMillis());
			finish();
		} else if (id == R.id.restartLayout) {
			Intent in = new Intent(this, WordSearchActivity.class);
			in.putExtra("key_category", category);
			in.putExtra("key_sub_category", subcategory);
			in.putExtra("key_color", color);
			in.putExtra("key_image", image);
			// Clears every activity above an existing WordSearchActivity in the task, including
			// this menu.
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
		}
		   else if (id == R.id.lobbyLayout) {
		      // The lobby intent carries no sub-category, only the category, color and image the
		      // sub-category list uses.
		      Intent intent = new Intent(this, SubCategoryActivity.class);
		      intent.putExtra("key_category", category);
		      intent.putExtra("key_color", color);
		      intent.putExtra("key_image", image);
		      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		      startActivity(intent);
		   } else if (id == R.id.settingsLayout) {
				Intent setIntent = new Intent(this, SettingsActivity.class);
				// Started without flags, so backing out of settings returns to this menu.
				startActivity(setIntent);
			}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Utils.putLong(this, "key_time_start", System.currentTimeMillis());
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	

}
