/*
 * Binds the views of a ride reassignment screen to fields on its activity, attaches click
 * handlers, and later undoes both. The constructor first lets the base binding attach its own
 * views. It then looks up each view by resource id under a root view, assigns most of them to
 * activity fields, and attaches debounced click listeners to five views that forward to activity
 * methods. Those five views are also kept here so that unbind can detach their listeners. unbind
 * nulls every field the constructor set, removes the five listeners, then passes to the base
 * class, and it may run only once per binding.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Extends the base activity's binding, so the base class's views are bound and released together
 * with this screen's views.
 */
public class RideReassignmentActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  /**
   * Holds the activity being bound; it is set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private RideReassignmentActivity target;

  /**
   * This field and the four below keep the clickable views only so unbind can remove their
   * listeners; none of them is read anywhere else.
   */
  private View closeIconView;

  private View submitButtonView;

  private View resetButtonView;

  private View reassignDownArrowView;

  private View filterDownArrowView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups below throw.
   */
  public RideReassignmentActivity_ViewBinding(RideReassignmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so views can be looked up in a hierarchy other than the activity
   * window.
   */
  public RideReassignmentActivity_ViewBinding(final RideReassignmentActivity target,
      View source) {
    // Must run first so the base class's views are bound before this class adds its own.
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is absent under the root, using the quoted description as
    // the error text; the toolbar, swipeRefreshLayout, calendar and the five clickable views are
    // the only views that must exist.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    // Optional lookups leave the field null when the layout has no view with that id, so the
    // activity must null-check these fields. Some field names differ from their ids, for example
    // fromDate reads R.id.date_txt.
    target.dot_progress_bar_dialog = Utils.findOptionalViewAsType(source, R.id.dot_progress_bar_dialog, "field 'dot_progress_bar_dialog'", AVLoadingIndicatorView.class);
    target.progressbar_dialog = Utils.findOptionalViewAsType(source, R.id.progressbar_dialog, "field 'progressbar_dialog'", RelativeLayout.class);
    target.fromDate = Utils.findOptionalViewAsType(source, R.id.date_txt, "field 'fromDate'", CommonTextHeavy.class);
    target.rideof_drivertitle = Utils.findOptionalViewAsType(source, R.id.rideof_drivertitle, "field 'rideof_drivertitle'", CommonTextHeavy.class);
    target.no_rides_available = Utils.findOptionalViewAsType(source, R.id.no_rides_available, "field 'no_rides_available'", CommonTextMedium.class);
    target.driver_ridesonDate_header = Utils.findOptionalViewAsType(source, R.id.driver_ridesonDate_header, "field 'driver_ridesonDate_header'", RelativeLayout.class);
    target.driverlist_search_layout = Utils.findOptionalViewAsType(source, R.id.driverlist_search_layout, "field 'driverlist_search_layout'", RelativeLayout.class);
    target.driverlist_dialog_search_layout = Utils.findOptionalViewAsType(source, R.id.driverlist_dialog_search_layout, "field 'driverlist_dialog_search_layout'", RelativeLayout.class);
    target.filter_layout = Utils.findOptionalViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayoutCompat.class);
    target.buttons_layout = Utils.findOptionalViewAsType(source, R.id.buttons_layout, "field 'buttons_layout'", LinearLayoutCompat.class);
    target.buttons_layout_dialog = Utils.findOptionalViewAsType(source, R.id.buttons_layout_dialog, "field 'buttons_layout_dialog'", LinearLayoutCompat.class);
    // This field is filled from R.id.ridereAssignlist_recyclerview, not an id matching the field
    // name, so a search by field name will not find the layout view.
    target.driverreAssignlist_recyclerview = Utils.findOptionalViewAsType(source, R.id.ridereAssignlist_recyclerview, "field 'driverreAssignlist_recyclerview'", RecyclerView.class);
    target.driverlist_recyclerview = Utils.findOptionalViewAsType(source, R.id.driverlist_recyclerview, "field 'driverlist_recyclerview'", RecyclerView.class);
    target.driverlist_dialog_recyclerview = Utils.findOptionalViewAsType(source, R.id.driverlist_dialog_recyclerview, "field 'driverlist_dialog_recyclerview'", RecyclerView.class);
    target.reassign_kidlist_success_recyclerview = Utils.findOptionalViewAsType(source, R.id.reassign_rider_success_recyclerview, "field 'reassign_kidlist_success_recyclerview'", RecyclerView.class);
    target.reassign_success_recyclerview = Utils.findOptionalViewAsType(source, R.id.reassign_success_recyclerview, "field 'reassign_success_recyclerview'", RecyclerView.class);
    target.reassign_kidlist_successwith_warning_recyclerview = Utils.findOptionalViewAsType(source, R.id.reassign_rider_successwith_warning_recyclerview, "field 'reassign_kidlist_successwith_warning_recyclerview'", RecyclerView.class);
    target.reassign_kidlist_failure_recyclerview = Utils.findOptionalViewAsType(source, R.id.reassign_rider_failure_recyclerview, "field 'reassign_kidlist_failure_recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.driver_spinner_error_txt = Utils.findOptionalViewAsType(source, R.id.driver_spinner_error_txt, "field 'driver_spinner_error_txt'", CommonTextMedium.class);
    target.vehicle_spinner_error_txt = Utils.findOptionalViewAsType(source, R.id.vehicle_spinner_error_txt, "field 'vehicle_spinner_error_txt'", CommonTextMedium.class);
    target.driver_name = Utils.findOptionalViewAsType(source, R.id.driver_name, "field 'driver_name'", CommonTextHeavy.class);
    target.driver_name_dialog = Utils.findOptionalViewAsType(source, R.id.driver_name_dialog, "field 'driver_name_dialog'", CommonTextHeavy.class);
    target.veh_name = Utils.findOptionalViewAsType(source, R.id.veh_name, "field 'veh_name'", CommonTextHeavy.class);
    target.veh_name_dialog = Utils.findOptionalViewAsType(source, R.id.veh_name_dialog, "field 'veh_name_dialog'", CommonTextHeavy.class);
    target.driverlist_layout = Utils.findOptionalViewAsType(source, R.id.driverlist_layout, "field 'driverlist_layout'", RelativeLayout.class);
    target.vehicletxt_layout = Utils.findOptionalViewAsType(source, R.id.vehicletxt_layout, "field 'vehicletxt_layout'", RelativeLayout.class);
    target.driversearch = Utils.findOptionalViewAsType(source, R.id.driver_search, "field 'driversearch'", SearchView.class);
    target.vehicle_search = Utils.findOptionalViewAsType(source, R.id.vehicle_search, "field 'vehicle_search'", SearchView.class);
    target.driver_veh_dialog_searchheader = Utils.findOptionalViewAsType(source, R.id.driver_veh_dialog_searchheader, "field 'driver_veh_dialog_searchheader'", CommonTextMedium.class);
    // The close icon is found once and used twice: it becomes a field on the activity, and it
    // receives the click listener.
    View view = Utils.findRequiredView(source, R.id.driver_searchheader_closeIcon, "method 'onClose'");
    // Throws if the view under this id is not an AppCompatImageView.
    target.driver_searchheader_closeIcon = Utils.castView(view, R.id.driver_searchheader_closeIcon, "field 'driver_searchheader_closeIcon'", AppCompatImageView.class);
    closeIconView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the re-enable it posts
    // after an earlier click, so rapid double taps reach the activity as one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", AppCompatImageView.class);
    // The submit button is not stored on the activity; it is kept only here, for unbinding, and
    // its clicks go to onClick with no arguments.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Clicks on reset call onReset. Like submit, the view exists only in this binding.
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onReset'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    // The down arrows call showFilter and hideFilter.
    view = Utils.findRequiredView(source, R.id.reassignlist_downarrow, "method 'showFilter'");
    // This arrow opens the filter area and the filter arrow below closes it, so the two must both
    // be present in the layout.
    reassignDownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_downarrow, "method 'hideFilter'");
    filterDownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideFilter();
      }
    });
  }

  /**
   * Releases references in reverse order of binding: this class's fields first, then the base
   * class through super.unbind.
   */
  @Override
  public void unbind() {
    RideReassignmentActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a failure part way through still marks this
    // binding as used.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity no longer holds its
    // views after unbind. A new binding field needs a matching line here.
    target.toolbar = null;
    target.dot_progress_bar_dialog = null;
    target.progressbar_dialog = null;
    target.fromDate = null;
    target.rideof_drivertitle = null;
    target.no_rides_available = null;
    target.driver_ridesonDate_header = null;
    target.driverlist_search_layout = null;
    target.driverlist_dialog_search_layout = null;
    target.filter_layout = null;
    target.buttons_layout = null;
    target.buttons_layout_dialog = null;
    target.driverreAssignlist_recyclerview = null;
    target.driverlist_recyclerview = null;
    target.driverlist_dialog_recyclerview = null;
    target.reassign_kidlist_success_recyclerview = null;
    target.reassign_success_recyclerview = null;
    target.reassign_kidlist_successwith_warning_recyclerview = null;
    target.reassign_kidlist_failure_recyclerview = null;
    target.swipeRefreshLayout = null;
    target.driver_spinner_error_txt = null;
    target.vehicle_spinner_error_txt = null;
    target.driver_name = null;
    target.driver_name_dialog = null;
    target.veh_name = null;
    target.veh_name_dialog = null;
    target.driverlist_layout = null;
    target.vehicletxt_layout = null;
    target.driversearch = null;
    target.vehicle_search = null;
    target.driver_veh_dialog_searchheader = null;
    target.driver_searchheader_closeIcon = null;
    target.calendar = null;

    // Removing each listener drops the anonymous class that captured the activity, so a view that
    // outlives the screen cannot keep the activity alive.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    reassignDownArrowView.setOnClickListener(null);
    reassignDownArrowView = null;
    filterDownArrowView.setOnClickListener(null);
    filterDownArrowView = null;

    // Called last so the base class clears its own bindings after this subclass is done.
    super.unbind();
  }
}
