/*
 * Looks up the ten views of a ride-list row inside the inflated source view and stores them in the
 * holder's fields. unbind clears those fields again. The constructor does every lookup at once,
 * and each one is required: a layout that lacks one of the ids, or holds a view of another type
 * there, fails with an exception that names the field. unbind can run once per binding, because a
 * second call finds the target already null and throws.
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
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class RidesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private RidesListAdapter.ViewHolder target;

  public RidesListAdapter$ViewHolder_ViewBinding(RidesListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.riderProfilePicture = Utils.findRequiredViewAsType(source, R.id.riderProfilePicture, "field 'riderProfilePicture'", AppCompatImageView.class);
    target.riderName = Utils.findRequiredViewAsType(source, R.id.riderName, "field 'riderName'", CommonTextHeavy.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", CommonTextMedium.class);
    target.pickUpLocationName = Utils.findRequiredViewAsType(source, R.id.pickUpLocationName, "field 'pickUpLocationName'", CommonTextBlack.class);
    target.dropLocationName = Utils.findRequiredViewAsType(source, R.id.dropLocationName, "field 'dropLocationName'", CommonTextBlack.class);
    target.pickUpAddress = Utils.findRequiredViewAsType(source, R.id.pickUpAddress, "field 'pickUpAddress'", CommonTextLight.class);
    target.dropAddress = Utils.findRequiredViewAsType(source, R.id.dropAddress, "field 'dropAddress'", CommonTextLight.class);
    // The field is named mapIcon, but it is looked up under the id map, not under an id matching
    // its own name.
    target.mapIcon = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapIcon'", RelativeLayout.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", LinearLayoutCompat.class);
    target.vehicleName = Utils.findRequiredViewAsType(source, R.id.vehicleName, "field 'vehicleName'", CommonTextMedium.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is released. A
    // second unbind therefore throws before it touches a view field.
    RidesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riderProfilePicture = null;
    target.riderName = null;
    target.time = null;
    target.pickUpLocationName = null;
    target.dropLocationName = null;
    target.pickUpAddress = null;
    target.dropAddress = null;
    target.mapIcon = null;
    target.clickLayout = null;
    target.vehicleName = null;
  }
}
