/*
 * Reports scrolling to one registered callback: dispatchTouchEvent records the scroll offset at
 * each touch down and, on lift or cancel, compares offsets to report a direction, while onScrolled
 * reports every offset change with flags set by that touch handling. Both stay silent while no
 * callback is set.
 */
package com.alsalia.mcr_kk_driver.view.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that reports its scroll position and its touches to ObservableScrollViewCallbacks.
 */
public class ObservableRecyclerView extends RecyclerView implements Scrollable {

    private ObservableScrollViewCallbacks mCallbacks;
    private int mScrollYOnDown;
    /**
     * Set true on touch down and cleared after the first onScrolled report, so only the first
     * scroll of a touch is flagged; a fling's later scrolls report false.
     */
    private boolean mFirstScroll;
    private boolean mDragging;

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    public int getCurrentScrollY() {
        return computeVerticalScrollOffset();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(getCurrentScrollY(), mFirstScroll, mDragging);
            mFirstScroll = false;
        }
    }

    /**
     * Touches are watched here rather than in onTouchEvent, so a touch that starts on a row is seen
     * too.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mCallbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mFirstScroll = true;
                    mDragging = true;
                    mScrollYOnDown = getCurrentScrollY();
                    mCallbacks.onDownMotionEvent();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mDragging = false;
                    int scrollY = getCurrentScrollY();
                    // Example: down at offset 120 and lifted at 300 gives UP; lifted at 120 gives
                    // STOP.
                    if (scrollY > mScrollYOnDown) {
                        mCallbacks.onUpOrCancelMotionEvent(ScrollState.UP);
                    } else if (scrollY < mScrollYOnDown) {
                        mCallbacks.onUpOrCancelMotionEvent(ScrollState.DOWN);
                    } else {
                        mCallbacks.onUpOrCancelMotionEvent(ScrollState.STOP);
                    }
                    break;
            }
        }
        // The event is always passed on; watching it never consumes it.
        return super.dispatchTouchEvent(ev);
    }
}
