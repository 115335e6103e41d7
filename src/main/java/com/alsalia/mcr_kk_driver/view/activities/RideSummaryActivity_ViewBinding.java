/*
 * Looks up the views of RideSummaryActivity's layout by id under a source view and assigns them to
 * the activity's fields, then clears those fields again on unbind. The
 * EventedBaseActionBarActivity_ViewBinding super constructor binds the base fields first, and
 * unbind clears this class's fields before calling super.unbind, so teardown runs subclass first.
 * Required lookups fail with an exception when the id is absent or the view has another type. The
 * two optional lookups leave their field null when the layout has no such id.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

/**
 * This {@link RideSummaryActivity_ViewBinding} class used for binding xml file attributes to the activity
 */
public class RideSummaryActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  /**
   * Held until unbind and nulled there, so it also records whether unbinding has already happened.
   */
  private RideSummaryActivity target;

  public RideSummaryActivity_ViewBinding(RideSummaryActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RideSummaryActivity_ViewBinding(RideSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.vehicleListRecyclerView = Utils.findRequiredViewAsType(source, R.id.vehicleList, "field 'vehicleListRecyclerView'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Optional because the layout may lack a drawer; the activity must handle a null Drawer.
    target.Drawer = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'Drawer'", DrawerLayout.class);
    // Also optional; null when the layout has no view with this id.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.datepickerImage = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datepickerImage'", AppCompatImageView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTextView'", CommonTextMedium.class);
    target.welcomeMessage = Utils.findRequiredViewAsType(source, R.id.welcomeMessage, "field 'welcomeMessage'", AppCompatTextView.class);
    target.rideSummaryBirthdayClick = Utils.findRequiredViewAsType(source, R.id.RideSummaryBirthdayiconevent, "field 'rideSummaryBirthdayClick'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    RideSummaryActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vehicleListRecyclerView = null;
    target.errorText = null;
    target.swipeRefreshLayout = null;
    target.Drawer = null;
    target.mRecyclerView = null;
    target.datepickerImage = null;
    target.dateTextView = null;
    target.welcomeMessage = null;
    target.rideSummaryBirthdayClick = null;

    // Base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
