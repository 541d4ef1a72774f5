/*
 * Tests the leaderboard screen, which submits a HIGH_SCORE extra and then opens the board named by
 * LEADERBOARD_ID. open builds the screen with the board "best". boardOpenedAfter checks that the
 * board intent was started for a result and that the activity is finishing, then returns what was
 * logged under the GamesClient tag for submissions.
 */
package com.alrario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.Evvotor.hollywood.R;
import com.google.android.gms.games.GamesClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoogleLeaderBoardActivityTest {
   private static GoogleLeaderBoardActivity open(Intent intent) {
      // Clears logs from earlier activities so only this activity's submissions are read.
      ShadowLog.reset();
      return Robolectric.buildActivity(GoogleLeaderBoardActivity.class, intent.putExtra("LEADERBOARD_ID", "best"))
            .setup().get();
   }

   /** Checks that the board "best" was opened, and says what was submitted to it. */
   private static String boardOpenedAfter(GoogleLeaderBoardActivity activity) {
      assertEquals("best", shadowOf(activity).getNextStartedActivityForResult().intent
            .getStringExtra(GamesClient.EXTRA_LEADERBOARD_ID));
      assertTrue(activity.isFinishing());
      // The log list prints as "[]" when nothing was submitted.
      return ShadowLog.getLogsForTag("GamesClient").toString();
   }

   @Test
   public void theScoreReachesTheBoardThatThenOpens() {
      // A score of 0 still counts as present and is submitted.
      assertTrue(boardOpenedAfter(open(new Intent().putExtra("HIGH_SCORE", 0))).contains("score 0 submitted to best"));
   }

   @Test
   public void withoutAScoreNothingIsSubmittedAndTheBoardStillOpens() {
      assertEquals("[]", boardOpenedAfter(open(new Intent())));
   }

   @Test
   public void showingAllAfterSignOutAlerts() {
      GoogleLeaderBoardActivity activity = open(new Intent());
      // After sign-out, asking for all boards shows the not-available alert instead of a board.
      activity.onSignOutButtonClicked();
      activity.onShowLeaderboardsAll();
      assertEquals(activity.getString(R.string.leaderboards_not_available),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
   }
}
