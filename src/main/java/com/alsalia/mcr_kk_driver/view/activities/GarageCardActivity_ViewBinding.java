/*
 * Looks up the views of the garage-card screen inside a root view, stores them in
 * GarageCardActivity's fields, and clears those fields again on unbind. The superclass constructor
 * runs first, so the bindings of EventedBaseActionBarActivity are in place before this class adds
 * its own. unbind works in reverse: it nulls this class's fields and then delegates up. Every
 * lookup is required, so a missing id or a view of the wrong type makes the constructor throw
 * instead of leaving a null field.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.rengwuxian.materialedittext.MaterialEditText;

import fr.ganfra.materialspinner.MaterialSpinner;

public class GarageCardActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind and is null afterwards, which marks the binding as
     * cleared.
     */
    private GarageCardActivity target;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public GarageCardActivity_ViewBinding(GarageCardActivity garageCardActivity) {
        this(garageCardActivity, garageCardActivity.getWindow().getDecorView());
    }

    /**
     * The root view may be any view that contains every id below; the quoted field name appears in
     * the exception if a lookup fails.
     */
    public GarageCardActivity_ViewBinding(GarageCardActivity garageCardActivity, View view) {
        super(garageCardActivity, view);
        this.target = garageCardActivity;
        // The app_bar id fills the toolbar field. Some ids differ from their field names, for
        // example mileageAtFillupPoint and gasFillUpCheckbox differ in letter case, so a rename
        // must update both sides.
        garageCardActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'toolbar'", Toolbar.class);
        garageCardActivity.mileageAtFillUpPoint = Utils.findRequiredViewAsType(view, R.id.mileageAtFillupPoint, "field 'mileageAtFillUpPoint'", MaterialEditText.class);
        garageCardActivity.gallonsFilled = Utils.findRequiredViewAsType(view, R.id.gallonsFilled, "field 'gallonsFilled'", MaterialEditText.class);
        garageCardActivity.pricePerGallon = Utils.findRequiredViewAsType(view, R.id.pricePerGallon, "field 'pricePerGallon'", MaterialEditText.class);
        garageCardActivity.gasFillUpCheckBox = Utils.findRequiredViewAsType(view, R.id.gasFillUpCheckbox, "field 'gasFillUpCheckBox'", CheckBox.class);
        garageCardActivity.gallonsTotalPrice = Utils.findRequiredViewAsType(view, R.id.gallonsTotalPrice, "field 'gallonsTotalPrice'", CommonTextHeavy.class);
        garageCardActivity.gallonsLayout = Utils.findRequiredViewAsType(view, R.id.gallonsLayout, "field 'gallonsLayout'", LinearLayoutCompat.class);
        // The submitButton id is bound as saveButton, and its type is a ripple layout rather than
        // a Button.
        garageCardActivity.saveButton = Utils.findRequiredViewAsType(view, R.id.submitButton, "field 'saveButton'", MaterialRippleLayout.class);
        garageCardActivity.cardView = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'cardView'", LinearLayoutCompat.class);
        garageCardActivity.dateText = Utils.findRequiredViewAsType(view, R.id.date, "field 'dateText'", CommonTextHeavy.class);
        garageCardActivity.calIcon = Utils.findRequiredViewAsType(view, R.id.calIcon, "field 'calIcon'", AppCompatImageView.class);
        garageCardActivity.spinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
        garageCardActivity.totalGallonsPrice = Utils.findRequiredViewAsType(view, R.id.totalGallonsPrice, "field 'totalGallonsPrice'", MaterialEditText.class);
    }

    @Override // com.alsalia.mcr_kk_driver.view.activities.EventedBaseActionBarActivity_ViewBinding
    public void unbind() {
        GarageCardActivity garageCardActivity = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (garageCardActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released before any field is touched.
        this.target = null;
        garageCardActivity.toolbar = null;
        garageCardActivity.mileageAtFillUpPoint = null;
        garageCardActivity.gallonsFilled = null;
        garageCardActivity.pricePerGallon = null;
        garageCardActivity.gasFillUpCheckBox = null;
        garageCardActivity.gallonsTotalPrice = null;
        garageCardActivity.gallonsLayout = null;
        garageCardActivity.saveButton = null;
        garageCardActivity.cardView = null;
        garageCardActivity.dateText = null;
        garageCardActivity.calIcon = null;
        garageCardActivity.spinner = null;
        garageCardActivity.totalGallonsPrice = null;
        // Superclass fields are released last, the reverse of the order the constructor bound
        // them.
        super.unbind();
    }
}
