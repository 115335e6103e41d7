/*
 * ButterKnife binding for NotificationListActivity. The constructor first lets the superclass
 * binding bind its views, then looks up the toolbar, the list, the error text and the swipe layout
 * by id and assigns them to the activity's fields. unbind clears the same fields and then the
 * superclass ones, and may only run once.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;

public class NotificationListActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  private NotificationListActivity target;

  public NotificationListActivity_ViewBinding(NotificationListActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationListActivity_ViewBinding(NotificationListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or a view of the wrong type throws at once, with the field name in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.notificationListRecyclerView = Utils.findRequiredViewAsType(source, R.id.notificationList, "field 'notificationListRecyclerView'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationListActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.notificationListRecyclerView = null;
    target.errorText = null;
    target.swipeRefreshLayout = null;

    // The activity's own fields are cleared before the superclass binding releases its views.
    super.unbind();
  }
}
