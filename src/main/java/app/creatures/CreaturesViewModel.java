package app.creatures;

import f.o.q;
import f.o.y;

public class CreaturesViewModel extends y {

    public q<String> text;

    /**
     * Starts with a fixed placeholder text for the creatures screen.
     */
    public CreaturesViewModel() {
        text = new q<>();
        text.g("This is creatures fragment");
    }
}
