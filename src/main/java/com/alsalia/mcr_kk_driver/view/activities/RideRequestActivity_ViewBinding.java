/*
 * Binds the four views RideRequestActivity marks with @BindView, after the base binding has bound
 * its own, and clears them again in unbind. Each lookup throws if its id is missing from the
 * layout or the view found has another type.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;

public class RideRequestActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  private RideRequestActivity target;

  public RideRequestActivity_ViewBinding(RideRequestActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RideRequestActivity_ViewBinding(RideRequestActivity target, View source) {
    // Base bindings are made first, so base fields exist before this class sets its own.
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mToolbar'", Toolbar.class);
    target.mNewRideRequestRecyclerView = Utils.findRequiredViewAsType(source, R.id.newRideRequestRecyclerView, "field 'mNewRideRequestRecyclerView'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newRideRequestSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RideRequestActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNewRideRequestRecyclerView = null;
    target.errorText = null;
    target.mSwipeRefreshLayout = null;

    // This class's fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
