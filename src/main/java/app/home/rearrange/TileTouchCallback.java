package app.home.rearrange;

import f.t.b.n;

/**
 * Keeps the adapter it was given; no overrides are declared here.
 */
public class TileTouchCallback extends n.d_2 {

    public final HomeRearrangeAdapter adapter;

    public TileTouchCallback(HomeRearrangeAdapter adapter) {
        this.adapter = adapter;
    }
}
