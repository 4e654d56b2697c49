/*
 * Plain data holder for one record, keeping its table and column names as constants and its like
 * flag as an int, 1 for active and 0 for inactive. Both constructors leave the object mutable
 * through setters, and no value is checked.
 */
package com.renvania;

public class FastRecipe {

    public static final String TABLE_NAME = "stories";

    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String STORY = "story";
    public static final String LIKE = "like";

    public static final String GUJARATI_TYPEFACE = "SHRUTI.TTF";
    public static final String DEFAULT_TEXT_SIZE = "14";

    // like values
    public static final int LIKE_ACTIVE = 1;
    public static final int LIKE_INACTIVE = 0;

    private String title;
    private String image;
    private String recipe;
    private int id;
    /**
     * Starts as LIKE_INACTIVE so an object from the no-argument constructor begins unliked; the
     * full constructor overwrites it with whatever int is passed.
     */
    private int like = LIKE_INACTIVE;

    public FastRecipe() {  }

    /**
     * The parameter order differs from the field order: recipe comes before like, and the image
     * name comes last.
     */
    public FastRecipe(int id, String title, String recipe, int like, String img) {
        this.id = id;
        this.title = title;
        this.recipe = recipe;
        this.like = like;
        this.image= img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(String image_name) {this.image = image_name;}

    public String getImage() { return image;}

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecipe() {
        return recipe;
    }

    public void setRecipe(String recipe) {
        this.recipe = recipe;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }
}
