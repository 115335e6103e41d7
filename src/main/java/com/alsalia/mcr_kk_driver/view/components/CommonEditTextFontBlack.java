/*
 * AppCompat edit field that sets the typeface of its text from the Walkway_Black file under the
 * fonts asset folder in each constructor.
 */
package com.alsalia.mcr_kk_driver.view.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CommonEditTextFontBlack extends AppCompatEditText {

    private Context context;

    public CommonEditTextFontBlack(Context context) {
        super(context);
        this.context = context;
        // The path is under fonts/, not the font/ folder most widgets here use, so the file must
        // exist there or construction throws. It is applied after super, replacing any XML
        // typeface.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Walkway_Black.ttf"));
    }

    public CommonEditTextFontBlack(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Walkway_Black.ttf"));
    }

    public CommonEditTextFontBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Walkway_Black.ttf"));
    }
}
