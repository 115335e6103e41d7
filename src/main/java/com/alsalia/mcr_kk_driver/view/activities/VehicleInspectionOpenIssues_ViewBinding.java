/*
 * ButterKnife binding for VehicleInspectionOpenIssues: it finds the toolbar, the issue list, the
 * error text and the swipe layout under a root view and assigns them to the activity's fields. All
 * four lookups are required, so a missing id throws at bind time. unbind nulls them and then
 * unbinds the superclass.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;

public class VehicleInspectionOpenIssues_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
    private VehicleInspectionOpenIssues target;

    public VehicleInspectionOpenIssues_ViewBinding(VehicleInspectionOpenIssues issuesActivity) {
        // ButterKnife.bind(this) in the activity reaches this constructor, which uses the decor
        // view and therefore needs setContentView to have run first.
        this(issuesActivity, issuesActivity.getWindow().getDecorView());
    }

    public VehicleInspectionOpenIssues_ViewBinding(VehicleInspectionOpenIssues issuesActivity, View view) {
        super(issuesActivity, view);
        this.target = issuesActivity;
        // The quoted field name goes into the exception message when R.id.app_bar is absent or is
        // not a Toolbar.
        issuesActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'toolbar'", Toolbar.class);
        issuesActivity.openIssuesByVanRecyclerView =  Utils.findRequiredViewAsType(view, R.id.openIssuesByVanRecyclerView, "field 'openIssuesByVanRecyclerView'", RecyclerView.class);
        issuesActivity.errorText =  Utils.findRequiredViewAsType(view, R.id.errorText, "field 'errorText'", CommonTextLightItalic.class);
        issuesActivity.openIssuesSwipeRefreshLayout =  Utils.findRequiredViewAsType(view, R.id.openIssuesSwipeRefreshLayout, "field 'openIssuesSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VehicleInspectionOpenIssues issuesActivity = this.target;
        // target is nulled first, so any later unbind takes the throwing path.
        if (issuesActivity != null) {
            this.target = null;
            issuesActivity.toolbar = null;
            issuesActivity.openIssuesByVanRecyclerView = null;
            issuesActivity.errorText = null;
            issuesActivity.openIssuesSwipeRefreshLayout = null;
            super.unbind();
            return;
        }
        // Thrown on every unbind after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
