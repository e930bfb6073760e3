/*
 * A row model whose info flag tells a tier header from an item row; all three values are set once
 * by the constructor.
 */
package app.loot;

/**
 * One row of a chest's loot list: an item, or (info true) a tier header such as "Common".
 */
public class CreatureItem {
    public String name;
    public int imageRes;
    public boolean info;

    public CreatureItem(String name, int imageRes, boolean info) {
        this.name = name;
        this.imageRes = imageRes;
        this.info = info;
    }
}
