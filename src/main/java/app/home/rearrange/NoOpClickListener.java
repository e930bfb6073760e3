/*
 * Dialog button handler whose onClick does nothing, so pressing that button runs no code of its
 * own.
 */
package app.home.rearrange;

import android.content.DialogInterface;

import com.renbeto.scrapguide.ui.home.rearrange.HomeRearrangeActivity;

public class NoOpClickListener implements DialogInterface.OnClickListener{

    public NoOpClickListener(HomeRearrangeActivity context){
        //empty public constructor
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
