/*
 * Starts MoreActivity and checks its two rows, including the second row's name and description.
 * Tapping that row must open its store page with ACTION_VIEW.
 */
package com.Evvotor.hollywood;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
   @Test
   public void rowsShowTheAppsAndATapOpensItsUrl() {
      MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
      ListView list = more.findViewById(R.id.listView);
      assertEquals(2, list.getAdapter().getCount());
      // Calling getView with a null convertView builds a fresh row, so its text reflects the
      // adapter's data.
      View row = list.getAdapter().getView(1, null, list);
      assertEquals("Crossword Classics", ((TextView) row.findViewById(R.id.nameView)).getText().toString());
      assertEquals("Daily crosswords on cinema and television.",
            ((TextView) row.findViewById(R.id.numberView)).getText().toString());

      // Position 1 taps the second row, passing the row built above as the clicked view.
      list.performItemClick(row, 1, 0);
      Intent opened = shadowOf(more).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, opened.getAction());
      // The started intent carries the row's store address as its data.
      assertEquals("https://play.google.com/store/apps/details?id=com.example.crossword", opened.getDataString());
   }
}
