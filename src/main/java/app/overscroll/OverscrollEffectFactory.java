/*
 * Gives each RecyclerView edge a PullEdgeEffect instead of the default glow. RecyclerView calls
 * createEdgeEffect once per direction it needs, and each effect moves that RecyclerView itself.
 */
package app.overscroll;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

public final class OverscrollEffectFactory extends RecyclerView.EdgeEffectFactory {
    @Override
    public EdgeEffect createEdgeEffect(RecyclerView recyclerView, int direction) {
        return new PullEdgeEffect(direction, recyclerView, recyclerView.getContext());
    }
}
