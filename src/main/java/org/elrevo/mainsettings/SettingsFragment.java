/*
 * Displays the settings screen built from the preferences XML resource and, while the fragment is
 * resumed, listens for shared-preference changes. When a list preference changes, its summary is
 * updated to show the chosen entry. The listener is registered in onResume and removed in onPause,
 * so changes made while paused do not update any summary.
 */
package org.elrevo.mainsettings;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import org.elrevo.R;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        updatePreference(key);
        if (key.equals("activate_font_pref")) {

        }
    }

    private void updatePreference(final String key) {
        final Preference tp = findPreference(key);
        // findPreference returns null for a key not on this screen; instanceof is then false, so
        // other preference kinds and unknown keys are ignored.
        if (tp instanceof ListPreference) {
            final ListPreference updatedPreference = (ListPreference) tp;
            // getEntry gives the human-readable label of the selected item rather than its stored
            // value.
            tp.setSummary(updatedPreference.getEntry());
        }
    }

}
