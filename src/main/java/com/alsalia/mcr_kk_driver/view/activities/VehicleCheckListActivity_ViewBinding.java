/*
 * ButterKnife binding for VehicleCheckListActivity: it finds views under a root view, stores them
 * in the activity's fields and routes submit-button clicks to the activity's onClick. The
 * superclass binding runs first in the constructor and last in unbind. Lookups for checkList,
 * errorText and app_bar are optional and leave the field null when the layout has no such id. The
 * other lookups are required and throw when the view is absent. unbind clears every field and the
 * click listener, and may succeed only once per instance.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.rengwuxian.materialedittext.MaterialEditText;

public class VehicleCheckListActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
    /**
     * Non-null only between construction and the first unbind; unbind uses it to detect a second
     * call.
     */
    private VehicleCheckListActivity target;
    /**
     * Kept so unbind can detach the click listener; the activity's own submitButton field is
     * nulled separately.
     */
    private View submitButtonView;

    public VehicleCheckListActivity_ViewBinding(VehicleCheckListActivity vehicleCheckListActivity) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups fail.
        this(vehicleCheckListActivity, vehicleCheckListActivity.getWindow().getDecorView());
    }

    public VehicleCheckListActivity_ViewBinding(final VehicleCheckListActivity vehicleCheckListActivity, View view) {
        super(vehicleCheckListActivity, view);
        this.target = vehicleCheckListActivity;
        // Optional lookup: yields null instead of throwing when the layout lacks R.id.checkList,
        // so the activity must tolerate a null field.
        vehicleCheckListActivity.checkListRecyclerView = Utils.findOptionalViewAsType(view, R.id.checkList, "field 'checkListRecyclerView'", RecyclerView.class);
        // The description string names the target method and appears in the exception thrown if
        // R.id.submitButton is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.submitButton, "method 'onClick'");
        // The same view object serves as both the typed field and the click source; the cast fails
        // if the view is not a MaterialRippleLayout.
        vehicleCheckListActivity.submitButton =  Utils.castView(findRequiredView, R.id.submitButton, "field 'submitButton'",MaterialRippleLayout.class);
        this.submitButtonView = findRequiredView;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so onClick is not run twice
        // for one double-tap.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                vehicleCheckListActivity.onClick();
            }
        });
        vehicleCheckListActivity.errorText = Utils.findOptionalViewAsType(view,R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
        vehicleCheckListActivity.toolbar = Utils.findOptionalViewAsType(view, R.id.app_bar,"field 'toolbar'", Toolbar.class);
        // From here on every lookup is required, so a layout without any of these ids fails at
        // bind time rather than later.
        vehicleCheckListActivity.cardView = Utils.findRequiredViewAsType(view,R.id.card_view,"field 'cardView'", LinearLayoutCompat.class);
        vehicleCheckListActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view,R.id.swipeRefreshLayout,"field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        vehicleCheckListActivity.expandableListView = Utils.findRequiredViewAsType(view,R.id.expandableListView,"field 'expandableListView'", ExpandableListView.class);
        vehicleCheckListActivity.startMileage= Utils.findRequiredViewAsType(view,R.id.startMileage,"field 'startMileage'", MaterialEditText.class);
    }

    @Override
    public void unbind() {
        VehicleCheckListActivity vehicleCheckListActivity = this.target;
        if (vehicleCheckListActivity != null) {
            // Cleared before the fields so that a second unbind, even one made while this call is
            // still running, hits the exception.
            this.target = null;
            vehicleCheckListActivity.checkListRecyclerView = null;
            vehicleCheckListActivity.submitButton = null;
            vehicleCheckListActivity.errorText = null;
            vehicleCheckListActivity.toolbar = null;
            vehicleCheckListActivity.cardView = null;
            vehicleCheckListActivity.swipeRefreshLayout = null;
            vehicleCheckListActivity.expandableListView = null;
            vehicleCheckListActivity.startMileage= null;
            // Detaching the listener stops later clicks from reaching an activity whose fields are
            // now null.
            this.submitButtonView.setOnClickListener(null);
            this.submitButtonView = null;
            super.unbind();
            return;
        }
        // Reached only when target is already null, that is on any unbind after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
