/*
 * Connects the photo, name and container views of one rider row in the edit-reassign list to a
 * ReassignkidListEditReassignAdapter.ViewHolder. The constructor stores each view found by id in
 * the holder. unbind clears the holder reference and then nulls the three fields, so calling it
 * twice throws.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReassignkidListEditReassignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReassignkidListEditReassignAdapter.ViewHolder target;

  @UiThread
  public ReassignkidListEditReassignAdapter$ViewHolder_ViewBinding(
      ReassignkidListEditReassignAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup is optional: an id missing from the row leaves its field null.
    target.kid_image = Utils.findOptionalViewAsType(source, R.id.kid_image, "field 'kid_image'", CircleImageView.class);
    target.kidname = Utils.findOptionalViewAsType(source, R.id.kidname, "field 'kidname'", CommonTextHeavy.class);
    // The container is bound along with the other two views so the adapter can change its
    // visibility.
    target.reassign_kids_mainlayout = Utils.findOptionalViewAsType(source, R.id.reassign_kids_mainlayout, "field 'reassign_kids_mainlayout'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReassignkidListEditReassignAdapter.ViewHolder target = this.target;
    // The target is already null if unbind has run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kid_image = null;
    target.kidname = null;
    target.reassign_kids_mainlayout = null;
  }
}
