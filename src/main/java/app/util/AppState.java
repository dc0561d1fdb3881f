/*
 * Static fields that screens share: the detail-screen text size, a reload flag, and the chosen
 * category's title and image.
 */
package app.util;

public class AppState {

    public static int textSize = 21;

    public static boolean reloadNeeded = false;

    public static String selectedCategoryName = "";

    public static String selectedTitle = "";

    public static String selectedCategoryImage = "";

}
