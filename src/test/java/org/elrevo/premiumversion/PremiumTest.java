/*
 * Drives the premium screens in Robolectric against billing stubs that report catalogue prices but
 * never complete a purchase. One test walks from the main menu through the chooser to both premium
 * screens and checks their price texts, and another checks that a buy tap ends in the problem
 * toast with no flag set in Prefs. The remaining tests fake a finished purchase by handing it to a
 * helper's onPurchasesUpdated through buy, then check the Prefs flags, the already-bought toast
 * and the consume log.
 */
package org.elrevo.premiumversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.Collections;

import org.elrevo.R;
import org.elrevo.Screens;
import org.elrevo.billing.BillingHelperConsume;
import org.elrevo.billing.BillingHelperSubscription;
import org.elrevo.configs.FileDirectories;
import org.elrevo.controller.local.activity.MainMenu;
import org.elrevo.utilskotlin.Prefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A fixed 360 by 640 dp xhdpi screen and native rendering give the layouts and the shots of
 * Screens.shot a set size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PremiumTest {

    @Test
    public void theChooserOpensBothPremiumScreensWhichShowTheirPrices() throws Exception {
        MainMenu mainMenu = Robolectric.buildActivity(MainMenu.class).setup().get();
        mainMenu.findViewById(R.id.removeads).performClick();
        // The chooser is built from the intent that the menu click started, so it gets the extras
        // the app would pass.
        PurchaseMainActivity chooser = Robolectric.buildActivity(PurchaseMainActivity.class, shadowOf(mainMenu).getNextStartedActivity()).setup().get();
        Screens.shot(chooser, "premium_chooser");

        chooser.findViewById(R.id.ontimepurchase).performClick();
        // getNextStartedActivity takes the intent off the queue, so each click's intent is read
        // right after that click.
        Intent oneTime = shadowOf(chooser).getNextStartedActivity();
        assertEquals(OneTimePurchaseActivity.class.getName(), oneTime.getComponent().getClassName());
        Activity oneTimeScreen = Robolectric.buildActivity(OneTimePurchaseActivity.class, oneTime).setup().get();
        // The stub client answers price queries at once on the caller's thread, so the price is
        // checked as soon as setup() returns.
        assertTrue(text(oneTimeScreen, R.id.priceinfo).contains("2,99 €"));

        chooser.findViewById(R.id.monthlysubscription).performClick();
        Intent multi = shadowOf(chooser).getNextStartedActivity();
        assertEquals(SubscriptionActivityMulti.class.getName(), multi.getComponent().getClassName());
        Activity multiScreen = Robolectric.buildActivity(SubscriptionActivityMulti.class, multi).setup().get();
        // This is an exact match, so the leading and trailing spaces are part of the expected
        // text.
        assertEquals(" 0,99 € ", text(multiScreen, R.id.pricemonthly));
        assertEquals(" 2,49 € ", text(multiScreen, R.id.pricethreemonth));
        assertEquals(" 7,99 € ", text(multiScreen, R.id.priceyearly));
        Screens.shot(multiScreen, "premium_subscriptions");

        // Built without an intent, unlike the screens above; the expected sentence includes the
        // doubled space before the comma.
        Activity monthly = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        assertEquals("The price is 0,99 €  , with no ads ever after. Billed every month, cancel at any time.",
                text(monthly, R.id.priceinfo));
    }

    @Test
    public void aBuyTapEndsInTheProblemMessageAndUnlocksNothing() {
        // The stub's launchBillingFlow reports billing unavailable with no purchases, so no flag
        // can be set here.
        Activity oneTime = Robolectric.buildActivity(OneTimePurchaseActivity.class).setup().get();
        oneTime.findViewById(R.id.premiumbutton).performClick();
        assertEquals(oneTime.getString(R.string.inapp_purchase_problem), ShadowToast.getTextOfLatestToast());

        Activity multi = Robolectric.buildActivity(SubscriptionActivityMulti.class).setup().get();
        multi.findViewById(R.id.premiumbuttonyearly).performClick();
        assertEquals(multi.getString(R.string.sub_purchase_problem), ShadowToast.getTextOfLatestToast());

        Prefs prefs = new Prefs(oneTime);
        assertFalse(prefs.getOneTimePurchase());
        assertFalse(prefs.getSubscriptionPurchase());
        assertFalse(prefs.isPurchased());
    }

    @Test
    public void aBoughtProductSetsItsFlagAndTheNextTapSaysItIsAlreadyBought() throws Exception {
        ActivityController<OneTimePurchaseActivity> oneTime = Robolectric.buildActivity(OneTimePurchaseActivity.class).setup();
        // The helper is read from a private field by name, so renaming that field breaks this
        // test.
        buy(ReflectionHelpers.getField(oneTime.get(), "billingHelperOneTime"), oneTime.get().getString(R.string.product_id_purchase));
        assertTrue(new Prefs(oneTime.get()).getOneTimePurchase());
        // Pause and resume run the lifecycle again after the purchase, before the second tap.
        oneTime.pause().resume();
        oneTime.get().findViewById(R.id.premiumbutton).performClick();
        assertEquals("You have already bought the premium version !", ShadowToast.getTextOfLatestToast());

        // Clears the one-time flag so that the last already-bought toast can only follow from the
        // subscription flag.
        new Prefs(oneTime.get()).setOneTimePurchase(false);
        ActivityController<SubscriptionActivityMulti> multi = Robolectric.buildActivity(SubscriptionActivityMulti.class).setup();
        // The three-month product is bought, yet the monthly button is tapped: any bought
        // subscription is expected to count.
        buy(ReflectionHelpers.getField(multi.get(), "billingHelperSubscriptionSubsPrefMultiSKUS"),
                multi.get().getString(R.string.product_id_sudoku_subscribe_threemonth));
        assertTrue(new Prefs(multi.get()).getSubscriptionPurchase());
        multi.pause().resume();
        multi.get().findViewById(R.id.premiumbuttonmonthly).performClick();
        assertEquals(multi.get().getString(R.string.premium_already_bought), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theConsumeHelperConsumesAConsumableAndTheSubscriptionHelperSetsPurchased() throws Exception {
        Activity activity = Robolectric.buildActivity(PurchaseMainActivity.class).setup().get();
        Prefs prefs = new Prefs(activity);
        String product = activity.getString(R.string.product_id_purchase);

        // With true the helper consumes the purchase, leaving the one-time flag false and logging
        // under the app tag; with false the same purchase sets the flag. The log text is matched
        // exactly as the helper writes it.
        buy(new BillingHelperConsume(activity, activity, product, true, (sku, price) -> { }), product);
        assertFalse(prefs.getOneTimePurchase());
        assertTrue(ShadowLog.getLogsForTag(FileDirectories.INSTANCE.getAPPTAG()).stream()
                .anyMatch(log -> log.msg.contains("Purchase sucessfully consumed")));

        buy(new BillingHelperConsume(activity, activity, product, false, (sku, price) -> { }), product);
        assertTrue(prefs.getOneTimePurchase());

        String monthly = activity.getString(R.string.product_id_sudoku_subscribe_monthly);
        buy(new BillingHelperSubscription(activity, activity, monthly), monthly);
        assertTrue(prefs.isPurchased());
    }

    /**
     * Hands a purchase of product, bought but not yet acknowledged, to the helper as the store would.
     */
    private static void buy(PurchasesUpdatedListener helper, String product) throws Exception {
        // These are the keys the stub Purchase reads: purchaseState 1 is PURCHASED, the token is
        // fixed, and the stub never checks the signature.
        Purchase purchase = new Purchase("{\"productId\":\"" + product + "\",\"purchaseToken\":\"token-1\","
                + "\"purchaseState\":" + Purchase.PurchaseState.PURCHASED + ",\"acknowledged\":false}", "signature");
        // Response code 0 is OK; the public builder is used because BillingResult.of is
        // package-private in the stub.
        helper.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(purchase));
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
