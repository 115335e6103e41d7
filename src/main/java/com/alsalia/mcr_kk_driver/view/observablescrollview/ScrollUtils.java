package com.alsalia.mcr_kk_driver.view.observablescrollview;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Helpers for the observable scroll views.
 */
public final class ScrollUtils {

    private ScrollUtils() {
    }

    /**
     * Runs the runnable once, after the view's next layout pass, when its size is known.
     */
    public static void addOnGlobalLayoutListener(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
    }
}
