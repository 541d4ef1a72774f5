/*
 * Settings screen with a sound toggle, email feedback, a remove-ads purchase entry, help, more
 * apps and a score reset. The purchase state is the buyUfo boolean in the private "copy"
 * preferences. While it is false, interstitial ads appear when the screen opens and before the
 * remove-ads and reset actions. Each handler first re-reads key_sound through Utils and plays the
 * click sound with it. Reset calls DatabaseAccessor.resetTime and, only on success, stores the
 * time under key_reset, the key SubCategoryActivity listens for.
 */
package com.Evvotor.hollywood;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.db.DatabaseAccessor;
import com.heyzap.sdk.ads.InterstitialAd;
import com.utils.Utils;

public class SettingsActivity extends Activity {
   private ImageView soundView;
   private boolean isSound = true;
   private WordSearchActivity ol;
private static Context context;
private String emailAddress = "support@mail.example";
private static Context mContext;
public String SHARED_PREFERENCE_ID="copy";
private static final String BUYUFO = "buyUfo";
SharedPreferences sharedprefrence;
boolean buyUfo = false;
String TAG="sfe";

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
		 sharedprefrence = getSharedPreferences(SHARED_PREFERENCE_ID,MODE_PRIVATE);
		 // Read once here, but the ad checks below read the preference again, so a purchase
		 // recorded after onCreate already suppresses their ads.
		 buyUfo = sharedprefrence.getBoolean(BUYUFO, false);
		 // Initialized before any click handler can show an interstitial.
		 AppLovinSdk.initializeSdk(this);
   
      setContentView(R.layout.layout_settings);
      
       if (!sharedprefrence.getBoolean(BUYUFO, false)) {
		    Chartboost.showInterstitial("Default");
		    InterstitialAd.display(this);
    		}  
       context = this;

      soundView = findViewById(R.id.soundRadio);
      // The radio image starts from the stored value, with selected meaning sound on.
      isSound = Utils.getSoundValue(this, "key_sound");
      if (isSound) {
         soundView.setImageResource(R.drawable.button_radio_selected);
      } else {
         soundView.setImageResource(R.drawable.button_radio_base);
      }
      
      /* close button finish the activity */
      findViewById(R.id.closeView).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View arg0) {
            isSound = Utils.getSoundValue(SettingsActivity.this, "key_sound");
            if (isSound) {
               Utils.playButtonSound(SettingsActivity.this, isSound);
            }
            finish();
         }
      });

      /* toggle sound on off value */
      findViewById(R.id.soundLayout).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The old value decides both the click sound and the new value. If sound was on, the
            // click still plays and the setting becomes false; if it was off, nothing plays and it
            // becomes true.
            isSound = Utils.getSoundValue(SettingsActivity.this, "key_sound");
            Utils.playButtonSound(SettingsActivity.this, isSound);
            if (isSound) {
               Utils.putSoundValue(SettingsActivity.this, "key_sound", false);
               soundView.setImageResource(R.drawable.button_radio_base);
            } else {
               Utils.putSoundValue(SettingsActivity.this, "key_sound", true);
               soundView.setImageResource(R.drawable.button_radio_selected);
            }
         }
      });

      /* Email support for feedback */
      findViewById(R.id.emailLayout).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            isSound = Utils.getSoundValue(SettingsActivity.this, "key_sound");
            Utils.playButtonSound(SettingsActivity.this, isSound);
            // The mail chooser starts only when the device reports being online; otherwise a short
            // toast asks the user to go online.
            if (Utils.isDeviceOnline(SettingsActivity.this)) {
            sendEmail();
            
            } else {
          	  Toast.makeText(SettingsActivity.this, "Please Go online for email support", Toast.LENGTH_SHORT).show();
      		}
 
         }
      });
      
      /* remove ads in-app purchase screen */
      findViewById(R.id.noadds).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
        	  if (!sharedprefrence.getBoolean(BUYUFO, false)) {
				    AppLovinInterstitialAd.show(SettingsActivity.this);
    			}
        	  
             isSound = Utils.getSoundValue(SettingsActivity.this, "key_sound");
             Utils.playButtonSound(SettingsActivity.this, isSound);
             final Intent intent = new Intent(SettingsActivity.this, inapp.class);
             // The from extra tells the purchase screen it was opened from remove ads.
             intent.putExtra("from", "RemoveAdd");
             // Click handlers already run on the UI thread, so runOnUiThread runs startActivity
             // immediately.
             runOnUiThread(new Runnable() {

                @Override
                public void run() {
                   startActivity(intent);
                }
             });
          }
       });
      
      /* How to play descriptive view */
      findViewById(R.id.howLayout).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            isSound = Utils.getSoundValue(SettingsActivity.this, "key_sound");
            Utils.playButtonSound(SettingsActivity.this, isSound);
            startActivity(new Intent(SettingsActivity.this, HelpActivity.class));
         }
      });

      /* more apps launch */
      findViewById(R.id.moreLayout).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            isSound = Utils.getSoundValue(SettingsActivity.this, "key_sound");
            Utils.playButtonSound(SettingsActivity.this, isSound);
            startActivity(new Intent(SettingsActivity.this, MoreActivity.class));
         }
      });
      
      /* reset scores in the database */
      findViewById(R.id.resetLayout).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
        	  if (!sharedprefrence.getBoolean(BUYUFO, false)) {
				    AppLovinInterstitialAd.show(SettingsActivity.this);
    			}
             isSound = Utils.getSoundValue(SettingsActivity.this, "key_sound");
             Utils.playButtonSound(SettingsActivity.this, isSound);
             // When this returns false, no timestamp is written and no toast is shown.
             boolean isReset = DatabaseAccessor.resetTime();
             if (isReset) {
                // Listeners on key_reset, such as the one in SubCategoryActivity, reload their
                // scores when this value changes.
                Utils.putLong(SettingsActivity.this, "key_reset", System.currentTimeMillis());
      			Toast.makeText(SettingsActivity.this, "Score Reset successfully", Toast.LENGTH_SHORT).show();

             }
          }
       });
      
   }

	/**
	 * Send email
	 */
	public void sendEmail() {
		// Sends an ACTION_SEND intent with the support address and subject, typed as email,
		// through a chooser titled "Email:" so the user picks the mail app. FLAG_ACTIVITY_NEW_TASK
		// lets the chosen app start in its own task.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
		sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Word Search Game Feedback");
		sendIntent.setType("vnd.android.cursor.dir/email");
		startActivity(Intent.createChooser(sendIntent, "Email:"));
	}

}
