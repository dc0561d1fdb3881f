/*
 * Helper that each screen owns. It wraps starting and finishing activities for that screen and
 * writes one log line per lifecycle event, tagged with the screen's name and numeric id. The
 * screen must forward its own onResume, onPause and onDestroy calls for those lines to appear.
 */
package tracking;

import android.app.Activity;
import android.content.Intent;

import app.util.LogUtil;

/**
 * Moves a screen on and back, and records in the log when it is shown, left and closed.
 */
public class ScreenTracker {

    /**
     * Ids for the six list and detail screens, split by whether they were reached from all recipes
     * or from favourites. Here they appear only in the log text.
     */
    public static final int ALL_INDEX = 1;
    public static final int FAV_INDEX = 2;
    public static final int ALL_SUB_INDEX = 3;
    public static final int FAV_SUB_INDEX = 4;
    public static final int ALL_DESC = 5;
    public static final int FAV_DESC = 6;

    Activity activity;
    String screenName;
    int screen;

    public ScreenTracker(Activity activity, String screenName, int screen) {
        this.activity = activity;
        this.screenName = screenName;
        this.screen = screen;
    }

    /**
     * Opens the given screen over the current one.
     */
    public void navigate(Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Returns to the given screen, closing the screens above it and this one, so that it is
     * created again and reads its list afresh.
     */
    public void navigateBack(Intent intent) {
        // CLEAR_TOP finishes every activity above the target when the target is already in the
        // task. Finishing this screen as well also covers the case where the target was not below
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public void onResume() {
        log("shown");
    }

    public void onPause() {
        log("left");
    }

    public void onDestroy() {
        log("closed");
    }

    void log(String event) {
        // Produces lines such as "FavIndexScreen (2) shown" under the ScreenTracker tag.
        LogUtil.logError("ScreenTracker", screenName + " (" + screen + ") " + event);
    }
}
