/*
 * Wraps three boolean flags stored through Preferences under fixed keys, and each one is read and
 * written with the context given at construction. Every getter passes 0 as the extra argument of
 * getSettingsFromPreferences. The tests show that this form returns a boolean, false while the key
 * has never been set.
 */
package org.elrevo.utilskotlin;

import android.content.Context;

import org.elrevo.util.ConstantsPrefs;
import org.elrevo.util.Preferences;

/**
 * The purchase flags, kept through Preferences. A Java class, so that Kotlin callers can use both
 * the property form (prefs.isPurchased = true) and the method form (prefs.setPurchased(false)).
 */
public class Prefs {
    private static final String ONE_TIME_PURCHASE = "ONE_TIME_PURCHASE";
    private static final String SUBSCRIPTION_PURCHASE = "SUBSCRIPTION_PURCHASE";

    private final Context context;

    public Prefs(Context context) {
        this.context = context;
    }

    public boolean getOneTimePurchase() {
        return Preferences.getSettingsFromPreferences(context, ONE_TIME_PURCHASE, 0);
    }

    public void setOneTimePurchase(boolean oneTimePurchase) {
        Preferences.setSettingsToPreferences(context, ONE_TIME_PURCHASE, oneTimePurchase);
    }

    public boolean getSubscriptionPurchase() {
        return Preferences.getSettingsFromPreferences(context, SUBSCRIPTION_PURCHASE, 0);
    }

    public void setSubscriptionPurchase(boolean subscriptionPurchase) {
        Preferences.setSettingsToPreferences(context, SUBSCRIPTION_PURCHASE, subscriptionPurchase);
    }

    public boolean isPurchased() {
        // Its key comes from ConstantsPrefs. The ads test sets this flag to true and then finds no
        // banner in MainMenu.
        return Preferences.getSettingsFromPreferences(context, ConstantsPrefs.IS_PURCHASE_OWNED, 0);
    }

    public void setPurchased(boolean purchased) {
        Preferences.setSettingsToPreferences(context, ConstantsPrefs.IS_PURCHASE_OWNED, purchased);
    }
}
