/*
 * Reads an integer from the app's default SharedPreferences, and appends a fixed suffix as one
 * link in LogUtil.getStoredValue's chain.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsUtil {
    public static Integer getIntPreference(Context context, String key, Integer defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns defaultValue when the key is absent. The Integer is unboxed for getInt, so a
        // null defaultValue throws NullPointerException.
        return prefs.getInt(key, defaultValue);
    }

    public static String withIrecSuffix(String input) {
        return input.concat("irec");
    }
}
