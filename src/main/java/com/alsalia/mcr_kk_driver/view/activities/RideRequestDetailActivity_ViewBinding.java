/*
 * Connects the ride request detail screen's fields and four button handlers to views found under a
 * root view, and later undoes all of it. The constructor first lets the superclass bind its own
 * views, then looks up each view by id, casts it to the field's type and stores it on the target.
 * The cancel, accept, decline and back buttons each get a debounced click listener that calls a
 * method on the target. Those four views are also kept here, so unbind can remove their listeners
 * before it clears the target's fields and then calls the superclass unbind.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class RideRequestDetailActivity_ViewBinding extends EventedBaseActionBarActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private RideRequestDetailActivity target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners. The target's
   * own button fields are cleared before the listeners are removed, so these are the only
   * references unbind still has to those views.
   */
  private View view7f0900a2;

  private View view7f090017;

  private View view7f0900f9;

  private View view7f090078;

  public RideRequestDetailActivity_ViewBinding(RideRequestDetailActivity target) {
    // An activity is bound against its window's decor view, so every id below is searched across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RideRequestDetailActivity_ViewBinding(final RideRequestDetailActivity target,
      View source) {
    // The superclass binds its own fields from the same root before any of the views below are
    // looked up.
    super(target, source);

    this.target = target;

    View view;
    // If an id is not in the tree or the view is not of the requested type, this throws. The
    // quoted text names the field in that exception's message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.mRideDate = Utils.findRequiredViewAsType(source, R.id.rideDate, "field 'mRideDate'", CommonTextHeavy.class);
    target.mRidePTime = Utils.findRequiredViewAsType(source, R.id.ridePTime, "field 'mRidePTime'", CommonTextHeavy.class);
    target.mRidePLoc = Utils.findRequiredViewAsType(source, R.id.ridePLoc, "field 'mRidePLoc'", CommonTextMedium.class);
    target.mRideDTime = Utils.findRequiredViewAsType(source, R.id.rideDTime, "field 'mRideDTime'", CommonTextHeavy.class);
    target.mRideDLoc = Utils.findRequiredViewAsType(source, R.id.rideDLoc, "field 'mRideDLoc'", CommonTextMedium.class);
    target.mRideStatus = Utils.findRequiredViewAsType(source, R.id.rideStatus, "field 'mRideStatus'", CommonTextMedium.class);
    target.mActionBtnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'mActionBtnLayout'", LinearLayoutCompat.class);
    target.mRideTypeIcon = Utils.findRequiredViewAsType(source, R.id.rideTypeIcon, "field 'mRideTypeIcon'", AppCompatImageView.class);
    // The view is fetched untyped and then cast separately. The same object becomes the typed
    // field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelRideBtn' and method 'cancelAcceptedRideRequest'");
    target.mCancelRideBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelRideBtn'", MaterialRippleLayout.class);
    view7f0900a2 = view;
    // The debouncing listener ignores a click that arrives while an earlier accepted click is
    // still pending reset, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAcceptedRideRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_btn, "field 'mAcceptRideBtn' and method 'acceptRideRequest'");
    target.mAcceptRideBtn = Utils.castView(view, R.id.accept_btn, "field 'mAcceptRideBtn'", MaterialRippleLayout.class);
    view7f090017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptRideRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.decline_btn, "field 'mDeclineRideBtn' and method 'declineRideRequest'");
    target.mDeclineRideBtn = Utils.castView(view, R.id.decline_btn, "field 'mDeclineRideBtn'", MaterialRippleLayout.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.declineRideRequest();
      }
    });
    target.mReasonIcon = Utils.findRequiredViewAsType(source, R.id.reasonIcon, "field 'mReasonIcon'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'backToLastActivity'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", MaterialRippleLayout.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, because the rest of unbind
    // still needs it.
    RideRequestDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRideDate = null;
    target.mRidePTime = null;
    target.mRidePLoc = null;
    target.mRideDTime = null;
    target.mRideDLoc = null;
    target.mRideStatus = null;
    target.mActionBtnLayout = null;
    target.mRideTypeIcon = null;
    target.mCancelRideBtn = null;
    target.mAcceptRideBtn = null;
    target.mDeclineRideBtn = null;
    target.mReasonIcon = null;
    target.mBackBtn = null;

    // Each listener holds a reference to the target, so leaving it in place would keep the
    // activity reachable from the view.
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f090017.setOnClickListener(null);
    view7f090017 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;

    // The superclass clears its bindings last, in reverse of the order in which the constructor
    // set them up.
    super.unbind();
  }
}
