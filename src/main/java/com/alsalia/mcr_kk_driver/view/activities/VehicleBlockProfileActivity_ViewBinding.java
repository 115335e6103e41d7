/*
 * Binds the activity's header, toolbar, ride list and notes views into its fields, and releases
 * them on unbind. The one-argument constructor uses the window's decor view as the root. Either
 * constructor lets the parent binding bind its own views first. unbind clears these fields, then
 * the parent's, and throws if called twice.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class VehicleBlockProfileActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  private VehicleBlockProfileActivity target;

  public VehicleBlockProfileActivity_ViewBinding(VehicleBlockProfileActivity target) {
    // Because lookup starts at the decor view, this form only finds the views after setContentView
    // has run, as it does in the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleBlockProfileActivity_ViewBinding(VehicleBlockProfileActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another class. For example, if
    // R.id.notesLayout were not a ScrollView, binding would fail with a message naming field
    // 'notesLayout'.
    target.riderName = Utils.findRequiredViewAsType(source, R.id.riderName, "field 'riderName'", CommonTextHeavy.class);
    target.responsiblePerson = Utils.findRequiredViewAsType(source, R.id.responsiblePerson, "field 'responsiblePerson'", CommonTextMedium.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.notesLayout = Utils.findRequiredViewAsType(source, R.id.notesLayout, "field 'notesLayout'", ScrollView.class);
    target.notesTitle = Utils.findRequiredViewAsType(source, R.id.notesTitle, "field 'notesTitle'", LinearLayoutCompat.class);
    target.riderNotes = Utils.findRequiredViewAsType(source, R.id.riderNotes, "field 'riderNotes'", CommonTextMedium.class);
  }

  @Override
  public void unbind() {
    VehicleBlockProfileActivity target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException rather than a
    // second pass over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riderName = null;
    target.responsiblePerson = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.notesLayout = null;
    target.notesTitle = null;
    target.riderNotes = null;

    // Parent views are released after this class's own fields, the reverse of the order used when
    // binding.
    super.unbind();
  }
}
