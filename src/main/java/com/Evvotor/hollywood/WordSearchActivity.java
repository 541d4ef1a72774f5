/*
 * Builds a word search from the words stored for the named puzzle, shows it in a grid and checks
 * two-tap selections against those words. onCreate reads the four extras, lays the words with
 * fillGrid and place, then stamps the start time. fillGrid and place share the letters array,
 * where 0 marks a free cell. A tap goes through onItemClick, which keeps the first cell in
 * selected; on the second it asks line for the cells between, spells them both ways and marks a
 * matching word. The elapsed field carries time across pauses.
 */
package com.Evvotor.hollywood;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.alrario.GoogleLeaderBoardActivity;
import com.db.DatabaseAccessor;
import com.utils.Utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * The running puzzle: the words hidden in straight lines in a square grid of letters. A word is
 * found by tapping its first letter, then its last. The clock runs from "key_time_start", which
 * this screen writes when it opens and the pause menu writes again when it closes.
 */
public class WordSearchActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
   /** The grid's side, which fits the longest shipped word. */
   static final int SIZE = 10;
   /**
    * One generator serves both word layout and filler letters.
    */
   private final Random random = new Random();
   /**
    * Row-major grid: cell (row, col) is index row * SIZE + col, so (2, 3) is 23. While the grid is
    * laid, char 0 means the cell is still free.
    */
   private final char[] letters = new char[SIZE * SIZE];
   /**
    * Cells of found words, drawn in the category colour; once set, a cell stays set.
    */
   private final boolean[] foundCells = new boolean[SIZE * SIZE];
   /**
    * Words already found. A word can match only once, and comparing this count with words.length
    * tells when the puzzle is done.
    */
   private final Set<String> foundWords = new HashSet<String>();
   private String category, subcategory, color, image;
   private String[] words;
   /**
    * Index of the first tapped cell of a selection, or -1 when none is pending.
    */
   private int selected = -1;
   /**
    * Milliseconds run before the latest pause; 0 until the first pause.
    */
   private long elapsed;
   private LetterAdapter adapter;
   private TextView wordsView;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.layout_word_search);
      category = getIntent().getStringExtra("key_category");
      subcategory = getIntent().getStringExtra("key_sub_category");
      color = getIntent().getStringExtra("key_color");
      image = getIntent().getStringExtra("key_image");
      ((TextView) findViewById(R.id.nameView)).setText(subcategory);
      findViewById(R.id.pauseButton).setOnClickListener(this);

      // The puzzle's comma-separated word column, split into single words.
      words = DatabaseAccessor.getWords(subcategory);
      fillGrid();
      GridView gridView = findViewById(R.id.gridView);
      gridView.setNumColumns(SIZE);
      adapter = new LetterAdapter();
      gridView.setAdapter(adapter);
      gridView.setOnItemClickListener(this);
      wordsView = findViewById(R.id.wordsView);
      showWords();
      // Stamped after the grid is laid, so the laying loop is not timed.
      Utils.putLong(this, "key_time_start", System.currentTimeMillis());
   }

   /** Lays every word, starting again until all fit, then fills the other cells with random letters. */
   private void fillGrid() {
      boolean placed;
      do {
         // Each pass starts from an empty grid, because a failed pass leaves some words behind.
         Arrays.fill(letters, (char) 0);
         placed = true;
         for (String word : words) {
            // The && short-circuits: once a word cannot be placed, the rest of the words are
            // skipped and the whole grid is retried.
            placed = placed && place(word);
         }
      } while (!placed);
      // Every cell left free gets a random uppercase letter A to Z.
      for (int i = 0; i < letters.length; i++) {
         if (letters[i] == 0) {
            letters[i] = (char) ('A' + random.nextInt(26));
         }
      }
   }

   /** Lays the word in a random straight line, crossing others only on a shared letter. */
   private boolean place(String word) {
      // Offset of the final letter; the end cell is the start plus this many steps in the chosen
      // direction.
      int last = word.length() - 1;
      // Up to 200 random tries per word; if all of them fail, fillGrid starts the grid again.
      for (int attempt = 0; attempt < 200; attempt++) {
         // Each delta is -1, 0 or 1, giving eight directions plus the still one rejected below.
         int dRow = random.nextInt(3) - 1, dCol = random.nextInt(3) - 1;
         int row = random.nextInt(SIZE), col = random.nextInt(SIZE);
         int endRow = row + dRow * last, endCol = col + dCol * last;
         // Example: a 6-letter word (last 5) starting at column 7 and going right would end at
         // column 12, past SIZE, so that try is skipped.
         if ((dRow == 0 && dCol == 0) || endRow < 0 || endRow >= SIZE || endCol < 0 || endCol >= SIZE) {
            continue;
         }
         boolean fits = true;
         for (int i = 0; i <= last && fits; i++) {
            char c = letters[(row + dRow * i) * SIZE + col + dCol * i];
            // A cell fits when it is free or already holds the same letter, which lets words
            // cross.
            fits = c == 0 || c == word.charAt(i);
         }
         if (fits) {
            // Letters are written only after the whole line has been checked, so a failed try
            // leaves the grid unchanged.
            for (int i = 0; i <= last; i++) {
               letters[(row + dRow * i) * SIZE + col + dCol * i] = word.charAt(i);
            }
            return true;
         }
      }
      return false;
   }

   /** The cells from one to the other when they lie in a straight line, else null. */
   private static int[] line(int from, int to) {
      // Row and column differences taken from the indices; from 12 to 45 gives dRow 3 and dCol 3.
      int dRow = to / SIZE - from / SIZE, dCol = to % SIZE - from % SIZE;
      int steps = Math.max(Math.abs(dRow), Math.abs(dCol));
      // Rows, columns and exact diagonals pass. The same cell twice fails, and so does a slope
      // such as dRow 1, dCol 2.
      if (steps == 0 || (dRow != 0 && dCol != 0 && Math.abs(dRow) != Math.abs(dCol))) {
         return null;
      }
      int[] cells = new int[steps + 1];
      for (int i = 0; i <= steps; i++) {
         // Each step adds signum(dRow) * SIZE + signum(dCol); from 12 to 45 that is 11, giving 12,
         // 23, 34, 45.
         cells[i] = from + i * (Integer.signum(dRow) * SIZE + Integer.signum(dCol));
      }
      return cells;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Utils.playButtonSound(this, Utils.getSoundValue(this, "key_sound"));
      // A first tap only records the cell and redraws to highlight it.
      if (selected < 0) {
         selected = position;
         adapter.notifyDataSetChanged();
         return;
      }
      int[] cells = line(selected, position);
      // Cleared before the check, so every second tap ends the selection, whether it matches or
      // not.
      selected = -1;
      if (cells != null) {
         StringBuilder spelled = new StringBuilder();
         for (int cell : cells) {
            spelled.append(letters[cell]);
         }
         // reverse() changes the builder in place, so forward must be taken first. Both spellings
         // let a word be picked from either end.
         String forward = spelled.toString(), backward = spelled.reverse().toString();
         for (String word : words) {
            // Only a word not yet found can match, and the break means one selection marks at most
            // one word.
            if (!foundWords.contains(word) && (word.equals(forward) || word.equals(backward))) {
               foundWords.add(word);
               for (int cell : cells) {
                  foundCells[cell] = true;
               }
               showWords();
               break;
            }
         }
      }
      // Redrawn even without a match, to drop the first cell's highlight.
      adapter.notifyDataSetChanged();
      // Solved once every listed word is in foundWords.
      if (foundWords.size() == words.length) {
         solved();
      }
   }

   private void showWords() {
      StringBuilder list = new StringBuilder();
      for (String word : words) {
         // Found words get a check-mark prefix; trim removes the trailing gap after the last word.
         list.append(foundWords.contains(word) ? "\u2713 " : "").append(word).append("   ");
      }
      wordsView.setText(list.toString().trim());
   }

   /** The time the clock has run, in milliseconds. */
   private long runningTime() {
      // Example: elapsed 30000 with a start stamped 20000 ms ago gives 50000.
      return elapsed + System.currentTimeMillis() - Utils.getLong(this, "key_time_start");
   }

   /** Keeps the better time, then hands the time to the leaderboard and closes. */
   private void solved() {
      // Whole seconds, truncated; 65999 ms gives 65.
      int seconds = (int) (runningTime() / 1000);
      // saveTime stores this time only if it beats the stored best, while the leaderboard receives
      // this run's time in every case.
      DatabaseAccessor.saveTime(subcategory, seconds);
      Intent intent = new Intent(this, GoogleLeaderBoardActivity.class);
      intent.putExtra("HIGH_SCORE", seconds);
      intent.putExtra("LEADERBOARD_ID", getString(R.string.leaderboard_id));
      startActivity(intent);
      // Finishing means Back from the leaderboard does not return to a solved grid.
      finish();
   }

   /** The Pause button: stops the clock and opens the pause menu. */
   @Override
   public void onClick(View v) {
      Utils.playButtonSound(this, Utils.getSoundValue(this, "key_sound"));
      // Folds the run so far into elapsed. The pause menu restamps the start when it closes, so
      // the paused interval is not counted.
      elapsed = runningTime();
      Intent intent = new Intent(this, PausedActivity.class);
      intent.putExtra("key_category", category);
      intent.putExtra("key_sub_category", subcategory);
      intent.putExtra("key_color", color);
      intent.putExtra("key_image", image);
      startActivity(intent);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         // Back acts like Pause instead of leaving the puzzle; returning true consumes the key.
         onClick(null);
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }

   /**
    * Draws one cell per letter from letters, foundCells and selected; notifyDataSetChanged redraws
    * it after any of them change.
    */
   private class LetterAdapter extends BaseAdapter {
      @Override
      public int getCount() {
         return letters.length;
      }

      @Override
      public Object getItem(int position) {
         return letters[position];
      }

      @Override
      public long getItemId(int position) {
         return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         // Recycled views are reused, so every property is set again each time to clear another
         // cell's colours.
         TextView cell = convertView == null ? new TextView(WordSearchActivity.this) : (TextView) convertView;
         cell.setGravity(Gravity.CENTER);
         cell.setText(String.valueOf(letters[position]));
         cell.setTextColor(foundCells[position] ? Color.WHITE : Color.BLACK);
         // The colour extra is hex without '#', so one is prefixed. A found cell's colour wins
         // over the selection highlight.
         cell.setBackgroundColor(foundCells[position] ? Color.parseColor("#" + color)
               : position == selected ? Color.LTGRAY : Color.TRANSPARENT);
         return cell;
      }
   }
}
