/*
 * Checks the category grid and recipe lists as they appear from the launcher. It covers category
 * titles and images, the extras a category tap passes on, and that favourites mode keeps only
 * marked recipes and their categories. It also checks that RecipeDatabase.decodeText throws
 * IllegalArgumentException for text not in its encoded form.
 */
package nobel.marathirecipes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;

import java.util.List;

public class ListsTest extends ScreenFlow {

    @Test
    public void allGridShowsEveryCategoryDecoded() {
        IndexScreen index = openList("all");
        assertEquals(List.of("न्याहारी", "भाज्या", "गोड पदार्थ"), titles(index.gridView));
        // Builds the cell for position 2 straight from the adapter, because CategoryAdapter
        // resolves the drawable by name at that point.
        ImageView image = index.gridView.getAdapter().getView(2, null, index.gridView).findViewById(R.id.row_img);
        assertEquals(R.drawable.cat_god, drawableId(image.getDrawable()));
    }

    @Test
    public void categoryTapOpensItsRecipes() {
        IndexScreen index = openList("all");
        SubIndexScreen list = openCategory(index, 2);
        Intent intent = list.getIntent();
        // Grid position 2 carries category id 3, one above its index in this data.
        assertEquals(3, intent.getIntExtra("cat_id", 0));
        assertEquals("all", intent.getStringExtra("from"));
        assertEquals("गोड पदार्थ", list.titleView.getText().toString());
        assertEquals(List.of("पुरणपोळी", "शिरा", "बेसन लाडू"), titles(list.listView));
    }

    @Test
    public void favouritesShowOnlyMarkedRecipeAndCategory() {
        favourite(3, 7);

        IndexScreen index = openList("fav");
        assertEquals(List.of("गोड पदार्थ"), titles(index.gridView));
        SubIndexScreen list = openCategory(index, 0);
        // catId matches the single marked category, 3, even though it sits at grid position 0
        // here.
        assertEquals(3, list.catId);
        assertEquals(List.of("शिरा"), titles(list.listView));
    }

    @Test(expected = IllegalArgumentException.class)
    public void decodeTextRejectsPlainText() throws Exception {
        new RecipeDatabase(context).decodeText("Kande Pohe");
    }
}
