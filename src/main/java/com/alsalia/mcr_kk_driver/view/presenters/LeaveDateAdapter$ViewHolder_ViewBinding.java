/*
 * Connects the chip text view of a LeaveDateAdapter row holder to the view with the chip id, and
 * releases it again on unbind.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class LeaveDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveDateAdapter.ViewHolder target;

  @UiThread
  public LeaveDateAdapter$ViewHolder_ViewBinding(LeaveDateAdapter.ViewHolder target, View source) {
    this.target = target;

    // An optional lookup leaves chip null when the row has no view with this id, instead of
    // failing here.
    target.chip = Utils.findOptionalViewAsType(source, R.id.chip, "field 'chip'", CommonTextMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveDateAdapter.ViewHolder target = this.target;
    // Unbinding works only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chip = null;
  }
}
