/*
 * Fills the three view fields of a RideErrorAdapter.ViewHolder from its item view, and clears them
 * on unbind. These lookups are required, unlike the optional ones in the RideDetailsAdapter
 * binding, so a layout missing any of the ids fails at construction instead of leaving a null
 * field. A second unbind throws IllegalStateException.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class RideErrorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RideErrorAdapter.ViewHolder target;

  @UiThread
  public RideErrorAdapter$ViewHolder_ViewBinding(RideErrorAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes ButterKnife throw here, naming the quoted
    // field in its message.
    target.firstLetterText = Utils.findRequiredViewAsType(source, R.id.firstLetterText, "field 'firstLetterText'", CommonTextLight.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextMedium.class);
    target.firstLetterLayout = Utils.findRequiredViewAsType(source, R.id.firstLetterLayout, "field 'firstLetterLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RideErrorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstLetterText = null;
    target.errorText = null;
    target.firstLetterLayout = null;
  }
}
