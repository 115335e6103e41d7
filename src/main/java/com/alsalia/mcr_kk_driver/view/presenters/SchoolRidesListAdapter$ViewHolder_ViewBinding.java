/*
 * Attaches each view of one ride row to the matching field of a SchoolRidesListAdapter.ViewHolder,
 * and later detaches them. The constructor looks up every resource id under the row's root view
 * and stores the result in the holder's field. unbind() reverses this, and it may be called only
 * once per binding. The holder's constructor creates one of these for each row it inflates.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

import de.hdodenhof.circleimageview.CircleImageView;

public class SchoolRidesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled; unbind() sets it to null, so a second unbind() can tell the
   * bindings are already cleared.
   */
  private SchoolRidesListAdapter.ViewHolder target;

  /**
   * Runs once per inflated row, from the holder's own constructor, before any bind call reads the
   * fields.
   */
  public SchoolRidesListAdapter$ViewHolder_ViewBinding(SchoolRidesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is optional: an id missing from the inflated layout leaves the field null
    // instead of failing. A view of the wrong class raises IllegalStateException, with the quoted
    // field text in the message.
    target.riderName = Utils.findOptionalViewAsType(source, R.id.riderName, "field 'riderName'", CommonTextMedium.class);
    target.pickUpLocationName = Utils.findOptionalViewAsType(source, R.id.pickUpLocationNameRider, "field 'pickUpLocationName'", CommonTextLight.class);
    target.pickUpAddress = Utils.findOptionalViewAsType(source, R.id.pickUpAddress, "field 'pickUpAddress'", CommonTextLight.class);
    target.clickLayout = Utils.findOptionalViewAsType(source, R.id.clickLayout, "field 'clickLayout'", LinearLayoutCompat.class);
    target.pickUpLocationLayout = Utils.findOptionalViewAsType(source, R.id.pickUplocationLayout, "field 'pickUpLocationLayout'", LinearLayoutCompat.class);
    target.dropLocationLayout = Utils.findOptionalViewAsType(source, R.id.dropLocationLayout, "field 'dropLocationLayout'", LinearLayoutCompat.class);
    target.reasonText = Utils.findOptionalViewAsType(source, R.id.reasonText, "field 'reasonText'", CommonTextLight.class);
    target.selectCheckBox = Utils.findOptionalViewAsType(source, R.id.selectCheckBox, "field 'selectCheckBox'", CheckBox.class);
    target.locationIcon = Utils.findOptionalViewAsType(source, R.id.locationIcon, "field 'locationIcon'", AppCompatImageView.class);
    target.pickedImage = Utils.findOptionalViewAsType(source, R.id.pickedImage, "field 'pickedImage'", MaterialRippleLayout.class);
    target.notPicImage = Utils.findOptionalViewAsType(source, R.id.notPickedImage, "field 'notPicImage'", MaterialRippleLayout.class);
    target.droppedImage = Utils.findOptionalViewAsType(source, R.id.droppedImage, "field 'droppedImage'", MaterialRippleLayout.class);
    target.reset_button = Utils.findOptionalViewAsType(source, R.id.reset_button, "field 'reset_button'", MaterialRippleLayout.class);
    target.notCompletedLayout = Utils.findOptionalViewAsType(source, R.id.notCompletedLayout, "field 'notCompletedLayout'", RelativeLayout.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", CommonTextMedium.class);
    target.bottomLayout = Utils.findOptionalViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayoutCompat.class);
    target.carSeatLayout = Utils.findOptionalViewAsType(source, R.id.carSeatLayout, "field 'carSeatLayout'", LinearLayoutCompat.class);
    target.boosterLayout = Utils.findOptionalViewAsType(source, R.id.boosterLayout, "field 'boosterLayout'", LinearLayoutCompat.class);
    target.classRoomPickupLayout = Utils.findOptionalViewAsType(source, R.id.classRoomPickupLayout, "field 'classRoomPickupLayout'", LinearLayoutCompat.class);
    target.visorLayout = Utils.findOptionalViewAsType(source, R.id.visorLayout, "field 'visorLayout'", LinearLayoutCompat.class);
    target.mKidImage = Utils.findOptionalViewAsType(source, R.id.kid_image, "field 'mKidImage'", CircleImageView.class);
    target.mLocationPhoneNumber = Utils.findOptionalViewAsType(source, R.id.phoneNumber, "field 'mLocationPhoneNumber'", CommonTextLight.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and cleared before the fields are nulled, so a repeated call
    // fails fast on the null check below.
    SchoolRidesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views; the set of fields must
    // stay matched to the one in the constructor.
    target.riderName = null;
    target.pickUpLocationName = null;
    target.pickUpAddress = null;
    target.clickLayout = null;
    target.pickUpLocationLayout = null;
    target.dropLocationLayout = null;
    target.reasonText = null;
    target.selectCheckBox = null;
    target.locationIcon = null;
    target.pickedImage = null;
    target.notPicImage = null;
    target.droppedImage = null;
    target.reset_button = null;
    target.notCompletedLayout = null;
    target.time = null;
    target.bottomLayout = null;
    target.carSeatLayout = null;
    target.boosterLayout = null;
    target.classRoomPickupLayout = null;
    target.visorLayout = null;
    target.mKidImage = null;
    target.mLocationPhoneNumber = null;
  }
}
