/*
 * Binds the views of a RidesDetailActivity to its annotated fields by looking up each layout id,
 * and releases them again in unbind. The superclass binding runs first, so inherited fields are
 * filled before this class fills its own. unbind clears this class's fields first and then calls
 * the superclass, so the clearing runs in the opposite order to the binding.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

import de.hdodenhof.circleimageview.CircleImageView;

public class RidesDetailActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  /**
   * Holds the activity whose fields were filled. It is null after unbind, which is how a second
   * unbind is detected.
   */
  private RidesDetailActivity target;

  public RidesDetailActivity_ViewBinding(RidesDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set, or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public RidesDetailActivity_ViewBinding(RidesDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws IllegalStateException if the id is absent or the view has another
    // type. The quoted field name is put into that error message.
    target.chatHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'chatHistoryRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.absentButton = Utils.findRequiredViewAsType(source, R.id.notPickedImage, "field 'absentButton'", MaterialRippleLayout.class);
    target.pickupButton = Utils.findRequiredViewAsType(source, R.id.pickedImage, "field 'pickupButton'", MaterialRippleLayout.class);
    target.dropOffButton = Utils.findRequiredViewAsType(source, R.id.droppedImage, "field 'dropOffButton'", MaterialRippleLayout.class);
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.reset_button, "field 'resetButton'", MaterialRippleLayout.class);
    target.rideStatusText = Utils.findRequiredViewAsType(source, R.id.reasonText, "field 'rideStatusText'", CommonTextLight.class);
    // The four optional views (riderEmail, riderPhone, riderAge, userPhoneImg) stay null when the
    // layout lacks them, so any code that uses them must check for null.
    target.riderEmail = Utils.findOptionalViewAsType(source, R.id.riderEmail, "field 'riderEmail'", CommonTextMedium.class);
    target.riderPhone = Utils.findOptionalViewAsType(source, R.id.riderPhone, "field 'riderPhone'", CommonTextMedium.class);
    target.riderAge = Utils.findOptionalViewAsType(source, R.id.riderAge, "field 'riderAge'", CommonTextMedium.class);
    target.userPhoneImg = Utils.findOptionalViewAsType(source, R.id.userPhoneImg, "field 'userPhoneImg'", AppCompatImageView.class);
    target.notesLayout = Utils.findRequiredViewAsType(source, R.id.notesLayout, "field 'notesLayout'", ScrollView.class);
    target.notesTitle = Utils.findRequiredViewAsType(source, R.id.notesTitle, "field 'notesTitle'", LinearLayoutCompat.class);
    target.riderNotes = Utils.findRequiredViewAsType(source, R.id.riderNotes, "field 'riderNotes'", CommonTextMedium.class);
    target.notesCard = Utils.findRequiredViewAsType(source, R.id.notesCard, "field 'notesCard'", CardView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", AppCompatTextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    RidesDetailActivity target = this.target;
    // A second call to unbind fails here rather than silently clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatHistoryRecyclerView = null;
    target.toolbar = null;
    target.absentButton = null;
    target.pickupButton = null;
    target.dropOffButton = null;
    target.resetButton = null;
    target.rideStatusText = null;
    target.riderEmail = null;
    target.riderPhone = null;
    target.riderAge = null;
    target.userPhoneImg = null;
    target.notesLayout = null;
    target.notesTitle = null;
    target.riderNotes = null;
    target.notesCard = null;
    target.mTitle = null;
    target.mImageView = null;

    // The superclass clears the inherited fields last, after this class has released its own.
    super.unbind();
  }
}
