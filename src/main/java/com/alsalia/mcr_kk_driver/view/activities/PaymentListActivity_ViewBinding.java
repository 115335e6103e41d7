/*
 * Binds a PaymentListActivity's layout views to its fields with ButterKnife and later clears those
 * references. The constructor binds the base class first, then looks up each required view by id
 * under the source root and assigns it to the activity. For the two date views it also keeps the
 * view here and attaches a debounced click listener that calls the activity's matching date-picker
 * method. unbind nulls the activity fields, detaches both listeners and then unbinds the base
 * class; a binding can be unbound only once.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class PaymentListActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
    /**
     * Held only so unbind can remove the click listener from the from-date view.
     */
    private View fromDateView;

    private PaymentListActivity target;

    private View toDateView;

    /**
     * Searches from the window's decor view, so each bound id may sit anywhere in the activity's
     * full view tree.
     */
    public PaymentListActivity_ViewBinding(PaymentListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public PaymentListActivity_ViewBinding(final PaymentListActivity target, View source) {
        // Base-class views are bound before this class's own fields.
        super(target, source);
        this.target = target;
        // A required lookup throws if the id is absent or the view has the wrong type, and the
        // quoted field description appears in the error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mToolbar'", Toolbar.class);
        target.monthlyPaymentRecylcerView = Utils.findRequiredViewAsType(source, R.id.monthlyPaymentRecylcerView, "field 'monthlyPaymentRecylcerView'", RecyclerView.class);
        // Fetched once as a plain View and then cast, because the same instance becomes the
        // mFromDate field and also receives the click listener.
        View view = Utils.findRequiredView(source, R.id.payment_from_date, "field 'mFromDate' and method 'setFromDateFromDatePicker'");
        target.mFromDate = Utils.castView(view, R.id.payment_from_date, "field 'mFromDate'", CommonTextHeavy.class);
        this.fromDateView = view;
        // Debouncing drops a repeat tap that arrives before the previous click is handled, so a
        // double tap calls setFromDateFromDatePicker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setFromDateFromDatePicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_to_date, "field 'mToDate' and method 'setToDateFromDatePicker'");
        target.mToDate = Utils.castView(view, R.id.payment_to_date, "field 'mToDate'", CommonTextHeavy.class);
        this.toDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setToDateFromDatePicker();
            }
        });
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_btn_payment_list, "field 'submitButton'", MaterialRippleLayout.class);
        target.resetButton = Utils.findRequiredViewAsType(source, R.id.reset_btn_payment_list, "field 'resetButton'", MaterialRippleLayout.class);
        target.noRidesFoundTextMedium = Utils.findRequiredViewAsType(source, R.id.no_rides_found_txt, "field 'noRidesFoundTextMedium'", CommonTextMedium.class);
    }

    @Override
    public void unbind() {
        PaymentListActivity paymentListActivity = this.target;
        if (paymentListActivity != null) {
            // Clearing target first means a second unbind call reaches the IllegalStateException
            // below instead of repeating the work.
            this.target = null;
            paymentListActivity.mToolbar = null;
            paymentListActivity.monthlyPaymentRecylcerView = null;
            paymentListActivity.mFromDate = null;
            paymentListActivity.mToDate = null;
            paymentListActivity.submitButton = null;
            paymentListActivity.resetButton = null;
            paymentListActivity.noRidesFoundTextMedium = null;
            // Removing the listener drops the view's reference to the anonymous listener, which
            // captures the activity.
            this.fromDateView.setOnClickListener(null);
            this.fromDateView = null;
            this.toDateView.setOnClickListener(null);
            this.toDateView = null;
            // The base class's bindings are cleared last, after this class's own references.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
