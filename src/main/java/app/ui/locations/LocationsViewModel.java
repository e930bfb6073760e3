/*
 * ViewModel whose only state is a LiveData string, filled with a fixed message when the ViewModel
 * is constructed.
 */
package app.ui.locations;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LocationsViewModel extends ViewModel {

    public MutableLiveData<String> message;

    public LocationsViewModel() {
        message = new MutableLiveData<>();
        message.setValue("This is locations fragment");
    }
}
