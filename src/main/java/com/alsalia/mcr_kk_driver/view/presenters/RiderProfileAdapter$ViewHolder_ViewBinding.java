/*
 * Connects the view fields of RiderProfileAdapter.ViewHolder to views inside one inflated row, and
 * later clears them. The constructor looks up every id in the given row and stores each match on
 * the holder. unbind then drops the holder reference and nulls each field. ButterKnife.bind in the
 * holder's constructor creates this class, once per holder, and unbind may run only once after
 * that.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextBlack;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

/**
 * Keeps the one holder it filled so that unbind knows which fields to clear; the class has no
 * other state.
 */
public class RiderProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null afterwards; that null also serves
   * as the "already cleared" flag.
   */
  private RiderProfileAdapter.ViewHolder target;

  /**
   * Every lookup is optional: findOptionalViewAsType returns null when the row has no view with
   * that id. It throws only when such a view exists but is not of the requested class. This lets
   * one holder type serve rows inflated from different layouts, with the fields for absent ids
   * left null.
   */
  public RiderProfileAdapter$ViewHolder_ViewBinding(RiderProfileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the cast fails; it plays no
    // part in a successful lookup.
    target.pickUpLocationName = Utils.findOptionalViewAsType(source, R.id.pickUpLocationName, "field 'pickUpLocationName'", CommonTextBlack.class);
    target.dropLocationName = Utils.findOptionalViewAsType(source, R.id.dropLocationName, "field 'dropLocationName'", CommonTextBlack.class);
    target.pickUpAddress = Utils.findOptionalViewAsType(source, R.id.pickUpAddress, "field 'pickUpAddress'", CommonTextLight.class);
    target.dropAddress = Utils.findOptionalViewAsType(source, R.id.dropAddress, "field 'dropAddress'", CommonTextLight.class);
    // Field and id names differ here and for unaccompaniedMinor, flightNumber, airlinesName and
    // chaperoneService. Renaming a layout id means changing its R.id reference both here and in
    // the holder's @BindView.
    target.mapIcon = Utils.findOptionalViewAsType(source, R.id.map, "field 'mapIcon'", RelativeLayout.class);
    target.addressType = Utils.findOptionalViewAsType(source, R.id.addressType, "field 'addressType'", CommonTextMedium.class);
    target.contactName = Utils.findOptionalViewAsType(source, R.id.contactName, "field 'contactName'", CommonTextMedium.class);
    target.primaryPhone = Utils.findOptionalViewAsType(source, R.id.primaryPhone, "field 'primaryPhone'", CommonTextMedium.class);
    target.workPhone = Utils.findOptionalViewAsType(source, R.id.workPhone, "field 'workPhone'", CommonTextMedium.class);
    target.documentName = Utils.findOptionalViewAsType(source, R.id.documentName, "field 'documentName'", CommonTextMedium.class);
    target.downloadIcon = Utils.findOptionalViewAsType(source, R.id.downloadIcon, "field 'downloadIcon'", AppCompatImageView.class);
    target.contactInfoLayout = Utils.findOptionalViewAsType(source, R.id.contactInfoLayout, "field 'contactInfoLayout'", LinearLayoutCompat.class);
    target.workPhoneLayout = Utils.findOptionalViewAsType(source, R.id.workPhoneLayout, "field 'workPhoneLayout'", LinearLayoutCompat.class);
    target.primaryPhoneImage = Utils.findOptionalViewAsType(source, R.id.primaryPhoneImage, "field 'primaryPhoneImage'", AppCompatImageView.class);
    target.workPhoneImage = Utils.findOptionalViewAsType(source, R.id.workPhoneImage, "field 'workPhoneImage'", AppCompatImageView.class);
    target.documentLayout = Utils.findOptionalViewAsType(source, R.id.documentLayout, "field 'documentLayout'", LinearLayoutCompat.class);
    target.terminalLayout = Utils.findOptionalViewAsType(source, R.id.terminalLayout, "field 'terminalLayout'", LinearLayoutCompat.class);
    target.pickUpTerminalImg = Utils.findOptionalViewAsType(source, R.id.pickUpTerminalImg, "field 'pickUpTerminalImg'", AppCompatImageView.class);
    target.terminal = Utils.findOptionalViewAsType(source, R.id.terminal, "field 'terminal'", CommonTextMedium.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", CommonTextMedium.class);
    target.riderAge = Utils.findOptionalViewAsType(source, R.id.riderAge, "field 'riderAge'", CommonTextMedium.class);
    target.unaccompaniedMinor = Utils.findOptionalViewAsType(source, R.id.unaccompanied_minor, "field 'unaccompaniedMinor'", CommonTextMedium.class);
    target.itineraryDoc = Utils.findOptionalViewAsType(source, R.id.itineraryDoc, "field 'itineraryDoc'", CommonTextMedium.class);
    target.primaryPhoneLayout = Utils.findOptionalViewAsType(source, R.id.primaryPhoneLayout, "field 'primaryPhoneLayout'", LinearLayoutCompat.class);
    target.flightNumber = Utils.findOptionalViewAsType(source, R.id.flight_number, "field 'flightNumber'", CommonTextMedium.class);
    target.airlinesName = Utils.findOptionalViewAsType(source, R.id.airlines_name, "field 'airlinesName'", CommonTextMedium.class);
    target.chaperoneService = Utils.findOptionalViewAsType(source, R.id.chaperone_service, "field 'chaperoneService'", CommonTextMedium.class);
    target.chaperone_service_title = Utils.findOptionalViewAsType(source, R.id.chaperone_service_title, "field 'chaperone_service_title'", CommonTextLight.class);
    target.flight_time_text_title = Utils.findOptionalViewAsType(source, R.id.flight_time_text_title, "field 'flight_time_text_title'", CommonTextLight.class);
    target.flight_time = Utils.findOptionalViewAsType(source, R.id.flight_time, "field 'flight_time'", CommonTextMedium.class);
    target.flight_information = Utils.findOptionalViewAsType(source, R.id.flight_information, "field 'flight_information'", CommonTextMedium.class);
  }

  @Override
  public void unbind() {
    RiderProfileAdapter.ViewHolder target = this.target;
    // A second call throws IllegalStateException instead of passing silently, because the first
    // call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before the fields is what makes any later call hit the check above.
    this.target = null;

    // Each field set in the constructor is nulled here, so a field added there must also be added
    // to this list.
    target.pickUpLocationName = null;
    target.dropLocationName = null;
    target.pickUpAddress = null;
    target.dropAddress = null;
    target.mapIcon = null;
    target.addressType = null;
    target.contactName = null;
    target.primaryPhone = null;
    target.workPhone = null;
    target.documentName = null;
    target.downloadIcon = null;
    target.contactInfoLayout = null;
    target.workPhoneLayout = null;
    target.primaryPhoneImage = null;
    target.workPhoneImage = null;
    target.documentLayout = null;
    target.terminalLayout = null;
    target.pickUpTerminalImg = null;
    target.terminal = null;
    target.time = null;
    target.riderAge = null;
    target.unaccompaniedMinor = null;
    target.itineraryDoc = null;
    target.primaryPhoneLayout = null;
    target.flightNumber = null;
    target.airlinesName = null;
    target.chaperoneService = null;
    target.chaperone_service_title = null;
    target.flight_time_text_title = null;
    target.flight_time = null;
    target.flight_information = null;
  }
}
