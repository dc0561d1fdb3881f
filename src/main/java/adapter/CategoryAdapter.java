/*
 * Fills each grid cell with a category's drawable and title. It reuses the base adapter's list,
 * count, ids and view recycling, and changes only how a cell is built.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import nobel.marathirecipes.R;
import nobel.marathirecipes.Recipe;

import java.util.ArrayList;

/**
 * One grid cell a category, showing its image and title.
 */
public class CategoryAdapter extends RecipeAdapter {

    public CategoryAdapter(Context context, ArrayList<Recipe> recipes) {
        super(context, recipes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Swaps in the category_row layout but keeps the base class's recycling, so both the image
        // and the title are set again on every call.
        View cell = inflate(R.layout.category_row, convertView, parent);
        Recipe category = recipes.get(position);
        // The image field names a drawable resource, looked up by name as DescScreen does.
        ((ImageView) cell.findViewById(R.id.row_img)).setImageResource(context.getResources()
                .getIdentifier(category.getImg(), "drawable", context.getPackageName()));
        ((TextView) cell.findViewById(R.id.row_title)).setText(category.getTitle());
        return cell;
    }
}
