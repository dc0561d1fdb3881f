/*
 * Plain data holder used for two row kinds. RecipeDatabase fills title, img and catId for category
 * rows, and title, img, fav and id for recipe rows. Text and items are added only for a single
 * recipe, and unset fields stay null or zero.
 */
package nobel.marathirecipes;

public class Recipe {

	String title;
	int catId, fav, id;
	String img;
	String text;
	String items;
	
	public String getImg()
	{
		return img;
	}
	public String getItems() {
		return items;
	}
	public void setItems(String items) {
		this.items = items;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getCatId() {
		return catId;
	}
	public void setCatId(int catId) {
		this.catId = catId; 
	}
	public String getTitle() { 
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public int getFav() {
		return fav;
	}
	public void setFav(int fav) {
		this.fav = fav;
	}
	/**
	 * Static and fixed, so it returns the same value without needing any instance.
	 */
	public static String getPrefix()
	{
		return "nobe";
	}
}
