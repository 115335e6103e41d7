/*
 * Text view with the Heavy asset face, a bold style and a state-dependent text colour from a
 * selector resource. All three are set after super, so they override the typeface and textColor
 * given in XML.
 */
package com.alsalia.mcr_kk_driver.view.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alsalia.mcr_kk_driver.R;

public class CommonTextHeavyBlue extends AppCompatTextView {

    private Context context;

    public CommonTextHeavyBlue(Context context) {
        super(context);
        this.context = context;
        // If the loaded face is not itself marked bold, passing Typeface.BOLD makes TextView fake
        // the bold on top of the Heavy glyphs.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Heavy.otf"), Typeface.BOLD);
        // The one-argument getColorStateList resolves without a theme, and the colour then changes
        // with view state as the selector defines.
        setTextColor(getResources().getColorStateList(R.color.selector));
    }

    public CommonTextHeavyBlue(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Heavy.otf"), Typeface.BOLD);
        setTextColor(getResources().getColorStateList(R.color.selector));
    }

    public CommonTextHeavyBlue(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Heavy.otf"), Typeface.BOLD);
        setTextColor(getResources().getColorStateList(R.color.selector));
    }
}
