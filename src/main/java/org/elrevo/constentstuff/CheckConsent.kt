/*
 * Drives the Google User Messaging Platform consent flow for an activity and decides from the
 * IABTCF_ strings in the default SharedPreferences whether ads may be served. On construction it
 * reads and logs those strings, then initConsentCheck requests a consent-info update and, when a
 * form is available, loadForm shows it while the status is REQUIRED. After each dismissal
 * AdsAreServing re-reads the preferences; if it returns true the activity, which must be a
 * MainMenu, prepares its banner and interstitial ads, and then the form is loaded again.
 * loadFormoptionsfromUserlink shows a form without the REQUIRED check and then hands back to
 * loadForm.
 */
package org.elrevo.constentstuff

import android.app.Activity
import android.content.SharedPreferences
import android.util.Log
import androidx.preference.PreferenceManager
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import org.elrevo.controller.local.activity.MainMenu

class CheckConsent (val mActivity: Activity) {

    private var consentForm: ConsentForm? = null
    /**
     * Every status, type, update and reset call in this class goes through this one object.
     */
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(mActivity)
    private val preferences = PreferenceManager.getDefaultSharedPreferences(mActivity)
    var editor: SharedPreferences.Editor =preferences.edit()
    /**
     * Last read IABTCF_PurposeConsents string, refreshed in init, after each loadForm dismissal
     * and in the ad checks.
     */
    var consinfosaved: String? = null

    private var LegitimateInterests: String? = null

    private var vendorconsent: String? = null
    val CONSENTSTUFF: String = "Consentstuff"

    /**
     * Clears the stored UMP consent state, so the next initConsentCheck starts again from an
     * unknown status.
     */
    fun resetConsent() {
        consentInformation.reset()
    }

    init {

        // A missing purpose string defaults to "0" and the others to empty; these reads only feed
        // the log below, since AdsAreServing reads all of them afresh.
        consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0")
        LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "")

        LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "")
        vendorconsent = preferences.getString("IABTCF_VendorConsents", "")
        val interestsvendor = preferences.getString("IABTCF_VendorLegitimateInterests", "")

        Log.e("Consentstuff", " IABTCF_PurposeConsents consinfo is " + consinfosaved)
        Log.e("Consentstuff", " IABTCF_PurposeLegitimateInterests consinfo interests is " + LegitimateInterests)
        Log.e("Consentstuff", " IABTCF_VendorConsents vendor consent is " + vendorconsent)
        Log.e("Consentstuff", " IABTCF_VendorLegitimateInterests vendor consent is " + interestsvendor)

    }


    /**
     * Logs the current status and type, then asks UMP for fresh consent info; only a successful
     * update with a form available continues to loadForm, and a failed update does nothing.
     */
    fun initConsentCheck() {

        // Set tag for under age of consent. Here false means users are not under age
        // of consent.
        val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()


        // Consent Status model
        //UNKNOWN = 0,
        //NOT_REQUIRED = 1,
        //REQUIRED = 2,
        //OBTAINED = 3;
        var consentStatus = consentInformation.consentStatus
        Log.e(CONSENTSTUFF, " Consent Status is " + consentStatus)

        // Consent type: 0 unknown, 1 non personalized, 2 personalized
        when (consentInformation.consentType) {
            // A consentType outside 0 to 2 matches no branch and logs nothing.
            0 -> {
                Log.e(CONSENTSTUFF, " Consent type is unknown " + consentStatus)
            }
            1 -> {
                Log.e(CONSENTSTUFF, " Consent type is non personalized " + consentStatus)
            }
            2 -> {
                Log.e(CONSENTSTUFF, " Consent type is personalized " + consentStatus)
            }

        }

        // The update runs asynchronously, so the status logged above is the one from before this
        // request.
        consentInformation.requestConsentInfoUpdate(mActivity, params,
                ConsentInformation.OnConsentInfoUpdateSuccessListener {
                    //The consent information state was updated.
                    if (consentInformation.isConsentFormAvailable) {
                        loadForm()
                    }
                },
                ConsentInformation.OnConsentInfoUpdateFailureListener {
                })


    }

    /**
     * Loads a new form on each call and shows it only while the status is REQUIRED; otherwise the
     * loaded form is dropped, and a load failure does nothing.
     */
    fun loadForm() {
        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(mActivity,
                UserMessagingPlatform.OnConsentFormLoadSuccessListener { consentForm ->

                    if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {

                        consentForm.show(mActivity,
                                ConsentForm.OnConsentFormDismissedListener {

                                    // AdsAreServing runs at dismissal, after the form has stored
                                    // the user's choice, and the casts below need mActivity to be
                                    // a MainMenu.
                                    if (AdsAreServing()) {
                                        Log.e("Consentstuff", " Adserving is true after dialog closed")
                                        (mActivity as MainMenu).prepareAdmobBanner()
                                        (mActivity as MainMenu).prepareinterstitial()
                                    } else Log.e("Consentstuff", " Ads are not serving")


                                    if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                                        Log.e(CONSENTSTUFF, "Consentstatus is obtained ")
                                    }

                                    Log.e(CONSENTSTUFF, " Consent form dissmissed callback")

                                    consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0")
                                    Log.e(CONSENTSTUFF, "The saved IABTCF_PurposeConsents is " + consinfosaved)

                                    // Reloading after every dismissal shows the form again only
                                    // while the status is still REQUIRED, so the cycle stops once
                                    // the status leaves REQUIRED.
                                    loadForm()

                                })


                    }

                },
                UserMessagingPlatform.OnConsentFormLoadFailureListener { loadError ->
                }
        )
    }

 /**
  * True only for REQUIRED; UNKNOWN, NOT_REQUIRED and OBTAINED all give false.
  */
 fun isConsentRequired()   :Boolean  {
     if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED)
         return true;
     else return false;
 }

    /**
     * True for every status except NOT_REQUIRED, so UNKNOWN, before any update has succeeded, also
     * counts as true.
     */
    fun IsUserinEurope()   :Boolean  {

        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            return false;
        } else  {
            return true;
        }
    }

    /**
     * Refreshes vendorconsent and consinfosaved from preferences only when the status is not
     * NOT_REQUIRED, and returns nothing.
     */
    fun CheckAdservingCustomDialog() {

        if (consentInformation.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED) {

            vendorconsent = preferences.getString("IABTCF_VendorConsents", "")

            vendorconsent!!.contains("1")

            consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0")
        }
    }

    // Ads are served when consent is not required, or when the vendor consents contain a 1,
    // the purpose consents match a known pattern and the legitimate interests match a known pattern
    fun AdsAreServing()  : Boolean {
        var ads_are_showing: Boolean? = false

        // With no consent needed, ads count as served without reading any of the strings.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            ads_are_showing = true
        } else {
            vendorconsent = preferences.getString("IABTCF_VendorConsents", "")
            LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "")
            consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0")

            // A 1 anywhere in the vendor string counts as vendor consent.
            val vendor1consent = vendorconsent!!.contains("1")

            if (consinfosaved != null) {
                // The purpose string must equal one of the listed strings exactly; any other
                // value, including the default "0", returns false at once, and for a match the
                // result so far equals vendor1consent.
                when (consinfosaved) {
                    "1" -> ads_are_showing = vendor1consent
                    "11" -> ads_are_showing = vendor1consent
                    "1011" -> ads_are_showing = vendor1consent
                    "1111001001" -> ads_are_showing = vendor1consent
                    "1100001011" -> ads_are_showing = vendor1consent
                    "1111111011" -> ads_are_showing = vendor1consent
                    "1111001011" -> ads_are_showing = vendor1consent
                    "1000001011" -> ads_are_showing = vendor1consent
                    else -> {
                        return false
                    }
                }
                // With vendor consent the legitimate-interest string decides, for example purposes
                // "11", vendors "0010" and interests "0100001011" give true, while the same with
                // interests "0100111111" give false.
                if (vendor1consent) {
                    if (LegitimateInterests == "0100111011")
                        ads_are_showing = true
                    else if (LegitimateInterests == "0100001011")
                        ads_are_showing = true
                    else ads_are_showing = false
                }
            }
        }
        // Without vendor consent a matched purpose string leaves the result at false.
        return ads_are_showing!!
    }


    /**
     * Only NOT_REQUIRED skips this, so a form is also shown for OBTAINED or UNKNOWN status, unlike
     * loadForm.
     */
    fun loadFormoptionsfromUserlink() {
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED)
            return


        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(mActivity,
                UserMessagingPlatform.OnConsentFormLoadSuccessListener { consentForm ->
                    consentForm.show(mActivity,
                            ConsentForm.OnConsentFormDismissedListener {
                                // Same ad preparation as in loadForm, also needing mActivity to be
                                // a MainMenu.
                                if (AdsAreServing()) {
                                    (mActivity as MainMenu).prepareAdmobBanner()
                                    (mActivity as MainMenu).prepareinterstitial()
                                }


                                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                                    Log.e(CONSENTSTUFF, "Consentstatus is obtained ")
                                }

                                Log.e(CONSENTSTUFF, " Consent form user reload dissmissed callback")

                                // Hands back to loadForm, which shows the form again only while
                                // the status is REQUIRED.
                                loadForm()
                            })
                },
                UserMessagingPlatform.OnConsentFormLoadFailureListener { loadError ->
                }
        )
    }

}
