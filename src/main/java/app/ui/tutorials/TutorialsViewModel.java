package app.ui.tutorials;

import f.o.q;
import f.o.y;

/**
 * Holds one fixed message set at construction; nothing else is stored.
 */
public class TutorialsViewModel extends y {

    public q<String> message;

    public TutorialsViewModel() {
        message = new q<>();
        message.g("This is tutorials fragment");
    }
}
