/*
 * Builds the launcher screen and wires its buttons to the other screens. The new-game button shows
 * an interstitial, if one is held, before starting the singleplayer settings screen, and continue
 * opens the play screen with EXTRA_CONTINUE set. Banner and interstitial are prepared here only
 * when the consent check reports ads as serving, and both are skipped once premium is bought. Each
 * time the screen resumes, the continue button is enabled or disabled from the saved game.
 */
package org.elrevo.controller.local.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.elrevo.R;
import org.elrevo.configs.FileDirectories;
import org.elrevo.constentstuff.CheckConsent;
import org.elrevo.databinding.MainMenuBinding;
import org.elrevo.model.game.SingleplayerGame;
import org.elrevo.premiumversion.PurchaseMainActivity;
import org.elrevo.util.ConstantsPrefs;
import org.elrevo.utilskotlin.Prefs;

/**
 * The launcher: new game, continue, manual and premium, a menu with settings, about and privacy,
 * and the ads that the consent check allows.
 */
public class MainMenu extends AppCompatActivity {

	private MainMenuBinding binding;
	private CheckConsent checkConsent;
	private Prefs prefs;
	/**
	 * Null until an interstitial has loaded, and null again after a load fails; the new-game
	 * button checks it before showing.
	 */
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = MainMenuBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setSupportActionBar(binding.toolbar);
		prefs = new Prefs(this);

		binding.btnSingleplayer.setOnClickListener(v -> {
			if (interstitialAd != null) {
				interstitialAd.show(this);
			}
			startActivity(new Intent(this, SingleplayerSettingsActivity.class));
		});
		binding.btnSingleplayerContinue.setOnClickListener(v -> startActivity(
				new Intent(this, SudokuActivity.class).putExtra(SudokuActivity.EXTRA_CONTINUE, true)));
		binding.btnManual.setOnClickListener(v -> startActivity(new Intent(this, ManualActivity.class)));
		binding.removeads.setOnClickListener(v -> startActivity(new Intent(this, PurchaseMainActivity.class)));

		// Ads already allowed (consent not required, or given before) are prepared at once;
		// otherwise the consent form's dismissal prepares them.
		checkConsent = new CheckConsent(this);
		// Read before initConsentCheck runs, so the decision uses the consent state known when the
		// screen is created.
		boolean adsAreServing = checkConsent.AdsAreServing();
		checkConsent.initConsentCheck();
		if (adsAreServing) {
			prepareAdmobBanner();
			prepareinterstitial();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each return to this screen, after the play screen has saved its game in onPause,
		// so the button follows the latest save; a missing or unreadable save, or a solved game,
		// disables it.
		SingleplayerGame savedGame = SudokuActivity.loadGame(this);
		binding.btnSingleplayerContinue.setEnabled(savedGame != null && !savedGame.isSolved());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_settings) {
			startActivity(new Intent(this, SettingsActivity.class));
		} else if (item.getItemId() == R.id.action_about) {
			startActivity(new Intent(this, AboutActivitynew.class));
		} else if (item.getItemId() == R.id.action_privacy) {
			checkConsent.loadFormoptionsfromUserlink();
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Puts a banner into ad_view_container and loads it, unless premium was bought.
	 */
	public void prepareAdmobBanner() {
		if (prefs.isPurchased()) {
			return;
		}
		AdView adView = new AdView(this);
		adView.setAdUnitId(ConstantsPrefs.AD_UNIT_ID);
		adView.setAdSize(AdSize.BANNER);
		// Clears the container first, so a repeated call leaves one banner instead of two.
		binding.adViewContainer.removeAllViews();
		binding.adViewContainer.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Loads an interstitial, shown when a new game is chosen, unless premium was bought.
	 */
	public void prepareinterstitial() {
		if (prefs.isPurchased()) {
			return;
		}
		// Loading is asynchronous: until onAdLoaded runs, interstitialAd stays null and the
		// new-game button starts the settings screen without an ad.
		InterstitialAd.load(this, ConstantsPrefs.AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd ad) {
				interstitialAd = ad;
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				interstitialAd = null;
				Log.e(FileDirectories.INSTANCE.getAPPTAG(), "No interstitial: " + loadAdError.getMessage());
			}
		});
	}
}
