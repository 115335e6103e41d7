/*
 * Connects the views of one birthday row to a BirthdayListAdapter.ViewHolder and later detaches
 * them. The constructor looks up each id inside the given row view and stores the result in the
 * matching holder field. unbind sets those fields and its own target back to null. A binding can
 * be released once: a second unbind call finds the target gone and throws IllegalStateException.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;

import de.hdodenhof.circleimageview.CircleImageView;

public class BirthdayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BirthdayListAdapter.ViewHolder target;

  public BirthdayListAdapter$ViewHolder_ViewBinding(BirthdayListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups return null instead of throwing when the row layout lacks the id.
    target.kidImage = Utils.findOptionalViewAsType(source, R.id.kid_image, "field 'kidImage'", CircleImageView.class);
    target.kidName = Utils.findOptionalViewAsType(source, R.id.kid_name, "field 'kidName'", CommonTextHeavy.class);
    target.kidsAge = Utils.findOptionalViewAsType(source, R.id.kid_age, "field 'kidsAge'", CommonTextHeavy.class);
    target.birthdaykidview = Utils.findOptionalViewAsType(source, R.id.birthdaykidview, "field 'birthdaykidview'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    BirthdayListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kidImage = null;
    target.kidName = null;
    target.kidsAge = null;
    target.birthdaykidview = null;
  }
}
