/*
 * Looks up the five views of a checklist row by id, stores them in
 * VehicleCheckListAdapter.ViewHolder, and clears them again on unbind. The header rows and the
 * item rows share this one holder class, and each lookup is optional, so ids missing from the
 * inflated layout leave their fields null instead of failing.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class VehicleCheckListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VehicleCheckListAdapter.ViewHolder target;

    public VehicleCheckListAdapter$ViewHolder_ViewBinding(VehicleCheckListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", CommonTextHeavy.class);
        target.checkListText = Utils.findOptionalViewAsType(source, R.id.checkListText, "field 'checkListText'", CommonTextMedium.class);
        // The ids ok and nds are RadioButtons, although the fields are named as check boxes.
        target.okCheckBox = Utils.findOptionalViewAsType(source, R.id.ok, "field 'okCheckBox'", RadioButton.class);
        target.ndsCheckBox = Utils.findOptionalViewAsType(source, R.id.nds, "field 'ndsCheckBox'", RadioButton.class);
        target.titleLayout = Utils.findOptionalViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        VehicleCheckListAdapter.ViewHolder target = this.target;
        // Throws on a second unbind because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.checkListText = null;
        target.okCheckBox = null;
        target.ndsCheckBox = null;
        target.titleLayout = null;
    }
}
