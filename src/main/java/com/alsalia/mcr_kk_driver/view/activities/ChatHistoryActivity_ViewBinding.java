/*
 * Binds ChatHistoryActivity's five required views after the superclass binding has bound the
 * inherited ones; on unbind it clears them and then hands over to the superclass unbind.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;

public class ChatHistoryActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  private ChatHistoryActivity target;

  @UiThread
  public ChatHistoryActivity_ViewBinding(ChatHistoryActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatHistoryActivity_ViewBinding(ChatHistoryActivity target, View source) {
    // The superclass binds first, so the inherited views exist before these lookups run.
    super(target, source);
    this.target = target;

    // Required lookups throw an exception when the id is missing or the view has a different type,
    // unlike the optional lookups used for the fragment's progress views.
    target.chatHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.chatHistoryList, "field 'chatHistoryRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'activityTitle'", CommonTextHeavy.class);
  }

  @Override
  public void unbind() {
    ChatHistoryActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatHistoryRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.errorText = null;
    target.toolbar = null;
    target.activityTitle = null;

    // This class clears its own fields before the superclass clears its own.
    super.unbind();
  }
}
