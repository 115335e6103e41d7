/*
 * Butter Knife binding for DropLocationGroupActivity that finds fourteen required views under a
 * root and stores them in the activity's fields. The base class binding runs first for the shared
 * optional views. unbind clears this class's fields and then delegates to the base unbind, so both
 * levels are released. target is nulled at the start of unbind, so calling it twice throws
 * IllegalStateException.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class DropLocationGroupActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  private DropLocationGroupActivity target;

  /**
   * This form searches the window's decor view, so it can only be used once the activity's content
   * view is set.
   */
  public DropLocationGroupActivity_ViewBinding(DropLocationGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DropLocationGroupActivity_ViewBinding(DropLocationGroupActivity target, View source) {
    // The base constructor runs first and binds the progress and version views before the fields
    // below.
    super(target, source);

    this.target = target;

    // Several field names differ from their ids, as here, where ridesList feeds ridesRecyclerView.
    // Renaming either the field or the id means updating this line. Each lookup throws if the id
    // is absent or the view is not of the given class.
    target.ridesRecyclerView = Utils.findRequiredViewAsType(source, R.id.ridesList, "field 'ridesRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'activityTitle'", CommonTextHeavy.class);
    target.selectAllCheckBox = Utils.findRequiredViewAsType(source, R.id.selectAllCheckBox, "field 'selectAllCheckBox'", CheckBox.class);
    target.pickedImage = Utils.findRequiredViewAsType(source, R.id.pickedImage, "field 'pickedImage'", MaterialRippleLayout.class);
    // The notPicImage field reads the notPickedImage id, and undoImage below reads reset_button.
    // The names differ on purpose, so a layout change must keep these ids.
    target.notPicImage = Utils.findRequiredViewAsType(source, R.id.notPickedImage, "field 'notPicImage'", MaterialRippleLayout.class);
    target.droppedImage = Utils.findRequiredViewAsType(source, R.id.droppedImage, "field 'droppedImage'", MaterialRippleLayout.class);
    target.undoImage = Utils.findRequiredViewAsType(source, R.id.reset_button, "field 'undoImage'", MaterialRippleLayout.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", LinearLayoutCompat.class);
    // okButtton keeps its spelling here because it must match the field name declared in the
    // activity.
    target.okButtton = Utils.findRequiredViewAsType(source, R.id.okButton, "field 'okButtton'", MaterialRippleLayout.class);
    target.buttonText = Utils.findRequiredViewAsType(source, R.id.buttonText, "field 'buttonText'", CommonTextMedium.class);
    // A second title view is bound as well, so the layout must define both activityTitle and
    // activityTitle1.
    target.activityTitle1 = Utils.findRequiredViewAsType(source, R.id.activityTitle1, "field 'activityTitle1'", CommonTextHeavy.class);
  }

  @Override
  public void unbind() {
    // The local copy plus the early null assignment make the guard above reject every call after
    // the first.
    DropLocationGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ridesRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.errorText = null;
    target.toolbar = null;
    target.activityTitle = null;
    target.selectAllCheckBox = null;
    target.pickedImage = null;
    target.notPicImage = null;
    target.droppedImage = null;
    target.undoImage = null;
    target.buttonLayout = null;
    target.okButtton = null;
    target.buttonText = null;
    target.activityTitle1 = null;

    // The base fields are cleared after this class's own fields, mirroring the construction order.
    super.unbind();
  }
}
