/*
 * Connects a chat message row holder to views found by id in either message layout, and clears
 * them again. Every lookup is optional, so an id missing from the inflated layout leaves its field
 * null instead of failing. unbind nulls the three fields and may run only once.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;

import de.hdodenhof.circleimageview.CircleImageView;

/** 
 * Binds the butterknife-injected Views & Layouts from layout files 'chat_from_msg_item_layout.xml' and 'chat_to_message_item_layout.xml'.
 */ 
public class ChatMessageAdapter$ViewHolder_ViewBinding implements Unbinder { 
  private ChatMessageAdapter.ViewHolder target; 

  @UiThread 
  public ChatMessageAdapter$ViewHolder_ViewBinding(ChatMessageAdapter.ViewHolder target, View 
      source) { 
    this.target = target; 

    // Optional lookup returns null when the id is absent but still fails if the view found has
    // another type.
    target.message = Utils.findOptionalViewAsType(source, R.id.from_message, "field 'message'", CommonTextLight.class); 
    target.time = Utils.findOptionalViewAsType(source, R.id.from_time, "field 'time'", CommonTextLight.class); 
    target.profileImage = Utils.findOptionalViewAsType(source, R.id.from_usr_profile_image, "field 'profileImage'", CircleImageView.class); 
  } 

  @Override 
  @CallSuper 
  public void unbind() { 
    ChatMessageAdapter.ViewHolder target = this.target; 
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    this.target = null; 

    target.message = null; 
    target.time = null; 
    target.profileImage = null; 
  } 
}
