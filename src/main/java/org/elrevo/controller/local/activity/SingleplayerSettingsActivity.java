/*
 * Lets the player pick field size and difficulty through SingleplayerSettingsFragment. On Start,
 * it reads both choices from the default shared preferences and passes them to the play screen as
 * extras.
 */
package org.elrevo.controller.local.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import org.elrevo.R;

/**
 * Hosts SingleplayerSettingsFragment; Start opens the play screen with the chosen field size and
 * difficulty.
 */
public class SingleplayerSettingsActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_singleplayer_settings);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.singleplayer);
		setSupportActionBar(toolbar);
		// Skipped after recreation, when the restored fragment is already in place.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new SingleplayerSettingsFragment()).commit();
		}
		findViewById(R.id.btnStart).setOnClickListener(v -> {
			// Read at click time so the latest choice applies. Both values are stored as strings;
			// when unset they default to size 9 and difficulty index 0, and a non-numeric string
			// throws NumberFormatException.
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
			startActivity(new Intent(this, SudokuActivity.class)
					.putExtra(SudokuActivity.EXTRA_SIZE, Integer.parseInt(preferences.getString("singleplayer_field_size", "9")))
					.putExtra(SudokuActivity.EXTRA_DIFFICULTY, Integer.parseInt(preferences.getString("singleplayer_difficulty", "0"))));
		});
	}
}
