/*
 * Binds the views of the fuel-history screen into GasFilledDetailsActivity's fields and connects
 * the login view's clicks to the activity's onClick. The superclass constructor binds the
 * inherited views first. unbind clears this class's fields, detaches the click listener and then
 * hands off to the superclass. Each lookup is required, so a missing id or a wrong view type makes
 * the constructor throw.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;

import fr.ganfra.materialspinner.MaterialSpinner;

public class GasFilledDetailsActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private GasFilledDetailsActivity target;
    /**
     * Kept so unbind can remove the listener installed on it.
     */
    private View loginView;

    public GasFilledDetailsActivity_ViewBinding(GasFilledDetailsActivity gasFilledDetailsActivity) {
        // Uses the window's decor view, so the activity's layout must already be set.
        this(gasFilledDetailsActivity, gasFilledDetailsActivity.getWindow().getDecorView());
    }

    public GasFilledDetailsActivity_ViewBinding(final GasFilledDetailsActivity gasFilledDetailsActivity, View view) {
        super(gasFilledDetailsActivity, view);
        this.target = gasFilledDetailsActivity;
        gasFilledDetailsActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'toolbar'", Toolbar.class);
        gasFilledDetailsActivity.spinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
        gasFilledDetailsActivity.ridesRecyclerView = Utils.findRequiredViewAsType(view, R.id.ridesList, "field 'ridesRecyclerView'", RecyclerView.class);
        gasFilledDetailsActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        gasFilledDetailsActivity.errorText = Utils.findRequiredViewAsType(view, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
        gasFilledDetailsActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", CommonTextLight.class);
        gasFilledDetailsActivity.listLayout = Utils.findRequiredViewAsType(view, R.id.listLayout, "field 'listLayout'", LinearLayoutCompat.class);
        // Required like the fields; the quoted text names the bound method in the exception if the
        // id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.login, "method 'onClick'");
        this.loginView = findRequiredView;
        // DebouncingOnClickListener ignores taps that arrive before the previous one has been
        // handled, so a quick double tap calls onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                gasFilledDetailsActivity.onClick();
            }
        });
    }

    @Override // com.alsalia.mcr_kk_driver.view.activities.EventedBaseActionBarActivity_ViewBinding
    public void unbind() {
        GasFilledDetailsActivity gasFilledDetailsActivity = this.target;
        // A second unbind throws instead of clearing again.
        if (gasFilledDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        gasFilledDetailsActivity.toolbar = null;
        gasFilledDetailsActivity.spinner = null;
        gasFilledDetailsActivity.ridesRecyclerView = null;
        gasFilledDetailsActivity.swipeRefreshLayout = null;
        gasFilledDetailsActivity.errorText = null;
        gasFilledDetailsActivity.title = null;
        gasFilledDetailsActivity.listLayout = null;
        // Removing the listener stops the view from calling back into the released activity.
        this.loginView.setOnClickListener(null);
        this.loginView = null;
        // Superclass bindings are cleared last, the reverse of the order the constructor bound
        // them.
        super.unbind();
    }
}
