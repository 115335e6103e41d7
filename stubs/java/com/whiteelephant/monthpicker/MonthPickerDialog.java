/*
 * Stand-in for com.whiteelephant.monthpicker.MonthPickerDialog (the monthandyearpicker library),
 * which no registry here serves. Written from the app's calls: a month-and-year picker made of an
 * AlertDialog holding two platform NumberPickers, with no layout resource. Months are 0-based, as
 * in Calendar.MONTH.
 */
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;

/**
 * A dialog to pick a month and a year. OK reports the pick to the OnDateSetListener; Cancel
 * reports nothing.
 */
public class MonthPickerDialog {

    public interface OnDateSetListener {
        /**
         * selectedMonth runs from 0 (January) to 11 (December).
         */
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog alertDialog;

    private MonthPickerDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    public void show() {
        alertDialog.show();
    }

    public static class Builder {

        private final Context context;
        private final OnDateSetListener listener;
        private int activatedYear;
        private final int activatedMonth;
        private int minYear = 1900;
        private int maxYear = 2100;

        /**
         * The picker opens on activatedYear and activatedMonth (0-based).
         */
        public Builder(Context context, OnDateSetListener listener, int activatedYear, int activatedMonth) {
            this.context = context;
            this.listener = listener;
            this.activatedYear = activatedYear;
            this.activatedMonth = activatedMonth;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setActivatedYear(int activatedYear) {
            this.activatedYear = activatedYear;
            return this;
        }

        public MonthPickerDialog build() {
            final NumberPicker monthPicker = new NumberPicker(context);
            monthPicker.setMinValue(0);
            monthPicker.setMaxValue(11);
            monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
            monthPicker.setValue(activatedMonth);
            // Only the wheels change the values, so no half-typed text is left uncommitted.
            monthPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            final NumberPicker yearPicker = new NumberPicker(context);
            yearPicker.setMinValue(minYear);
            yearPicker.setMaxValue(maxYear);
            yearPicker.setValue(activatedYear);
            yearPicker.setWrapSelectorWheel(false);
            yearPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            LinearLayout pickers = new LinearLayout(context);
            pickers.setOrientation(LinearLayout.HORIZONTAL);
            pickers.setGravity(Gravity.CENTER);
            pickers.addView(monthPicker);
            pickers.addView(yearPicker);

            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setTitle("Select month")
                    .setView(pickers)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onDateSet(monthPicker.getValue(), yearPicker.getValue());
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .create();
            return new MonthPickerDialog(alertDialog);
        }
    }
}
