/*
 * Shows one recipe from a category: title, header image, ingredients text, method text and a
 * favourite button. onCreate copies and opens the database and reads the "from", "id" and "cat_id"
 * extras. It loads the category's recipe id list, favourites only when "from" is "fav", and turns
 * the incoming list position into a recipe id. One click listener drives favourite toggling,
 * previous/next browsing, sharing and two-point text-size steps through the shared
 * AppState.textSize. Back first syncs the category's favourite flag with its recipes, then picks
 * the screen to return to.
 */
package nobel.marathirecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppState;
import app.util.FontUtil;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtil;
import tracking.ScreenTracker;

import java.util.ArrayList;

public class DescScreen extends AppCompatActivity {

    /**
     * Holds this activity, so the anonymous listener can pass a Context without qualifying the
     * outer this.
     */
    Activity activity;

    CollapsingToolbarLayout toolbarLayout;
    FloatingActionButton favButton;
    TextView sahityaText, krutiText, sahityaLabel, krutiLabel;
    ImageView prevButton, zoomInView, nextButton, zoomOutView, shareView;

    /**
     * Recipe ids for catId, either all of them or only the favourites; position is an index into
     * this list.
     */
    ArrayList<Integer> recipeIds;
    RecipeDatabase db;
    /**
     * recipeId first receives the list position sent by SubIndexScreen, then the database id found
     * at that position.
     */
    int recipeId, catId;
    /**
     * recipeCount is the list size before the latest reload, so the next handler can detect that a
     * favourite dropped out.
     */
    int position, recipeCount;
    Recipe recipe;

