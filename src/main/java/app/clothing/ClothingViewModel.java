/*
 * ViewModel holding one LiveData string, set to a fixed placeholder sentence when the ViewModel is
 * constructed.
 */
package app.clothing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ClothingViewModel extends ViewModel {

    public MutableLiveData<String> text;

    public ClothingViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is clothing fragment");
    }

}
