/*
 * Static helpers for user feedback: a short toast, handing text to another app through the system
 * share chooser, and one fixed-suffix step of a string chain.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the text as plain text through the share chooser.
     */
    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick the receiving app. Without it, a single default handler
        // could be used instead.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * One step of the chain in LogUtil.getStoredValue.
     */
    public static String appendPart(String input) {
        // Appends the fixed suffix. The input must not be null.
        return input.concat("rath");
    }
}
