/*
 * Connects a van issue row holder's name text, looked up by the vanNameTextHeavy id, and its
 * nested RecyclerView to the row view, and clears both on unbind.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;

public class OpenIssuesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpenIssuesAdapter.ViewHolder target;

  @UiThread
  public OpenIssuesAdapter$ViewHolder_ViewBinding(OpenIssuesAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field is vanName but the id is vanNameTextHeavy. Both lookups are optional and leave the
    // field null when the id is absent.
    target.vanName = Utils.findOptionalViewAsType(source, R.id.vanNameTextHeavy, "field 'vanName'", CommonTextHeavy.class);
    target.vehicleIssuesRecyclerView = Utils.findOptionalViewAsType(source, R.id.vehicleIssuesRecyclerView, "field 'vehicleIssuesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenIssuesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call throws IllegalStateException.
    this.target = null;

    target.vanName = null;
    target.vehicleIssuesRecyclerView = null;
  }
}
