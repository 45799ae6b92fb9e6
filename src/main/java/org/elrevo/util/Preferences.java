/*
 * Static helpers that store and read int and boolean settings in one private SharedPreferences
 * file named by SHARED_PREFERENCES; each call opens that file by name through the given Context.
 */
package org.elrevo.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences implements ConstantsPrefs{

    public static void setSettingsToPreferences(Context context, String property, int number) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putInt(property, number);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
    }

    public static int getSettingsFromPreferences(Context context, String property) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Yields 0 when the property was never stored; a key stored as a boolean makes getInt
        // throw ClassCastException.
        return pref.getInt(property, 0);
    }

    public static void setSettingsToPreferences(Context context, String property, boolean number) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putBoolean(property, number);
        editor.apply();
    }

    /**
     * The int parameter is not read; it gives this boolean getter a signature distinct from the
     * int getter, so callers may pass any value.
     */
    public static boolean getSettingsFromPreferences(Context context, String property, int dummy) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Yields false when the property is absent.
        return pref.getBoolean(property, false);
    }
}
