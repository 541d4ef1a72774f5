/*
 * Opens the pause menu with the Golden Age extras and checks its title. Restart must start
 * WordSearchActivity with the same four extras and FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.Evvotor.hollywood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PausedActivityTest {
   @Test
   public void restartStartsThePuzzleAgainWithTheFourExtras() {
      PausedActivity paused = Robolectric.buildActivity(PausedActivity.class, Screens.goldenAge(PausedActivity.class))
            .setup().get();
      // The title shows the sub-category extra, not the category.
      assertEquals("Golden Age", ((TextView) paused.findViewById(R.id.nameView)).getText().toString());
      paused.findViewById(R.id.restartLayout).performClick();
      Intent restart = shadowOf(paused).getNextStartedActivity();
      Screens.assertGoldenAge(WordSearchActivity.class, restart);
      // Tested as a bit mask, since other flags may also be set.
      assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
   }
}
