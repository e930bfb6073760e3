// Stand-in for MutableLiveData (shrunk name f.o.q): g is setValue.
package f.o;

import androidx.lifecycle.MutableLiveData;

public class q<T> extends MutableLiveData<T> {
    public void g(T value) {
        setValue(value);
    }
}
