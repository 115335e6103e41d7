/*
 * Attaches the fifteen views of one calendar row to a CalendarItemListAdapter.ViewHolder and
 * detaches them again on unbind. Fields declared with a specific widget type are looked up by id
 * and cast to that type. The two fields typed as plain View are read straight through
 * findViewById, which needs no cast. unbind nulls the stored target before clearing the fields, so
 * it works once per binding, and a repeated call throws IllegalStateException.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

public class CalendarItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarItemListAdapter.ViewHolder target;

  public CalendarItemListAdapter$ViewHolder_ViewBinding(CalendarItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.leaveDate = Utils.findOptionalViewAsType(source, R.id.leave_date, "field 'leaveDate'", CommonTextMedium.class);
    target.leaveStatus = Utils.findOptionalViewAsType(source, R.id.leave_status, "field 'leaveStatus'", CommonTextMedium.class);
    // findViewById returns null when the row has no such id, the same outcome as the optional
    // lookups around it.
    target.leave_status_layout = source.findViewById(R.id.leave_status_layout);
    target.cancelButton = Utils.findOptionalViewAsType(source, R.id.cancel_button, "field 'cancelButton'", MaterialRippleLayout.class);
    target.leaveDescription = Utils.findOptionalViewAsType(source, R.id.leave_description, "field 'leaveDescription'", CommonTextLight.class);
    target.leaveTitle = Utils.findOptionalViewAsType(source, R.id.leave_title, "field 'leaveTitle'", CommonTextLight.class);
    target.viewMoreBtn = Utils.findOptionalViewAsType(source, R.id.viewMoreBtn, "field 'viewMoreBtn'", AppCompatImageView.class);
    target.lineSeparator = Utils.findOptionalViewAsType(source, R.id.lineSeparator, "field 'lineSeparator'", LinearLayoutCompat.class);
    target.declaredAt = Utils.findOptionalViewAsType(source, R.id.declaredAt, "field 'declaredAt'", CommonTextLight.class);
    target.calendarIcon = Utils.findOptionalViewAsType(source, R.id.calendarIcon, "field 'calendarIcon'", AppCompatImageView.class);
    target.calendar_month_layout = Utils.findOptionalViewAsType(source, R.id.calendar_month_layout, "field 'calendar_month_layout'", LinearLayoutCompat.class);
    // The adapter casts this view's background to GradientDrawable and strokes it with the item's
    // colour, so the row layout must provide it.
    target.calendar_RectangleView = source.findViewById(R.id.calendar_RectangleView);
    target.calendar_month = Utils.findOptionalViewAsType(source, R.id.calendar_month, "field 'calendar_month'", CommonTextHeavy.class);
    target.calendar_date = Utils.findOptionalViewAsType(source, R.id.calendar_date, "field 'calendar_date'", CommonTextHeavy.class);
    target.calendar_day = Utils.findOptionalViewAsType(source, R.id.calendar_day, "field 'calendar_day'", CommonTextLight.class);
  }

  @Override
  public void unbind() {
    CalendarItemListAdapter.ViewHolder target = this.target;
    // Because target is cleared right after this check, any later call fails here instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaveDate = null;
    target.leaveStatus = null;
    target.leave_status_layout = null;
    target.cancelButton = null;
    target.leaveDescription = null;
    target.leaveTitle = null;
    target.viewMoreBtn = null;
    target.lineSeparator = null;
    target.declaredAt = null;
    target.calendarIcon = null;
    target.calendar_month_layout = null;
    target.calendar_RectangleView = null;
    target.calendar_month = null;
    target.calendar_date = null;
    target.calendar_day = null;
  }
}
