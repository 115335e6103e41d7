/*
 * Wires a ride reassignment row holder to the views of its inflated row layout, and later lets
 * those references be released. The constructor looks up each view by id beneath the source view
 * and writes it into the matching holder field. unbind clears the same fields. The holder's fields
 * are only usable after the constructor has run. unbind may be called only once per binding,
 * because a second call finds no target and throws.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing Unbinder lets the owner release every bound view through one unbind call without
 * knowing the holder's field list.
 */
public class RideReassignmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields this binding fills. unbind sets it to null, and that is how a
   * repeated unbind is detected.
   */
  private RideReassignmentAdapter.ViewHolder target;

  public RideReassignmentAdapter$ViewHolder_ViewBinding(RideReassignmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is optional: an id absent from the row layout leaves the field null rather than
    // failing. A view found with a type other than the requested class makes ButterKnife throw,
    // naming the quoted field in its message.
    target.kid_image = Utils.findOptionalViewAsType(source, R.id.kid_image, "field 'kid_image'", CircleImageView.class);
    target.driver_image = Utils.findOptionalViewAsType(source, R.id.driver_image, "field 'driver_image'", CircleImageView.class);
    target.airport_icon = Utils.findOptionalViewAsType(source, R.id.airport_icon, "field 'airport_icon'", CircleImageView.class);
    target.vehicleblock_icon = Utils.findOptionalViewAsType(source, R.id.vehicleblock_icon, "field 'vehicleblock_icon'", CircleImageView.class);
    target.single_ride_image = Utils.findOptionalViewAsType(source, R.id.single_ride_image, "field 'single_ride_image'", AppCompatImageView.class);
    target.group_ride_image = Utils.findOptionalViewAsType(source, R.id.group_ride_image, "field 'group_ride_image'", AppCompatImageView.class);
    target.kidname = Utils.findOptionalViewAsType(source, R.id.kidname, "field 'kidname'", CommonTextHeavy.class);
    target.pickup_location = Utils.findOptionalViewAsType(source, R.id.pickup_location, "field 'pickup_location'", CommonTextLight.class);
    target.drop_location = Utils.findOptionalViewAsType(source, R.id.drop_location, "field 'drop_location'", CommonTextLight.class);
    target.ride_time = Utils.findOptionalViewAsType(source, R.id.ride_time, "field 'ride_time'", CommonTextHeavy.class);
    target.driver_name = Utils.findOptionalViewAsType(source, R.id.driver_name, "field 'driver_name'", CommonTextHeavy.class);
    target.veh_name = Utils.findOptionalViewAsType(source, R.id.veh_name, "field 'veh_name'", CommonTextLight.class);
    target.ridercount = Utils.findOptionalViewAsType(source, R.id.ridercount, "field 'ridercount'", CommonTextHeavy.class);
    target.rider_location = Utils.findOptionalViewAsType(source, R.id.rider_location, "field 'rider_location'", CommonTextHeavy.class);
    target.selectCheckBox = Utils.findOptionalViewAsType(source, R.id.selectCheckBox, "field 'selectCheckBox'", CheckBox.class);
    target.selectAllCheckBox = Utils.findOptionalViewAsType(source, R.id.selectAllCheckBox, "field 'selectAllCheckBox'", CheckBox.class);
    target.reassign_buttonlayout = Utils.findOptionalViewAsType(source, R.id.reassign_buttonlayout, "field 'reassign_buttonlayout'", LinearLayoutCompat.class);
    target.wholeLayout = Utils.findOptionalViewAsType(source, R.id.wholeLayout, "field 'wholeLayout'", LinearLayoutCompat.class);
    target.reassign_button_wholelayout = Utils.findOptionalViewAsType(source, R.id.reassign_button_wholelayout, "field 'reassign_button_wholelayout'", LinearLayoutCompat.class);
    // The field name differs from its id here and on the suffix-1 ids below. Any rename must keep
    // these pairs matching the ids declared on the holder's annotated fields.
    target.reassign_buttons_groupheader = Utils.findOptionalViewAsType(source, R.id.reassign_buttons, "field 'reassign_buttons_groupheader'", LinearLayoutCompat.class);
    target.custom_reassign_wholelayout = Utils.findOptionalViewAsType(source, R.id.custom_reassign_wholelayout, "field 'custom_reassign_wholelayout'", LinearLayoutCompat.class);
    target.reassign_edittime = Utils.findOptionalViewAsType(source, R.id.reassign_edittime, "field 'reassign_edittime'", MaterialRippleLayout.class);
    target.reassign_btn = Utils.findOptionalViewAsType(source, R.id.reassign_btn, "field 'reassign_btn'", MaterialRippleLayout.class);
    target.reassign_edittime_group = Utils.findOptionalViewAsType(source, R.id.reassign_edittime1, "field 'reassign_edittime_group'", MaterialRippleLayout.class);
    target.reassign_btn_group = Utils.findOptionalViewAsType(source, R.id.reassign_btn1, "field 'reassign_btn_group'", MaterialRippleLayout.class);
    target.reset_reassign = Utils.findOptionalViewAsType(source, R.id.reset_reassign1, "field 'reset_reassign'", MaterialRippleLayout.class);
    target.reset_imageview = Utils.findOptionalViewAsType(source, R.id.reset_imageview, "field 'reset_imageview'", MaterialRippleLayout.class);
    target.driver_ridesonDate_header = Utils.findOptionalViewAsType(source, R.id.driver_ridesonDate_header, "field 'driver_ridesonDate_header'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field before nulling any views, so a second call
    // reaches the exception.
    RideReassignmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the holder no longer reaches the row's views
    // through these references.
    target.kid_image = null;
    target.driver_image = null;
    target.airport_icon = null;
    target.vehicleblock_icon = null;
    target.single_ride_image = null;
    target.group_ride_image = null;
    target.kidname = null;
    target.pickup_location = null;
    target.drop_location = null;
    target.ride_time = null;
    target.driver_name = null;
    target.veh_name = null;
    target.ridercount = null;
    target.rider_location = null;
    target.selectCheckBox = null;
    target.selectAllCheckBox = null;
    target.reassign_buttonlayout = null;
    target.wholeLayout = null;
    target.reassign_button_wholelayout = null;
    target.reassign_buttons_groupheader = null;
    target.custom_reassign_wholelayout = null;
    target.reassign_edittime = null;
    target.reassign_btn = null;
    target.reassign_edittime_group = null;
    target.reassign_btn_group = null;
    target.reset_reassign = null;
    target.reset_imageview = null;
    target.driver_ridesonDate_header = null;
  }
}
