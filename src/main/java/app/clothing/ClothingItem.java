/*
 * Plain holder for a clothing entry's name, image resource and the rarity code the adapter maps to
 * a card style.
 */
package app.clothing;

public class ClothingItem {

    public String name;
    public int imageResId;
    public int rarity;

    public ClothingItem(String name, int imageResId, int rarity) {
        this.name = name;
        this.imageResId = imageResId;
        this.rarity = rarity;
    }
}
