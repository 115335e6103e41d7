/*
 * Connects the five views of a monthly payment row holder to the views with matching ids in the
 * row, and clears them on unbind. Each lookup is optional, so a missing id leaves that field null
 * rather than failing here.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class MonthlyPaymentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthlyPaymentListAdapter.ViewHolder target;

  @UiThread
  public MonthlyPaymentListAdapter$ViewHolder_ViewBinding(MonthlyPaymentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A null field left by a missing id would make onBindViewHolder throw when it sets text or a
    // listener on that view.
    target.monthlyAmount = Utils.findOptionalViewAsType(source, R.id.monthlyAmount, "field 'monthlyAmount'", CommonTextHeavy.class);
    target.totalRides = Utils.findOptionalViewAsType(source, R.id.totalRides, "field 'totalRides'", CommonTextHeavy.class);
    target.monthDuration = Utils.findOptionalViewAsType(source, R.id.monthDuration, "field 'monthDuration'", CommonTextMedium.class);
    target.paymentMonthAndYear = Utils.findOptionalViewAsType(source, R.id.paymentMonthAndYear, "field 'paymentMonthAndYear'", CommonTextHeavy.class);
    target.paymentListRootLayout = Utils.findOptionalViewAsType(source, R.id.paymentListRootLayout, "field 'paymentListRootLayout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyPaymentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails fast with
    // IllegalStateException.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.monthlyAmount = null;
    target.totalRides = null;
    target.monthDuration = null;
    target.paymentMonthAndYear = null;
    target.paymentListRootLayout = null;
  }
}
