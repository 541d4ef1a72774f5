/*
 * Drives the remove-ads purchase from Settings through the purchase screen. It then checks the
 * stored flag and whether a fresh Settings screen still asks for ads. The unpaid case uses the
 * normal billing object; the paid case swaps in a subclass through its static field and restores
 * it afterwards. A third test covers the SKU lookup.
 */
package com.Evvotor.hollywood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.PlayBilling;
import com.test.inapp.MySKU;
import com.torletor.google.GoogleIAPHelper;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InappTest {
   /** Opens Settings, then its remove-ads row, and taps Buy; says whether Settings asked for ads. */
   private boolean buyRemoveAdsFromSettings() {
      // Clears old logs so the check below sees only what this Settings instance logs.
      ShadowLog.reset();
      SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
      // An ad request shows up as any log entry under that tag.
      boolean askedForAds = !ShadowLog.getLogsForTag("Chartboost").isEmpty();
      settings.findViewById(R.id.noadds).performClick();
      Intent purchase = shadowOf(settings).getNextStartedActivity();
      assertEquals("RemoveAdd", purchase.getStringExtra("from"));
      // Reusing the started intent means the purchase screen sees from=RemoveAdd and selects the
      // remove-ads SKU.
      Robolectric.buildActivity(inapp.class, purchase).setup().get().findViewById(R.id.buyButton).performClick();
      return askedForAds;
   }

   private boolean removeAdsBought() {
      // The same preferences file and key that the purchase screen writes on a paid purchase.
      return RuntimeEnvironment.getApplication().getSharedPreferences("copy", 0).getBoolean("buyUfo", false);
   }

   @Test
   public void unpaidPurchaseLeavesTheAds() {
      assertTrue(buyRemoveAdsFromSettings());
      assertEquals("The purchase was not completed", ShadowToast.getTextOfLatestToast());
      assertFalse(removeAdsBought());
      // Nothing was stored, so a second visit still asks for ads.
      assertTrue(buyRemoveAdsFromSettings());
   }

   @Test
   public void paidPurchaseRemovesTheAds() throws Exception {
      Field store = PlayBilling.class.getDeclaredField("instance");
      store.setAccessible(true);
      // Succeeds only for the remove-ads SKU, which proves the purchase screen passed that SKU.
      store.set(null, new PlayBilling() {
         @Override
         public boolean purchase(Activity activity, String sku) {
            return GoogleIAPHelper.SKU_REMOVEADS.equals(sku);
         }
      });
      try {
         assertTrue(buyRemoveAdsFromSettings());
         assertTrue(removeAdsBought());
         // After the purchase, a new Settings screen no longer asks for ads.
         assertFalse(buyRemoveAdsFromSettings());
      } finally {
         // Restored in finally, so later tests get a plain billing object even if an assertion
         // failed.
         store.set(null, new PlayBilling());
      }
   }

   @Test
   public void skuLookupFindsEachConstantAndNothingElse() {
      assertEquals(MySKU.removeadd, MySKU.valueForSKU(""));
      assertEquals(MySKU.Lives3, MySKU.valueForSKU(MySKU.Lives3.getSku()));
      assertNull(MySKU.valueForSKU("unknown"));
      // A null SKU yields null rather than throwing.
      assertNull(MySKU.valueForSKU(null));
   }
}
