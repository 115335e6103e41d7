/*
 * Connects six views of a notification row holder to the views with matching ids in the row, and
 * clears them on unbind. All lookups here are required, so a row layout lacking any of these ids,
 * or holding a view of another type, fails at bind time.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationListAdapter.ViewHolder target;

  @UiThread
  public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the given field description when the view is absent, so
    // the error names the missing field.
    target.firstLetterText = Utils.findRequiredViewAsType(source, R.id.firstLetterText, "field 'firstLetterText'", CommonTextLight.class);
    target.notificationText = Utils.findRequiredViewAsType(source, R.id.notificationText, "field 'notificationText'", CommonTextMedium.class);
    target.firstLetterLayout = Utils.findRequiredViewAsType(source, R.id.firstLetterLayout, "field 'firstLetterLayout'", RelativeLayout.class);
    target.notificationTime = Utils.findRequiredViewAsType(source, R.id.notificationTime, "field 'notificationTime'", CommonTextLightItalic.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", LinearLayoutCompat.class);
    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.messageIcon, "field 'messageIcon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the first unbind succeeds; target is cleared before the fields so a second call throws.
    NotificationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstLetterText = null;
    target.notificationText = null;
    target.firstLetterLayout = null;
    target.notificationTime = null;
    target.clickLayout = null;
    target.messageIcon = null;
  }
}