    /**
     * The "from" extra. "fav" (in any case) selects favourite-only lists and tracker names; any
     * other non-null value means all recipes.
     */
    String source;
    ScreenTracker tracker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desc_screen);

        activity = this;
        db = new RecipeDatabase(this);
        // The database file must be in place before openDatabase runs, so copy first.
        db.copyDatabaseIfMissing();
        db.openDatabase();
        recipe = new Recipe();
        recipeIds = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.desc_toolbar);
        setSupportActionBar(toolbar);

        source = getIntent().getStringExtra("from");
        // Without an "id" extra, position 1 is used, which is the second recipe in the list.
        recipeId = getIntent().getIntExtra("id", 1);
        catId = getIntent().getIntExtra("cat_id", 1);

        bindViews();

        setupToolbar();
        // The id list must be loaded before getRecipeIdAt indexes it; on an empty list, get would
        // throw IndexOutOfBoundsException.
        loadRecipeIds();
        position = recipeId;
        recipeId = getRecipeIdAt(position);

        recipeCount = recipeIds.size();

        loadRecipe();

        initTracker();

    }

    void initTracker(){
        // Needs a non-null "from" extra; a null source throws NullPointerException here and in the
        // other source checks.
        if (source.equalsIgnoreCase("fav"))
            tracker = new ScreenTracker(this, "FavDescScreen", ScreenTracker.FAV_DESC);
        else
            tracker = new ScreenTracker(this, "AllDescScreen", ScreenTracker.ALL_DESC);

    }

    void bindViews() {

        favButton = findViewById(R.id.fab);

        toolbarLayout = findViewById(R.id.desc_toolbar_layout);
        sahityaText = findViewById(R.id.desc_txt_sahitya);
        krutiText = findViewById(R.id.desc_txt_kruti);

        sahityaLabel = findViewById(R.id.desc_sahitya);
        krutiLabel = findViewById(R.id.desc_kruti);

        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        zoomInView = findViewById(R.id.zoomin);
        zoomOutView = findViewById(R.id.zoomout);
        shareView = findViewById(R.id.share);

    }


    void setupToolbar() {

        toolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.colorDescTitleText));
        toolbarLayout.setCollapsedTitleTypeface(FontUtil.getTypeface(this));
        toolbarLayout.setExpandedTitleTypeface(FontUtil.getTypeface(this));
        toolbarLayout.setExpandedTitleTextAppearance(R.style.expandText);
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        toolbarLayout.setCollapsedTitleTextAppearance(R.style.collepsText);

        // Each button gets its own listener instance, but all instances share one handler that
        // dispatches on the view id.
        favButton.setOnClickListener(createClickListener());
        prevButton.setOnClickListener(createClickListener());
        nextButton.setOnClickListener(createClickListener());
        zoomInView.setOnClickListener(createClickListener());
        zoomOutView.setOnClickListener(createClickListener());
        shareView.setOnClickListener(createClickListener());

        // Reloads the saved size on every opening, default 21, replacing whatever
        // AppState.textSize held before.
        AppState.textSize = PrefsUtil.getIntPreference(activity, "textsize", 21);
        applyTextSize();

    }

    void loadRecipe() {

        // If getRecipe throws, recipe keeps its previous object, so the screen redraws the prior
        // recipe or the blank one made in onCreate.
        try {
            recipe = db.getRecipe(recipeId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        toolbarLayout.setTitle(recipe.getTitle());
        // The recipe's image name is resolved to a drawable id by name. An unknown name yields 0,
        // and getDrawable(0) throws Resources.NotFoundException.
        toolbarLayout.setBackground(getResources().getDrawable(getResources().getIdentifier(recipe.getImg(), "drawable", getPackageName())));

        // Stored text holds literal backslash-n pairs; turning them into real line breaks lets the
        // paragraphs display.
        sahityaText.setText(recipe.getItems().replace("\\n", "\n"));
        krutiText.setText(recipe.getText().replace("\\n", "\n"));

        // Only 1 counts as favourited; any other value shows the not-favourited icon.
        if (recipe.getFav() == 1)
            showFavorited();
        else
            showNotFavorited();

    }

    View.OnClickListener createClickListener() {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.fab:
                        // Updates both the database row and the in-memory flag, so the next tap
                        // toggles correctly without a new query.
                        if (recipe.getFav() == 0) {
                            db.markRecipeFavorite(recipe.getId());
                            ToastUtil.showToast(activity, getResources().getString(R.string.fav_set));
                            recipe.setFav(1);
                            showFavorited();
                        } else {
                            db.unmarkRecipeFavorite(recipe.getId());
                            ToastUtil.showToast(activity, getResources().getString(R.string.fav_remove));
                            recipe.setFav(0);
                            showNotFavorited();
                        }
                        break;
                    case R.id.next:
                        // Checks the bound against the current list size, not recipeCount, so a
                        // list shortened by a reload is respected.
                        if (position + 1 < recipeIds.size()) {
                            position++;
                            recipeId = getRecipeIdAt(position);
                            LogUtil.logError("next desc", "Vid>>" + position + "  >>" + recipeId);
                            loadRecipe();
                            showPrevEnabled();
                            // In favourites mode the list is requeried, because the recipe just
                            // left may have been unfavourited.
                            if (source.equalsIgnoreCase("fav"))
                                loadRecipeIds();
                            // Suppose favourites are ids [5,8,9] and position is 0. Unfavourite 5
                            // and press next: position becomes 1 and id 8 loads from the old list.
                            // The reload gives [8,9], so size 3 drops to 2 and position steps back
                            // to 0, which is 8's index in the new list.
                            if (recipeCount > recipeIds.size()) {
                                recipeCount = recipeIds.size();
                                position--;
                            }
                        } else {
                            // The "disabled" icon is only set when a press reaches the end; the
                            // opposite button's enabled icon returns on the next move.
                            showNextDisabled();
                            ToastUtil.showToast(activity, getResources().getString(R.string.last_recipe));
                        }
                        break;
                    case R.id.prev:
                        if (position > 0) {
                            position--;
                            recipeId = getRecipeIdAt(position);
                            LogUtil.logError(" prev desc", "Vid>>" + position + "  >>" + recipeId);
                            loadRecipe();
                            showNextEnabled();
                            if (source.equalsIgnoreCase("fav"))
                                loadRecipeIds();
                            // Only the recipe just left, after position, can have dropped out.
                            recipeCount = recipeIds.size();
                        } else {
                            showPrevDisabled();
                            ToastUtil.showToast(activity, getResources().getString(R.string.first_recipe));
                        }
                        break;
                    case R.id.share:
                        // Shares the title and the text as displayed, with blank lines between
                        // them, so newlines are already converted.
                        String msg = recipe.getTitle() +
                                "\n\n" + sahityaText.getText().toString()
                                + "\n\n" + krutiText.getText().toString();

                        ToastUtil.shareText(activity, msg);

                        break;
                    case R.id.zoomin:
                        // From the default 21, zoom in steps through 23, 25, 27, 29 and 31, then
                        // stops. A stored odd value outside this range can still step past it
                        // once.
                        if (AppState.textSize < 31) {
                            AppState.textSize += 2;
                            applyTextSize();
                            showZoomOutEnabled();
                        } else
                            showZoomInDisabled();
                        break;
                    case R.id.zoomout:
                        // From 21, one step reaches 19, the floor.
                        if (AppState.textSize > 19) {
                            AppState.textSize -= 2;
                            applyTextSize();
                            showZoomInEnabled();
                        } else
                            showZoomOutDisabled();
                        break;
                }
            }
        };
    }

    /**
     * setTextSize(float) takes scaled pixels, so the size also follows the system font scale.
     */
    void applyTextSize() {
        sahityaText.setTextSize(AppState.textSize);
        krutiText.setTextSize(AppState.textSize);
        sahityaLabel.setTextSize(AppState.textSize);
        krutiLabel.setTextSize(AppState.textSize);
    }

    void navigateWithTracking(Intent intent) {
        tracker.navigateBack(intent);
    }

    @Override
    public void onBackPressed() {

        // Update the category flag before choosing a destination, so the screens opened next see
        // whether it still has favourites.
        if (db.hasFavRecipes(catId))
            db.markCategoryFavorite(catId);
        else
            db.unmarkCategoryFavorite(catId);


        // In favourites mode: if no favourite category is left, go home; if this category still
        // has favourites, return to its list; otherwise return to the favourite category grid.
        if (source.equalsIgnoreCase("fav")) {
            if (db.hasFavCategory()) {
                if (db.hasFavRecipes(catId)) {
                    Intent intent = new Intent(this, SubIndexScreen.class);
                    intent.putExtra("from", source);
                    intent.putExtra("cat_id", catId);
                    navigateWithTracking(intent);
                } else {
                    Intent intent = new Intent(this, IndexScreen.class);
                    intent.putExtra("from", source);
                    navigateWithTracking(intent);
                }
            } else navigateWithTracking(new Intent(this, HomeScreen.class));
        } else {
            Intent intent = new Intent(this, SubIndexScreen.class);
            intent.putExtra("from", source);
            intent.putExtra("cat_id", catId);
            navigateWithTracking(intent);
        }
    }

    /**
     * Callers check bounds first; an index outside recipeIds throws IndexOutOfBoundsException.
     */
    int getRecipeIdAt(int position) {
        return recipeIds.get(position);
    }

    void loadRecipeIds() {
        if (source.equalsIgnoreCase("fav")) {
            // Replaces the list with a fresh query rather than editing it in place.
            recipeIds = db.getFavRecipeIds(catId);
        } else
            recipeIds = db.getRecipeIds(catId);
    }

    /**
     * The show* helpers only swap a button's icon. The view stays clickable, so the click handler
     * repeats its own bounds checks.
     */
    void showFavorited() {
        favButton.setImageDrawable(getResources().getDrawable(R.drawable.fav0));
    }

    void showNotFavorited() {
        favButton.setImageDrawable(getResources().getDrawable(R.drawable.fav1));
    }

    void showPrevEnabled() {
        prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev));
    }

    void showPrevDisabled() {
        prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev0));
    }

    void showNextEnabled() {
        nextButton.setImageDrawable(getResources().getDrawable(R.drawable.next));
    }

    void showNextDisabled() {
        nextButton.setImageDrawable(getResources().getDrawable(R.drawable.next0));
    }

    void showZoomInEnabled() {
        zoomInView.setImageDrawable(getResources().getDrawable(R.drawable.zoomin));
    }

    void showZoomInDisabled() {
        zoomInView.setImageDrawable(getResources().getDrawable(R.drawable.zoomin0));
    }

    void showZoomOutEnabled() {
        zoomOutView.setImageDrawable(getResources().getDrawable(R.drawable.zoomout));
    }

    void showZoomOutDisabled() {
        zoomOutView.setImageDrawable(getResources().getDrawable(R.drawable.zoomout0));
    }

    @Override
    protected void onPause() {
        // The tracker is notified before the framework's pause handling runs.
        tracker.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        tracker.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The tracker shuts down first, then the database closes, before the activity is torn
        // down.
        tracker.onDestroy();
        db.close();
        super.onDestroy();
    }
}
