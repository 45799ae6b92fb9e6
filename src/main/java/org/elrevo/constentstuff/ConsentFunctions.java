/*
 * Decides from the stored IABTCF preference strings and the UMP consent status whether ads may be
 * served, without showing any form. It needs only a Context, and AdsAreServing re-reads every
 * value on each call, so results follow whatever was last stored in default shared preferences.
 */
package org.elrevo.constentstuff;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentFunctions {
    private Context mContext;
    private ConsentForm consentForm ;
    private ConsentInformation consentInformation ;
    private String CONSENTSTUFF = "Consentinfos";
    private String consinfosaved,  LegitimateInterests;
    private SharedPreferences preferences;
    SharedPreferences.Editor editor ;
    private String vendorconsent;

    public ConsentFunctions(Context mContext) {
        this.mContext = mContext;
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor =  preferences.edit();
        consentInformation = UserMessagingPlatform.getConsentInformation(this.mContext);
    }

    /**
     * Same gates as CheckConsentJava.AdsAreServing: NOT_REQUIRED returns true; otherwise an exact
     * listed purpose string, a '1' somewhere in vendor consents and one of two interests strings
     * are all needed.
     */
    public Boolean AdsAreServing(){
        vendorconsent = preferences.getString("IABTCF_VendorConsents", "");
        LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests","");
        int cstat =  consentInformation.getConsentStatus() ;
        if(cstat == ConsentInformation.ConsentStatus.NOT_REQUIRED){
            return  true ;
        }else {
            //not NOT_REQUIRED status, check vendorconsent status
            Boolean vendor1consent = vendorconsent.contains("1");

            //but also check consinfo status, here:
            consinfosaved = preferences.getString("IABTCF_PurposeConsents","0" );

            switch (consinfosaved) {
                // Purpose consents of just "1" are not listed here, so that value returns false
                // even with vendor and interests checks passing.
                case "11":
                case "1111111011":
                case "1111001011":
                case "1111001001":
                case "1011":
                case "1000001011":
                case "1100001011": {
                    if(!vendor1consent){
                        //user personalized consent not given, dont serve ads
                        return  false ;
                    }
                    break;
                }
                default:{
                    //infos that dont serve ads
                    return false ;
                }
            }

            if(    LegitimateInterests.equals("0100111011") ||  LegitimateInterests.equals("0100001011") ){
                //do nothing here
            }else{
                return false ;
            }
            return  true ;
        }
    }


}
