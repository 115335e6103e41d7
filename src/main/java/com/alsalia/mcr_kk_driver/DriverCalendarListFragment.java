/*
 * Switches the leave list shown inside this page between upcoming and past entries, driven by the
 * two tab buttons. onCreateView inflates the layout, binds the tab listeners and loads the
 * upcoming list first. Each tab's checked callback then calls initFragment, which records the
 * choice in shared preferences and swaps a fresh child fragment into driverCalendarLayout.
 */
package com.alsalia.mcr_kk_driver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.activities.ViewHolidayFragment;

/**
 * Hosts the leave lists: the upcoming tab loads DriverUpcomingHolidayFragment and the past tab
 * DriverPastHolidayFragment into driverCalendarLayout.
 */
public class DriverCalendarListFragment extends ViewHolidayFragment {


    @OnCheckedChanged(R.id.upcomingTab)
    public void initUpcomingTab(CompoundButton button, boolean checked) {
        // Checked-change fires both for the tab being selected and for the one being cleared, so
        // only the newly checked tab triggers a reload.
        if (checked) {
           initFragment(true,getActivity());
        }
    }

    @OnCheckedChanged(R.id.pastTab)
    public void initPastTab(CompoundButton button, boolean checked) {
        if (checked) {
            initFragment(false,getActivity());
        }
    }

    @Override
    public View onCreateView( final LayoutInflater inflater,  final ViewGroup container,  final Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.driver_calendar_list, container, false);
        ButterKnife.bind(this, view);
        // On every creation the upcoming list is shown first, because true is passed here whatever
        // choice was stored before.
        initFragment(true,getActivity());
        return view;
    }

    /**
     * Init Fragment
     *
     * @param isUpcomingHoliday New Holiday Or Past Holiday
     * @param activity          Activity
     */
    public void initFragment( final boolean isUpcomingHoliday,  final FragmentActivity activity) {
        final KidskabSharedPreferenceManager sharedPreferenceManager = KidskabSharedPreferenceManager.getInstance();
        // The tab choice is stored, so selecting the list page again reloads the same tab.
        sharedPreferenceManager.getSharedPreferences().storeBoolean("IS_CALENDAR_SECLECTION", isUpcomingHoliday);
        final FragmentTransaction transaction = activity.getSupportFragmentManager().
                beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
        // replace removes whatever list fragment is already in the container, so every tab switch
        // creates a new fragment instance.
        transaction.replace(R.id.driverCalendarLayout, isUpcomingHoliday ? new DriverUpcomingHolidayFragment() : new DriverPastHolidayFragment());
        transaction.commit();
    }

}
