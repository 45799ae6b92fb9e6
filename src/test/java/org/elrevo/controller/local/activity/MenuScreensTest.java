/*
 * Robolectric tests that start the main menu, trigger its manual button or one of its options-menu
 * items, and check which activity the resulting intent names. Each test then builds that activity
 * from the same intent and checks its content. All tests run on a simulated 360x640 dp xhdpi
 * screen with native graphics, so Screens.shot can capture each screen after its checks. The tests
 * share no state, and each builds its own MainMenu.
 */
package org.elrevo.controller.local.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.viewpager.widget.ViewPager;

import org.elrevo.R;
import org.elrevo.Screens;
import org.elrevo.SettingsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenuScreensTest {

    @Test
    public void theManualHasItsPagesAndTitles() throws Exception {
        MainMenu mainMenu = Robolectric.buildActivity(MainMenu.class).setup().get();
        mainMenu.findViewById(R.id.btnManual).performClick();
        // Robolectric only records the intent the menu asked to start and launches nothing, so the
        // next step builds the target activity by hand from this same intent.
        Intent intent = shadowOf(mainMenu).getNextStartedActivity();
        assertEquals(ManualActivity.class.getName(), intent.getComponent().getClassName());

        ManualActivity manual = Robolectric.buildActivity(ManualActivity.class, intent).setup().get();
        ViewPager pager = manual.findViewById(R.id.pager);
        String[] titles = manual.getResources().getStringArray(R.array.manual_titles);
        // The page count is fixed at 5, while the titles come from the resource array. The adapter
        // and the array must both agree with it for the title loop to pass.
        assertEquals(5, pager.getAdapter().getCount());
        for (int page = 0; page < titles.length; page++) {
            assertEquals(titles[page], pager.getAdapter().getPageTitle(page));
        }
        Screens.shot(manual, "manual");
    }

    @Test
    public void settingsShowTheChosenDifficultyAndTheBackArrowFinishes() throws Exception {
        MainMenu mainMenu = Robolectric.buildActivity(MainMenu.class).setup().get();
        shadowOf(mainMenu).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(mainMenu).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // The fragment is found through its container id and cast first. The next assertion
        // confirms it is the app's own SettingsFragment subclass.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        assertTrue(fragment instanceof SettingsFragment);
        ListPreference difficulty = fragment.findPreference("singleplayer_difficulty");
        // The summary must follow the stored list value. With no earlier choice it reads Easy, and
        // storing the entry value "2" must change it to Hard at once.
        assertEquals("Easy", difficulty.getSummary());
        difficulty.setValue("2");
        assertEquals("Hard", difficulty.getSummary());
        Screens.shot(settings, "settings");

        Toolbar toolbar = settings.findViewById(R.id.toolbar);
        assertEquals(settings.getString(R.string.settings), toolbar.getTitle());
        // The toolbar's back arrow has no id of its own, so every ImageButton child is clicked.
        // That click must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutShowsThePrivacyTextAndUpReturnsToMainMenu() throws Exception {
        MainMenu mainMenu = Robolectric.buildActivity(MainMenu.class).setup().get();
        shadowOf(mainMenu).clickMenuItem(R.id.action_about);
        Intent intent = shadowOf(mainMenu).getNextStartedActivity();
        assertEquals(AboutActivitynew.class.getName(), intent.getComponent().getClassName());

        ActivityController<AboutActivitynew> controller = Robolectric.buildActivity(AboutActivitynew.class, intent).setup();
        AboutActivitynew about = controller.get();
        WebView content = about.findViewById(R.id.content);
        // The shadow records the last loadDataWithBaseURL call, so this checks that the web view
        // was given exactly the privacy string resource.
        assertEquals(about.getString(R.string.datenschutz), shadowOf(content).getLastLoadDataWithBaseURL().data);
        assertTrue(((View) about.findViewById(R.id.iv_sobre_logo)).isShown());
        Screens.shot(about, "about");

        shadowOf(about).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(about).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), up.getComponent().getClassName());
        // The flags are compared with equals, so the up intent must carry FLAG_ACTIVITY_CLEAR_TOP
        // and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags());
    }
}
