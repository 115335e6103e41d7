/*
 * Light text view shown in italic. The parent constructor first sets the plain Light face, then
 * each constructor here reapplies the same file with the italic style.
 */
package com.alsalia.mcr_kk_driver.view.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CommonTextLightItalic extends CommonTextLight {

    private Context context;

    public CommonTextLightItalic(Context context) {
        super(context);
        this.context = context;
        // If the Light file has no italic style of its own, TextView fakes it by skewing the
        // glyphs. This call replaces the face the parent set.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Light.otf"), Typeface.ITALIC);
    }

    public CommonTextLightItalic(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Light.otf"), Typeface.ITALIC);
    }

    public CommonTextLightItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-Light.otf"), Typeface.ITALIC);
    }

}
