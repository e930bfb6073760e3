// Stand-in for Material's BottomSheetDialog (shrunk name g.c.a.c.i.c).
package g.c.a.c.i;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class c extends BottomSheetDialog {
    public c(Context context) {
        super(context);
    }
}
