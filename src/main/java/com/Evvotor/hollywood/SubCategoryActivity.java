/*
 * Lists the sub-categories of one category with each one's time and star rating, and launches the
 * puzzle for a tapped row. setIdAndListener reads category, color and image from the intent and
 * attaches the adapter over items. It then loads rows from DatabaseAccessor.getSubCategory and
 * registers a default-preferences listener that reloads them when key_reset changes; onDestroy
 * unregisters that listener. Each row is a String array holding the name at index 0 and the time
 * in seconds, as text, at index 1.
 */
package com.Evvotor.hollywood;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.db.DatabaseAccessor;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryActivity extends Activity implements AdapterView.OnItemClickListener {
   private TextView titleView;
   private ListView listView;
   private EfficientAdapter adapter;
   private boolean isSound = true;
   private String category;
   /**
    * setListItem replaces this list as a whole. The adapter reads the field on every call, so it
    * always sees the current list.
    */
   private List<String[]> items;
   private Context context;

   private String color, image;
   private int resId;
   private SharedPreferences sp;
   /**
    * Kept in a field because SharedPreferences holds its listeners only weakly. The field keeps
    * the listener alive until onDestroy unregisters it.
    */
   private SharedPreferences.OnSharedPreferenceChangeListener ospcl;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.layout_sub_category);
      setIdAndListener();
   }

   private void setIdAndListener() {
      context = this;
      category = getIntent().getStringExtra("key_category");
      color = getIntent().getStringExtra("key_color");
      image = getIntent().getStringExtra("key_image");

      // Drawable id for the category image, resolved once and reused for every row; it is 0 when
      // no drawable has that name.
      resId = getResources().getIdentifier(image, "drawable", getPackageName());

      titleView = findViewById(R.id.titleView);
      titleView.setText(category);

      listView = findViewById(R.id.listView);
      // Created before the adapter is attached, so getCount has a list before the database load.
      items = new ArrayList<String[]>();
      adapter = new EfficientAdapter(this);
      listView.setAdapter(adapter);
      listView.setOnItemClickListener(this);
      setListItem();
      sp = PreferenceManager.getDefaultSharedPreferences(this);
      ospcl = new SharedPreferences.OnSharedPreferenceChangeListener() {

         @Override
         public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("key_reset".equals(key)) {
               // Only a change to key_reset reloads the rows; changes to any other preference are
               // ignored.
               setListItem();
            }
         }
      };
      sp.registerOnSharedPreferenceChangeListener(ospcl);
   }

   @Override
   protected void onDestroy() {
      sp.unregisterOnSharedPreferenceChangeListener(ospcl);
      super.onDestroy();
   }

   private void setListItem() {
      // items now refers to a new list, so the adapter must be notified to redraw.
      items = DatabaseAccessor.getSubCategory(category);
      adapter.notifyDataSetChanged();
   }

   @Override
   public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
      isSound = Utils.getSoundValue(this, "key_sound");
      Utils.playButtonSound(context, isSound);
      Intent intent = new Intent(this, WordSearchActivity.class);
      intent.putExtra("key_category", category);
      // These extras match those in PausedActivity's restart intent, so a restart rebuilds the
      // same puzzle.
      intent.putExtra("key_sub_category", items.get(position)[0]);
      intent.putExtra("key_color", color);
      intent.putExtra("key_image", image);
      startActivity(intent);
   }

   public class EfficientAdapter extends BaseAdapter {
      private LayoutInflater mInflater;
      private Context cxt;

      public EfficientAdapter(Context context) {
         mInflater = LayoutInflater.from(context);
         this.cxt = context;
      }

      @Override
      public int getCount() {
         return items.size();
      }

      @Override
      public long getItemId(int position) {
         // Every row has id 0; rows are identified by position.
         return 0;
      }

      @Override
      public Object getItem(int position) {
         return items.get(position);
      }

      ViewHolder holder;

      @Override
      public View getView(final int position, View convertView, ViewGroup parent) {

         if (convertView == null) {
            convertView = mInflater.inflate(R.layout.subcategory_container, null);
            holder = new ViewHolder();

            holder.nameView = convertView.findViewById(R.id.nameView);
            holder.numView = convertView.findViewById(R.id.numberView);
            holder.imageView = convertView.findViewById(R.id.imageView);
            holder.ratingBar = convertView.findViewById(R.id.ratingBar);
            convertView.setTag(holder);
         } else {
            holder = (ViewHolder) convertView.getTag();
         }

         holder.nameView.setText(items.get(position)[0]);
         // color is stored without a leading #, so "FF8800" becomes "#FF8800". parseColor throws
         // IllegalArgumentException on text it cannot parse.
         holder.imageView.setBackgroundColor(Color.parseColor("#" + color));
         holder.imageView.setImageResource(resId);
         // Index 1 must be an integer string, or parseInt throws NumberFormatException.
         int time = Integer.parseInt(items.get(position)[1]);

         // A time of 0 hides the label. Otherwise 125 splits into 2 minutes and 5 seconds and
         // shows as "2:05"; -65 shows as "1:05" because both parts pass through Math.abs.
         if (time != 0) {
            int mins = Math.abs(time / 60);
            int secs = Math.abs(time % 60);
            holder.numView.setText(mins + ":" + String.format("%02d", secs));
            holder.numView.setVisibility(View.VISIBLE);
         } else {
            holder.numView.setVisibility(View.GONE);
         }

         // Allows half-star steps; the bar is disabled so it only shows the rating Utils.getRating
         // derives from time, including a time of 0.
         holder.ratingBar.setStepSize(0.5f);
         holder.ratingBar.setRating(Utils.getRating(SubCategoryActivity.this, time));
         holder.ratingBar.setEnabled(false);

         // The row's own click listener starts the same puzzle intent as onItemClick, using this
         // row's captured final position.
         convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
               isSound = Utils.getSoundValue(SubCategoryActivity.this, "key_sound");
               Utils.playButtonSound(cxt, isSound);
               Intent intent = new Intent(SubCategoryActivity.this, WordSearchActivity.class);
               intent.putExtra("key_category", category);
               intent.putExtra("key_sub_category", items.get(position)[0]);
               intent.putExtra("key_color", color);
               intent.putExtra("key_image", image);
               startActivity(intent);
            }
         });
         return convertView;
      }

      class ViewHolder {
         TextView nameView;
         TextView numView;
         ImageView imageView;
         RatingBar ratingBar;
      }
   }

}
