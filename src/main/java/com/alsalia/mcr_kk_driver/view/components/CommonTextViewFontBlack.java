/*
 * Text view that loads the AvenirLTStd-Heavy file from the fonts asset folder, the same file and
 * folder as CommonTextViewFontHeavy, in each constructor.
 */
package com.alsalia.mcr_kk_driver.view.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CommonTextViewFontBlack extends AppCompatTextView {

    private Context context;

    public CommonTextViewFontBlack(Context context) {
        super(context);
        this.context = context;
        // The fonts/ folder differs from the font/ folder most views here use; the file must be
        // present under fonts/ or createFromAsset throws.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/AvenirLTStd-Heavy.otf"));
    }

    public CommonTextViewFontBlack(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/AvenirLTStd-Heavy.otf"));
    }

    public CommonTextViewFontBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/AvenirLTStd-Heavy.otf"));
    }
}
