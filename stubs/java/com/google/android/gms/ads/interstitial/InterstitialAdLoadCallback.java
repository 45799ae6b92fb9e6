/*
 * Stand-in for AdMob (com.google.android.gms.ads), an ad network that is not here: it never has an
 * ad to serve. Only the members this project calls.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
