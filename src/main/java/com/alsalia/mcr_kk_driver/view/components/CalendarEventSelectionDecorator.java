/*
 * Marks a single calendar day with a drawable given by resource id, matched by CalendarDay
 * equality; unlike the set-based decorators above, it does not skip today.
 */
package com.alsalia.mcr_kk_driver.view.components;

import android.content.Context;
import android.os.Build;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class CalendarEventSelectionDecorator implements DayViewDecorator
{

    private final int drawables;
    private Context context;
    private final CalendarDay dates;

    public CalendarEventSelectionDecorator(int drawables,CalendarDay dates, Context context) {
        this.drawables = drawables;
        this.dates = dates;
        this.context = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // A null day passed to the constructor makes this throw on the first check.
        return dates.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view)
    {
        // The drawable id is resolved on each decorate call, with the theme from API 21 onward and
        // without it before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setSelectionDrawable(context.getResources().getDrawable(drawables, context.getTheme()));
        } else {
            view.setSelectionDrawable(context.getResources().getDrawable(drawables));
        }
    }
}
