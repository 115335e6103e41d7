/*
 * Connects the five text views of one open-issue row to the fields of an
 * OpenIssuesInVanAdapter.ViewHolder, and disconnects them again. The constructor looks up each
 * view by id inside the row and stores it in the matching holder field. unbind drops the holder
 * reference first and then nulls each field, so calling it a second time fails at once.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class OpenIssuesInVanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null to mark the binding as cleared.
   */
  private OpenIssuesInVanAdapter.ViewHolder target;

  @UiThread
  public OpenIssuesInVanAdapter$ViewHolder_ViewBinding(OpenIssuesInVanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup is optional. If the id is not in the row, the field stays null. A view with this
    // id but a different class fails the cast inside ButterKnife.
    target.inspectionDate = Utils.findOptionalViewAsType(source, R.id.inspection_date, "field 'inspectionDate'", CommonTextHeavy.class);
    target.inspectionMonth = Utils.findOptionalViewAsType(source, R.id.inspection_month, "field 'inspectionMonth'", CommonTextHeavy.class);
    target.inspectionTitle = Utils.findOptionalViewAsType(source, R.id.inspection_title, "field 'inspectionTitle'", CommonTextHeavy.class);
    target.inspectionDescription = Utils.findOptionalViewAsType(source, R.id.inspection_description, "field 'inspectionDescription'", CommonTextLightItalic.class);
    target.inspectionTime = Utils.findOptionalViewAsType(source, R.id.inspection_time, "field 'inspectionTime'", CommonTextMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenIssuesInVanAdapter.ViewHolder target = this.target;
    // A repeated unbind lands here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inspectionDate = null;
    target.inspectionMonth = null;
    target.inspectionTitle = null;
    target.inspectionDescription = null;
    target.inspectionTime = null;
  }
}
