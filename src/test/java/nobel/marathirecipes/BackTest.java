/*
 * Drives DescScreen's back button from each starting state. It checks which screen reopens, the
 * extras passed to it and what the favourites hold afterwards. Each test sets favourites through
 * ScreenFlow.favourite, opens a recipe, toggles its favourite button once and then presses back.
 */
package nobel.marathirecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

/**
 * Each branch of DescScreen.onBackPressed, reached from the launcher.
 */
public class BackTest extends ScreenFlow {

    @Test
    public void allModeReturnsToCategoryAndMarksIt() {
        DescScreen desc = openRecipe("all", 1, 1);
        // Nothing is marked beforehand, so this click marks the recipe and its category, which is
        // id 2 at grid position 1.
        desc.favButton.performClick();
        Intent intent = back(desc, SubIndexScreen.class);
        assertEquals("all", intent.getStringExtra("from"));
        assertEquals(2, intent.getIntExtra("cat_id", 0));
        assertTrue(database().hasFavCategory());
    }

    @Test
    public void favModeReturnsToCategoryWhileItHasFavourites() {
        favourite(1, 1, 3);
        DescScreen desc = openRecipe("fav", 0, 0);
        // Unmarks recipe 1 and leaves recipe 3 marked in category 1, so the category survives and
        // back returns to its list.
        desc.favButton.performClick();
        Intent intent = back(desc, SubIndexScreen.class);
        assertEquals("fav", intent.getStringExtra("from"));
        assertEquals(1, intent.getIntExtra("cat_id", 0));
        assertTrue(database().hasFavCategory());
    }

    @Test
    public void favModeReturnsToCategoriesWhenCategoryHasNoneLeft() throws Exception {
        favourite(1, 1);
        favourite(2, 5);
        DescScreen desc = openRecipe("fav", 0, 0);
        // Unmarks category 1's only favourite, so that category drops out and only category 2
        // remains.
        desc.favButton.performClick();
        Intent intent = back(desc, IndexScreen.class);
        assertEquals("fav", intent.getStringExtra("from"));
        assertEquals(1, database().getFavCategories().size());
        assertEquals(2, database().getFavCategories().get(0).getCatId());
    }

    @Test
    public void favModeReturnsHomeWhenNoFavouritesLeft() {
        favourite(3, 8);
        DescScreen desc = openRecipe("fav", 0, 0);
        // Removes the last favourite anywhere, leaving no favourites list to return to.
        desc.favButton.performClick();
        back(desc, HomeScreen.class);
        assertFalse(database().hasFavCategory());
    }
}
