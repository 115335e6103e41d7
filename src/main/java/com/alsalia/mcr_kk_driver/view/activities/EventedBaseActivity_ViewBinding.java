/*
 * Finds the dot loading indicator and the progress overlay of an EventedBaseActivity under a root
 * view and stores them in its fields. unbind() sets both fields back to null.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.wang.avi.AVLoadingIndicatorView;

public class EventedBaseActivity_ViewBinding implements Unbinder {
  private EventedBaseActivity target;

  public EventedBaseActivity_ViewBinding(EventedBaseActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public EventedBaseActivity_ViewBinding(EventedBaseActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the id is absent. EventedBaseActivity's show and
    // hide handlers check dotProgressBar for null before using these fields.
    target.dotProgressBar = Utils.findOptionalViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", AVLoadingIndicatorView.class);
    target.progressBarLayout = Utils.findOptionalViewAsType(source, R.id.progressbar, "field 'progressBarLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EventedBaseActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotProgressBar = null;
    target.progressBarLayout = null;
  }
}
