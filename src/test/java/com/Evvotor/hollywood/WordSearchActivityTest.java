/*
 * Drives the word-search puzzle through Robolectric. find locates a listed word in the grid
 * adapter, tapWord taps that word's first and last cells, and runClock moves the stored start time
 * back so the elapsed time is under the test's control. solveAfter chains these to finish the
 * Golden Age puzzle and returns the score sent to the leaderboard. The tests use it to check best
 * times, words that stay unmarked, and pausing.
 */
package com.Evvotor.hollywood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alrario.GoogleLeaderBoardActivity;
import com.db.DatabaseAccessor;
import com.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordSearchActivityTest {
   /**
    * Side length of the square grid; a cell's position is row * SIZE + col, so positions run from
    * 0 to SIZE * SIZE - 1.
    */
   private static final int SIZE = WordSearchActivity.SIZE;

   private static WordSearchActivity open() {
      return Robolectric.buildActivity(WordSearchActivity.class, Screens.goldenAge(WordSearchActivity.class)).setup().get();
   }

   /** The first and last cell of the word in the grid, read forwards in any of the eight directions. */
   private static int[] find(ListAdapter letters, String word) {
      for (int start = 0; start < SIZE * SIZE; start++) {
         // Each step names a direction, with dRow = step / 3 - 1 and dCol = step % 3 - 1 each in
         // -1..1, so step 5 gives (0, 1), rightwards; step 4 gives (0, 0) and is skipped by the
         // loop condition.
         for (int step = 0; step < 9; step++) {
            int dRow = step / 3 - 1, dCol = step % 3 - 1, row = start / SIZE, col = start % SIZE, i = 0;
            while (step != 4 && i < word.length() && row >= 0 && row < SIZE && col >= 0 && col < SIZE
                  && letters.getItem(row * SIZE + col).equals(word.charAt(i))) {
               i++;
               row += dRow;
               col += dCol;
            }
            // The loop leaves row and col one step past the last letter, so the end cell takes one
            // step back: a three-letter word read rightwards from cell 0 ends with col 3 and
            // reports cell 2.
            if (i == word.length()) {
               return new int[] { start, (row - dRow) * SIZE + col - dCol };
            }
         }
      }
      throw new AssertionError(word + " is not in the grid");
   }

   private static void tapWord(WordSearchActivity puzzle, String word) {
      GridView grid = puzzle.findViewById(R.id.gridView);
      // Taps the first cell, then the last; each position is also passed as the item id.
      for (int cell : find(grid.getAdapter(), word)) {
         grid.performItemClick(null, cell, cell);
      }
   }

   /** Sets the clock's start back, as if the puzzle had run that long since it last started. */
   private static void runClock(WordSearchActivity puzzle, int seconds) {
      Utils.putLong(puzzle, "key_time_start", System.currentTimeMillis() - seconds * 1000L);
   }

   /** Solves the puzzle by taps, the last word after the given seconds; gives the HIGH_SCORE it sends. */
   private static int solveAfter(WordSearchActivity puzzle, int seconds) {
      String[] words = DatabaseAccessor.getWords("Golden Age");
      for (int i = 0; i < words.length; i++) {
         // The clock is set back only before the last tap, so the time at completion is about the
         // given seconds, however long the earlier taps took.
         if (i == words.length - 1) {
            runClock(puzzle, seconds);
         }
         tapWord(puzzle, words[i]);
      }
      assertTrue(puzzle.isFinishing());
      Intent board = shadowOf(puzzle).getNextStartedActivity();
      assertEquals(GoogleLeaderBoardActivity.class.getName(), board.getComponent().getClassName());
      assertEquals(puzzle.getString(R.string.leaderboard_id), board.getStringExtra("LEADERBOARD_ID"));
      // Gives -1 when the intent carries no HIGH_SCORE.
      return board.getIntExtra("HIGH_SCORE", -1);
   }

   @Test
   public void solvingByTapsKeepsTheBestTimeAndOpensTheLeaderboard() {
      assertEquals(90, solveAfter(open(), 90));
      // Row 0 of the puzzle list shows the best time as minutes:seconds, so 90 s reads 1:30.
      assertEquals("1:30", Screens.shownTime(Screens.puzzleList(), 0));
      solveAfter(open(), 65);
      solveAfter(open(), 120);
      // 65 s beats 90 s, and the slower 120 s leaves it in place.
      assertEquals("1:05", Screens.shownTime(Screens.puzzleList(), 0));
   }

   @Test
   public void tapsThatSpellNoListedWordMarkNothing() {
      WordSearchActivity puzzle = open();
      TextView words = puzzle.findViewById(R.id.wordsView);
      GridView grid = puzzle.findViewById(R.id.gridView);
      // Tapping cells 0 and 1 as a first and last pair marks no word.
      grid.performItemClick(null, 0, 0);
      grid.performItemClick(null, 1, 1);
      assertFalse(words.getText().toString().contains("\u2713"));

      tapWord(puzzle, "STUDIO");
      // A found word is listed with a check mark before it.
      assertTrue(words.getText().toString().startsWith("\u2713 STUDIO"));
   }

   @Test
   public void pauseOpensTheMenuAndTheClockStopsUntilItCloses() {
      WordSearchActivity puzzle = open();
      runClock(puzzle, 30);
      puzzle.findViewById(R.id.pauseButton).performClick();
      Intent pause = shadowOf(puzzle).getNextStartedActivity();
      Screens.assertGoldenAge(PausedActivity.class, pause);

      Robolectric.buildActivity(PausedActivity.class, pause).setup().get().findViewById(R.id.resumeLayout).performClick();
      // 40 is the 30 s run before the pause plus the 10 s after resuming, so time spent paused is
      // not counted but the earlier run is kept.
      assertEquals(40, solveAfter(puzzle, 10));
   }
}
