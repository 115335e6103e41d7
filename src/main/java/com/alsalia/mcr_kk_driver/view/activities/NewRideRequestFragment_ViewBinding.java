/*
 * Looks up the fragment's recycler view, error text and swipe-refresh layout in the inflated view
 * and assigns them to its fields, after the base class has bound its own. unbind nulls those
 * fields and then the base bindings; because target is cleared on the first call, a second unbind
 * throws IllegalStateException.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;

public class NewRideRequestFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private NewRideRequestFragment target;

  public NewRideRequestFragment_ViewBinding(NewRideRequestFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the view or has a
    // different type.
    target.mNewRideRequestRecyclerView = Utils.findRequiredViewAsType(source, R.id.newRideRequestRecyclerView, "field 'mNewRideRequestRecyclerView'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newRideRequestSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewRideRequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewRideRequestRecyclerView = null;
    target.errorText = null;
    target.mSwipeRefreshLayout = null;

    super.unbind();
  }
}
