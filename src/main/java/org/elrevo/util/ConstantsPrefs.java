/*
 * Shared constants: a debug flag, the preferences file name, the purchase-state key, and ad
 * identifiers.
 */
package org.elrevo.util;

public interface ConstantsPrefs {
    boolean isDebugModeOn = false;
    String SHARED_PREFERENCES = "SHARED_PREFERENCES";
    String IS_PURCHASE_OWNED = "IS_PURCHASE_OWNED";
    String TEST_DEVICE = "";
    String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
}
