/*
 * Builds a Typeface from the font file bundled under assets, for views that must show Devanagari
 * text.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtil {
    /**
     * The Devanagari typeface in the app's assets.
     */
    public static Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Lohit-Marathi.ttf");
    }
}
