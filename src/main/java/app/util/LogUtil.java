/*
 * Two static helpers: logError writes an error-level entry to the Android log, and getStoredValue
 * builds a string by passing a prefix through several suffix-appending calls.
 */
package app.util;

import android.util.Log;

import adapter.RecipeAdapter;
import nobel.marathirecipes.IndexScreen;
import nobel.marathirecipes.Recipe;

public class LogUtil {
    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    // Assembles a string from parts spread over several classes
    public static String getStoredValue() {
        String key = Recipe.getPrefix();
        // The calls run inside out: IndexScreen.addLmaSuffix first, then ToastUtil, then
        // PrefsUtil, then RecipeAdapter. Each part lands after the earlier ones, so reordering
        // them changes the result.
        return RecipeAdapter.appendPart(PrefsUtil.withIrecSuffix(ToastUtil.appendPart(IndexScreen.addLmaSuffix(key))));
    }
}
