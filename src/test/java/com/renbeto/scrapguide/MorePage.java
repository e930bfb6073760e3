/*
 * Opens the More screen and reads rows from its lists. Both helpers call AppTestSupport.idle after
 * each UI step, so pending work has run before views are looked up.
 */
package com.renbeto.scrapguide;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/** Opens the More screen from the bottom bar on one of its tabs; reads a list's rows. */
final class MorePage {
    private MorePage() {
    }

    static ViewPager open(MainActivity activity, int tab) {
        activity.findViewById(R.id.navigation_more).performClick();
        AppTestSupport.idle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Passing false for smoothScroll makes the tab current at once, without waiting for a
        // scroll animation.
        pager.setCurrentItem(tab, false);
        AppTestSupport.idle();
        return pager;
    }

    /** The texts a row shows, after scrolling it into view. */
    static List<String> row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTestSupport.idle();
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, hence the
        // scroll and idle first.
        return AppTestSupport.texts(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
