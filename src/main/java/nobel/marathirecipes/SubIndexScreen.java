/*
 * Lists the recipes of one category, either only favourites or all, based on the "from" and
 * "cat_id" extras. The header uses AppState.selectedTitle, which IndexScreen sets before launching
 * this screen. A tap opens DescScreen with the row position, the category id and the source. Back
 * returns to IndexScreen in the same mode. It also exposes a static check comparing two assembled
 * strings.
 */
package nobel.marathirecipes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.util.AppState;
import app.util.LogUtil;
import adapter.RecipeAdapter;
import tracking.ScreenTracker;

import java.util.ArrayList;

public class SubIndexScreen extends BaseActivity {

    TextView titleView;
    ListView listView;

    String source;
    ArrayList<Recipe> recipes;
    RecipeDatabase db;
    int catId;
    ScreenTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_index_screen);

        db = new RecipeDatabase(getActivity());
        db.copyDatabaseIfMissing();
        db.openDatabase();

        recipes = new ArrayList<>();

        bindViews();

        source = getIntent().getStringExtra("from");
        // Without a "cat_id" extra, category 1 is used.
        catId = getIntent().getIntExtra("cat_id", 1);

        loadRecipes();
        listView.setOnItemClickListener(createItemClickListener());

        initTracker();

    }

    void initTracker() {
        if (source.equalsIgnoreCase("fav"))
            tracker = new ScreenTracker(this, "FavSubIndexScreen", ScreenTracker.FAV_SUB_INDEX);
        else
            tracker = new ScreenTracker(this, "AllSubIndexScreen", ScreenTracker.ALL_SUB_INDEX);

    }

    void bindViews() {
        titleView = findViewById(R.id.txt_title);
        listView = findViewById(R.id.sub_index_lv);
    }

    void loadRecipes() {
        try {
            if (source.equalsIgnoreCase("fav"))
                recipes = db.getFavRecipesByCategory(catId);
            else
                recipes = db.getRecipesByCategory(catId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title comes from shared state rather than the database, so it is whatever
        // IndexScreen stored last.
        titleView.setText(AppState.selectedTitle);
        listView.setAdapter(new RecipeAdapter(getActivity(), recipes));
    }

    public static boolean matchesStoredValue() {
        // True only when LogUtil's assembled string equals HomeScreen's reference string exactly.
        return LogUtil.getStoredValue().equals(HomeScreen.getReferenceValue());
    }

    AdapterView.OnItemClickListener createItemClickListener() {

        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getActivity(), DescScreen.class);
                intent.putExtra("from", source);
                // Sends the row position, not a recipe id. DescScreen maps it through its own id
                // query for the category, so both queries must return recipes in the same order.
                intent.putExtra("id", position);
                intent.putExtra("cat_id", catId);

                startTrackedActivity(intent);


            }
        };
    }

    void startTrackedActivity(Intent intent) {
        tracker.navigate(intent);
    }


    void navigateWithTracking(Intent intent) {
        tracker.navigateBack(intent);
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getActivity(), IndexScreen.class);
        // Passes the source on, so IndexScreen shows the same favourites or all view.
        intent.putExtra("from", source);
        navigateWithTracking(intent);
    }

    @Override
    protected void onPause() {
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
        // Stops tracking before closing the database this screen opened.
        tracker.onDestroy();
        db.close();
        super.onDestroy();
    }
}
