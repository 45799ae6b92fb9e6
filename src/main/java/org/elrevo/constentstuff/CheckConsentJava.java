/*
 * Runs the UMP consent flow for the main menu activity and decides, from the IABTCF strings stored
 * in default shared preferences, whether ads may be served. initConsentCheck requests a consent
 * info update, and its success path calls loadForm. loadForm shows the form only while status is
 * REQUIRED; after each dismissal it starts the banner and interstitial on the MainMenu when
 * AdsAreServing passes, then loads the form again. loadFormoptionsfromUserlink is the
 * user-triggered entry that shows the form whenever consent is not NOT_REQUIRED. The preference
 * strings are cached in fields and re-read before each decision.
 */
package org.elrevo.constentstuff;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.elrevo.configs.FileDirectories;
import org.elrevo.controller.local.activity.MainMenu;

public class CheckConsentJava {
    //ref to mainactivity
    private Activity mActivity;
    private ConsentForm consentForm ;
    private ConsentInformation consentInformation ;
    private String CONSENTSTUFF = "Consentstuff";
    private String consinfosaved, LegitimateInterests;
    private SharedPreferences preferences;
    SharedPreferences.Editor editor ;
    private String vendorconsent;

    /**
     * Keeps the activity for showing forms and for the MainMenu casts in the dismissal callbacks,
     * so it must be a MainMenu instance by the time a form is dismissed. The four IABTCF values
     * are read and logged once here; a missing purpose-consents key defaults to "0", the others to
     * empty.
     */
    public CheckConsentJava(Activity mainmenuactivity) {
        mActivity = mainmenuactivity;
        consentInformation = UserMessagingPlatform.getConsentInformation(mActivity);
        preferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        editor =  preferences.edit();
        consinfosaved = preferences.getString("IABTCF_PurposeConsents","0" );
        LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests","");
        vendorconsent = preferences.getString("IABTCF_VendorConsents", "");
        String vendorInterests = preferences.getString("IABTCF_VendorLegitimateInterests", "");
        Log.e(CONSENTSTUFF, " IABTCF_PurposeConsents consinfo is " + consinfosaved);
        Log.e(CONSENTSTUFF, " IABTCF_PurposeLegitimateInterests consinfo interests is " + LegitimateInterests);
        Log.e(CONSENTSTUFF, " IABTCF_VendorConsents vendor consent is " + vendorconsent);
        Log.e(CONSENTSTUFF, " IABTCF_VendorLegitimateInterests vendor consent is " + vendorInterests);
    }

