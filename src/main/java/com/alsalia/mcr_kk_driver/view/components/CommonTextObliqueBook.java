/*
 * Text view drawn with the BookOblique file from the font assets; the slant comes from the font
 * file itself, not from a style flag.
 */
package com.alsalia.mcr_kk_driver.view.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CommonTextObliqueBook extends AppCompatTextView {

    private Context context;

    public CommonTextObliqueBook(Context context) {
        super(context);
        this.context = context;
        // This runs after super, so it replaces any typeface from XML, and each instance loads its
        // own Typeface from the asset.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-BookOblique.otf"));
    }

    public CommonTextObliqueBook(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-BookOblique.otf"));
    }

    public CommonTextObliqueBook(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/AvenirLTStd-BookOblique.otf"));
    }
}
