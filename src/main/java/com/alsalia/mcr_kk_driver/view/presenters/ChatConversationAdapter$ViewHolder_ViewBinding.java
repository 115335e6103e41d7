/*
 * Connects the fields of a chat conversation row holder to the views of an inflated row, and
 * clears them again. The constructor looks up five required views by id, each cast to the field's
 * declared type. unbind nulls those fields and may run only once after construction.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavyBlue;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;

import de.hdodenhof.circleimageview.CircleImageView;

/** 
 * Binds the butterknife-injected Views & Layouts from layout file 'chat_conversation_item_layout.xml'.
 */ 
public class ChatConversationAdapter$ViewHolder_ViewBinding implements Unbinder { 
  /**
   * Holder being filled; it is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private ChatConversationAdapter.ViewHolder target; 

  @UiThread 
  public ChatConversationAdapter$ViewHolder_ViewBinding(ChatConversationAdapter.ViewHolder target, 
      View source) { 
    this.target = target; 

    // The required lookup fails with an exception if the row has no view with this id or it has
    // another type; the quoted field name is only used in that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CommonTextHeavyBlue.class); 
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class); 
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", CommonTextLight.class); 
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CommonTextLight.class); 
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", LinearLayoutCompat.class); 
  } 

  @Override 
  @CallSuper 
  public void unbind() { 
    ChatConversationAdapter.ViewHolder target = this.target; 
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    // The reference is dropped before the fields are cleared, so the binding no longer points at
    // the holder even though the holder itself is still reachable through the local variable.
    this.target = null; 

    target.name = null; 
    target.profileImage = null; 
    target.message = null; 
    target.date = null; 
    target.clickLayout = null; 
  } 
}
