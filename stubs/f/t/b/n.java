// Stand-in for ItemTouchHelper (shrunk name f.t.b.n): only its Callback, d_2, is named.
package f.t.b;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class n {
    private n() {
    }

    public abstract static class d_2 extends ItemTouchHelper.Callback {
    }
}
