/*
 * Connects the fields of a driver or vehicle row holder to views in an inflated row, and clears
 * them again. The three lookups are optional, so an id absent from the layout leaves its field
 * null rather than throwing. unbind nulls the fields and can run only once after construction.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

/** 
 * Binds the butterknife-injected Views & Layouts from layout file 'driver_vehicle_namelist.xml'.
 */ 
public class DriverListAdapter$ViewHolder_ViewBinding implements Unbinder { 
  private DriverListAdapter.ViewHolder target; 

  @UiThread 
  public DriverListAdapter$ViewHolder_ViewBinding(DriverListAdapter.ViewHolder target, View 
      source) { 
    this.target = target; 

    // Optional lookup yields null for a missing id but still fails if the view has a different
    // type.
    target.driver_veh_name = Utils.findOptionalViewAsType(source, R.id.driver_veh_name, "field 'driver_veh_name'", CommonTextMedium.class); 
    target.drivername_layout = Utils.findOptionalViewAsType(source, R.id.drivername_layout, "field 'drivername_layout'", RelativeLayout.class); 
    target.selected_icon = Utils.findOptionalViewAsType(source, R.id.selected_icon, "field 'selected_icon'", AppCompatImageView.class); 
  } 

  @Override 
  @CallSuper 
  public void unbind() { 
    DriverListAdapter.ViewHolder target = this.target; 
    // A second unbind throws, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    this.target = null; 

    target.driver_veh_name = null; 
    target.drivername_layout = null; 
    target.selected_icon = null; 
  } 
}
