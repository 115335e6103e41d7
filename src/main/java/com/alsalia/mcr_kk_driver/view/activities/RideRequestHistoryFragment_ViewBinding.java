/*
 * Connects the ride request history fragment's list, error text, swipe refresh layout, status
 * check boxes, date texts and filter layouts to views found under a given root, and wires six
 * debounced click handlers. Only the open and close filter icons are stored on the target. The two
 * date layouts and the reset and submit buttons are bound only through their listeners. Every
 * clickable view is also kept here, so unbind can detach its listener after clearing the target's
 * fields, and then the superclass unbind runs.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonCheckBoxMedium;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;

public class RideRequestHistoryFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private RideRequestHistoryFragment target;

  /**
   * Holds the six clickable views for unbind. For the date layouts and the reset and submit
   * buttons, these fields are the only references kept, because the target has no field for them.
   */
  private View view7f090281;

  private View view7f0900ca;

  private View view7f090175;

  private View view7f090386;

  private View view7f0902e7;

  private View view7f09037f;

  /**
   * Only this two-argument form exists, so the caller has to supply the root view to search. The
   * superclass binds its fields from that same root first.
   */
  public RideRequestHistoryFragment_ViewBinding(final RideRequestHistoryFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under the root or the view is not the
    // requested type. So the layout must contain every one of these ids.
    target.mHistoryRideRequestRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRideRequestRecyclerView, "field 'mHistoryRideRequestRecyclerView'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.historyRideRequestSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAcceptCheckBox = Utils.findRequiredViewAsType(source, R.id.accept_checkbox, "field 'mAcceptCheckBox'", CommonCheckBoxMedium.class);
    target.mDeclineCheckBox = Utils.findRequiredViewAsType(source, R.id.decline_checkbox, "field 'mDeclineCheckBox'", CommonCheckBoxMedium.class);
    target.mCancelCheckbox = Utils.findRequiredViewAsType(source, R.id.cancel_checkbox, "field 'mCancelCheckbox'", CommonCheckBoxMedium.class);
    target.mWithdrawCheckbox = Utils.findRequiredViewAsType(source, R.id.withdraw_checkbox, "field 'mWithdrawCheckbox'", CommonCheckBoxMedium.class);
    target.mFromDate = Utils.findRequiredViewAsType(source, R.id.from_date_txt, "field 'mFromDate'", CommonTextLight.class);
    target.mToDate = Utils.findRequiredViewAsType(source, R.id.to_date_txt, "field 'mToDate'", CommonTextLight.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'mFilterLayout'", LinearLayoutCompat.class);
    target.mFilteredLayout = Utils.findRequiredViewAsType(source, R.id.filtered_layout, "field 'mFilteredLayout'", LinearLayoutCompat.class);
    target.mFilteredFromDate = Utils.findRequiredViewAsType(source, R.id.filtered_fDate, "field 'mFilteredFromDate'", CommonTextLight.class);
    target.mFilteredToDate = Utils.findRequiredViewAsType(source, R.id.filtered_tDate, "field 'mFilteredToDate'", CommonTextLight.class);
    target.mFilteredStatus = Utils.findRequiredViewAsType(source, R.id.filtered_status, "field 'mFilteredStatus'", CommonTextLight.class);
    // The open filter icon is both stored as a field and given a click handler. The close filter
    // icon below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.open_filter, "field 'mOpenFilter' and method 'openFilter'");
    target.mOpenFilter = Utils.castView(view, R.id.open_filter, "field 'mOpenFilter'", AppCompatImageView.class);
    view7f090281 = view;
    // Debounced, so a click arriving before the previous accepted click is reset is dropped, and
    // openFilter does not run twice from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_filter, "field 'mCloseFilter' and method 'closeFilter'");
    target.mCloseFilter = Utils.castView(view, R.id.close_filter, "field 'mCloseFilter'", AppCompatImageView.class);
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFilter();
      }
    });
    // Only a listener is bound here, with no field. The quoted text names the method and is used
    // in the exception message if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.fDateLayout, "method 'setFromDateFromDatePicker'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFromDateFromDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.tDateLayout, "method 'setToDateFromDatePicker'");
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setToDateFromDatePicker();
      }
    });
    // The reset and submit buttons are bound the same way, as listeners only, with no fields on
    // the target.
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'resetFilter'");
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submitFilter'");
    view7f09037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitFilter();
      }
    });
  }

  @Override
  public void unbind() {
    RideRequestHistoryFragment target = this.target;
    // A second unbind, or an unbind after the bindings were cleared, throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistoryRideRequestRecyclerView = null;
    target.errorText = null;
    target.mSwipeRefreshLayout = null;
    target.mAcceptCheckBox = null;
    target.mDeclineCheckBox = null;
    target.mCancelCheckbox = null;
    target.mWithdrawCheckbox = null;
    target.mFromDate = null;
    target.mToDate = null;
    target.mFilterLayout = null;
    target.mFilteredLayout = null;
    target.mFilteredFromDate = null;
    target.mFilteredToDate = null;
    target.mFilteredStatus = null;
    target.mOpenFilter = null;
    target.mCloseFilter = null;

    // Detaching the listeners releases the reference each one holds to the fragment, so these
    // views no longer keep it reachable.
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;

    // The superclass bindings are cleared last, after everything this class set up.
    super.unbind();
  }
}
