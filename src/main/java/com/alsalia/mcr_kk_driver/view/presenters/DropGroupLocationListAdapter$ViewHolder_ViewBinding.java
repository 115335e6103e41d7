/*
 * Looks up each child view of a ride-list row by its resource id and assigns it to the matching
 * field of a DropGroupLocationListAdapter.ViewHolder, then clears those fields again in unbind.
 * The constructor runs once per holder, before the adapter reads any field. Every lookup is
 * optional, so one holder type can serve both header and ride layouts even when an id is missing
 * from one of them. unbind may run only once; a second call throws.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

import de.hdodenhof.circleimageview.CircleImageView;

public class DropGroupLocationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private DropGroupLocationListAdapter.ViewHolder target;

  public DropGroupLocationListAdapter$ViewHolder_ViewBinding(DropGroupLocationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // An optional lookup leaves the field null when the inflated layout has no such id, instead of
    // throwing. The adapter reads only a few of these fields for header rows (view type 0), so a
    // null there is harmless unless that code starts using more fields.
    target.riderName = Utils.findOptionalViewAsType(source, R.id.riderName, "field 'riderName'", CommonTextHeavy.class);
    target.pickUpLocationName = Utils.findOptionalViewAsType(source, R.id.pickUpLocationName, "field 'pickUpLocationName'", CommonTextLight.class);
    target.pickUpAddress = Utils.findOptionalViewAsType(source, R.id.pickUpAddress, "field 'pickUpAddress'", CommonTextLight.class);
    target.clickLayout = Utils.findOptionalViewAsType(source, R.id.clickLayout, "field 'clickLayout'", LinearLayoutCompat.class);
    target.reasonText = Utils.findOptionalViewAsType(source, R.id.reasonText, "field 'reasonText'", CommonTextLight.class);
    target.buttonLayout = Utils.findOptionalViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", LinearLayoutCompat.class);
    target.selectCheckBox = Utils.findOptionalViewAsType(source, R.id.selectCheckBox, "field 'selectCheckBox'", CheckBox.class);
    target.locationIcon = Utils.findOptionalViewAsType(source, R.id.locationIcon, "field 'locationIcon'", AppCompatImageView.class);
    target.timeLayout = Utils.findOptionalViewAsType(source, R.id.timeLayout, "field 'timeLayout'", LinearLayoutCompat.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", CommonTextMedium.class);
    target.pickUpLocationNameRider = Utils.findOptionalViewAsType(source, R.id.pickUpLocationNameRider, "field 'pickUpLocationNameRider'", CommonTextLight.class);
    target.pickedImage = Utils.findOptionalViewAsType(source, R.id.pickedImage, "field 'pickedImage'", MaterialRippleLayout.class);
    // Here the resource id and the field name differ. The quoted string only names the field in
    // error messages and does not affect which view is found.
    target.notPicImage = Utils.findOptionalViewAsType(source, R.id.notPickedImage, "field 'notPicImage'", MaterialRippleLayout.class);
    target.droppedImage = Utils.findOptionalViewAsType(source, R.id.droppedImage, "field 'droppedImage'", MaterialRippleLayout.class);
    target.reset_button = Utils.findOptionalViewAsType(source, R.id.reset_button, "field 'reset_button'", MaterialRippleLayout.class);
    target.notCompletedLayout = Utils.findOptionalViewAsType(source, R.id.notCompletedLayout, "field 'notCompletedLayout'", RelativeLayout.class);
    target.boosterLayout = Utils.findOptionalViewAsType(source, R.id.boosterLayout, "field 'boosterLayout'", LinearLayoutCompat.class);
    target.carSeatLayout = Utils.findOptionalViewAsType(source, R.id.carSeatLayout, "field 'carSeatLayout'", LinearLayoutCompat.class);
    target.classRoomPickupLayout = Utils.findOptionalViewAsType(source, R.id.classRoomPickupLayout, "field 'classRoomPickupLayout'", LinearLayoutCompat.class);
    target.visorLayout = Utils.findOptionalViewAsType(source, R.id.visorLayout, "field 'visorLayout'", LinearLayoutCompat.class);
    // The id kid_image is bound to mKidImage, and on the next line the id phoneNumber is bound to
    // mLocationPhoneNumber. Renaming a layout id means changing it both here and in the matching
    // @BindView annotation.
    target.mKidImage = Utils.findOptionalViewAsType(source, R.id.kid_image, "field 'mKidImage'", CircleImageView.class);
    target.mLocationPhoneNumber = Utils.findOptionalViewAsType(source, R.id.phoneNumber, "field 'mLocationPhoneNumber'", CommonTextLight.class);
    target.phoneLayout = Utils.findOptionalViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", LinearLayoutCompat.class);
    target.detail_click_layout = Utils.findOptionalViewAsType(source, R.id.detail_click_layout, "field 'detail_click_layout'", LinearLayoutCompat.class);
    target.riderNotes = Utils.findOptionalViewAsType(source, R.id.rider_notes, "field 'riderNotes'", AppCompatTextView.class);
    target.riderNotesLayout = Utils.findOptionalViewAsType(source, R.id.rider_notes_layout, "field 'riderNotesLayout'", LinearLayoutCompat.class);
    target.lineSeparator = Utils.findOptionalViewAsType(source, R.id.lineSeparator, "field 'lineSeparator'", LinearLayoutCompat.class);
    target.notifyRippleButton = Utils.findOptionalViewAsType(source, R.id.notify_ripple_btn, "field 'notifyRippleButton'", MaterialRippleLayout.class);
    target.birthdayIndicatorView = Utils.findOptionalViewAsType(source, R.id.birthdayIndicator, "field 'birthdayIndicatorView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so a
    // second call sees null and throws "Bindings already cleared." rather than silently clearing
    // again.
    DropGroupLocationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the row's views be freed while the holder object itself
    // may still be referenced. Any field added to the constructor needs a matching line here.
    target.riderName = null;
    target.pickUpLocationName = null;
    target.pickUpAddress = null;
    target.clickLayout = null;
    target.reasonText = null;
    target.buttonLayout = null;
    target.selectCheckBox = null;
    target.locationIcon = null;
    target.timeLayout = null;
    target.time = null;
    target.pickUpLocationNameRider = null;
    target.pickedImage = null;
    target.notPicImage = null;
    target.droppedImage = null;
    target.reset_button = null;
    target.notCompletedLayout = null;
    target.boosterLayout = null;
    target.carSeatLayout = null;
    target.classRoomPickupLayout = null;
    target.visorLayout = null;
    target.mKidImage = null;
    target.mLocationPhoneNumber = null;
    target.phoneLayout = null;
    target.detail_click_layout = null;
    target.riderNotes = null;
    target.riderNotesLayout = null;
    target.lineSeparator = null;
    target.notifyRippleButton = null;
    target.birthdayIndicatorView = null;
  }
}
