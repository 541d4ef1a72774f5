/*
 * Checks three rows of the Settings screen. Sound flips the setting and its radio image, and reset
 * clears best times, which an already open puzzle list follows. Email opens a chooser online and
 * shows a toast offline. The field initializer builds a new SettingsActivity for each test.
 */
package com.Evvotor.hollywood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import com.db.DatabaseAccessor;
import com.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
   private final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

   private int radioImage() {
      // getCreatedFromResId tells which drawable resource the radio image was loaded from.
      return shadowOf(((ImageView) settings.findViewById(R.id.soundRadio)).getDrawable()).getCreatedFromResId();
   }

   @Test
   public void soundRowFlipsTheSettingAndTheRadioImage() {
      // Sound defaults to on, so the radio starts selected.
      assertEquals(R.drawable.button_radio_selected, radioImage());
      settings.findViewById(R.id.soundLayout).performClick();
      assertFalse(Utils.getSoundValue(settings, "key_sound"));
      assertEquals(R.drawable.button_radio_base, radioImage());
      settings.findViewById(R.id.soundLayout).performClick();
      assertTrue(Utils.getSoundValue(settings, "key_sound"));
      assertEquals(R.drawable.button_radio_selected, radioImage());
   }

   @Test
   public void resetClearsTheBestTimesAndTheOpenListFollows() {
      DatabaseAccessor.saveTime("Golden Age", 70);
      SubCategoryActivity list = Screens.puzzleList();
      // 70 seconds is shown as 1:10.
      assertEquals("1:10", Screens.shownTime(list, 0));

      settings.findViewById(R.id.resetLayout).performClick();
      assertEquals("Score Reset successfully", ShadowToast.getTextOfLatestToast());
      // Reset writes a nonzero "key_reset" value, which the open list listens for.
      assertNotEquals(0, Utils.getLong(settings, "key_reset"));
      // The list was created before the reset, yet its first row now hides the time, so the list
      // reacts without being recreated.
      assertNull(Screens.shownTime(list, 0));
   }

   @Test
   public void emailOpensAChooserOnlineAndAToastOffline() {
      settings.findViewById(R.id.emailLayout).performClick();
      assertEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());

      // With no active network, isDeviceOnline is false.
      shadowOf(settings.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
      settings.findViewById(R.id.emailLayout).performClick();
      assertEquals("Please Go online for email support", ShadowToast.getTextOfLatestToast());
      // Offline, nothing is started.
      assertNull(shadowOf(settings).getNextStartedActivity());
   }
}
