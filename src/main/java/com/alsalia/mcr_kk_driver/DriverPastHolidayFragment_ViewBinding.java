/*
 * Binds a DriverPastHolidayFragment's views and click handlers with ButterKnife. The constructor
 * lets the base binding run first, looks up each required view by id in the source view and
 * assigns it to a fragment field. It also wires six clickable views to fragment methods through
 * debouncing listeners. unbind undoes all of this in reverse: it clears the fragment fields,
 * detaches and drops every listener, then calls the base unbind. It can run only once, because a
 * second call finds target null and throws IllegalStateException.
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

public class DriverPastHolidayFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  /**
   * unbind sets this to null, and that null marks the binding as already cleared.
   */
  private DriverPastHolidayFragment target;

  /**
   * These click-target views are kept only so unbind can remove the listeners attached to them.
   * Four of them have no matching field in the fragment.
   */
  private View openFilterView;

  private View closeFilterView;

  private View resetFilterView;

  private View leaveSubmitView;

  private View fromDateLayoutView;

  private View toDateLayoutView;

  public DriverPastHolidayFragment_ViewBinding(final DriverPastHolidayFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The description string names the field in that error.
    target.pastHolidayRecyclerView = Utils.findRequiredViewAsType(source, R.id.PastHolidayRecyclerView, "field 'pastHolidayRecyclerView'", RecyclerView.class);
    target.pastHolidaySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.PastHolidaySwipeRefreshLayout, "field 'pastHolidaySwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mDriverPastLeaveFilteredLayout = Utils.findRequiredViewAsType(source, R.id.driver_past_leave_filter_layout, "field 'mDriverPastLeaveFilteredLayout'", LinearLayoutCompat.class);
    target.mDriverPastCheckBox = Utils.findRequiredViewAsType(source, R.id.driver_past_checkbox, "field 'mDriverPastCheckBox'", CommonCheckBoxMedium.class);
    target.mCompanyPastCheckBox = Utils.findRequiredViewAsType(source, R.id.company_past_checkbox, "field 'mCompanyPastCheckBox'", CommonCheckBoxMedium.class);
    target.mFranchisePastCheckbox = Utils.findRequiredViewAsType(source, R.id.franchise_past_checkbox, "field 'mFranchisePastCheckbox'", CommonCheckBoxMedium.class);
    target.mDriverPastFilterLayout = Utils.findRequiredViewAsType(source, R.id.driver_past_filter_layout, "field 'mDriverPastFilterLayout'", LinearLayoutCompat.class);
    target.mDriverPastFromDate = Utils.findRequiredViewAsType(source, R.id.driver_past_from_date_txt, "field 'mDriverPastFromDate'", CommonTextLight.class);
    target.mDriverPastToDate = Utils.findRequiredViewAsType(source, R.id.driver_past_to_date_txt, "field 'mDriverPastToDate'", CommonTextLight.class);
    // A view that is both a field and a click target is fetched once untyped and then cast for the
    // field. The same View object receives the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.open_past_driver_filter, "field 'mOpenPastDriverFilter' and method 'openFilter'");
    target.mOpenPastDriverFilter = Utils.castView(view, R.id.open_past_driver_filter, "field 'mOpenPastDriverFilter'", AppCompatImageView.class);
    openFilterView = view;
    // DebouncingOnClickListener suppresses clicks that follow in quick succession, so a fast
    // double tap calls openFilter once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_past_driver_filter, "field 'mClosePastDriverFilter' and method 'closeFilter'");
    target.mClosePastDriverFilter = Utils.castView(view, R.id.close_past_driver_filter, "field 'mClosePastDriverFilter'", AppCompatImageView.class);
    closeFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeFilter();
      }
    });
    target.mDriverPastFilteredStatus = Utils.findRequiredViewAsType(source, R.id.driver_past_filtered_status, "field 'mDriverPastFilteredStatus'", CommonTextLight.class);
    target.mDriverPastFilteredFromDate = Utils.findRequiredViewAsType(source, R.id.driver_past_filtered_fDate, "field 'mDriverPastFilteredFromDate'", CommonTextLight.class);
    target.mDriverPastFilteredToDate = Utils.findRequiredViewAsType(source, R.id.driver_past_filtered_tDate, "field 'mDriverPastFilteredToDate'", CommonTextLight.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
    // The reset button, submit button and both date layouts are bound only for clicks. The
    // fragment gets no field for them, so the view reference exists only here.
    view = Utils.findRequiredView(source, R.id.driver_past_filter_reset_btn, "method 'resetFilter'");
    resetFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_past_submit_btn, "method 'leaveSubmitFilter'");
    leaveSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.leaveSubmitFilter();
      }
    });
    // Tapping the from-date and to-date layouts calls the fragment's date-picker methods.
    view = Utils.findRequiredView(source, R.id.fDriverPastDateLayout, "method 'setFromDateFromDatePicker'");
    fromDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setFromDateFromDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.tDriverPastDateLayout, "method 'setToDateFromDatePicker'");
    toDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setToDateFromDatePicker();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, while the fragment's fields are still
    // reset through the copy.
    DriverPastHolidayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views, so it does not keep the
    // released view hierarchy alive.
    target.pastHolidayRecyclerView = null;
    target.pastHolidaySwipeRefreshLayout = null;
    target.mDriverPastLeaveFilteredLayout = null;
    target.mDriverPastCheckBox = null;
    target.mCompanyPastCheckBox = null;
    target.mFranchisePastCheckbox = null;
    target.mDriverPastFilterLayout = null;
    target.mDriverPastFromDate = null;
    target.mDriverPastToDate = null;
    target.mOpenPastDriverFilter = null;
    target.mClosePastDriverFilter = null;
    target.mDriverPastFilteredStatus = null;
    target.mDriverPastFilteredFromDate = null;
    target.mDriverPastFilteredToDate = null;
    target.errorText = null;

    // Each listener is removed before its view reference is dropped. Without this, a view that
    // outlives the binding would still call into the fragment.
    openFilterView.setOnClickListener(null);
    openFilterView = null;
    closeFilterView.setOnClickListener(null);
    closeFilterView = null;
    resetFilterView.setOnClickListener(null);
    resetFilterView = null;
    leaveSubmitView.setOnClickListener(null);
    leaveSubmitView = null;
    fromDateLayoutView.setOnClickListener(null);
    fromDateLayoutView = null;
    toDateLayoutView.setOnClickListener(null);
    toDateLayoutView = null;

    // The base binding is cleared last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
