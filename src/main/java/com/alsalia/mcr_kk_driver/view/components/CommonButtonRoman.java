/*
 * AppCompat button that draws its label in the Roman face loaded from the app's font assets,
 * whether it is created in code or inflated from XML.
 */
package com.alsalia.mcr_kk_driver.view.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CommonButtonRoman extends AppCompatButton {

    private Context context;

    public CommonButtonRoman(Context context) {
        super(context);
        this.context = context;
        // Each constructor sets the typeface after super has applied the XML attributes, so it
        // replaces any font those attributes chose.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Roman.otf"));
    }

    public CommonButtonRoman(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Roman.otf"));
    }

    public CommonButtonRoman(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Roman.otf"));
    }
}
