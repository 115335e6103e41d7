/*
 * Binds the progress views of BaseFragmentV4 from a given root view as optional lookups, leaving a
 * field null when the layout lacks its id, and clears both fields again on unbind.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BaseFragmentV4_ViewBinding implements Unbinder {
  private BaseFragmentV4 target;

  public BaseFragmentV4_ViewBinding(BaseFragmentV4 target, View source) {
    this.target = target;

    target.dotProgressBar = Utils.findOptionalViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", AVLoadingIndicatorView.class);
    target.progressBarLayout = Utils.findOptionalViewAsType(source, R.id.progressbar, "field 'progressBarLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseFragmentV4 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotProgressBar = null;
    target.progressBarLayout = null;
  }
}
