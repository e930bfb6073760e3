// Stand-in for FragmentPagerAdapter (shrunk name f.l.b.y): c is getCount.
package f.l.b;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class y extends FragmentPagerAdapter {
    public y(FragmentManager fm) {
        super(fm);
    }

    public abstract int c();

    @Override
    public int getCount() {
        return c();
    }
}
