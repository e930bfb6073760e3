/*
 * ViewModel holding one LiveData string, filled with a fixed placeholder sentence when
 * constructed; it keeps nothing else.
 */
package app.creatures;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CreaturesViewModel extends ViewModel {

    public MutableLiveData<String> text;

    public CreaturesViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is creatures fragment");
    }
}
