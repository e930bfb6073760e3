/*
 * Holds one observable text with a fixed placeholder value, set at construction so the first
 * observer receives it.
 */
package app.loot;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ChestLootViewModel extends ViewModel {

    public MutableLiveData<String> text;

    public ChestLootViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is chestloot fragment");
    }

}
