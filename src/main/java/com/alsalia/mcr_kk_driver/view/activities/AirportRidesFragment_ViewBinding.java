/*
 * Binds the three AirportRidesFragment views by id after letting the superclass binding run for
 * BaseFragmentV4. findRequiredViewAsType fails if an id is missing or the view has the wrong type,
 * and its message names the field. unbind clears these fields, then calls the superclass unbind.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;

public class AirportRidesFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private AirportRidesFragment target;

  public AirportRidesFragment_ViewBinding(AirportRidesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ridesRecyclerView = Utils.findRequiredViewAsType(source, R.id.ridesList, "field 'ridesRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
  }

  @Override
  public void unbind() {
    AirportRidesFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ridesRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.errorText = null;

    // The superclass is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
