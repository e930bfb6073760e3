/*
 * Robolectric tests for two behaviours of lists on the More screen. First, the locations list's
 * OverscrollEffectFactory moves the whole list while an edge is pulled and springs it back on
 * release. Second, the clothing list keeps laying out after its adapter's data and change
 * notifications disagree. Each test starts MainActivity through AppTestSupport and reaches its
 * list through MorePage.open with a tab index.
 */
package com.renbeto.scrapguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import app.clothing.ClothingAdapter;
import app.overscroll.OverscrollEffectFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ListEdgeTest {
    @Test
    public void pullMovesTheListAndReleaseSpringsBack() {
        MainActivity activity = AppTestSupport.startMain(null).get();
        RecyclerView list = MorePage.open(activity, 3).findViewById(R.id.recylcerViewLocations);
        OverscrollEffectFactory factory = (OverscrollEffectFactory) list.getEdgeEffectFactory();
        EdgeEffect top = factory.createEdgeEffect(list, RecyclerView.EdgeEffectFactory.DIRECTION_TOP);
        EdgeEffect bottom = factory.createEdgeEffect(list, RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM);
        // The expected offsets scale with the list width, so a zero width would make the
        // translation checks pass trivially; hence this check first.
        float width = list.getWidth();
        assertTrue(width > 0);

        // RecyclerView pulls through onPull(delta, displacement).
        top.onPull(0.5f, 0.5f);
        // A top pull of 0.5 is expected to move the list down by 0.5 × width × 0.2; at a width of
        // 400 that is 40 pixels.
        assertEquals(0.5f * width * 0.2f, list.getTranslationY(), 0.01f);
        bottom.onPull(0.25f, 0.5f);
        // Both edges drive one shared translationY, so the bottom pull of 0.25 subtracts, leaving
        // (0.5 − 0.25) × width × 0.2, which is 20 pixels at width 400.
        assertEquals((0.5f - 0.25f) * width * 0.2f, list.getTranslationY(), 0.01f);
        assertTrue(bottom.isFinished());

        // While only being pulled the bottom effect reports finished; release starts the
        // spring-back animation, so it is unfinished until that has run.
        bottom.onRelease();
        assertFalse(bottom.isFinished());
    }

    @Test
    public void layoutAfterAMismatchedUpdateDoesNotCrash() {
        MainActivity activity = AppTestSupport.startMain(null).get();
        RecyclerView list = MorePage.open(activity, 0).findViewById(R.id.recylcerViewClothing);
        ClothingAdapter adapter = (ClothingAdapter) list.getAdapter();
        // The test relies on this layout manager, which is expected to absorb the mismatched
        // update below instead of throwing during layout.
        assertTrue(list.getLayoutManager() instanceof WrapContentLinearLayoutManager);

        // The shown list drops to two items while only one removal is announced.
        adapter.filteredItems = new ArrayList<>(adapter.items.subList(0, 2));
        adapter.notifyItemRemoved(0);
        list.requestLayout();
        AppTestSupport.idle();

        // A full data-set change resynchronises the list, after which exactly the two filtered
        // items are laid out.
        adapter.notifyDataSetChanged();
        AppTestSupport.idle();
        assertEquals(2, list.getChildCount());
    }
}
