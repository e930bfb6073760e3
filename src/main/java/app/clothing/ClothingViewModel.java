package app.clothing;

import f.o.q;
import f.o.y;

public class ClothingViewModel extends y {

    public q<String> text;

    /**
     * Starts with a fixed placeholder text for the clothing screen.
     */
    public ClothingViewModel() {
        text = new q<>();
        text.g("This is clothing fragment");
    }

}
