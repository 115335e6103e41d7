/*
 * Wires the view fields of a VehicleBlockRideAdapter.ViewHolder to the views inside one inflated
 * row, then releases them again. The constructor looks up each field's view by resource id inside
 * the source view and casts it to the field's declared type. unbind clears every field and drops
 * the stored holder. The constructor has to run before the holder's fields are read, and unbind
 * works only once, because a second call finds no holder and throws.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

/**
 * Implements Unbinder, so the code that binds the holder can later release every view reference
 * through a single unbind call.
 */
public class VehicleBlockRideAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null means the bindings are already cleared.
   */
  private VehicleBlockRideAdapter.ViewHolder target;

  @UiThread
  public VehicleBlockRideAdapter$ViewHolder_ViewBinding(VehicleBlockRideAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The optional lookups leave the field null when the row has no view with that id. The quoted
    // text names the field in ButterKnife's error message when the view exists but has the wrong
    // type.
    target.pickUpLocationName = Utils.findOptionalViewAsType(source, R.id.pickUpLocationName, "field 'pickUpLocationName'", CommonTextMedium.class);
    target.dropLocationName = Utils.findOptionalViewAsType(source, R.id.dropLocationName, "field 'dropLocationName'", CommonTextMedium.class);
    target.pickUpAddress = Utils.findOptionalViewAsType(source, R.id.pickUpAddress, "field 'pickUpAddress'", CommonTextLight.class);
    target.dropAddress = Utils.findOptionalViewAsType(source, R.id.dropAddress, "field 'dropAddress'", CommonTextLight.class);
    // The resource id and the field name differ here: id map fills mapIcon. Keep both sides in
    // step when renaming.
    target.mapIcon = Utils.findOptionalViewAsType(source, R.id.map, "field 'mapIcon'", AppCompatImageView.class);
    target.riderPhone = Utils.findOptionalViewAsType(source, R.id.riderPhone, "field 'riderPhone'", CommonTextMedium.class);
    // The required lookups throw when the id is missing. So every layout bound through this holder
    // must contain time, pickUplocationLayout, dropLocationLayout, reasonText and messageImg.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", CommonTextMedium.class);
    target.pickUpLocationLayout = Utils.findRequiredViewAsType(source, R.id.pickUplocationLayout, "field 'pickUpLocationLayout'", LinearLayoutCompat.class);
    target.dropLocationLayout = Utils.findRequiredViewAsType(source, R.id.dropLocationLayout, "field 'dropLocationLayout'", LinearLayoutCompat.class);
    target.reasonText = Utils.findRequiredViewAsType(source, R.id.reasonText, "field 'reasonText'", CommonTextLight.class);
    target.userPhoneImg = Utils.findOptionalViewAsType(source, R.id.userPhoneImg, "field 'userPhoneImg'", AppCompatImageView.class);
    // The id messageImg fills riderMessage.
    target.riderMessage = Utils.findRequiredViewAsType(source, R.id.messageImg, "field 'riderMessage'", AppCompatImageView.class);
    // The id totalCarseats fills CarseatCountCount, and the next line's ridesCount fills
    // boosterCount.
    target.CarseatCountCount = Utils.findOptionalViewAsType(source, R.id.totalCarseats, "field 'CarseatCountCount'", AppCompatTextView.class);
    target.boosterCount = Utils.findOptionalViewAsType(source, R.id.ridesCount, "field 'boosterCount'", AppCompatTextView.class);
    target.pickedImage = Utils.findOptionalViewAsType(source, R.id.pickedImage, "field 'pickedImage'", MaterialRippleLayout.class);
    // The id notPickedImage fills notPicImage.
    target.notPicImage = Utils.findOptionalViewAsType(source, R.id.notPickedImage, "field 'notPicImage'", MaterialRippleLayout.class);
    target.droppedImage = Utils.findOptionalViewAsType(source, R.id.droppedImage, "field 'droppedImage'", MaterialRippleLayout.class);
    target.reset_button = Utils.findOptionalViewAsType(source, R.id.reset_button, "field 'reset_button'", MaterialRippleLayout.class);
    target.boosterLayout = Utils.findOptionalViewAsType(source, R.id.boosterLayout, "field 'boosterLayout'", LinearLayoutCompat.class);
    target.carSeatLayout = Utils.findOptionalViewAsType(source, R.id.carSeatLayout, "field 'carSeatLayout'", LinearLayoutCompat.class);
    target.passengerLayout = Utils.findOptionalViewAsType(source, R.id.passengerLayout, "field 'passengerLayout'", LinearLayoutCompat.class);
    target.notCompletedLayout = Utils.findOptionalViewAsType(source, R.id.notCompletedLayout, "field 'notCompletedLayout'", RelativeLayout.class);
    target.visorLayout = Utils.findOptionalViewAsType(source, R.id.visorLayout, "field 'visorLayout'", LinearLayoutCompat.class);
    target.classRoomPickupLayout = Utils.findOptionalViewAsType(source, R.id.classRoomPickupLayout, "field 'classRoomPickupLayout'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is nulled before any view fields are cleared.
    // A repeated unbind therefore fails fast with IllegalStateException instead of silently
    // clearing nothing.
    VehicleBlockRideAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's view tree once it is unbound.
    target.pickUpLocationName = null;
    target.dropLocationName = null;
    target.pickUpAddress = null;
    target.dropAddress = null;
    target.mapIcon = null;
    target.riderPhone = null;
    target.time = null;
    target.pickUpLocationLayout = null;
    target.dropLocationLayout = null;
    target.reasonText = null;
    target.userPhoneImg = null;
    target.riderMessage = null;
    target.CarseatCountCount = null;
    target.boosterCount = null;
    target.pickedImage = null;
    target.notPicImage = null;
    target.droppedImage = null;
    target.reset_button = null;
    target.boosterLayout = null;
    target.carSeatLayout = null;
    target.passengerLayout = null;
    target.notCompletedLayout = null;
    target.visorLayout = null;
    target.classRoomPickupLayout = null;
  }
}
