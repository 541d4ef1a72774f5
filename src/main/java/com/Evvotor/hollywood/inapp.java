package com.Evvotor.hollywood;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.vending.billing.PlayBilling;
import com.torletor.google.GoogleIAPHelper;

/**
 * The purchase screen. Opened with from=RemoveAdd it sells the removal of ads; a paid purchase
 * writes true under "buyUfo" in the preferences file "copy", where SettingsActivity reads it.
 */
public class inapp extends Activity implements View.OnClickListener {
   public String SHARED_PREFERENCE_ID = "copy";
   private static final String BUYUFO = "buyUfo";

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.layout_inapp);
      if ("RemoveAdd".equals(getIntent().getStringExtra("from"))) {
         SessionManager.setSKUToBePurchased(GoogleIAPHelper.SKU_REMOVEADS);
      }
      findViewById(R.id.buyButton).setOnClickListener(this);
   }

   @Override
   public void onClick(View v) {
      if (PlayBilling.getInstance().purchase(this, SessionManager.getSKUToBePurchased())) {
         getSharedPreferences(SHARED_PREFERENCE_ID, MODE_PRIVATE).edit().putBoolean(BUYUFO, true).commit();
         GoogleIAPHelper.update(this);
         Toast.makeText(this, "Ads removed. Thank you!", Toast.LENGTH_SHORT).show();
         finish();
      } else {
         Toast.makeText(this, "The purchase was not completed", Toast.LENGTH_SHORT).show();
      }
   }
}
