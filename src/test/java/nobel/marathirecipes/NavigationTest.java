/*
 * Checks the paths between screens. Both home buttons open IndexScreen with the right source and
 * title, back from a list reopens its parent over a cleared stack, and the screen tracker logs
 * each lifecycle step in order.
 */
package nobel.marathirecipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class NavigationTest extends ScreenFlow {

    @Test
    public void launcherOpensHomeAndBothLists() {
        IndexScreen all = openList("all");
        assertEquals("all", all.source);
        assertEquals(context.getString(R.string.recipes), all.titleView.getText().toString());
        assertEquals(3, all.gridView.getAdapter().getCount());

        IndexScreen fav = openList("fav");
        assertEquals("fav", fav.source);
        assertEquals(context.getString(R.string.fav_recipe), fav.titleView.getText().toString());
        // A fresh database has no favourites marked, so the favourites grid starts empty.
        assertEquals(0, fav.gridView.getAdapter().getCount());
    }

    @Test
    public void listBacksOpenTheirParents() {
        SubIndexScreen list = openCategory(openList("all"), 1);
        assertEquals("all", back(list, IndexScreen.class).getStringExtra("from"));
        // Builds a new IndexScreen from the intent the back press started, then backs out of it to
        // HomeScreen.
        back(next(list, IndexScreen.class), HomeScreen.class);
    }

    @Test
    public void trackerLogsWhatTheScreenDoes() {
        HomeScreen home = home();
        home.findViewById(R.id.btn_fav).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Clears earlier log lines, so only entries from this IndexScreen onward are counted.
        ShadowLog.clear();
        ActivityController<IndexScreen> index = Robolectric.buildActivity(IndexScreen.class, intent).setup();
        index.pause().destroy();

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ScreenTracker"))
            logged.add(item.msg);
        // Favourites mode names the screen FavIndexScreen with id FAV_INDEX, giving lines such as
        // "FavIndexScreen (2) shown".
        String name = "FavIndexScreen (" + tracking.ScreenTracker.FAV_INDEX + ") ";
        assertEquals(List.of(name + "shown", name + "left", name + "closed"), logged);
    }
}
