/*
 * Keeps the fragment and the chest list as final references taken as given, not copied, so later
 * changes to that list are seen here.
 */
package app.loot;

import java.util.ArrayList;

/**
 * The chest list's click listener: ChestAdapter opens the tapped chest's loot dialog through the
 * fragment and the chest list held here.
 */
public class ChestLootClickListener implements ChestAdapter.ChestClickListener {
    public final ChestLootFragment fragment;
    public final ArrayList<ChestItem> items;

    public ChestLootClickListener(ChestLootFragment fragment, ArrayList<ChestItem> items) {
        this.fragment = fragment;
        this.items = items;
    }
}
