package org.elrevo.billing;

/**
 * Callback that receives a localized price string together with the cur value.
 */
public interface PriceInfo {
    void ThePurchaseInfo(String localizedPrice, String cur);
}
