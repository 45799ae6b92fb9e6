/*
 * Decides from a plain Context, with no form handling, whether ads may be served, using the UMP
 * consent status and the IABTCF_ preference strings. AdsAreServing returns true for NOT_REQUIRED
 * and otherwise only when the purpose string is one of the listed values, the vendor string
 * contains a 1 and the legitimate-interest string equals one of two values, which for every input
 * gives the same result as CheckConsent.AdsAreServing.
 */
package org.elrevo.constentstuff

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentFunctionsKotlin(private val mContext: Context) {

    private val CONSENTSTUFF: String = "Consentinfos";

    private var consinfosaved: String? = null
    private val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
    var editor: SharedPreferences.Editor =preferences.edit()
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(mContext)
    private var consentForm: ConsentForm? = null
    private var LegitimateInterests: String? = null
    private var vendorconsent: String? = null

    fun AdsAreServing()  : Boolean {

        // These two are read before the status check, so they are refreshed even when NOT_REQUIRED
        // returns early.
        vendorconsent = preferences.getString("IABTCF_VendorConsents", "")
        LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "")

        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            return true
        } else {
            val vendor1consent = vendorconsent!!.contains("1")
            consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0")

            if (consinfosaved != null) {
                // The empty branches accept a listed purpose string, and anything else, such as
                // the default "0", returns false.
                when (consinfosaved) {
                    "1" -> {}
                    "11" -> {}
                    "1011" -> {}
                    "1100001011" -> {}

                    "1111111011" -> {}
                    "1111001011" -> {}
                    "1000001011" -> {}

                    "1111001001" -> {}

                    else -> {
                        return false
                    }
                }
                // For example purposes "1011", vendors "01" and interests "0100111011" give true,
                // while vendors "00" skip this and fall through to false.
                if (vendor1consent) {
                    return LegitimateInterests == "0100111011" || LegitimateInterests == "0100001011"
                }
            }
        }
        return false
    }


}
