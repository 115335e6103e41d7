/*
 * Butter Knife binding for a FillGap3DriverBaseActivity. It first lets
 * EventedBaseActionBarActivity_ViewBinding bind its views, then looks up the toolbar, placeholder
 * image and back-arrow layout, and clears them again in unbind.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;

public class FillGap3DriverBaseActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  private FillGap3DriverBaseActivity target;

  public FillGap3DriverBaseActivity_ViewBinding(FillGap3DriverBaseActivity target) {
    // The window's decor view is the root, so the three ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FillGap3DriverBaseActivity_ViewBinding(FillGap3DriverBaseActivity target, View source) {
    super(target, source);
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.placeHolder, "field 'placeHolder'", AppCompatImageView.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    FillGap3DriverBaseActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice. This class nulls its own fields
    // before delegating to the superclass binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.placeHolder = null;
    target.backArrow = null;

    super.unbind();
  }
}
