/*
 * Checks the recipe detail screen opened through the real launcher path. It covers the title and
 * both text blocks with their line breaks, the labels and starting text size, and moving between
 * recipes until the end buttons change image. It also covers the favourite toggle writing to the
 * database, the zoom limits and the text handed to the share chooser.
 */
package nobel.marathirecipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DescScreenTest extends ScreenFlow {

    @Test
    public void showsRecipeWithLineBreaks() {
        DescScreen desc = openRecipe("all", 0, 0);
        assertEquals("कांदे पोहे", desc.toolbarLayout.getTitle().toString());
        assertEquals("२ वाट्या जाड पोहे\n१ कांदा\n२ हिरव्या मिरच्या\nमोहरी, हळद, मीठ", desc.sahityaText.getText().toString());
        assertEquals("पोहे धुवून निथळत ठेवा.\nतेलात मोहरी, मिरची व कांदा परता.\nहळद, मीठ व पोहे घालून वाफ काढा.",
                desc.krutiText.getText().toString());
        assertEquals(context.getString(R.string.sahitya), desc.sahityaLabel.getText().toString());
        // Text size is held in pixels, and dividing by scaledDensity gives the starting size of
        // 21sp.
        assertEquals(21, desc.krutiText.getTextSize() / desc.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }

    @Test
    public void nextAndPrevStopAtEitherEnd() {
        // Grid position 1 is भाज्या, whose two recipes are पिठले and then भरली वांगी. Position 0
        // is therefore the first one, and prev has nowhere to go.
        DescScreen desc = openRecipe("all", 1, 0);
        desc.prevButton.performClick();
        assertEquals(context.getString(R.string.first_recipe), ShadowToast.getTextOfLatestToast());
        // At the first recipe the prev button shows prev0. It shows prev again once a move leaves
        // the first recipe.
        assertEquals(R.drawable.prev0, drawableId(desc.prevButton.getDrawable()));

        desc.nextButton.performClick();
        assertEquals("भरली वांगी", desc.toolbarLayout.getTitle().toString());
        assertEquals(R.drawable.prev, drawableId(desc.prevButton.getDrawable()));
        desc.nextButton.performClick();
        assertEquals(context.getString(R.string.last_recipe), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.next0, drawableId(desc.nextButton.getDrawable()));

        desc.prevButton.performClick();
        assertEquals("पिठले", desc.toolbarLayout.getTitle().toString());
        assertEquals(R.drawable.next, drawableId(desc.nextButton.getDrawable()));
    }

    @Test
    public void favouritesListFollowsRecipesUnfavourited() {
        // Marks recipes 6 and 7 in category 3, so in fav mode this list holds just these two.
        favourite(3, 6, 7);
        DescScreen desc = openRecipe("fav", 0, 0);
        // Unmarks recipe 6. The moves below show that the list was rebuilt without it, because
        // prev from शिरा finds nothing before it.
        desc.favButton.performClick();

        desc.nextButton.performClick();
        assertEquals("शिरा", desc.toolbarLayout.getTitle().toString());
        desc.prevButton.performClick();
        assertEquals("शिरा", desc.toolbarLayout.getTitle().toString());
        assertEquals(context.getString(R.string.first_recipe), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteButtonTogglesTheDatabase() throws Exception {
        // Grid position 2, list position 1 is recipe 7, शिरा. It starts unmarked and shows fav1.
        DescScreen desc = openRecipe("all", 2, 1);
        assertEquals(R.drawable.fav1, drawableId(desc.favButton.getDrawable()));

        desc.favButton.performClick();
        assertEquals(1, database().getRecipe(7).getFav());
        assertEquals(context.getString(R.string.fav_set), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav0, drawableId(desc.favButton.getDrawable()));

        desc.favButton.performClick();
        assertEquals(0, database().getRecipe(7).getFav());
        assertEquals(context.getString(R.string.fav_remove), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav1, drawableId(desc.favButton.getDrawable()));
    }

    @Test
    public void zoomStopsAt31And19() {
        DescScreen desc = openRecipe("all", 0, 1);
        float density = desc.getResources().getDisplayMetrics().scaledDensity;
        // Enough clicks to reach the upper limit. The size must then read 31sp and the zoom-in
        // button must show zoomin0.
        for (int i = 0; i < 6; i++)
            desc.zoomInView.performClick();
        assertEquals(31, desc.sahityaText.getTextSize() / density, 0.01);
        assertEquals(R.drawable.zoomin0, drawableId(desc.zoomInView.getDrawable()));

        // Seven clicks bring it down to the 19sp floor. The label is checked here, which shows
        // that zoom resizes the headings too, and leaving the top restores zoomin.
        for (int i = 0; i < 7; i++)
            desc.zoomOutView.performClick();
        assertEquals(19, desc.sahityaLabel.getTextSize() / density, 0.01);
        assertEquals(R.drawable.zoomout0, drawableId(desc.zoomOutView.getDrawable()));
        assertEquals(R.drawable.zoomin, drawableId(desc.zoomInView.getDrawable()));
    }

    @Test
    public void shareSendsTitleIngredientsAndMethod() {
        DescScreen desc = openRecipe("all", 1, 0);
        desc.shareView.performClick();
        // Sharing goes through a chooser, so the send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(desc).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The expected text is the title, a blank line, the ingredients, a blank line and the
        // method, with no trailing newline.
        assertEquals("पिठले\n\n१ वाटी बेसन\n१ कांदा\nलसूण, मिरची, मीठ\n\n"
                + "फोडणीत कांदा, लसूण व मिरची परता.\nपाण्यात कालवलेले बेसन घालून घट्ट होईपर्यंत शिजवा.",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
