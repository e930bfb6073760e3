package app.loot;

import f.o.q;
import f.o.y;

public class ChestLootViewModel extends y {

    public q<String> text;

    /**
     * Holds a fixed placeholder string that is set once at construction.
     */
    public ChestLootViewModel() {
        text = new q<>();
        text.g("This is chestloot fragment");
    }

}
