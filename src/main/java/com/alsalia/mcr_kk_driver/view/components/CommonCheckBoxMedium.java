/*
 * Framework CheckBox whose label uses the Medium face from the font assets in all three
 * constructor paths.
 */
package com.alsalia.mcr_kk_driver.view.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CommonCheckBoxMedium extends CheckBox {
    public CommonCheckBoxMedium(Context context) {
        super(context);

        // This runs after super, so it overrides any XML font. createFromAsset reads the asset for
        // each new checkbox and throws if the path is missing.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Medium.otf"));
    }

    public CommonCheckBoxMedium(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Medium.otf"));
    }

    public CommonCheckBoxMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Medium.otf"));
    }

}
