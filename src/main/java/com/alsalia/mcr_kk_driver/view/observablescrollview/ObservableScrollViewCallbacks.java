package com.alsalia.mcr_kk_driver.view.observablescrollview;

/**
 * Receives the scrolling of an observable scroll view.
 */
public interface ObservableScrollViewCallbacks {

    /**
     * Called on every scroll. firstScroll is true for the first scroll after a touch down, and
     * dragging while a finger is on the view.
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    /**
     * Called when a finger touches the view.
     */
    void onDownMotionEvent();

    /**
     * Called when the finger is lifted or the touch is cancelled, with the direction the content
     * moved since the touch down.
     */
    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
