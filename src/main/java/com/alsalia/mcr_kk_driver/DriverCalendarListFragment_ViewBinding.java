/*
 * Connects the two tab buttons in the layout to the fragment: each button gets a checked-change
 * listener that forwards the button and its new state to initUpcomingTab or initPastTab. Both
 * views are kept in fields so that unbind can detach these listeners before the base binding
 * clears its own bindings.
 */
package com.alsalia.mcr_kk_driver;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.internal.Utils;

import com.alsalia.mcr_kk_driver.view.activities.BaseFragmentV4_ViewBinding;

public class DriverCalendarListFragment_ViewBinding extends BaseFragmentV4_ViewBinding{
  private DriverCalendarListFragment target;

  private View upcomingTabView;
  private View pastTabView;

  public DriverCalendarListFragment_ViewBinding( final DriverCalendarListFragment target,  final View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and this text names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.upcomingTab, "method 'initUpcomingTab'");
    upcomingTabView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged( final CompoundButton p0,  final boolean p1) {
        target.initUpcomingTab(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.pastTab, "method 'initPastTab'");
    pastTabView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged( final CompoundButton p0,  final boolean p1) {
        target.initPastTab(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    ((CompoundButton) upcomingTabView).setOnCheckedChangeListener(null);
    upcomingTabView = null;
    ((CompoundButton) pastTabView).setOnCheckedChangeListener(null);
    pastTabView = null;

    super.unbind();
  }
}
