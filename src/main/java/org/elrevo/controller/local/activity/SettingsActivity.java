/*
 * Shows the settings screen and places SettingsFragment into its container.
 */
package org.elrevo.controller.local.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.elrevo.R;
import org.elrevo.SettingsFragment;

/**
 * Hosts the settings under the toolbar that SettingsFragment looks up.
 */
public class SettingsActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		// Only on first creation; after recreation the fragment manager restores the fragment, and
		// adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsFragment()).commit();
		}
	}
}
