/*
 * Stand-in for Google's consent service (com.google.android.ump), which is not here. Only the
 * members this project calls. The consent status is kept in the app's default SharedPreferences
 * under "ump_consent_status", so that a run can preset it.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    ConsentForm() {
    }

    /**
     * The form is answered at once: the status becomes obtained, nothing is consented to (no
     * IABTCF_ string is written), and the form is dismissed.
     */
    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.edit().putInt(ConsentInformation.STATUS_KEY, ConsentInformation.ConsentStatus.OBTAINED).apply();
        onDismissed.onConsentFormDismissed(null);
    }
}
