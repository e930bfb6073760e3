package app.items;

import f.o.q;
import f.o.y;

public class ItemsViewModel extends y {

    public q<String> text;

    /**
     * Holds a fixed placeholder string that is set once at construction.
     */
    public ItemsViewModel() {
        text = new q<>();
        text.g("This is items fragment");
    }

}
