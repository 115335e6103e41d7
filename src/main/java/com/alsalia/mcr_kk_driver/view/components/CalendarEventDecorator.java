/*
 * Puts one fixed round drawable behind each day in a given set, except today, in a
 * MaterialCalendarView. The calendar calls shouldDecorate for each day and applies what decorate
 * sets to every day that passed.
 */
package com.alsalia.mcr_kk_driver.view.components;

import android.content.Context;
import android.os.Build;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public class CalendarEventDecorator implements DayViewDecorator
{

    private int color;
    private Context context;
    /**
     * A set copy of the given days, so duplicates collapse and later changes to the caller's
     * collection are not seen here.
     */
    private final HashSet<CalendarDay> dates;

    public CalendarEventDecorator(int color, Collection<CalendarDay> dates, Context context) {
        this.color = color;
        this.dates = new HashSet<>(dates);
        this.context = context;
    }

    public CalendarEventDecorator(Collection<CalendarDay> dates, Context context) {
        this.dates = new HashSet<>(dates);
        this.context = context;
    }

    /**
     * Today is matched by comparing the helpers' string results, so both must render the same day
     * as the same text.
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


        // The themed getDrawable overload exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setSelectionDrawable(context.getResources().getDrawable(R.drawable.red_round_calendar_item, context.getTheme()));
        } else {
            view.setSelectionDrawable(context.getResources().getDrawable(R.drawable.red_round_calendar_item));
        }
    }
}
