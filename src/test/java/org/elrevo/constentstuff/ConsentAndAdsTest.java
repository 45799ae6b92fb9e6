/*
 * Drives MainMenu and five consent checkers through values written straight into the default
 * shared preferences: a status under ump_consent_status and three IABTCF strings. Each test
 * commits these values before it builds the activity or the checkers, so they read those values.
 * Results are seen through the children of the ad container, the private interstitialAd field read
 * by reflection, and log lines under the Consentstuff tag.
 */
package org.elrevo.constentstuff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;

import org.elrevo.R;
import org.elrevo.controller.local.activity.MainMenu;
import org.elrevo.utilskotlin.Prefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConsentAndAdsTest {
    private static final String STATUS = "ump_consent_status";

    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void aRequiredConsentShowsTheFormAndNothingConsentedPreparesNoAds() {
        // With status 2 at the start, setup leaves 3 stored, and neither a banner nor an
        // interstitial is prepared.
        preferences.edit().putInt(STATUS, 2).commit();
        MainMenu mainMenu = Robolectric.buildActivity(MainMenu.class).setup().get();
        assertEquals(3, preferences.getInt(STATUS, 0));
        assertEquals(0, ((ViewGroup) mainMenu.findViewById(R.id.ad_view_container)).getChildCount());
        assertNull(ReflectionHelpers.getField(mainMenu, "interstitialAd"));
    }

    @Test
    public void acceptedStringsPutTheBannerInPlaceUnlessPremiumWasBought() {
        // These strings together with status 3 lead to an AdView as the container's first child.
        preferences.edit().putInt(STATUS, 3).putString("IABTCF_PurposeConsents", "1111111011")
                .putString("IABTCF_PurposeLegitimateInterests", "0100111011").putString("IABTCF_VendorConsents", "0010").commit();
        ViewGroup container = Robolectric.buildActivity(MainMenu.class).setup().get().findViewById(R.id.ad_view_container);
        assertTrue(container.getChildAt(0) instanceof AdView);

        // Once the purchased flag is set through Prefs, a newly built MainMenu leaves the
        // container empty.
        new Prefs(RuntimeEnvironment.getApplication()).setPurchased(true);
        container = Robolectric.buildActivity(MainMenu.class).setup().get().findViewById(R.id.ad_view_container);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void thePrivacyItemShowsTheFormAgainUnlessConsentIsNotRequired() {
        preferences.edit().putInt(STATUS, 3).commit();
        MainMenu mainMenu = Robolectric.buildActivity(MainMenu.class).setup().get();
        shadowOf(mainMenu).clickMenuItem(R.id.action_privacy);
        // Counts the dismissal lines logged so far in this test; the effect of clickMenuItem is
        // seen only through the log.
        assertEquals(1, reloadDismissals());

        preferences.edit().putInt(STATUS, 1).commit();
        shadowOf(mainMenu).clickMenuItem(R.id.action_privacy);
        // The count stays at 1 after the second click: with status 1 the form is not shown again,
        // so no new dismissal line is logged.
        assertEquals(1, reloadDismissals());
    }

    @Test
    public void eachCheckKeepsItsOwnAcceptedStrings() {
        // The checkers get a bare Activity that is never set up.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // purpose consents, legitimate interests, vendor consents, then the expected answers of
        // CheckConsent, CheckConsentJava, ConsentFunctionsKotlin, ConsentFunctions, ConsentFunctionsAlt
        Object[][] cases = {
            {"1", "0100111011", "1", true, true, true, false, false},
            {"1111001001", "0100111011", "1", true, true, true, true, false},
            {"11", "0100001011", "1", true, true, true, true, false},
            {"1011", "0100111011", "0001", true, true, true, true, true},
            {"1011", "0100111011", "000", false, false, false, false, false},
            {"1011", "0100111010", "1", false, false, false, false, false},
            {"0", "0100111011", "1", false, false, false, false, false},
        };
        preferences.edit().putInt(STATUS, 2).commit();
        for (Object[] row : cases) {
            preferences.edit().putString("IABTCF_PurposeConsents", (String) row[0])
                    .putString("IABTCF_PurposeLegitimateInterests", (String) row[1])
                    .putString("IABTCF_VendorConsents", (String) row[2]).commit();
            // Columns 3 to 7 of the row are the expected answers, compared as text with the five
            // results in the same order.
            assertEquals(Arrays.asList(row).subList(3, 8).toString(), answers(activity).toString());
        }
        // clear removes all three strings; with only status 1 left, every checker answers true.
        preferences.edit().clear().putInt(STATUS, 1).commit();
        assertEquals("[true, true, true, true, true]", answers(activity).toString());
    }

    /**
     * New checkers are built on each call, so every answer follows the values committed just
     * before it.
     */
    private static List<Boolean> answers(Activity activity) {
        return Arrays.asList(new CheckConsent(activity).AdsAreServing(), new CheckConsentJava(activity).AdsAreServing(),
                new ConsentFunctionsKotlin(activity).AdsAreServing(), new ConsentFunctions(activity).AdsAreServing(),
                new ConsentFunctionsAlt(activity).AdsAreServing());
    }

    private static long reloadDismissals() {
        return ShadowLog.getLogsForTag("Consentstuff").stream()
                .filter(log -> log.msg.contains("user reload dissmissed")).count();
    }
}
