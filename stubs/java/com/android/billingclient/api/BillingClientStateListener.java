/*
 * Stand-in for Google Play billing (com.android.billingclient.api), a service that is not here.
 * Only the members this project calls. It never answers "paid".
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
