package org.elrevo.billing;

/**
 * Callback that receives a product id (sku) together with its localized price.
 */
public interface PriceInfo {
    void ThePurchaseInfo(String sku, String price);
}
