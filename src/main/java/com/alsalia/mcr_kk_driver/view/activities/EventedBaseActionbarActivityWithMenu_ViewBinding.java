/*
 * Looks up the toolbar, drawer, recycler list, dot loading indicator and progress overlay under a
 * root view and writes them into the matching fields of the target activity. unbind() later sets
 * those fields back to null. The two steps must come in that order, and each runs once per
 * binding.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * This class is used to bind view for event base drivar menu activity.This is using {@link ButterKnife}
 * library.
 */
public class EventedBaseActionbarActivityWithMenu_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays set until unbind(), and null afterwards marks the bindings as
   * cleared.
   */
  private EventedBaseActionbarActivityWithMenu target;

  public EventedBaseActionbarActivityWithMenu_ViewBinding(
      EventedBaseActionbarActivityWithMenu target) {
    // The decor view is used as the search root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EventedBaseActionbarActivityWithMenu_ViewBinding(EventedBaseActionbarActivityWithMenu target,
      View source) {
    this.target = target;

    // The lookups are optional: an id missing from the layout leaves the field null instead of
    // failing. The quoted text names the field in the error raised when a view has the wrong type.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.Drawer = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'Drawer'", DrawerLayout.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.dotProgressBar = Utils.findOptionalViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", AVLoadingIndicatorView.class);
    target.progressBarLayout = Utils.findOptionalViewAsType(source, R.id.progressbar, "field 'progressBarLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EventedBaseActionbarActivityWithMenu target = this.target;
    // A second unbind() throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.toolbar = null;
    target.Drawer = null;
    target.mRecyclerView = null;
    target.dotProgressBar = null;
    target.progressBarLayout = null;
  }
}
