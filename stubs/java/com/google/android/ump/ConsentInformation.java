/*
 * Stand-in for Google's consent service (com.google.android.ump), which is not here. Only the
 * members this project calls. The consent status is kept in the app's default SharedPreferences
 * under "ump_consent_status", so that a run can preset it.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class ConsentInformation {
    static final String STATUS_KEY = "ump_consent_status";

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getConsentStatus() {
        return preferences.getInt(STATUS_KEY, ConsentStatus.UNKNOWN);
    }

    /** No consent type is ever recorded here: 0, unknown. */
    public int getConsentType() {
        return 0;
    }

    /** Succeeds at once; a user seen for the first time is asked for consent. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        if (!preferences.contains(STATUS_KEY)) {
            preferences.edit().putInt(STATUS_KEY, ConsentStatus.REQUIRED).apply();
        }
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        return true;
    }

    public void reset() {
        preferences.edit().remove(STATUS_KEY).apply();
    }
}
