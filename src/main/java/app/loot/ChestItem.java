/*
 * Data for one chest: display name, drawable resource id, and the creature list that the chest
 * dialog passes to CreatureAdapter.
 */
package app.loot;

import java.util.ArrayList;

public class ChestItem {
    public String name;
    public int imageRes;
    public ArrayList<CreatureItem> creatures;

    public ChestItem(String name, int imageRes, ArrayList<CreatureItem> creatures) {
        this.name = name;
        this.imageRes = imageRes;
        this.creatures = creatures;
    }
}
