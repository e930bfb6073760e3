/*
 * Saves one tile's check box state. On each change it writes the boolean to the "homeTiles"
 * preferences under the key the adapter reads for that tile.
 */
package app.home.rearrange;

import android.content.Context;
import android.widget.CompoundButton;

import app.home.menu.HomeItem;
import app.util.AppUtils;

public class TileVisibilityListener implements CompoundButton.OnCheckedChangeListener{

    public final HomeItem tile;
    public final HomeRearrangeAdapter adapter;

    public TileVisibilityListener(HomeRearrangeAdapter adapter, HomeItem tile) {
        this.adapter = adapter;
        this.tile = tile;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String key = AppUtils.appendTwo(new StringBuilder(),tile.key,"_tile_vis");
        adapter.prefsEditor = adapter.context.getSharedPreferences("homeTiles", Context.MODE_PRIVATE).edit();
        adapter.prefsEditor.putBoolean(key,isChecked);
        // apply updates memory at once and writes to disk in the background, so a toggle does not
        // block the UI thread.
        adapter.prefsEditor.apply();
    }
}
