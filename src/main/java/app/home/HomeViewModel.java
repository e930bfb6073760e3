package app.home;

import f.o.q;
import f.o.y;

public class HomeViewModel extends y {

    public q<String> text;

    /**
     * Holds a fixed placeholder string that is set once at construction.
     */
    public HomeViewModel() {
        text = new q<>();
        text.g("This is home fragment");
    }
}
