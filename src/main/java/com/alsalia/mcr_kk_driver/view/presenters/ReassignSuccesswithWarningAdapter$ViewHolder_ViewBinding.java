/*
 * Connects the photo, name and message views of a reassignment warning row to a
 * ReassignSuccesswithWarningAdapter.ViewHolder, and releases them again. The row's name view has
 * the riderName id and is stored in kidName. unbind forgets the holder before nulling its fields,
 * so a repeated unbind throws instead of doing nothing.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReassignSuccesswithWarningAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReassignSuccesswithWarningAdapter.ViewHolder target;

  @UiThread
  public ReassignSuccesswithWarningAdapter$ViewHolder_ViewBinding(
      ReassignSuccesswithWarningAdapter.ViewHolder target, View source) {
    this.target = target;

    // The optional lookup returns null, rather than throwing, when the id is not in this row.
    target.kid_image = Utils.findOptionalViewAsType(source, R.id.kid_image, "field 'kid_image'", CircleImageView.class);
    target.kidName = Utils.findOptionalViewAsType(source, R.id.riderName, "field 'kidName'", CommonTextHeavy.class);
    target.reassign_message = Utils.findOptionalViewAsType(source, R.id.reassign_message, "field 'reassign_message'", CommonTextMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReassignSuccesswithWarningAdapter.ViewHolder target = this.target;
    // Reached when unbind runs after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kid_image = null;
    target.kidName = null;
    target.reassign_message = null;
  }
}