    /**
     * Entry point of the automatic flow. The status and type logged below are read before the
     * update request, so they show what the SDK held before this call.
     */
    public void initConsentCheck() {
        // Every request marks the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        int constatus =  consentInformation.getConsentStatus();
        Log.e(CONSENTSTUFF, " Consent Status is " + constatus);
        int constype =  consentInformation.getConsentType();
        // Types 0, 1 and 2 are logged with their labels; any other value falls through without
        // logging.
        switch (constype){
            case 0:{
                Log.e(CONSENTSTUFF, " Consent type is unknown and cons nr is "+constatus);
                break ;
            }
            case 1:{
                Log.e(CONSENTSTUFF, " Consent type is non personalized and cons nr is "+constatus);
                break ;
            }
            case 2:{
                Log.e(CONSENTSTUFF, " Consent type is personalized and cons nr is "+constatus);
                break ;
            }
        }
        // The update runs asynchronously and only its success path continues, into loadForm, and
        // only when a form is available; a failed update ends the flow here.
        consentInformation.requestConsentInfoUpdate(mActivity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        if(consentInformation.isConsentFormAvailable()){
                            loadForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                    }
                });

    }

    /**
     * Loads a fresh form on each call and shows it only while status is REQUIRED, so a form loaded
     * after consent is OBTAINED or NOT_REQUIRED is dropped without being shown.
     */
    public void loadForm(){
        UserMessagingPlatform.loadConsentForm(mActivity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm form) {
                        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            form.show(mActivity,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            // Ads are started only after dismissal and only if
                                            // AdsAreServing approves the stored strings; the casts
                                            // need mActivity to be a MainMenu.
                                            if(AdsAreServing()) {
                                                ((MainMenu) mActivity).prepareAdmobBanner();
                                                ((MainMenu) mActivity).prepareinterstitial();
                                            }
                                            if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED){
                                                Log.e(FileDirectories.INSTANCE.getAPPTAG() , "Consentstatus is obtained " );
                                            }
                                            Log.e(CONSENTSTUFF , " Consent form dissmissed callback");
                                            // Re-read after dismissal so the logged value reflects
                                            // any choice the form saved.
                                            consinfosaved = preferences.getString("IABTCF_PurposeConsents","0" );
                                            Log.e(CONSENTSTUFF , "The saved IABTCF_PurposeConsents is " + consinfosaved);
                                            // Loading again closes the loop: if status is still
                                            // REQUIRED the form reappears, otherwise the next load
                                            // ends without showing anything, which stops the
                                            // cycle.
                                            loadForm();
                                        }
                                    }
                            );
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );
    }

    /**
     * Uses consent status as the region test: only NOT_REQUIRED gives false, so UNKNOWN, for
     * example before any update has completed, reports true.
     */
    public Boolean IsUserinEurope(){
        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED){
            return false ;
        }else{
            return true ;
        }
    }

    /**
     * Refreshes the cached vendorconsent and consinfosaved fields from preferences, and only when
     * consent may be needed; with status NOT_REQUIRED nothing changes.
     */
    public void CheckAdservingCustomDialog(){
        if(consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            Boolean vendoronline = false ;
            vendorconsent = preferences.getString("IABTCF_VendorConsents", "");
            vendoronline = vendorconsent.contains("1");
            consinfosaved = preferences.getString("IABTCF_PurposeConsents","0" );
        }
    }


    /**
     * Returns true at once when status is NOT_REQUIRED. Otherwise three checks must all pass:
     * purpose consents equal one of the listed strings exactly, vendor consents contain a '1'
     * anywhere, and purpose legitimate interests equal one of two strings. Example: purpose
     * "1011", vendor "0001", interests "0100001011" gives true; the same with interests empty
     * gives false. A missing purpose key reads as "0" and so takes the default branch.
     */
    public Boolean AdsAreServing(){
        vendorconsent = preferences.getString("IABTCF_VendorConsents", "");
        LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests","");
        int cstat =  consentInformation.getConsentStatus() ;
        if(cstat == ConsentInformation.ConsentStatus.NOT_REQUIRED){
            //consent not required, ads are on
            return  true ;
        }else {
            //not NOT_REQUIRED status, check vendorconsent status
            Boolean vendor1consent = vendorconsent.contains("1");
            //but also check consinfo status, here:
            consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0");
            // these are the consinfo strings that serve ads:
            switch (consinfosaved) {
                // Whole-string matches, so a listed string with one extra digit fails; "1" is
                // accepted here but not in ConsentFunctions or ConsentFunctionsAlt.
                case "11":
                case "1":
                case "1111111011":
                case "1111001011":
                case "1111001001":
                case "1011":
                case "1000001011":
                case "1100001011":{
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

            // Reached only after a listed purpose string and a vendor '1'; the
            // legitimate-interests string is the last gate.
            if(    LegitimateInterests.equals("0100111011") ||  LegitimateInterests.equals("0100001011") ){
                //do nothing here
            }else{
                return false ;
            }
            return  true ;
        }

    }


    /**
     * User-triggered reopening: unlike loadForm, it shows the form for any status except
     * NOT_REQUIRED, so a user who already gave consent can change it. Ad setup on dismissal
     * matches loadForm, and the follow-up loadForm call shows the form again only if status is
     * REQUIRED.
     */
    public void loadFormoptionsfromUserlink(){
        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED){
            //nothing to do
            return ;
        }

        //listener when user clicks button in privacy view
        UserMessagingPlatform.loadConsentForm(mActivity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm form) {
                        form.show(mActivity,
                                new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                        if(AdsAreServing()) {
                                            //init only if ads are serving
                                            ((MainMenu) mActivity).prepareAdmobBanner();
                                            ((MainMenu) mActivity).prepareinterstitial();
                                        }
                                        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED){
                                            Log.e(FileDirectories.INSTANCE.getAPPTAG() , "Consentstatus is obtained " );
                                        }
                                        Log.e(CONSENTSTUFF , " Consent form user reload dissmissed callback");
                                        loadForm();
                                    }
                                }
                        );
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );
    }

}
