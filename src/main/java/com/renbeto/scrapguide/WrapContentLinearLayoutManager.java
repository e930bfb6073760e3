/*
 * A LinearLayoutManager that behaves like its parent, except that an IndexOutOfBoundsException
 * thrown during child layout is caught and written to the Crashlytics log instead of crashing the
 * app.
 */
package com.renbeto.scrapguide;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    //Lays out the children, ignoring out of bounds errors from changed item lists
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A caught exception ends that layout pass where the parent threw; nothing is retried
        // here, so the next layout request runs a full pass.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            FirebaseCrashlytics.getInstance().log("Avoided ItemList Out of Bounds onmeasure exception: " + e);
        }
    }
}
