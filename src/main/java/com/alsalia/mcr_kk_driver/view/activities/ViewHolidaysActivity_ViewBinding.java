/*
 * ButterKnife binding for ViewHolidaysActivity: it finds the toolbar, the pager and the sliding
 * tab strip, and routes clicks on R.id.apply_leave_calendar to applyLeaveFromCalendarView. Every
 * lookup is required. unbind clears the three fields, detaches the click listener, unbinds the
 * superclass and throws if called again.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.slidingtablayout.SlidingTabLayout;

public class ViewHolidaysActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
    private ViewHolidaysActivity target;
    /**
     * Held only so unbind can remove the click listener; the activity has no field for this view.
     */
    private View applyLeaveCalendarView;

    public ViewHolidaysActivity_ViewBinding(ViewHolidaysActivity viewHolidaysActivity) {
        // Roots the lookups at the decor view, so the activity's layout must be set before this
        // constructor runs.
        this(viewHolidaysActivity, viewHolidaysActivity.getWindow().getDecorView());
    }

    public ViewHolidaysActivity_ViewBinding(final ViewHolidaysActivity viewHolidaysActivity, View view) {
        super(viewHolidaysActivity, view);
        this.target = viewHolidaysActivity;
        // Binds the app_bar view to the field mToolbar; a missing or non-Toolbar view throws with
        // that field name in the message.
        viewHolidaysActivity.mToolbar =  Utils.findRequiredViewAsType(view,R.id.app_bar,"field 'mToolbar'", Toolbar.class);
        viewHolidaysActivity.viewHolidayPager =  Utils.findRequiredViewAsType(view,R.id.viewHolidayPager,"field 'viewHolidayPager'", ViewPager.class);
        viewHolidaysActivity.viewHolidaySlidingTabLayout =  Utils.findRequiredViewAsType(view,R.id.viewHolidaySlidingTabLayout,"field 'viewHolidaySlidingTabLayout'", SlidingTabLayout.class);
        // The description names the click method, since this view is used only as a click source.
        View findRequiredView = Utils.findRequiredView(view,R.id.apply_leave_calendar, "method 'applyLeaveFromCalendarView'");
        this.applyLeaveCalendarView = findRequiredView;
        // The debouncing listener drops rapid repeat taps, so one double-tap does not call
        // applyLeaveFromCalendarView twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolidaysActivity.applyLeaveFromCalendarView();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolidaysActivity viewHolidaysActivity = this.target;
        if (viewHolidaysActivity != null) {
            this.target = null;
            viewHolidaysActivity.mToolbar = null;
            viewHolidaysActivity.viewHolidayPager = null;
            viewHolidaysActivity.viewHolidaySlidingTabLayout = null;
            // Removing the listener ensures later taps no longer reach the unbound activity.
            this.applyLeaveCalendarView.setOnClickListener(null);
            this.applyLeaveCalendarView = null;
            super.unbind();
            return;
        }
        // Thrown when target is already null, so a second unbind fails loudly instead of doing
        // nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
