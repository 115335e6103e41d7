/*
 * Text view that uses the Medium face from the font assets, the same file CommonCheckBoxMedium
 * applies to its label.
 */
package com.alsalia.mcr_kk_driver.view.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CommonTextMedium extends AppCompatTextView {

    private Context context;

    public CommonTextMedium(Context context) {
        super(context);
        this.context = context;
        // Setting the typeface after super means a fontFamily or typeface from XML is replaced,
        // and a missing asset throws during construction.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Medium.otf"));
    }

    public CommonTextMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Medium.otf"));
    }

    public CommonTextMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Medium.otf"));
    }
}
