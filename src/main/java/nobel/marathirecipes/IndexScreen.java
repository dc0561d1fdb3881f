/*
 * Shows recipe categories in a grid, either favourite categories or all of them depending on the
 * "from" extra. Tapping a category stores its title and image in AppState, then opens
 * SubIndexScreen through the screen tracker with the category id and the same source. Back always
 * goes to HomeScreen. The database opens in onCreate and closes in onDestroy.
 */
package nobel.marathirecipes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import app.util.AppState;
import adapter.CategoryAdapter;
import tracking.ScreenTracker;

import java.util.ArrayList;

public class IndexScreen extends BaseActivity {

    TextView titleView;
    GridView gridView;

    ArrayList<Recipe> categories;
    RecipeDatabase db;
    String source;
    ScreenTracker tracker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_screen);

        db = new RecipeDatabase(getActivity());
        db.copyDatabaseIfMissing();
        db.openDatabase();
        categories = new ArrayList<>();

        bindViews();

        // Must be read before loadCategories and initTracker, which both branch on it.
        source = getIntent().getStringExtra("from");

        loadCategories();
        gridView.setOnItemClickListener(createItemClickListener());

        initTracker();
    }

    void initTracker(){
       if (source.equalsIgnoreCase("fav"))
            tracker = new ScreenTracker(this, "FavIndexScreen", ScreenTracker.FAV_INDEX);
       else
           tracker = new ScreenTracker(this, "AllIndexScreen", ScreenTracker.ALL_INDEX);

    }

    void bindViews() {
        titleView =  findViewById(R.id.txt_title);
        gridView = findViewById(R.id.index_grid);
    }


    void loadCategories() {
        try {
            if (source.equalsIgnoreCase("fav")) {
                // The header text is chosen together with the query, so the title always matches
                // the list shown.
                titleView.setText(getResources().getString(R.string.fav_recipe));
                categories = db.getFavCategories();
            } else {
                titleView.setText(getResources().getString(R.string.recipes));
                categories = db.getCategories();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        gridView.setAdapter(new CategoryAdapter(getActivity(), categories));
    }

    AdapterView.OnItemClickListener createItemClickListener() {

        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getActivity(), SubIndexScreen.class);
                // Grid positions line up with categories because the adapter was built from this
                // same list.
                intent.putExtra("cat_id", categories.get(position).getCatId());
                intent.putExtra("from", source);

                // Written before the launch because SubIndexScreen reads selectedTitle for its
                // header.
                AppState.selectedTitle = categories.get(position).getTitle();
                AppState.selectedCategoryImage = categories.get(position).getImg();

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


    /**
     * Appends "l.ma" to name as one link in LogUtil.getStoredValue's chain.
     */
    public static String addLmaSuffix(String name) {
        return name.concat("l.ma");
    }

    @Override
    public void onBackPressed() {
        // Sends the user home whether the grid showed favourites or all categories.
        navigateWithTracking(new Intent(getActivity(), HomeScreen.class));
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
        tracker.onDestroy();
        db.close();
        super.onDestroy();
    }
}
