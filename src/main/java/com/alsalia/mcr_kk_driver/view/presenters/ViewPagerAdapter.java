/*
 * Supplies the pages of a tabbed pager. Through the TabIconProvider interface, it also supplies
 * the icon SlidingTabLayout puts on each tab.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alsalia.mcr_kk_driver.view.activities.AirportRidesFragment;
import com.alsalia.mcr_kk_driver.view.activities.SchoolRidesFragment;
import com.alsalia.mcr_kk_driver.view.slidingtablayout.SlidingTabLayout;

/**
 * Pages of the rides list: 0 is the school rides and 1 the airport rides. titles and tabIcons are
 * read by page position.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter implements SlidingTabLayout.TabIconProvider {

    /**
     * getCount is titles.length, so tabIcons must be at least as long. Every position past 0 gets
     * the airport page; with three titles, pages 1 and 2 would both be AirportRidesFragment.
     */
    private CharSequence[] titles;
    private int[] tabIcons;

    public ViewPagerAdapter(FragmentManager fragmentManager, CharSequence[] titles, int[] tabIcons) {
        super(fragmentManager);
        this.titles = titles;
        this.tabIcons = tabIcons;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // FragmentPagerAdapter calls getItem only when its fragment manager holds no fragment
            // for the position yet, so this is not called on every page change.
            return new SchoolRidesFragment();
        }
        return new AirportRidesFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getPageIconResId(int position) {
        return tabIcons[position];
    }
}
