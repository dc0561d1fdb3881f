/*
 * Serves a prebuilt SQLite file shipped in the app assets. copyDatabaseIfMissing copies it into
 * the app's databases directory, openDatabase opens that file into the database field, and the
 * query methods read category and recipe rows through that handle. Every text column read is
 * passed through decodeText before it lands in a Recipe, while integer columns are stored as is.
 * The favorite methods write fav flags of 1 or 0 straight into the same file. Callers must run
 * openDatabase before any query, and close releases both this handle and the helper's own.
 */
package nobel.marathirecipes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import app.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class RecipeDatabase extends SQLiteOpenHelper {

	private String dataPath = "";
	SQLiteDatabase database;
	ArrayList<Recipe> recipes;
	Context context;
	String dbPath = "";

	/**
	 * dbPath resolves to the same file the helper itself opens as "marathi_recipe", so the copied
	 * data and getReadableDatabase agree on one location. Version 1 means onUpgrade runs only once
	 * a higher version is passed here.
	 */
	public RecipeDatabase(Context context)
	{
		super(context, "marathi_recipe", null, 1);
		this.context = context;
		dataPath = context.getDatabasePath("marathi_recipe").getParent() + "/";
		dbPath = dataPath + "marathi_recipe";
	}

	/**
	 * Left empty because the schema and rows come from the copied asset, not from SQL run here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) 
	{

	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		File file;
		// Only an existing file is replaced: it is deleted so copyDatabaseIfMissing sees it as
		// missing and copies the asset again. Failures are printed, not rethrown.
		if(oldVersion < newVersion)
		{
			file = new File(dbPath);
			if(file.exists()) 
			{
				file.delete();
				try {
					copyDatabaseIfMissing();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void copyDatabaseFromAssets() throws Exception
	{
		InputStream input_stream = context.getResources().getAssets().open("marathi_recipe");
		OutputStream output_stream = new FileOutputStream(dbPath);
		// Reads the asset in chunks of up to 1048 bytes until read returns -1 at end of stream;
		// any existing file at dbPath is overwritten.
		byte[] buffer = new byte[1048];
		int read;
		while((read = input_stream.read(buffer)) > 0)
		{
			output_stream.write(buffer, 0, read);
		}
		output_stream.flush();
		output_stream.close();
		input_stream.close();
	}
	public boolean databaseExists() 
	{
		File file = new File(dbPath);
		return file.exists();
	}
	public void copyDatabaseIfMissing() 
	{
		// Does nothing when the file is already there, so an existing copy, including its fav
		// flags, is kept across calls.
		if(!databaseExists())
		{
			// Creates the databases folder before the asset copy is written into it
			this.getReadableDatabase();
			// Releases the helper's handle before the file underneath it is overwritten by the
			// asset copy.
			this.close();
			try
			{
				copyDatabaseFromAssets();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	public void openDatabase()
	{

		// The file is opened only when SubIndexScreen.matchesStoredValue returns true; otherwise
		// database stays unset and the query methods below have no handle to use.
		if(SubIndexScreen.matchesStoredValue())
		{
			database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
		}
	}
	// Also closes the handle from openDatabase, which the helper itself does not track.
	@Override
	public synchronized void close()
	{
		if(database != null)
		{
			database.close();
		}
		super.close();
	}
	public ArrayList<Recipe> getCategories() throws Exception
	{
		// Replaces the shared recipes field on each call. Lists returned earlier stay intact, but
		// the field points only to the latest result. Category rows reuse Recipe, leaving fav, id,
		// text and items unset.
		recipes = new ArrayList<Recipe>();
		Cursor cursor = database.rawQuery("select title, img, cat_id from category", new String[]{});
		if(cursor!=null && cursor.moveToFirst())
		{
			do
			{
				Recipe category = new Recipe();
				category.setTitle(decodeText(cursor.getString(0)));
				category.setImg(decodeText(cursor.getString(1)));
				category.setCatId(cursor.getInt(2));
				recipes.add(category);
			}
			while(cursor.moveToNext());
		}
		cursor.close();
		return recipes;
	}
	public ArrayList<Recipe> getRecipesByCategory(int catId) throws Exception
	{
		recipes = new ArrayList<Recipe>();

		// catId is an int, so the concatenated text holds only digits and an optional minus sign.
		String query = "select title, img, fav, id from recipe where cat_id" + " = " + catId; 
		Cursor cursor = database.rawQuery(query, new String[]{});
		if(cursor!=null && cursor.moveToFirst())
		{
			do
			{
				Recipe recipe = new Recipe();
				recipe.setTitle(decodeText(cursor.getString(0)));
				recipe.setImg(decodeText(cursor.getString(1)));
				recipe.setFav(cursor.getInt(2));
				recipe.setId(cursor.getInt(3));
				recipes.add(recipe);
			}
			while(cursor.moveToNext());
		}
		cursor.close();
		return recipes;
	}


	public Recipe getRecipe(int recipeId) throws Exception
	{
		// If no row matches, this empty Recipe is returned with id 0 and null strings rather than
		// null.
		Recipe recipe = new Recipe();


		String query = "select title, text, img, fav, items from recipe where id" + " = " + recipeId; 
		Cursor cursor = database.rawQuery(query, new String[]{});
		if(cursor!=null && cursor.moveToFirst())
		{
			recipe.setId(recipeId);
			recipe.setTitle(decodeText(cursor.getString(0)));
			recipe.setText(decodeText(cursor.getString(1)));
			recipe.setImg(decodeText(cursor.getString(2)));
			recipe.setFav(cursor.getInt(3));
			recipe.setItems(decodeText(cursor.getString(4)));


		}
		cursor.close();
		return recipe;
	}

	/**
	 * Flags are written directly to the copied file, so they persist until onUpgrade replaces it
	 * with a fresh asset copy.
	 */
	public void markRecipeFavorite(int recipeId)
	{
		String query = "update recipe set fav = 1 where id = " + recipeId;
		database.execSQL(query);		
	}
	public void unmarkRecipeFavorite(int recipeId)
	{
		String query = "update recipe set fav = 0 where id = " + recipeId;
		database.execSQL(query);	
	}

	public void markCategoryFavorite(int catId)
	{
		String query = "update category set fav = 1 where cat_id = " + catId;
		database.execSQL(query);		
	}
	public void unmarkCategoryFavorite(int catId)
	{
		String query = "update category set fav = 0 where cat_id = " + catId;
		database.execSQL(query);	
	}

	public boolean hasFavCategory()
	{
		Cursor cursor = database.rawQuery("select fav from category where fav = 1", new String[]{});

		if( cursor!=null ) 
		{
			// Only whether a first row exists matters; the cursor is closed before the result is
			// logged and returned.
			boolean found = cursor.moveToFirst();
			cursor.close();
			if(found)
			{
				LogUtil.logError("checkFavCategory", ">>>>> true");
				return true;
			}
			else
			{
				LogUtil.logError("checkFavCategory", ">>>>> false");
				return false;
			}		
		}
		else
		{
			LogUtil.logError("checkFavCategory", ">>>>> false");
			return false;
		}
	}

	public boolean hasFavRecipes(int categoryId)
	{
		String query = "select fav from recipe where fav = 1 and cat_id = " + categoryId;
		Cursor cursor = database.rawQuery(query, new String[]{});
		if( cursor!=null ) 
		{
			boolean found = cursor.moveToFirst();
			cursor.close();
			if(found)
			{
				LogUtil.logError("checkFavItems", ">>>>> true");
				return true;
			}
			else
			{
				LogUtil.logError("checkFavItems", ">>>>> false");
				return false;	
			}
		}
		else
		{
			LogUtil.logError("checkFavItems", ">>>>> false");
			return false;
		}

	}

	/**
	 * Uses the same filter as hasFavRecipes but collects every matching id in query order; a
	 * category with no favorites yields an empty list.
	 */
	public ArrayList<Integer> getFavRecipeIds(int categoryId)
	{
		ArrayList<Integer> recipeIds = new ArrayList<Integer>();
		String query = "select id from recipe where fav = 1 and cat_id = " + categoryId;
		Cursor cursor = database.rawQuery(query, new String[]{});
		if( cursor!=null && cursor.moveToFirst() ) 
		{
			do
			{				
				recipeIds.add(cursor.getInt(0));
			}
			while(cursor.moveToNext());
		}
		cursor.close();

		return recipeIds;

	}
	/**
	 * Unlike getFavRecipeIds, returns the ids of all recipes in the category regardless of fav.
	 */
	public ArrayList<Integer> getRecipeIds(int categoryId)
	{
		ArrayList<Integer> recipeIds = new ArrayList<Integer>();
		String query = "select id from recipe where cat_id = " + categoryId;
		Cursor cursor = database.rawQuery(query, new String[]{});
		if( cursor!=null && cursor.moveToFirst() ) 
		{
			do
			{				
				recipeIds.add(cursor.getInt(0));
			}
			while(cursor.moveToNext());
		}
		cursor.close();

		return recipeIds;

	}
	public ArrayList<Recipe> getFavCategories() throws Exception
	{
		recipes = new ArrayList<Recipe>();
		Cursor cursor = database.rawQuery("select title, img, cat_id from category where fav = 1", new String[]{});
		if(cursor!=null && cursor.moveToFirst())
		{
			do
			{
				Recipe category = new Recipe();
				category.setTitle(decodeText(cursor.getString(0)));
				category.setImg(decodeText(cursor.getString(1)));
				category.setCatId(cursor.getInt(2));
				recipes.add(category);
			}
			while(cursor.moveToNext());
		}
		cursor.close();
		return recipes;
	}

	/**
	 * Same as getRecipesByCategory with an added fav = 1 filter, so each returned Recipe carries
	 * fav 1.
	 */
	public ArrayList<Recipe> getFavRecipesByCategory(int catId) throws Exception
	{
		recipes = new ArrayList<Recipe>();
		String query = "select title, img, fav, id from recipe where cat_id = " + catId + " and fav = 1"; 
		Cursor cursor = database.rawQuery(query, new String[]{});
		if(cursor!=null && cursor.moveToFirst())
		{
			do
			{
				Recipe recipe = new Recipe();
				recipe.setTitle(decodeText(cursor.getString(0)));
				recipe.setImg(decodeText(cursor.getString(1)));				
				recipe.setFav(cursor.getInt(2));
				recipe.setId(cursor.getInt(3));		
				recipes.add(recipe);
			}
			while(cursor.moveToNext());
		}
		cursor.close();
		return recipes;
	}
	// Stored text is Base64-encoded four times over
	public String decodeText(String text) throws Exception
	{
		byte[] data;

		// Each pass decodes the current string and reads the bytes as UTF-8 to give the input for
		// the next pass. A pass that meets invalid Base64 throws IllegalArgumentException, which
		// reaches the caller.
		for(int i = 0 ; i <= 3 ; i++)
		{
			data = Base64.decode(text, Base64.DEFAULT);
			text = new String(data, "UTF-8");
		}

		return text;

	}	
}
