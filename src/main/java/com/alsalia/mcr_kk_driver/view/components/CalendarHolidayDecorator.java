/*
 * Like the event decorator, it marks each day in a set except today, but the caller chooses the
 * background drawable by resource id rather than it being fixed.
 */
package com.alsalia.mcr_kk_driver.view.components;

import android.content.Context;
import android.os.Build;

import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public class CalendarHolidayDecorator implements DayViewDecorator
{

    private int drawable;
    private Context context;
    /**
     * Copied into a HashSet so each shouldDecorate lookup is a hash check on CalendarDay, and
     * duplicate days collapse into one entry.
     */
    private final HashSet<CalendarDay> dates;

    public CalendarHolidayDecorator(int drawable, Collection<CalendarDay> dates, Context context) {
        this.drawable = drawable;
        this.dates = new HashSet<>(dates);
        this.context = context;
    }

    /**
     * Today is excluded by comparing the text of the two helper results, not by CalendarDay
     * equality.
     */
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // today's date is never decorated
        if (KidskabDateUtility.calendarDateToString(day).equals(KidskabDateUtility.getCurrentDate()))
        {
            return false;
        }
        else
            return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {


        // The themed lookup needs API 21, so older releases use the one-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setSelectionDrawable(context.getResources().getDrawable(drawable, context.getTheme()));
        } else {
            view.setSelectionDrawable(context.getResources().getDrawable(drawable));
        }
    }
}
