/*
 * Serves pages to a view pager from two public lists, filled by the caller, that run in parallel.
 * Index i of fragmentList is the page, and index i of fragmentTitleList is its tab title, so both
 * lists must grow together.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter
{
    public final List<Fragment> fragmentList = new ArrayList<>();
    public final List<String> fragmentTitleList = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    /**
     * getCount() reports the size of the fragments list, which is zero until entries are added.
     */
    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException if a title was not added for this page
     * position.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitleList.get(position);
    }
}
