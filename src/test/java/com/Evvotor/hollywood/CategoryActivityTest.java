/*
 * Finds the app's launcher activity by resolving a MAIN/LAUNCHER intent against the app's own
 * package, starts it under Robolectric and prints the categories it lists. It then checks that the
 * launcher is CategoryActivity with three categories. Tapping the second must start
 * SubCategoryActivity with that category's three extras. The expected values come from the bundled
 * database.
 */
package com.Evvotor.hollywood;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game as the phone's launcher does and prints the categories that its first screen
 * lists (the README's start command), then taps one.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
   @Test
   public void theLauncherListsTheCategoriesAndOpensTheTappedOne() throws Exception {
      Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
      // Resolving the intent rather than naming the class checks the manifest's launcher entry.
      String launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name;
      // setup() runs create, start and resume, so the list is filled before it is read.
      Activity screen = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get();
      ListView list = screen.findViewById(R.id.listView);
      System.out.println(screen.getTitle() + " starts " + launcher + ", listing:");
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
         System.out.println("  " + list.getAdapter().getItem(i));
      }
      assertEquals(CategoryActivity.class.getName(), launcher);
      // The bundled data holds three categories, with the first named as below.
      assertEquals(3, list.getAdapter().getCount());
      assertEquals("Classic Films", list.getAdapter().getItem(0));

      // Position 1 is the second row; the null view is fine because onItemClick reads only the
      // position.
      list.performItemClick(null, 1, 1);
      Intent opened = shadowOf(screen).getNextStartedActivity();
      assertEquals(SubCategoryActivity.class.getName(), opened.getComponent().getClassName());
      assertEquals("Movie Stars", opened.getStringExtra("key_category"));
      assertEquals("1F618D", opened.getStringExtra("key_color"));
      assertEquals("category_stars", opened.getStringExtra("key_image"));
   }
}
