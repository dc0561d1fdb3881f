/*
 * Base class for the screen tests under Robolectric. Each helper starts HomeScreen from the launch
 * intent, taps a button or row, and builds the next activity from the intent the tap recorded, so
 * extras travel exactly as in the app. Other helpers read row titles, drawable resource ids and
 * the database, and press back with checks on the resulting intent.
 */
package nobel.marathirecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the app as a user does, from the launcher screen through the screens that a tap opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenFlow {

    Context context = RuntimeEnvironment.getApplication();

    HomeScreen home() {
        // Builds HomeScreen with the launch intent the package manager reports, the same intent
        // the launcher would send.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(HomeScreen.class, launcher).setup().get();
    }

    /** The screen that the given one started last, built and shown. */
    <T extends Activity> T next(Activity from, Class<T> screen) {
        // Removes the oldest recorded started intent from the queue. It fails if that intent
        // targets another screen, before anything is built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    IndexScreen openList(String from) {
        HomeScreen home = home();
        // Any value other than "fav" presses the all-recipes button.
        home.findViewById(from.equals("fav") ? R.id.btn_fav : R.id.btn_all).performClick();
        return next(home, IndexScreen.class);
    }

    SubIndexScreen openCategory(IndexScreen index, int position) {
        tap(index.gridView, position);
        return next(index, SubIndexScreen.class);
    }

    DescScreen openRecipe(String from, int category, int position) {
        SubIndexScreen list = openCategory(openList(from), category);
        tap(list.listView, position);
        return next(list, DescScreen.class);
    }

    static void tap(AdapterView<?> view, int position) {
        // Builds a fresh row view and passes the position as both index and id, matching
        // RecipeAdapter, whose ids are positions.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    static List<String> titles(AdapterView<?> view) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++)
            titles.add(((TextView) view.getAdapter().getView(i, null, view).findViewById(R.id.row_title)).getText().toString());
        return titles;
    }

    /** The app's database, opened as the screens open it (after HomeScreen has started). */
    RecipeDatabase database() {
        // Each call opens a new RecipeDatabase on the app's copy, so changes made here are seen by
        // screens built afterwards.
        RecipeDatabase db = new RecipeDatabase(context);
        db.copyDatabaseIfMissing();
        db.openDatabase();
        return db;
    }

    /** Marks the recipes and their category as favourites, as DescScreen leaves them. */
    void favourite(int category, int... recipeIds) {
        // Starting HomeScreen first puts the app in the state that database() expects.
        home();
        RecipeDatabase db = database();
        // Marks the category once however many recipe ids are given. With none given, only the
        // category is marked.
        db.markCategoryFavorite(category);
        for (int id : recipeIds)
            db.markRecipeFavorite(id);
    }

    /** Presses back and returns the intent of the screen that it opens over the cleared stack. */
    static Intent back(Activity screen, Class<?> expected) {
        screen.onBackPressed();
        // Back must finish the current screen, not just start another one.
        assertTrue(screen.isFinishing());
        // peek leaves the intent queued, so a later next() can still build that screen.
        Intent intent = shadowOf(screen).peekNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return intent;
    }

    static int drawableId(Drawable drawable) {
        // Robolectric records the resource id a drawable was created from, so images can be
        // compared by id.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
