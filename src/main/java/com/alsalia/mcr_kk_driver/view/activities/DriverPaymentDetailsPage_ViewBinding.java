/*
 * Butter Knife binding that looks up ten views of a DriverPaymentDetailsPage in a view tree and
 * stores them in the page's fields. It runs after the superclass binding has stored its own
 * optional views. unbind reverses this in the opposite order: it nulls the page's fields, then
 * calls super.unbind to clear the base fields. Because target is cleared before anything else, a
 * second unbind call throws IllegalStateException instead of silently doing nothing.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class DriverPaymentDetailsPage_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  private DriverPaymentDetailsPage target;

  /**
   * With no root given, the window's decor view is searched, so the content layout must already be
   * set when this runs or every required lookup fails.
   */
  public DriverPaymentDetailsPage_ViewBinding(DriverPaymentDetailsPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverPaymentDetailsPage_ViewBinding(DriverPaymentDetailsPage target, View source) {
    // Calling super first binds the base class's fields before this class's own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error when the id is missing or the view has another
    // type, and the quoted string names the field in that error.
    target.paymentSection = Utils.findRequiredViewAsType(source, R.id.paymentSection, "field 'paymentSection'", LinearLayoutCompat.class);
    target.lineSection = Utils.findRequiredViewAsType(source, R.id.lineSection, "field 'lineSection'", LinearLayoutCompat.class);
    target.paymentDetailsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.PaymentDetailsSwipeRefreshLayout, "field 'paymentDetailsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.paymentDetailsView = Utils.findRequiredViewAsType(source, R.id.PaymentDetailsView, "field 'paymentDetailsView'", RecyclerView.class);
    target.totalRideCount = Utils.findRequiredViewAsType(source, R.id.totalRideCount, "field 'totalRideCount'", CommonTextMedium.class);
    target.totalAmountRate = Utils.findRequiredViewAsType(source, R.id.totalAmountRate, "field 'totalAmountRate'", CommonTextMedium.class);
    target.monthyear = Utils.findRequiredViewAsType(source, R.id.monthyear, "field 'monthyear'", CommonTextMedium.class);
    target.paymentTitle = Utils.findRequiredViewAsType(source, R.id.paymentTitle, "field 'paymentTitle'", CommonTextMedium.class);
    target.paymentdetailrow = Utils.findRequiredViewAsType(source, R.id.paymentdetailrow, "field 'paymentdetailrow'", LinearLayoutCompat.class);
    // The toolbar field is bound from the app_bar id, so that id must exist in this page's layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the member first makes the null check above catch any
    // repeated call.
    DriverPaymentDetailsPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentSection = null;
    target.lineSection = null;
    target.paymentDetailsSwipeRefreshLayout = null;
    target.paymentDetailsView = null;
    target.totalRideCount = null;
    target.totalAmountRate = null;
    target.monthyear = null;
    target.paymentTitle = null;
    target.paymentdetailrow = null;
    target.mToolbar = null;

    // super.unbind comes last so the base fields are released only after this level's fields.
    super.unbind();
  }
}
