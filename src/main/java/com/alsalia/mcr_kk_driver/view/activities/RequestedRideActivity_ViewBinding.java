/*
 * Connects a RequestedRideActivity's layout to its fields and click handlers through ButterKnife,
 * and releases them in unbind. The constructor first binds the base class. It then resolves every
 * required view by id, including the list, the refresh layout, four status checkboxes, the date
 * texts and the filter layouts. Six views get debounced click listeners that forward to the
 * activity's filter and date methods: open and close filter, the from and to date layouts, reset
 * and submit. Those six views are kept in fields so unbind can detach their listeners after
 * nulling the activity's fields. Unbinding a second time throws.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonCheckBoxMedium;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;

public class RequestedRideActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
    /**
     * closeFilterView and the five other View fields are held only so unbind can remove their
     * click listeners.
     */
    private View closeFilterView;

    /**
     * The from-date layout has no matching activity field; this is its only reference.
     */
    private View fDateLayoutView;

    private View openFilterView;

    private View resetButtonView;

    private View submitButtonView;

    private View tDateLayoutView;

    private RequestedRideActivity target;

    /**
     * Uses the decor view as the search root, so ids are resolved across the activity's full view
     * tree.
     */
    public RequestedRideActivity_ViewBinding(RequestedRideActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public RequestedRideActivity_ViewBinding(final RequestedRideActivity target, View source) {
        // The base binding runs before any of this class's lookups.
        super(target, source);
        this.target = target;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted description names the failing field in the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mToolbar'", Toolbar.class);
        target.mHistoryRideRequestRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRideRequestRecyclerView, "field 'mHistoryRideRequestRecyclerView'", RecyclerView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.historyRideRequestSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mAcceptCheckBox = Utils.findRequiredViewAsType(source, R.id.accept_checkbox, "field 'mAcceptCheckBox'", CommonCheckBoxMedium.class);
        target.mDeclineCheckBox = Utils.findRequiredViewAsType(source, R.id.decline_checkbox, "field 'mDeclineCheckBox'", CommonCheckBoxMedium.class);
        target.mCancelCheckbox = Utils.findRequiredViewAsType(source, R.id.cancel_checkbox, "field 'mCancelCheckbox'", CommonCheckBoxMedium.class);
        target.mWithdrawCheckbox = Utils.findRequiredViewAsType(source, R.id.withdraw_checkbox, "field 'mWithdrawCheckbox'", CommonCheckBoxMedium.class);
        // mFromDate and mToDate are only text views here; the date clicks are attached to the
        // surrounding fDateLayout and tDateLayout views further down.
        target.mFromDate = Utils.findRequiredViewAsType(source, R.id.from_date_txt, "field 'mFromDate'", CommonTextLight.class);
        target.mToDate = Utils.findRequiredViewAsType(source, R.id.to_date_txt, "field 'mToDate'", CommonTextLight.class);
        target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'mFilterLayout'", LinearLayoutCompat.class);
        target.mFilteredLayout = Utils.findRequiredViewAsType(source, R.id.filtered_layout, "field 'mFilteredLayout'", LinearLayoutCompat.class);
        target.mFilteredFromDate = Utils.findRequiredViewAsType(source, R.id.filtered_fDate, "field 'mFilteredFromDate'", CommonTextLight.class);
        target.mFilteredToDate = Utils.findRequiredViewAsType(source, R.id.filtered_tDate, "field 'mFilteredToDate'", CommonTextLight.class);
        target.mFilteredStatus = Utils.findRequiredViewAsType(source, R.id.filtered_status, "field 'mFilteredStatus'", CommonTextLight.class);
        // Fetched as a plain View and then cast, because the same instance is stored in
        // mOpenFilter and also used as the click target.
        View view = Utils.findRequiredView(source, R.id.open_filter, "field 'mOpenFilter' and method 'openFilter'");
        target.mOpenFilter = Utils.castView(view, R.id.open_filter, "field 'mOpenFilter'", AppCompatImageView.class);
        this.openFilterView = view;
        // Debouncing ignores a second tap that arrives before the first click is processed, so
        // openFilter is not called twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openFilter();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_filter, "field 'mCloseFilter' and method 'closeFilter'");
        target.mCloseFilter = Utils.castView(view, R.id.close_filter, "field 'mCloseFilter'", AppCompatImageView.class);
        this.closeFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeFilter();
            }
        });
        // The description names only a method because no activity field takes this view.
        view = Utils.findRequiredView(source, R.id.fDateLayout, "method 'setFromDateFromDatePicker'");
        this.fDateLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setFromDateFromDatePicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.tDateLayout, "method 'setToDateFromDatePicker'");
        this.tDateLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setToDateFromDatePicker();
            }
        });
        // Clicks on the reset button go to resetFilter; the view is kept only for later listener
        // removal.
        view = Utils.findRequiredView(source, R.id.reset_btn, "method 'resetFilter'");
        this.resetButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.resetFilter();
            }
        });
        // Clicks on the submit button go to submitFilter through the same debounced pattern.
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submitFilter'");
        this.submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submitFilter();
            }
        });
    }

    @Override
    public void unbind() {
        RequestedRideActivity requestedRideActivity = this.target;
        if (requestedRideActivity != null) {
            // Clearing target before any other work makes a repeated unbind call fall through to
            // the IllegalStateException.
            this.target = null;
            requestedRideActivity.mToolbar = null;
            requestedRideActivity.mHistoryRideRequestRecyclerView = null;
            requestedRideActivity.errorText = null;
            requestedRideActivity.mSwipeRefreshLayout = null;
            requestedRideActivity.mAcceptCheckBox = null;
            requestedRideActivity.mDeclineCheckBox = null;
            requestedRideActivity.mCancelCheckbox = null;
            requestedRideActivity.mWithdrawCheckbox = null;
            requestedRideActivity.mFromDate = null;
            requestedRideActivity.mToDate = null;
            requestedRideActivity.mFilterLayout = null;
            requestedRideActivity.mFilteredLayout = null;
            requestedRideActivity.mFilteredFromDate = null;
            requestedRideActivity.mFilteredToDate = null;
            requestedRideActivity.mFilteredStatus = null;
            // The activity's references to the open and close filter views are cleared here, but
            // their listeners are removed below through this class's own copies.
            requestedRideActivity.mOpenFilter = null;
            requestedRideActivity.mCloseFilter = null;
            // Detaching each listener drops the view's reference to the anonymous listener, which
            // captures the activity.
            this.openFilterView.setOnClickListener(null);
            this.openFilterView = null;
            this.closeFilterView.setOnClickListener(null);
            this.closeFilterView = null;
            this.fDateLayoutView.setOnClickListener(null);
            this.fDateLayoutView = null;
            this.tDateLayoutView.setOnClickListener(null);
            this.tDateLayoutView = null;
            this.resetButtonView.setOnClickListener(null);
            this.resetButtonView = null;
            this.submitButtonView.setOnClickListener(null);
            this.submitButtonView = null;
            // The base class is unbound only after all of this class's fields and listeners are
            // cleared.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
