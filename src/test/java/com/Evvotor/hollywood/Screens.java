/*
 * Helpers shared by the screen tests. They build the four extras for one puzzle, check that a
 * started intent carries the same extras, open the puzzle list and read one row's best-time text.
 */
package com.Evvotor.hollywood;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The "Golden Age" puzzle of "Classic Films" as the screens hand it on, and its puzzle list. */
final class Screens {
   /**
    * Extra names in the order category, sub-category, colour, image, matching the values goldenAge
    * puts in.
    */
   private static final String[] KEYS = { "key_category", "key_sub_category", "key_color", "key_image" };

   static Intent goldenAge(Class<?> screen) {
      return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(KEYS[0], "Classic Films")
            .putExtra(KEYS[1], "Golden Age").putExtra(KEYS[2], "B03A2E").putExtra(KEYS[3], "category_classic");
   }

   static void assertGoldenAge(Class<?> screen, Intent started) {
      assertEquals(screen.getName(), started.getComponent().getClassName());
      for (String key : KEYS) {
         // Compares against a freshly built intent, so the expected values are written in one
         // place only.
         assertEquals(goldenAge(screen).getStringExtra(key), started.getStringExtra(key));
      }
   }

   static SubCategoryActivity puzzleList() {
      return Robolectric.buildActivity(SubCategoryActivity.class, goldenAge(SubCategoryActivity.class)).setup().get();
   }

   static View row(SubCategoryActivity list, int position) {
      ListView listView = list.findViewById(R.id.listView);
      // Builds the row afresh from the adapter, so it shows the current data rather than a cached
      // view.
      return listView.getAdapter().getView(position, null, listView);
   }

   /** The best time that the row shows, or null when it is hidden. */
   static String shownTime(SubCategoryActivity list, int position) {
      TextView time = row(list, position).findViewById(R.id.numberView);
      // A hidden time gives null instead of whatever text the view still holds.
      return time.getVisibility() == View.VISIBLE ? time.getText().toString() : null;
   }
}
