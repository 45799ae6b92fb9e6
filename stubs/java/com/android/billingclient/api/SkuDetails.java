/*
 * Stand-in for Google Play billing (com.android.billingclient.api), a service that is not here.
 * Only the members this project calls. It never answers "paid".
 */
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String price;

    SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
