/*
 * Stand-in for AdMob (com.google.android.gms.ads), an ad network that is not here: it never has an
 * ad to serve. Only the members this project calls.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    /** No ad is available: the callback hears at once that none could be loaded. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No ad to show."));
    }

    public abstract void show(Activity activity);
}
