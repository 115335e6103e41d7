/*
 * Connects the views of one fuel fill-up row to the fields of GasFilledDetailsAdapter.ViewHolder,
 * and later releases them. The constructor looks up all seven views as required, so the row layout
 * must contain each id with the matching view type. unbind drops the references and may be called
 * only once.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class GasFilledDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that was filled in. It becomes null after unbind, which makes a second call
   * detectable.
   */
  private GasFilledDetailsAdapter.ViewHolder target;

  @UiThread
  public GasFilledDetailsAdapter$ViewHolder_ViewBinding(GasFilledDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup here is required and throws if its id is absent from the row or if the view has
    // another type.
    target.mileageAtFillupPoint = Utils.findRequiredViewAsType(source, R.id.mileageAtFillupPoint, "field 'mileageAtFillupPoint'", CommonTextMedium.class);
    target.pricePerGallon = Utils.findRequiredViewAsType(source, R.id.pricePerGallon, "field 'pricePerGallon'", CommonTextMedium.class);
    target.totalGallonsPrice = Utils.findRequiredViewAsType(source, R.id.totalGallonsPrice, "field 'totalGallonsPrice'", CommonTextHeavy.class);
    target.filledDate = Utils.findRequiredViewAsType(source, R.id.filledDate, "field 'filledDate'", CommonTextMedium.class);
    target.gallonsFilled = Utils.findRequiredViewAsType(source, R.id.gallonsFilled, "field 'gallonsFilled'", CommonTextMedium.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", CommonTextHeavy.class);
    // The driver image must be an AppCompatImageView, because Picasso loads into it during
    // binding.
    target.driverImage = Utils.findRequiredViewAsType(source, R.id.driverImage, "field 'driverImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GasFilledDetailsAdapter.ViewHolder target = this.target;
    // A second call fails here instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mileageAtFillupPoint = null;
    target.pricePerGallon = null;
    target.totalGallonsPrice = null;
    target.filledDate = null;
    target.gallonsFilled = null;
    target.driverName = null;
    target.driverImage = null;
  }
}
