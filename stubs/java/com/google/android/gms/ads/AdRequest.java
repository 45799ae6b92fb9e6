/*
 * Stand-in for AdMob (com.google.android.gms.ads), an ad network that is not here: it never has an
 * ad to serve. Only the members this project calls.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
