/*
 * Binds each view field of a RideDetailsAdapter.ViewHolder from that holder's item view, and
 * clears the fields again on unbind. The constructor looks up fourteen views by resource id with
 * optional lookups, so an id missing from the inflated layout leaves its field null instead of
 * failing. This matters because the adapter inflates three different layouts into the same holder
 * class. Only one unbind call is allowed per binding.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextBlack;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class RideDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private RideDetailsAdapter.ViewHolder target;

  @UiThread
  public RideDetailsAdapter$ViewHolder_ViewBinding(RideDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is only used in the ButterKnife error message when a view with
    // this id exists but is not of the requested class.
    target.pickUpLocationName = Utils.findOptionalViewAsType(source, R.id.pickUpLocationName, "field 'pickUpLocationName'", CommonTextBlack.class);
    target.dropLocationName = Utils.findOptionalViewAsType(source, R.id.dropLocationName, "field 'dropLocationName'", CommonTextBlack.class);
    target.pickUpAddress = Utils.findOptionalViewAsType(source, R.id.pickUpAddress, "field 'pickUpAddress'", CommonTextLight.class);
    target.dropAddress = Utils.findOptionalViewAsType(source, R.id.dropAddress, "field 'dropAddress'", CommonTextLight.class);
    // The map icon is looked up under R.id.map, not under an id that matches the field name.
    target.mapIcon = Utils.findOptionalViewAsType(source, R.id.map, "field 'mapIcon'", AppCompatImageView.class);
    target.riderEmail = Utils.findOptionalViewAsType(source, R.id.riderEmail, "field 'riderEmail'", CommonTextMedium.class);
    target.riderPhone = Utils.findOptionalViewAsType(source, R.id.riderPhone, "field 'riderPhone'", CommonTextMedium.class);
    target.addressType = Utils.findOptionalViewAsType(source, R.id.addressType, "field 'addressType'", CommonTextBlack.class);
    target.contactName = Utils.findOptionalViewAsType(source, R.id.contactName, "field 'contactName'", CommonTextMedium.class);
    target.primaryPhone = Utils.findOptionalViewAsType(source, R.id.primaryPhone, "field 'primaryPhone'", CommonTextMedium.class);
    target.workPhone = Utils.findOptionalViewAsType(source, R.id.workPhone, "field 'workPhone'", CommonTextMedium.class);
    target.documentName = Utils.findOptionalViewAsType(source, R.id.documentName, "field 'documentName'", CommonTextMedium.class);
    target.downloadIcon = Utils.findOptionalViewAsType(source, R.id.downloadIcon, "field 'downloadIcon'", AppCompatImageView.class);
    target.contactInfoLayout = Utils.findOptionalViewAsType(source, R.id.contactInfoLayout, "field 'contactInfoLayout'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RideDetailsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the holder is released even though
    // the field writes below still use the local copy.
    this.target = null;

    target.pickUpLocationName = null;
    target.dropLocationName = null;
    target.pickUpAddress = null;
    target.dropAddress = null;
    target.mapIcon = null;
    target.riderEmail = null;
    target.riderPhone = null;
    target.addressType = null;
    target.contactName = null;
    target.primaryPhone = null;
    target.workPhone = null;
    target.documentName = null;
    target.downloadIcon = null;
    target.contactInfoLayout = null;
  }
}
