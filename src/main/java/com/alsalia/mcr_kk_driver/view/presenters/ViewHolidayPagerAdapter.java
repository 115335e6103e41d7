package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alsalia.mcr_kk_driver.DriverCalendarListFragment;
import com.alsalia.mcr_kk_driver.view.activities.HolidayCalendarViewFragment;
import com.alsalia.mcr_kk_driver.view.activities.ViewHolidaysActivity;

/**
 * Pages of the holidays screen: 0 is the calendar view and 1 the list view, with the titles and
 * tab icons of ViewPagerAdapter.
 */
public class ViewHolidayPagerAdapter extends ViewPagerAdapter {

    public ViewHolidayPagerAdapter(FragmentManager fragmentManager, CharSequence[] titles, int[] tabIcons) {
        super(fragmentManager, titles, tabIcons);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new HolidayCalendarViewFragment();
        }
        return new DriverCalendarListFragment();
    }

    /**
     * The calendar page is published in ViewHolidaysActivity.holidayCalendarViewFragment, which the
     * calendar code reads. This runs both for a new page and for one the fragment manager restored.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        if (position == 0) {
            ViewHolidaysActivity.holidayCalendarViewFragment = (HolidayCalendarViewFragment) fragment;
        }
        return fragment;
    }
}
