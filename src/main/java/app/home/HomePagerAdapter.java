package app.home;

import androidx.fragment.app.Fragment;

import f.l.b.r;
import f.l.b.y;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends y
{
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public HomePagerAdapter(r fm)
    {
        super(fm);
    }

    /**
     * c() reports the size of the fragments list, which is zero until entries are added.
     */
    @Override
    public int c() {
        return fragments.size();
    }
}
