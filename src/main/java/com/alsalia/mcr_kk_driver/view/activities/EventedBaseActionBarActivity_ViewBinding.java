/*
 * Base Butter Knife binding for evented activities. It looks up a loading indicator, its container
 * and a version label, and leaves each one null when the layout does not contain it. Subclass
 * bindings call this constructor first and this unbind last.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.wang.avi.AVLoadingIndicatorView;

public class EventedBaseActionBarActivity_ViewBinding implements Unbinder {
  private EventedBaseActionBarActivity target;

  /**
   * With no root given, the decor view is searched, so the content view must be set beforehand.
   */
  public EventedBaseActionBarActivity_ViewBinding(EventedBaseActionBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventedBaseActionBarActivity_ViewBinding(EventedBaseActionBarActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when the id is absent, which lets layouts
    // without a progress bar or version text still bind.
    target.dotProgressBar = Utils.findOptionalViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", AVLoadingIndicatorView.class);
    target.progressBarLayout = Utils.findOptionalViewAsType(source, R.id.progressbar, "field 'progressBarLayout'", RelativeLayout.class);
    target.versionText = Utils.findOptionalViewAsType(source, R.id.versionText, "field 'versionText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second call throw, even when it comes through a
    // subclass's unbind.
    EventedBaseActionBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotProgressBar = null;
    target.progressBarLayout = null;
    target.versionText = null;
  }
}
