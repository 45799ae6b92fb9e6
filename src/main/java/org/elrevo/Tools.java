package org.elrevo;

import android.app.Activity;
import android.util.TypedValue;

public class Tools {

    /**
     * Colours the status bar with the theme's dark primary colour.
     */
    public static void systemBarLolipop(Activity activity) {
        TypedValue colorPrimaryDark = new TypedValue();
        if (activity.getTheme().resolveAttribute(R.attr.colorPrimaryDark, colorPrimaryDark, true)) {
            activity.getWindow().setStatusBarColor(colorPrimaryDark.data);
        }
    }
}
