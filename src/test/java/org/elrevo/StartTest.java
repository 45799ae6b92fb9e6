/*
 * Builds MainMenu through Robolectric's full activity setup on a fixed 360 by 640 dp xhdpi screen
 * with native graphics, so the picture in target/main_menu.png always has the same size. Before
 * the activity starts, the test checks that Application's static context and its sp field are the
 * running application and that application's default shared preferences.
 */
package org.elrevo;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceManager;


import org.elrevo.controller.local.activity.MainMenu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as Android makes it: Application, then the launcher MainMenu. Also the README's
 * start command: it writes a picture of the main menu to target/main_menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void startsAtMainMenuWithItsFourButtons() throws Exception {
        Application application = (Application) RuntimeEnvironment.getApplication();
        assertSame(application, Application.getAppContext());
        assertSame(PreferenceManager.getDefaultSharedPreferences(application), Application.sp);
        // try-with-resources closes the controller, which ends the activity when the test is done.
        try (ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup()) {
            MainMenu mainMenu = controller.get();
            for (int button : new int[] {R.id.btnSingleplayer, R.id.btnSingleplayerContinue, R.id.btnManual, R.id.removeads}) {
                // isShown is true only if the button and every one of its ancestors are visible.
                assertTrue(mainMenu.findViewById(button).isShown());
            }
            Screens.shot(mainMenu, "main_menu");
        }
    }
}
