/*
 * Data holder for one location row: a drawable resource ID, a display name and a description text.
 */
package app.ui.locations;

public class LocationItem {

    public int imageRes;
    public String name;
    public String description;

    public LocationItem(int imageRes, String name, String description) {
        this.imageRes = imageRes;
        this.name = name;
        this.description = description;
    }
}
