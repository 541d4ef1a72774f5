/*
 * Shows the how-to-play text in a padded TextView built in code, so this screen needs no layout
 * file.
 */
package com.Evvotor.hollywood;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * How to play: one screen of text.
 */
public class HelpActivity extends Activity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      TextView textView = new TextView(this);
      textView.setPadding(32, 32, 32, 32);
      textView.setText(R.string.how_to_play);
      setContentView(textView);
   }
}
