/*
 * Connects DriverLoginActivity's two code fields and its login button to the views under a given
 * root, by default the window's decor view. The button's click reaches the activity's onClick
 * through a DebouncingOnClickListener. unbind undoes each link before passing on to the base
 * binding.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class DriverLoginActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  private DriverLoginActivity target;

  private View view7f09021f;

  public DriverLoginActivity_ViewBinding(DriverLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverLoginActivity_ViewBinding(DriverLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires a view of the given type to exist; the string names the member in the
    // error raised when it does not.
    target.driverCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'driverCode'", MaterialEditText.class);
    target.franchiseCode = Utils.findRequiredViewAsType(source, R.id.franchiseCode, "field 'franchiseCode'", MaterialEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    view7f09021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DriverLoginActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driverCode = null;
    target.franchiseCode = null;

    view7f09021f.setOnClickListener(null);
    view7f09021f = null;

    super.unbind();
  }
}
