/*
 * Decides whether ads may be served with a narrower rule than ConsentFunctions: it reads the same
 * preference keys and consent status but accepts fewer stored combinations. Values are re-read on
 * each AdsAreServing call.
 */
package org.elrevo.constentstuff;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentFunctionsAlt {
    private Context mContext;
    private ConsentForm consentForm ;
    private ConsentInformation consentInformation ;
    private String CONSENTSTUFF = "Consentstuff";
    private String consinfosaved,  LegitimateInterests;
    private SharedPreferences preferences;
    SharedPreferences.Editor editor ;
    private String vendorconsent;

    public ConsentFunctionsAlt(Context mContext) {
        this.mContext = mContext;
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor =  preferences.edit();
        consentInformation = UserMessagingPlatform.getConsentInformation(this.mContext);
    }

    /**
     * NOT_REQUIRED still returns true at once. Otherwise purpose consents must equal one of six
     * strings, which leaves out "1111001001" that ConsentFunctions accepts, and vendor consents
     * must contain a '1'.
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
                case "11":
                case "1111111011":
                case "1111001011":
                case "1011":
                case "1000001011":
                case "1100001011": {
                    if(!vendor1consent ){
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

            // Only one interests string passes here; for example "0100001011", accepted by
            // ConsentFunctions, returns false.
            if(  LegitimateInterests.equals("0100111011")  ){
                //do nothing here
            }else{
                return false ;
            }
            return  true ;
        }
    }


}
