/*
 * Binds ChatMessagingActivity's view fields to views in its layout by resource id and clears them
 * on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws if a view with that id is
 * missing or has another type, so the layout must contain all nine views. The superclass binding
 * handles the fields declared in EventedBaseActionBarActivity before this class binds its own.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatMessagingActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  private ChatMessagingActivity target;

  public ChatMessagingActivity_ViewBinding(ChatMessagingActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding;
    // this is why onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ChatMessagingActivity_ViewBinding(ChatMessagingActivity target, View source) {
    super(target, source);
    this.target = target;

    target.chatHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.chatHistoryList, "field 'chatHistoryRecyclerView'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'sendButton'", AppCompatImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", MaterialEditText.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'appBarTitle'", CommonTextHeavy.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.refresh_button = Utils.findRequiredViewAsType(source, R.id.refresh_button, "field 'refresh_button'", MaterialRippleLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CommonTextLight.class);
  }

  @Override
  public void unbind() {
    ChatMessagingActivity target = this.target;
    // A second unbind throws, because target was cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatHistoryRecyclerView = null;
    target.errorText = null;
    target.toolbar = null;
    target.sendButton = null;
    target.messageText = null;
    target.appBarTitle = null;
    target.profileImage = null;
    target.refresh_button = null;
    target.date = null;

    // Own fields are cleared first, then the superclass clears the fields it bound.
    super.unbind();
  }
}
