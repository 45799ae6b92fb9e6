/*
 * Checks rules of Application's static settings and helpers, and of Preferences, under Robolectric
 * with the test application as context. Each test covers one rule and asserts on plain values:
 * defaults, rounding, lengths, identity, and the exception thrown for a wrongly typed read.
 */
package org.elrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.elrevo.util.Preferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ApplicationRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fontSizeIsKeptOnlyWhenPositiveAndSortsDefaultToOne() {
        // 18 is the starting font size. After 18.5 is set, both 0 and a negative value are
        // ignored, so 18.5 stays.
        assertEquals(18f, Application.getFontSize(), 0f);
        Application.setFontSize(18.5f);
        Application.setFontSize(0f);
        Application.setFontSize(-3f);
        assertEquals(18.5f, Application.getFontSize(), 0f);

        assertEquals(1, Application.getDefaultSort());
        assertEquals(1, Application.getDefaultSortCategory());
        // Setting the sort changes only getDefaultSort; the category stays at its default of 1.
        Application.setDefaultSort(3);
        assertEquals(3, Application.getDefaultSort());
        assertEquals(1, Application.getDefaultSortCategory());
    }

    @Test
    public void copyFileCopiesAndFailsOnAMissingSource() throws Exception {
        File in = new File(context.getFilesDir(), "in.txt");
        File out = new File(context.getFilesDir(), "out.txt");
        byte[] content = new byte[3000];
        Files.write(in.toPath(), content);
        // out already holds 14 bytes, so a length of exactly 3000 after the copy shows that the
        // old content was replaced, not appended to.
        Files.write(out.toPath(), "old and longer".getBytes(StandardCharsets.UTF_8));

        assertTrue(Application.copyFile(in.getPath(), out.getPath()));
        assertEquals(3000, Files.readAllBytes(out.toPath()).length);
        // A missing source makes copyFile return false instead of throwing.
        assertFalse(Application.copyFile(new File(context.getFilesDir(), "missing").getPath(), out.getPath()));
    }

    @Test
    public void drawableToBitmapHandsBackABitmapDrawablesOwnBitmapAndRendersOthers() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // assertSame shows that a BitmapDrawable's own Bitmap comes back, not a new one.
        assertSame(bitmap, Application.drawableToBitmap(new BitmapDrawable(context.getResources(), bitmap)));

        ShapeDrawable shape = new ShapeDrawable();
        shape.setIntrinsicWidth(5);
        shape.setIntrinsicHeight(4);
        // A ShapeDrawable holds no bitmap, so it is rendered at its intrinsic size of 5 by 4.
        Bitmap rendered = Application.drawableToBitmap(shape);
        assertEquals(5, rendered.getWidth());
        assertEquals(4, rendered.getHeight());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpToPxRoundsToTheNearestPixel() {
        Application application = (Application) context;
        // hdpi has a density of 1.5: 3 dp is 4.5 px, which rounds to 5, and 8 dp is exactly 12.
        assertEquals(5, application.dpToPx(3));
        assertEquals(12, application.dpToPx(8));
    }

    @Test
    public void preferencesKeepIntsAndBooleansWithTheirDefaults() {
        assertEquals(0, Preferences.getSettingsFromPreferences(context, "count"));
        assertFalse(Preferences.getSettingsFromPreferences(context, "flag", 0));
        Preferences.setSettingsToPreferences(context, "count", 7);
        Preferences.setSettingsToPreferences(context, "flag", true);
        assertEquals(7, Preferences.getSettingsFromPreferences(context, "count"));
        assertTrue(Preferences.getSettingsFromPreferences(context, "flag", 0));
        try {
            // Reading the boolean key through the two-argument form, which returns an int, must
            // throw ClassCastException.
            Preferences.getSettingsFromPreferences(context, "flag");
            throw new AssertionError("a boolean read as an int");
        } catch (ClassCastException expected) {
            // as its comment says
        }
    }
}
