/*
 * Checks the Classic Films puzzle list. A solved puzzle shows its best time and rating, while an
 * unsolved one hides its time and rates zero. Tapping a row must start that row's puzzle. A second
 * test traces getRating across minute boundaries.
 */
package com.Evvotor.hollywood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.db.DatabaseAccessor;
import com.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryActivityTest {
   @Test
   public void rowsShowTheBestTimeAndRatingAndATapStartsThePuzzle() {
      DatabaseAccessor.saveTime("Golden Age", 125);
      SubCategoryActivity list = Screens.puzzleList();
      // 125 seconds shows as 2:05.
      assertEquals("2:05", Screens.shownTime(list, 0));
      // 125 / 60 is 2 whole minutes, so 5 - 0.5 * 2 gives 4 stars.
      assertEquals(4f, ((RatingBar) Screens.row(list, 0).findViewById(R.id.ratingBar)).getRating(), 0);
      // The second row has no saved time, so its time is hidden and it rates 0.
      assertNull(Screens.shownTime(list, 1));
      assertEquals(0f, ((RatingBar) Screens.row(list, 1).findViewById(R.id.ratingBar)).getRating(), 0);

      View row = Screens.row(list, 1);
      row.performClick();
      Intent puzzle = shadowOf(list).getNextStartedActivity();
      assertEquals(WordSearchActivity.class.getName(), puzzle.getComponent().getClassName());
      // The colour is the category's, passed on from the list's own extras.
      assertEquals("Red Carpet", puzzle.getStringExtra("key_sub_category"));
      assertEquals("B03A2E", puzzle.getStringExtra("key_color"));
   }

   @Test
   public void ratingLosesHalfAStarEachWholeMinuteDownToHalf() {
      Context context = RuntimeEnvironment.getApplication();
      assertEquals(0f, Utils.getRating(context, 0), 0);
      assertEquals(5f, Utils.getRating(context, 59), 0);
      // 119 / 60 is 1, giving 4.5. 480 gives 8 minutes and 1 star. 540 gives 9 minutes, which is
      // exactly the 0.5 floor. 3600 would go negative and is held at 0.5.
      assertEquals(4.5f, Utils.getRating(context, 119), 0);
      assertEquals(1f, Utils.getRating(context, 480), 0);
      assertEquals(0.5f, Utils.getRating(context, 540), 0);
      assertEquals(0.5f, Utils.getRating(context, 3600), 0);
   }
}
