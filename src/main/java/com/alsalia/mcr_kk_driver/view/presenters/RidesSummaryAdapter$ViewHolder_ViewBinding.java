/*
 * Looks up the views of a ride-summary row inside the inflated source view and stores them in the
 * holder, then clears them on unbind. Seven lookups are required: they throw when an id is missing
 * or the view has another type. imageLayout and verticalLineLayout use plain findViewById, which
 * has no type check. visorCount and timeString are optional lookups that leave the field null when
 * the id is absent. unbind works once; a second call throws.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class RidesSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RidesSummaryAdapter.ViewHolder target;

  public RidesSummaryAdapter$ViewHolder_ViewBinding(RidesSummaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonTextHeavy.class);
    target.wholeLayout = Utils.findRequiredViewAsType(source, R.id.wholeLayout, "field 'wholeLayout'", LinearLayoutCompat.class);
    target.schoolRidesCount = Utils.findRequiredViewAsType(source, R.id.school_rides_count, "field 'schoolRidesCount'", CommonTextMedium.class);
    // firstPickupLocation is bound to the view with id pickUpLocationName.
    target.firstPickupLocation = Utils.findRequiredViewAsType(source, R.id.pickUpLocationName, "field 'firstPickupLocation'", CommonTextLight.class);
    target.boosterCount = Utils.findRequiredViewAsType(source, R.id.boosterCount, "field 'boosterCount'", CommonTextMedium.class);
    target.totalCarseats = Utils.findRequiredViewAsType(source, R.id.totalCarseats, "field 'totalCarseats'", CommonTextMedium.class);
    target.walkInServiceCount = Utils.findRequiredViewAsType(source, R.id.walkInServiceCount, "field 'walkInServiceCount'", CommonTextMedium.class);
    // findViewById returns null instead of throwing when the id is missing. The adapter calls
    // setBackground on both of these views without a check, so the layout must contain both ids.
    target.imageLayout = source.findViewById(R.id.imageLayout);
    target.verticalLineLayout = source.findViewById(R.id.verticalLineLayout);
    // The adapter calls setText on visorCount and timeString without a null check. A layout used
    // for rows that show a vehicle therefore needs both of these ids.
    target.visorCount = Utils.findOptionalViewAsType(source, R.id.visorCount, "field 'visorCount'", AppCompatTextView.class);
    target.timeString = Utils.findOptionalViewAsType(source, R.id.timeString, "field 'timeString'", CommonTextMedium.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated unbind throws
    // before it touches any view field.
    RidesSummaryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.wholeLayout = null;
    target.schoolRidesCount = null;
    target.firstPickupLocation = null;
    target.boosterCount = null;
    target.totalCarseats = null;
    target.walkInServiceCount = null;
    target.imageLayout = null;
    target.verticalLineLayout = null;
    target.visorCount = null;
    target.timeString = null;
  }
}
