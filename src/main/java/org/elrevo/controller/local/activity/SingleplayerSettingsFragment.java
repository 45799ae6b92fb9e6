package org.elrevo.controller.local.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import org.elrevo.R;

public class SingleplayerSettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
  
  protected SharedPreferences preferences;
  
  private Toolbar toolbar;
  private Button btnStart;
  
  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Load the preferences from an XML resource
    setPreferencesFromResource(R.xml.singleplayer_preferences, rootKey);
    
    preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    
    
    //Setting up the field size setting
    ListPreference lstFieldSize = findPreference("singleplayer_field_size");
    // Shows the stored choice as the summary when the screen opens, because the listener below
    // only runs on later changes.
    lstFieldSize.setSummary(lstFieldSize.getEntry());
      
    //  Attaching a listener to listen for changes on the fieldsize
    lstFieldSize.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
      @Override
      public boolean onPreferenceChange(Preference preference, Object newValue){
        if(newValue instanceof String){
          int parsedValue = Integer.parseInt((String)newValue);
          // A field size of 9 is the first entry, any other size the second
          parsedValue = (parsedValue == 9) ? 0 : 1;
          // Only 9 maps to index 0, and every other size maps to index 1, so the entries array
          // must list the 9 size first.
          preference.setSummary(((ListPreference)preference).getEntries()[parsedValue]);
        }
        // Returning true lets the new value be saved. The summary is updated either way.
        return true;
      }
    });
    
    //Setting up the difficulty setting
    ListPreference lstDifficulty = findPreference("singleplayer_difficulty");
    lstDifficulty.setSummary(lstDifficulty.getEntry());
    
    //  Attaching a listener to listen for changes on the difficulty
    lstDifficulty.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
      @Override
      public boolean onPreferenceChange(Preference preference, Object newValue){
        if(newValue instanceof String){
          int parsedValue = Integer.parseInt((String)newValue);
          // The stored value is used directly as the entry index, so difficulty values must start
          // at 0 and follow entry order. A value out of range throws.
          preference.setSummary(((ListPreference)preference).getEntries()[parsedValue]);
        }
        return true;
      }
    });
  }
  
  /**
   * Nothing happens here, because both summaries are kept current by the listeners above.
   */
  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key){
  }
}
