/*
 * A plain record with public fields and no constructor, so every field starts at null, 0 or false
 * until its loader fills it.
 */
package app.items;

/**
 * One entry of the items database. The string fields hold resolved text, except the ingredients
 * and extraInfo, which keep string resource names; a numeric 0 means "no value".
 */
public class Item {

    public String name;
    public String id;
    public int imageRes;
    public String category;
    public String description;
    public int weight;
    public int durability;
    public int friction;
    public int buoyancy;
    public boolean flammable;
    /**
     * Each ingredientN pairs with ingredientNAmount; an unused slot keeps its amount at 0.
     */
    public String ingredient1;
    public int ingredient1Amount;
    public String ingredient2;
    public int ingredient2Amount;
    public String ingredient3;
    public int ingredient3Amount;
    public String ingredient4;
    public int ingredient4Amount;
    public String extraInfo;
    /**
     * craftingAmount is the yield of one craft, which a calculator can scale.
     */
    public int craftingAmount;
    public boolean tradable;
}
