/*
 * Connects a DriverUpcomingHolidayFragment to the views of an inflated layout. The constructor
 * looks up each required view by resource id and stores it in the fragment's fields. It also
 * attaches debounced click listeners to six views, which call the fragment's filter, submit and
 * date-picker methods. unbind undoes this: it clears the fragment's fields, removes the listeners,
 * then lets the base binding clear its own views. The constructor runs once per binding. A second
 * unbind throws, because target is already null.
 */
package com.alsalia.mcr_kk_driver;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.view.activities.BaseFragmentV4_ViewBinding;
import com.alsalia.mcr_kk_driver.view.components.CommonCheckBoxMedium;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;

public class DriverUpcomingHolidayFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  /**
   * Kept so unbind can clear the fragment's fields. Setting it to null in unbind is how a repeated
   * unbind is detected.
   */
  private DriverUpcomingHolidayFragment target;

  /**
   * Each of the six View fields holds a view that received a click listener, so unbind can detach
   * exactly those listeners.
   */
  private View view7f090280;

  private View view7f0900c9;

  private View view7f090129;

  private View view7f090202;

  private View view7f090176;

  private View view7f090387;

  public DriverUpcomingHolidayFragment_ViewBinding(final DriverUpcomingHolidayFragment target,
      View source) {
    // The base binding is set up first, so the fragment's inherited view fields exist before this
    // class fills in its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted description names the field in that error.
    target.upcomingHolidayRecyclerView = Utils.findRequiredViewAsType(source, R.id.upcomingHolidayRecyclerView, "field 'upcomingHolidayRecyclerView'", RecyclerView.class);
    target.upcomingHolidaySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.upcomingHolidaySwipeRefreshLayout, "field 'upcomingHolidaySwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mDriverLeaveFilteredLayout = Utils.findRequiredViewAsType(source, R.id.driver_leave_filter_layout, "field 'mDriverLeaveFilteredLayout'", LinearLayoutCompat.class);
    target.mDriverCheckBox = Utils.findRequiredViewAsType(source, R.id.driver_checkbox, "field 'mDriverCheckBox'", CommonCheckBoxMedium.class);
    target.mCompanyCheckBox = Utils.findRequiredViewAsType(source, R.id.company_checkbox, "field 'mCompanyCheckBox'", CommonCheckBoxMedium.class);
    target.mFranchiseCheckbox = Utils.findRequiredViewAsType(source, R.id.franchise_checkbox, "field 'mFranchiseCheckbox'", CommonCheckBoxMedium.class);
    target.mDriverFilterLayout = Utils.findRequiredViewAsType(source, R.id.driver_filter_layout, "field 'mDriverFilterLayout'", LinearLayoutCompat.class);
    target.mDriverFromDate = Utils.findRequiredViewAsType(source, R.id.driver_from_date_txt, "field 'mDriverFromDate'", CommonTextLight.class);
    target.mDriverToDate = Utils.findRequiredViewAsType(source, R.id.driver_to_date_txt, "field 'mDriverToDate'", CommonTextLight.class);
    // This view is both a field and a click target, so it is looked up once here and cast
    // separately on the next line.
    view = Utils.findRequiredView(source, R.id.open_driver_filter, "field 'mOpenDriverFilter' and method 'openFilter'");
    target.mOpenDriverFilter = Utils.castView(view, R.id.open_driver_filter, "field 'mOpenDriverFilter'", AppCompatImageView.class);
    view7f090280 = view;
    // The anonymous listener captures target. Leaving it attached after unbind would keep the
    // fragment reachable from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_driver_filter, "field 'mCloseDriverFilter' and method 'closeFilter'");
    target.mCloseDriverFilter = Utils.castView(view, R.id.close_driver_filter, "field 'mCloseDriverFilter'", AppCompatImageView.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFilter();
      }
    });
    target.mDriverFilteredStatus = Utils.findRequiredViewAsType(source, R.id.driver_filtered_status, "field 'mDriverFilteredStatus'", CommonTextLight.class);
    target.mDriverFilteredFromDate = Utils.findRequiredViewAsType(source, R.id.driver_filtered_fDate, "field 'mDriverFilteredFromDate'", CommonTextLight.class);
    target.mDriverFilteredToDate = Utils.findRequiredViewAsType(source, R.id.driver_filtered_tDate, "field 'mDriverFilteredToDate'", CommonTextLight.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
    // The reset button gets a click handler only. No field is stored, so the fragment holds no
    // reference to it.
    view = Utils.findRequiredView(source, R.id.driver_filter_reset_btn, "method 'resetFilter'");
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_submit_btn, "method 'leaveSubmitFilter'");
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leaveSubmitFilter();
      }
    });
    // Tapping the from-date or to-date layouts opens the fragment's date pickers. These views are
    // also kept only for listener removal.
    view = Utils.findRequiredView(source, R.id.fDriverDateLayout, "method 'setFromDateFromDatePicker'");
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFromDateFromDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.tDriverDateLayout, "method 'setToDateFromDatePicker'");
    view7f090387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setToDateFromDatePicker();
      }
    });
  }

  @Override
  public void unbind() {
    DriverUpcomingHolidayFragment target = this.target;
    // Guards against a double unbind. The first call nulls target, so the second one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so the binding no longer references the fragment even if
    // a later step throws.
    this.target = null;

    target.upcomingHolidayRecyclerView = null;
    target.upcomingHolidaySwipeRefreshLayout = null;
    target.mDriverLeaveFilteredLayout = null;
    target.mDriverCheckBox = null;
    target.mCompanyCheckBox = null;
    target.mFranchiseCheckbox = null;
    target.mDriverFilterLayout = null;
    target.mDriverFromDate = null;
    target.mDriverToDate = null;
    target.mOpenDriverFilter = null;
    target.mCloseDriverFilter = null;
    target.mDriverFilteredStatus = null;
    target.mDriverFilteredFromDate = null;
    target.mDriverFilteredToDate = null;
    target.errorText = null;

    // Each listener is removed before its view reference is dropped. The order matters because the
    // field is needed to reach the view.
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f090387.setOnClickListener(null);
    view7f090387 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
