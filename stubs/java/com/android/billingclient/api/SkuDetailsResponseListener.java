/*
 * Stand-in for Google Play billing (com.android.billingclient.api), a service that is not here.
 * Only the members this project calls. It never answers "paid".
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
