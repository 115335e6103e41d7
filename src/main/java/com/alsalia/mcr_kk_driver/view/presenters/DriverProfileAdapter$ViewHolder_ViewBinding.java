/*
 * Connects the views of one driver profile row to the fields of DriverProfileAdapter.ViewHolder,
 * and later releases them. The constructor finds each view by id inside the inflated row and casts
 * it to the field's type. unbind drops every reference again and may run only once for each
 * binding object.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class DriverProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private DriverProfileAdapter.ViewHolder target;

  @UiThread
  public DriverProfileAdapter$ViewHolder_ViewBinding(DriverProfileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the row or if the view has a different
    // type, so the row layout must contain each of these ids.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", CommonTextMedium.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", CommonTextMedium.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", CommonTextMedium.class);
    target.ssn = Utils.findRequiredViewAsType(source, R.id.ssn, "field 'ssn'", CommonTextMedium.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", CommonTextMedium.class);
    target.licenseNumber = Utils.findRequiredViewAsType(source, R.id.licenseNumber, "field 'licenseNumber'", CommonTextMedium.class);
    target.licenseExpiryDate = Utils.findRequiredViewAsType(source, R.id.licenseExpiryDate, "field 'licenseExpiryDate'", CommonTextMedium.class);
    target.hiredDate = Utils.findRequiredViewAsType(source, R.id.hiredDate, "field 'hiredDate'", CommonTextMedium.class);
    target.hiredDateLayout = Utils.findRequiredViewAsType(source, R.id.hiredDateLayout, "field 'hiredDateLayout'", LinearLayoutCompat.class);
    // The two work-time views use optional lookups. If the layout lacks these ids, the fields stay
    // null instead of throwing.
    target.mWorkTimeLayout = Utils.findOptionalViewAsType(source, R.id.workTimeLayout, "field 'mWorkTimeLayout'", LinearLayoutCompat.class);
    target.mWorkTime = Utils.findOptionalViewAsType(source, R.id.workTime, "field 'mWorkTime'", CommonTextMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverProfileAdapter.ViewHolder target = this.target;
    // A repeated call fails here instead of clearing a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, which marks this binding as used before its fields are reset.
    this.target = null;

    target.email = null;
    target.phoneNumber = null;
    target.dob = null;
    target.ssn = null;
    target.address = null;
    target.licenseNumber = null;
    target.licenseExpiryDate = null;
    target.hiredDate = null;
    target.hiredDateLayout = null;
    target.mWorkTimeLayout = null;
    target.mWorkTime = null;
  }
}
