/*
 * ButterKnife binding for VehicleMileageActivity: it finds thirteen views under a root and assigns
 * each to an activity field. Every lookup is required, so the first missing or wrongly typed view
 * throws at bind time. Unlike the check-list binding, it attaches no click listeners, so any
 * button behaviour has to be wired by the activity itself. Several fields are bound to ids with
 * different names, for example saveButton to R.id.submitButton. unbind nulls all thirteen fields,
 * then unbinds the superclass, and may succeed only once.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.rengwuxian.materialedittext.MaterialEditText;

public class VehicleMileageActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
    /**
     * Used only as the once-only guard and the handle for clearing fields in unbind.
     */
    private VehicleMileageActivity target;

    public VehicleMileageActivity_ViewBinding(VehicleMileageActivity vehicleMileageActivity) {
        // Takes the decor view as root, so the activity's content view must be set before this
        // runs.
        this(vehicleMileageActivity, vehicleMileageActivity.getWindow().getDecorView());
    }

    public VehicleMileageActivity_ViewBinding(VehicleMileageActivity vehicleMileageActivity, View view) {
        super(vehicleMileageActivity, view);
        this.target = vehicleMileageActivity;
        // The field saveButton is filled from the view with id submitButton; the quoted field name
        // is what appears in the exception if that view is missing.
        vehicleMileageActivity.saveButton =  Utils.findRequiredViewAsType(view,R.id.submitButton,"field 'saveButton'", MaterialRippleLayout.class);
        vehicleMileageActivity.editButton =  Utils.findRequiredViewAsType(view,R.id.editButton,"field 'editButton'", MaterialRippleLayout.class);
        // startMileage and endMileage are MaterialEditText inputs; the total shown in totalMileage
        // is not computed here.
        vehicleMileageActivity.startMileage =  Utils.findRequiredViewAsType(view,R.id.startMileage,"field 'startMileage'", MaterialEditText.class);
        vehicleMileageActivity.endMileage =  Utils.findRequiredViewAsType(view,R.id.endMileage,"field 'endMileage'", MaterialEditText.class);
        vehicleMileageActivity.cardView =  Utils.findRequiredViewAsType(view,R.id.card_view,"field 'cardView'", LinearLayoutCompat.class);
        vehicleMileageActivity.totalMileage =  Utils.findRequiredViewAsType(view,R.id.totalMileage,"field 'totalMileage'", CommonTextHeavy.class);
        // The calendar icon with id calIcon is stored as dateIcon, and the view with id date as
        // dateTextView.
        vehicleMileageActivity.dateIcon =  Utils.findRequiredViewAsType(view,R.id.calIcon,"field 'dateIcon'", AppCompatImageView.class);
        vehicleMileageActivity.dateTextView =  Utils.findRequiredViewAsType(view,R.id.date,"field 'dateTextView'", CommonTextHeavy.class);
        vehicleMileageActivity.totalMileageLayout = Utils.findRequiredViewAsType(view, R.id.totalMileageLayout, "field 'totalMileageLayout'", LinearLayoutCompat.class);
        vehicleMileageActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'toolbar'", Toolbar.class);
        // The view with id selectedVehicle is stored as vehicleNameText.
        vehicleMileageActivity.vehicleNameText =  Utils.findRequiredViewAsType(view,R.id.selectedVehicle,"field 'vehicleNameText'", CommonTextMedium.class);
        vehicleMileageActivity.warningText =  Utils.findRequiredViewAsType(view,R.id.warningText,"field 'warningText'", CommonTextLight.class);
        vehicleMileageActivity.startMileageLayout =  Utils.findRequiredViewAsType(view,R.id.startMileageLayout,"field 'startMileageLayout'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        VehicleMileageActivity vehicleMileageActivity = this.target;
        // target doubles as the once-only flag: nulling it first makes a repeated unbind throw.
        if (vehicleMileageActivity != null) {
            this.target = null;
            vehicleMileageActivity.saveButton = null;
            vehicleMileageActivity.editButton = null;
            vehicleMileageActivity.startMileage = null;
            vehicleMileageActivity.endMileage = null;
            vehicleMileageActivity.cardView = null;
            vehicleMileageActivity.totalMileage = null;
            vehicleMileageActivity.dateIcon = null;
            vehicleMileageActivity.dateTextView = null;
            vehicleMileageActivity.totalMileageLayout = null;
            vehicleMileageActivity.toolbar = null;
            vehicleMileageActivity.vehicleNameText = null;
            vehicleMileageActivity.warningText = null;
            vehicleMileageActivity.startMileageLayout = null;
            // The superclass binding is released after this class's fields, the reverse of the
            // constructor's order.
            super.unbind();
            return;
        }
        // Reached on any unbind after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
