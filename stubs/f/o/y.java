// Stand-in for androidx.lifecycle's ViewModel (shrunk name f.o.y).
package f.o;

import androidx.lifecycle.ViewModel;

public class y extends ViewModel {
}
