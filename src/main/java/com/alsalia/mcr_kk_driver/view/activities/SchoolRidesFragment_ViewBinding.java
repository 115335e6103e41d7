/*
 * Binds the views of a school-rides fragment layout into the fragment's fields and clears them
 * again. The constructor lets the parent binding bind its own views first, then looks up four ids
 * in the given root view. unbind works only once.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;

public class SchoolRidesFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private SchoolRidesFragment target;

  public SchoolRidesFragment_ViewBinding(SchoolRidesFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.ridesRecyclerView = Utils.findRequiredViewAsType(source, R.id.ridesList, "field 'ridesRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
    target.endRideLayout = Utils.findRequiredViewAsType(source, R.id.endRideLayout, "field 'endRideLayout'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    SchoolRidesFragment target = this.target;
    // Nulling target before clearing the fields makes any later unbind call throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ridesRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.errorText = null;
    target.endRideLayout = null;

    // The parent's views are released last, the reverse of the constructor, where the parent binds
    // first.
    super.unbind();
  }
}
