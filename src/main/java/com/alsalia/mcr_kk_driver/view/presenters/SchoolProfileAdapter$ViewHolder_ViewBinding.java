/*
 * Connects the views of one inflated rider row to the matching fields of a
 * SchoolProfileAdapter.ViewHolder, and later clears them. The constructor looks up each field by
 * its resource id in the given source view and casts it to the field's declared type. unbind then
 * nulls the same fields and forgets the holder, so it can run only once after construction. Both
 * methods cover the same set of fields, so a field added to the holder needs an entry in each to
 * stay in step.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextBlack;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

/**
 * Implements ButterKnife's Unbinder, the object ButterKnife.bind returns so a caller can release
 * the holder's view references.
 */
public class SchoolProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private SchoolProfileAdapter.ViewHolder target;

  /**
   * source must be the inflated row that holds every required id. Each description string names
   * the field and appears in the exception ButterKnife throws when a required view is missing or
   * has the wrong type.
   */
  public SchoolProfileAdapter$ViewHolder_ViewBinding(SchoolProfileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups leave the field null, instead of failing, when the layout has no view with
    // that id.
    target.pickUpLocationName = Utils.findOptionalViewAsType(source, R.id.pickUpLocationName, "field 'pickUpLocationName'", CommonTextMedium.class);
    target.dropLocationName = Utils.findOptionalViewAsType(source, R.id.dropLocationName, "field 'dropLocationName'", CommonTextMedium.class);
    target.pickUpAddress = Utils.findOptionalViewAsType(source, R.id.pickUpAddress, "field 'pickUpAddress'", CommonTextLight.class);
    target.dropAddress = Utils.findOptionalViewAsType(source, R.id.dropAddress, "field 'dropAddress'", CommonTextLight.class);
    // The field name does not match its id here (map). The same is true for gradeLine (gradeLIne),
    // pickUpLocationLayout (pickUplocationLayout), primaryMessage (primaryMessageImage) and
    // notPicImage (notPickedImage). Search by id, not by field name, when editing the layout.
    target.mapIcon = Utils.findOptionalViewAsType(source, R.id.map, "field 'mapIcon'", AppCompatImageView.class);
    target.riderEmail = Utils.findOptionalViewAsType(source, R.id.riderEmail, "field 'riderEmail'", CommonTextMedium.class);
    target.riderPhone = Utils.findOptionalViewAsType(source, R.id.riderPhone, "field 'riderPhone'", CommonTextMedium.class);
    target.addressType = Utils.findOptionalViewAsType(source, R.id.addressType, "field 'addressType'", CommonTextBlack.class);
    target.contactName = Utils.findOptionalViewAsType(source, R.id.contactName, "field 'contactName'", CommonTextMedium.class);
    target.workPhone = Utils.findOptionalViewAsType(source, R.id.workPhone, "field 'workPhone'", CommonTextMedium.class);
    target.contactInfoLayout = Utils.findOptionalViewAsType(source, R.id.contactInfoLayout, "field 'contactInfoLayout'", LinearLayoutCompat.class);
    // Required lookups throw instead of returning null. A layout missing pickUpTime, dropTime,
    // workPhoneLayout, roomNo, grade, either location layout, reasonText or primaryMessageImage
    // fails at bind time.
    target.pickUpTime = Utils.findRequiredViewAsType(source, R.id.pickUpTime, "field 'pickUpTime'", CommonTextMedium.class);
    target.dropTime = Utils.findRequiredViewAsType(source, R.id.dropTime, "field 'dropTime'", CommonTextMedium.class);
    target.workPhoneLayout = Utils.findRequiredViewAsType(source, R.id.workPhoneLayout, "field 'workPhoneLayout'", LinearLayoutCompat.class);
    target.roomNo = Utils.findRequiredViewAsType(source, R.id.roomNo, "field 'roomNo'", AppCompatTextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", AppCompatTextView.class);
    target.pickUpLocationLayout = Utils.findRequiredViewAsType(source, R.id.pickUplocationLayout, "field 'pickUpLocationLayout'", LinearLayoutCompat.class);
    target.dropLocationLayout = Utils.findRequiredViewAsType(source, R.id.dropLocationLayout, "field 'dropLocationLayout'", LinearLayoutCompat.class);
    target.reasonText = Utils.findRequiredViewAsType(source, R.id.reasonText, "field 'reasonText'", CommonTextLight.class);
    target.gradeLine = Utils.findOptionalViewAsType(source, R.id.gradeLIne, "field 'gradeLine'", LinearLayoutCompat.class);
    target.userPhoneImg = Utils.findOptionalViewAsType(source, R.id.userPhoneImg, "field 'userPhoneImg'", AppCompatImageView.class);
    target.primaryMessage = Utils.findRequiredViewAsType(source, R.id.primaryMessageImage, "field 'primaryMessage'", AppCompatImageView.class);
    target.riderAge = Utils.findOptionalViewAsType(source, R.id.riderAge, "field 'riderAge'", CommonTextMedium.class);
    target.bottomLine = Utils.findOptionalViewAsType(source, R.id.bottomLine, "field 'bottomLine'", LinearLayoutCompat.class);
    target.bottomLayout = Utils.findOptionalViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayoutCompat.class);
    target.pickedImage = Utils.findOptionalViewAsType(source, R.id.pickedImage, "field 'pickedImage'", MaterialRippleLayout.class);
    target.notPicImage = Utils.findOptionalViewAsType(source, R.id.notPickedImage, "field 'notPicImage'", MaterialRippleLayout.class);
    target.droppedImage = Utils.findOptionalViewAsType(source, R.id.droppedImage, "field 'droppedImage'", MaterialRippleLayout.class);
    target.reset_button = Utils.findOptionalViewAsType(source, R.id.reset_button, "field 'reset_button'", MaterialRippleLayout.class);
    target.boosterLayout = Utils.findOptionalViewAsType(source, R.id.boosterLayout, "field 'boosterLayout'", LinearLayoutCompat.class);
    target.classRoomPickupLayout = Utils.findOptionalViewAsType(source, R.id.classRoomPickupLayout, "field 'classRoomPickupLayout'", LinearLayoutCompat.class);
    target.carSeatLayout = Utils.findOptionalViewAsType(source, R.id.carSeatLayout, "field 'carSeatLayout'", LinearLayoutCompat.class);
    target.chipLayout = Utils.findOptionalViewAsType(source, R.id.chipLayout, "field 'chipLayout'", LinearLayoutCompat.class);
    target.chipLayoutLine = Utils.findOptionalViewAsType(source, R.id.chipLayoutLine, "field 'chipLayoutLine'", LinearLayoutCompat.class);
    target.notCompletedLayout = Utils.findOptionalViewAsType(source, R.id.notCompletedLayout, "field 'notCompletedLayout'", RelativeLayout.class);
    target.visorLayout = Utils.findOptionalViewAsType(source, R.id.visorLayout, "field 'visorLayout'", LinearLayoutCompat.class);
    target.mSecondContactName = Utils.findOptionalViewAsType(source, R.id.secondContactName, "field 'mSecondContactName'", CommonTextMedium.class);
    target.secondWorkPhone = Utils.findOptionalViewAsType(source, R.id.secondWorkPhone, "field 'secondWorkPhone'", CommonTextMedium.class);
    target.mSecondLayout = Utils.findOptionalViewAsType(source, R.id.secondLayout, "field 'mSecondLayout'", LinearLayoutCompat.class);
    target.notifyRippleButton = Utils.findOptionalViewAsType(source, R.id.notify_ripple_btn, "field 'notifyRippleButton'", MaterialRippleLayout.class);
  }

  @Override
  public void unbind() {
    SchoolProfileAdapter.ViewHolder target = this.target;
    // target is read into a local and this.target is nulled before any field is cleared. A second
    // call therefore sees null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views. After this the
    // holder must not be bound to ride data, because every view field is null.
    target.pickUpLocationName = null;
    target.dropLocationName = null;
    target.pickUpAddress = null;
    target.dropAddress = null;
    target.mapIcon = null;
    target.riderEmail = null;
    target.riderPhone = null;
    target.addressType = null;
    target.contactName = null;
    target.workPhone = null;
    target.contactInfoLayout = null;
    target.pickUpTime = null;
    target.dropTime = null;
    target.workPhoneLayout = null;
    target.roomNo = null;
    target.grade = null;
    target.pickUpLocationLayout = null;
    target.dropLocationLayout = null;
    target.reasonText = null;
    target.gradeLine = null;
    target.userPhoneImg = null;
    target.primaryMessage = null;
    target.riderAge = null;
    target.bottomLine = null;
    target.bottomLayout = null;
    target.pickedImage = null;
    target.notPicImage = null;
    target.droppedImage = null;
    target.reset_button = null;
    target.boosterLayout = null;
    target.classRoomPickupLayout = null;
    target.carSeatLayout = null;
    target.chipLayout = null;
    target.chipLayoutLine = null;
    target.notCompletedLayout = null;
    target.visorLayout = null;
    target.mSecondContactName = null;
    target.secondWorkPhone = null;
    target.mSecondLayout = null;
    target.notifyRippleButton = null;
  }
}
