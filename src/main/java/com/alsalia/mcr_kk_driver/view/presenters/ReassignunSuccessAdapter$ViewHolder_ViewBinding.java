/*
 * Connects the photo, name and message views of a failed-reassignment row to a
 * ReassignunSuccessAdapter.ViewHolder, and releases them. Views are found by id inside the row.
 * The name view uses the riderName id. unbind detaches the holder before nulling its three fields,
 * and a second call throws.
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

public class ReassignunSuccessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReassignunSuccessAdapter.ViewHolder target;

  @UiThread
  public ReassignunSuccessAdapter$ViewHolder_ViewBinding(ReassignunSuccessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null, rather than failing, when its id is not in the row.
    target.kid_image = Utils.findOptionalViewAsType(source, R.id.kid_image, "field 'kid_image'", CircleImageView.class);
    target.kidName = Utils.findOptionalViewAsType(source, R.id.riderName, "field 'kidName'", CommonTextHeavy.class);
    target.reassign_message = Utils.findOptionalViewAsType(source, R.id.reassign_message, "field 'reassign_message'", CommonTextMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReassignunSuccessAdapter.ViewHolder target = this.target;
    // A null target means the bindings were cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kid_image = null;
    target.kidName = null;
    target.reassign_message = null;
  }
}
