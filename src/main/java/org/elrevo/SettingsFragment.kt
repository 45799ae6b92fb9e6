/*
 * Shows the app's settings screen: it inflates the preference hierarchy from an XML resource,
 * makes the host activity's toolbar the action bar, and then gives it a title, a back icon that
 * closes the activity, and system bar styling through Tools. While the fragment is resumed it
 * listens for shared-preference changes. On resume and on each change it refreshes summaries so
 * that list preferences display their chosen entry. Registering in onResume and unregistering in
 * onPause confine those callbacks to the time the screen is in the foreground.
 */
package org.elrevo

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat

class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener{
    var smstomailactivated: CheckBoxPreference? = null
    var activate_font_pref: CheckBoxPreference? = null
    var activate_auto_link: CheckBoxPreference? = null
    var vibrate_pref: CheckBoxPreference? = null
    var activate_colors: CheckBoxPreference? = null
    var alarm_24hour: CheckBoxPreference? = null
    var activate_show_time: CheckBoxPreference? = null
    var activate_categories_start: CheckBoxPreference? = null
    var activate_first_letter_capital: CheckBoxPreference? = null
    var smssave_pref: CheckBoxPreference? = null
    var smsnotification_pref: CheckBoxPreference? = null
    var updatedate_pref: CheckBoxPreference? = null
    var smstomailstuff: PreferenceCategory? = null
    var gmailuser: EditTextPreference? = null
    var gmail_password: EditTextPreference? = null
    var gmail_toemail: EditTextPreference? = null
    var gmail_subject: EditTextPreference? = null
    var smstomail_keyword: EditTextPreference? = null
    var app_password: EditTextPreference? = null
    var key_username: EditTextPreference? = null
    var smssave_keyword: EditTextPreference? = null
    var pdf_ownerpassword: EditTextPreference? = null
    var pdf_userpassword: EditTextPreference? = null
    var pdf_fontzsize: EditTextPreference? = null
    var smssavenote: PreferenceCategory? = null
    var rateapp: Preference? = null
    var moreapps: Preference? = null
    var backup_pref: Preference? = null
    var buypro_pref: Preference? = null
    var image_pref: Preference? = null
    var reset_image_pref: Preference? = null
    var password_picturekey: Preference? = null
    var key_userpicture: Preference? = null
    var fontsize_pref: Preference? = null
    var ringtone_pref: Preference? = null
    var appshortcut_pref: Preference? = null
    var key_category: Preference? = null
    var pdf_papersize: Preference? = null
    var dialog: AlertDialog? = null
    var picture: String? = null
    var catnames: ArrayList<String> = ArrayList()
    var cs: List<CharSequence> = ArrayList()
    var bitmap: Bitmap? = null

    private var toolbar: Toolbar? = null
    private var head_image: LinearLayout? = null

    var selecteditem: Long = 0
    var papersizeselected: Int = 0
    var preferencepurchase: Preference? = null

    /**
     * Runs before onActivityCreated, so the toolbar field is already assigned when the title and
     * navigation code below read it.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.settings, rootKey)

        // update actionbar =====
        toolbar = activity?.findViewById(R.id.toolbar) as Toolbar
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
    }

    /**
     * Each try block catches NullPointerException, so if the toolbar or its lookup is null, the
     * title or back navigation is left unset and the screen still opens.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try{
            toolbar!!.title = resources.getString(R.string.settings)
        }catch (e: NullPointerException){}

        // back navigation
        try{
            toolbar!!.navigationIcon = ContextCompat.getDrawable(requireActivity(),R.drawable.ic_action_back)
            // Tapping the back icon finishes the whole host activity rather than popping this
            // fragment.
            toolbar!!.setNavigationOnClickListener{activity?.finish()}
        }catch (e: NullPointerException){}

        Tools.systemBarLolipop(activity)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The listener is registered before the sweep, and the sweep also refreshes summaries for
     * values that changed while the fragment was paused and not listening.
     */
    override fun onResume() {
        super.onResume()
        // Set up a listener whenever a key changes
        preferenceScreen.sharedPreferences
            .registerOnSharedPreferenceChangeListener(this)

        updatePreferences()
    }

    override fun onPause() {
        super.onPause()
        // Unregister the listener
        preferenceScreen.sharedPreferences
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Called for every changed key, including keys this screen does not hold; updatePreference
     * ignores those.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        updatePreference(key)
    }

    /**
     * A list preference shows its chosen entry as its summary.
     */
    private fun updatePreference(key: String) {
        // findPreference gives null when no preference on this screen has the key, and the
        // is-check below is false for null, so nothing happens.
        val preference = findPreference<Preference>(key)
        if (preference is ListPreference) {
            // entry is the label whose position matches the stored value; for example, entryValues
            // "0","1" with entries "Small","Large" and a stored "1" yield the summary "Large".
            preference.summary = preference.entry
        }
    }

    private fun updatePreferences() {
        // Visits only the screen's direct children, so a ListPreference inside a
        // PreferenceCategory is not reached here; only the category itself is passed, and it is
        // not a ListPreference.
        for (i in 0 until preferenceScreen.preferenceCount) {
            updatePreference(preferenceScreen.getPreference(i).key)
        }
    }

    /**
     * Companion members belong to the class rather than to an instance, so avatarURI and
     * SHOW_DIALOG are shared by every instance of this fragment and can be reassigned from
     * elsewhere.
     */
    companion object{
        var avatarURI : Uri? = null
        private const val PRODUCT_ID_BOUGHT = "item_1_bought"
        var SHOW_DIALOG = "show_dialog"
        private const val REQUEST_SMS = 11
        private const val RESULT_LOAD_IMAGE = 1
        private const val RESULT_LOAD_PASSWORD_IMAGE = 11
        private const val RESULT_LOAD_USER_IMAGE = 12
    }
}
