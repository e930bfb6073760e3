/*
 * ViewModel whose only state is a LiveData string, filled with a fixed message when the ViewModel
 * is constructed.
 */
package app.ui.tutorials;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TutorialsViewModel extends ViewModel {

    public MutableLiveData<String> message;

    public TutorialsViewModel() {
        message = new MutableLiveData<>();
        message.setValue("This is tutorials fragment");
    }
}
