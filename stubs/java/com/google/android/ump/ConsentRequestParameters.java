/*
 * Stand-in for Google's consent service (com.google.android.ump), which is not here. Only the
 * members this project calls. The consent status is kept in the app's default SharedPreferences
 * under "ump_consent_status", so that a run can preset it.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    /** The stand-in asks no one, so the parameters carry nothing. */
    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
