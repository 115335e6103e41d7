/*
 * Binds eight views of the ride summary detail screen into the activity's fields and later clears
 * them again. The parent binding handles its own views first, and unbind releases the parent's
 * views last. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any root view it is given.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class RideSummaryDetailActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  /**
   * Activity whose fields get filled; set to null by unbind, which marks the bindings as cleared.
   */
  private RideSummaryDetailActivity target;

  public RideSummaryDetailActivity_ViewBinding(RideSummaryDetailActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set before this
    // runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public RideSummaryDetailActivity_ViewBinding(RideSummaryDetailActivity target, View source) {
    // The parent binding fills its own views before the fields below are filled.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.vehicleListRecyclerView = Utils.findRequiredViewAsType(source, R.id.vehicleList, "field 'vehicleListRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.vanName = Utils.findRequiredViewAsType(source, R.id.vehicleName, "field 'vanName'", CommonTextMedium.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'activityTitle'", CommonTextHeavy.class);
    target.mStartNowButton = Utils.findRequiredViewAsType(source, R.id.startLayout, "field 'mStartNowButton'", LinearLayoutCompat.class);
    target.mRideDate = Utils.findRequiredViewAsType(source, R.id.rideDate, "field 'mRideDate'", CommonTextMedium.class);
    target.rideSummaryBirthdayClick = Utils.findRequiredViewAsType(source, R.id.rideListSummaryBirthdayiconevent, "field 'rideSummaryBirthdayClick'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    RideSummaryDetailActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vehicleListRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.vanName = null;
    target.activityTitle = null;
    target.mStartNowButton = null;
    target.mRideDate = null;
    target.rideSummaryBirthdayClick = null;

    // The parent is released last, the reverse of the order the constructor used.
    super.unbind();
  }
}
