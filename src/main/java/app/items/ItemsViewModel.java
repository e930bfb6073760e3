/*
 * Holds one observable text with a fixed placeholder value, set in the constructor so observers
 * get it immediately.
 */
package app.items;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ItemsViewModel extends ViewModel {

    public MutableLiveData<String> text;

    public ItemsViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is items fragment");
    }

}
