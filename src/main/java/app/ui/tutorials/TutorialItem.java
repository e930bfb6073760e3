/*
 * Data holder for one tutorial row: image resource, name, description, and the activity class that
 * a click on the row starts.
 */
package app.ui.tutorials;

public class TutorialItem {

    public int imageRes;
    public String name;
    public String description;
    public Class target;

    public TutorialItem(int imageRes, String name, String description, Class target) {
        this.imageRes = imageRes;
        this.name = name;
        this.description = description;
        this.target = target;
    }
}
