package app.home.menu;

import f.o.q;
import f.o.y;

public class HomeViewModel extends y {

    /**
     * Created once in the constructor. Nothing else in this class writes it.
     */
    public q<String> text;

    public HomeViewModel() {
        text = new q<>();
        text.g("This is home fragment");
    }
}
