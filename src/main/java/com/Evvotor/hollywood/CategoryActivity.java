/*
 * Lists each category's name and, on a tap, starts SubCategoryActivity with that category's
 * database row passed as three string extras. The rows loaded in onCreate are kept in the field,
 * and the adapter gets only the names in the same order. That is how a tapped position leads back
 * to the full row.
 */
package com.Evvotor.hollywood;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.db.DatabaseAccessor;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: lists the categories. A tap opens SubCategoryActivity with the category's name,
 * colour and image, as the pause menu's lobby does.
 */
public class CategoryActivity extends Activity implements AdapterView.OnItemClickListener {
   /**
    * Rows as {name, colour, image} in list order; onItemClick indexes them by the tapped position.
    */
   private List<String[]> categories;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Shares the layout of the puzzle list; only the title text is set here.
      setContentView(R.layout.layout_sub_category);
      ((TextView) findViewById(R.id.titleView)).setText(R.string.app_name);
      categories = DatabaseAccessor.getCategories();
      List<String> names = new ArrayList<String>();
      for (String[] category : categories) {
         // Only the first column is shown; the other two travel as extras on a tap.
         names.add(category[0]);
      }
      ListView listView = findViewById(R.id.listView);
      listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
      listView.setOnItemClickListener(this);
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The click sound plays only while the "key_sound" setting is on, which it is by default.
      Utils.playButtonSound(this, Utils.getSoundValue(this, "key_sound"));
      Intent intent = new Intent(this, SubCategoryActivity.class);
      intent.putExtra("key_category", categories.get(position)[0]);
      intent.putExtra("key_color", categories.get(position)[1]);
      intent.putExtra("key_image", categories.get(position)[2]);
      startActivity(intent);
   }
}
