/*
 * Backs a list view with an in-memory list of recipes. The count and items come straight from the
 * list, an item's id is its position, and each row shows only the title. Subclasses reuse inflate
 * for view recycling and override getView for other layouts.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import nobel.marathirecipes.R;
import nobel.marathirecipes.Recipe;

import java.util.ArrayList;

/**
 * One row a recipe, showing its title.
 */
public class RecipeAdapter extends BaseAdapter {

    /**
     * Package-private so that subclasses can use the context for resource lookups and the list for
     * their own cells.
     */
    Context context;
    ArrayList<Recipe> recipes;

    public RecipeAdapter(Context context, ArrayList<Recipe> recipes) {
        this.context = context;
        this.recipes = recipes;
    }

    @Override
    public int getCount() {
        return recipes.size();
    }

    @Override
    public Object getItem(int position) {
        return recipes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates only when the list view offers no view to recycle. A recycled view comes back
     * untouched, so callers must overwrite every field they show.
     */
    View inflate(int layout, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflate(R.layout.recipe_row, convertView, parent);
        ((TextView) row.findViewById(R.id.row_title)).setText(recipes.get(position).getTitle());
        return row;
    }

    /**
     * One step of the chain in LogUtil.getStoredValue.
     */
    public static String appendPart(String input) {
        // Returns a new string with the fixed suffix added and leaves the input unchanged. A null
        // input throws.
        return input.concat("ipes");
    }
}
