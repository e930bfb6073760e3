package app.ui.locations;

import f.o.q;
import f.o.y;

/**
 * Holds one fixed message set at construction; nothing else is stored.
 */
public class LocationsViewModel extends y {

    public q<String> message;

    public LocationsViewModel() {
        message = new q<>();
        message.g("This is locations fragment");
    }
}
