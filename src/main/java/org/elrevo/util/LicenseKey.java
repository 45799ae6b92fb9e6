/*
 * Constants for in-app purchasing: production and debug product SKUs, the license key and a
 * request code.
 */
package org.elrevo.util;

public interface LicenseKey {

    String ITEM_SKU_PRODUCTION = "iap.sudokusubsabo.com";
    String ITEM_SKU_DEBUG ="remove_ads";
    String LICENSE_KEY = "YOUR_LICENSE_KEY";
    int RC_REQUEST = 10001;
}
