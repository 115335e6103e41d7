/*
 * Connects the views of one ride payment row to the fields of DriverRidePaymentAdapter.ViewHolder,
 * and later releases them. The constructor finds each view by id in the inflated row. unbind drops
 * the references and may run only once.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class DriverRidePaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that was filled in. unbind sets it to null, and that null is how a repeated call is
   * detected.
   */
  private DriverRidePaymentAdapter.ViewHolder target;

  @UiThread
  public DriverRidePaymentAdapter$ViewHolder_ViewBinding(DriverRidePaymentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The date and the two time views use optional lookups, so they stay null if the layout lacks
    // those ids.
    target.paymentDate = Utils.findOptionalViewAsType(source, R.id.paymentDate, "field 'paymentDate'", CommonTextHeavy.class);
    target.paymentRidePTime = Utils.findOptionalViewAsType(source, R.id.paymentRidePTime, "field 'paymentRidePTime'", CommonTextHeavy.class);
    target.paymentRideDTime = Utils.findOptionalViewAsType(source, R.id.paymentRideDTime, "field 'paymentRideDTime'", CommonTextHeavy.class);
    // The rate and the two location views are required, so a missing id or a wrong view type
    // throws here.
    target.rideRate = Utils.findRequiredViewAsType(source, R.id.rideRate, "field 'rideRate'", CommonTextMedium.class);
    target.paymentRidePLoc = Utils.findRequiredViewAsType(source, R.id.paymentRidePLoc, "field 'paymentRidePLoc'", CommonTextMedium.class);
    target.paymentRideDLoc = Utils.findRequiredViewAsType(source, R.id.paymentRideDLoc, "field 'paymentRideDLoc'", CommonTextMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverRidePaymentAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of resetting an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentDate = null;
    target.paymentRidePTime = null;
    target.paymentRideDTime = null;
    target.rideRate = null;
    target.paymentRidePLoc = null;
    target.paymentRideDLoc = null;
  }
}
