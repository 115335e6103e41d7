/*
 * Binds six views of the calendar fragment from its inflated layout by id and clears them again on
 * unbind. The constructor runs the parent binding first, then looks up each view and casts it to
 * its field's type. unbind nulls the fields before handing over to the parent, and a second unbind
 * fails.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class HolidayCalendarViewFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private HolidayCalendarViewFragment target;

  public HolidayCalendarViewFragment_ViewBinding(HolidayCalendarViewFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from source
    // or the view has another type; the quoted strings serve only that message.
    target.mRideCalendar = Utils.findRequiredViewAsType(source, R.id.ride_calander, "field 'mRideCalendar'", MaterialCalendarView.class);
    target.holidayListRecyclerView = Utils.findRequiredViewAsType(source, R.id.holiday_list_recycler_view, "field 'holidayListRecyclerView'", RecyclerView.class);
    target.noHolidayFoundTextView = Utils.findRequiredViewAsType(source, R.id.no_holiday_found_text_view, "field 'noHolidayFoundTextView'", CommonTextMedium.class);
    target.mCompanyLeaveColor = Utils.findRequiredViewAsType(source, R.id.company_leave_color, "field 'mCompanyLeaveColor'", LinearLayoutCompat.class);
    target.mFranchiseLeaveColor = Utils.findRequiredViewAsType(source, R.id.franchise_leave_color, "field 'mFranchiseLeaveColor'", LinearLayoutCompat.class);
    target.mDriverLeaveColor = Utils.findRequiredViewAsType(source, R.id.driver_leave_color, "field 'mDriverLeaveColor'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    HolidayCalendarViewFragment target = this.target;
    // Clearing target before the fields makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRideCalendar = null;
    target.holidayListRecyclerView = null;
    target.noHolidayFoundTextView = null;
    target.mCompanyLeaveColor = null;
    target.mFranchiseLeaveColor = null;
    target.mDriverLeaveColor = null;

    super.unbind();
  }
}
