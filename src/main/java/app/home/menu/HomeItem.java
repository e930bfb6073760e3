/*
 * Holds one home menu tile: the title, the icon drawable id, the key that picks the click action,
 * and an order value.
 */
package app.home.menu;

public class HomeItem {

    public String title;
    public int iconResource;
    /**
     * The key must match one of the strings in HomeAdapter's click switch, or the click does
     * nothing beyond vibrating.
     */
    public String key;
    public int order;

    public HomeItem(int iconResource, String title, String key, int order, boolean isFirstItem) {
        this.iconResource = iconResource;
        this.title = title;
        this.key = key;
        this.order = order;
    }

}
