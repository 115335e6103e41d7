package com.alsalia.mcr_kk_driver.view.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout that lets a TouchInterceptionListener take a touch away from its children, for
 * example to move the layout itself instead of scrolling the list inside it, and give it back.
 * The listener is asked on every move, so a child that has disallowed interception (a scrolling
 * RecyclerView does) can still lose the touch.
 */
public class TouchInterceptionFrameLayout extends FrameLayout {

    /**
     * Decides which touches this layout takes and receives them. diffX and diffY are the distance
     * from the touch down point, in this layout's own coordinates, so they shrink again as the
     * layout follows the finger.
     */
    public interface TouchInterceptionListener {

        /**
         * moving is false for the touch down, where both differences are 0.
         */
        boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float diffX, float diffY);

        void onDownMotionEvent(MotionEvent ev);

        void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY);

        void onUpOrCancelMotionEvent(MotionEvent ev);
    }

    private TouchInterceptionListener mListener;
    private boolean mIntercepting;
    private float mInitialX;
    private float mInitialY;

    public TouchInterceptionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollInterceptionListener(TouchInterceptionListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mListener == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                mListener.onDownMotionEvent(ev);
                mIntercepting = mListener.shouldInterceptTouchEvent(ev, false, 0, 0);
                if (!mIntercepting) {
                    super.dispatchTouchEvent(ev);
                }
                // The rest of the touch comes here even when no child takes it, so a later move
                // can still be taken.
                return true;
            case MotionEvent.ACTION_MOVE:
                float diffX = ev.getX() - mInitialX;
                float diffY = ev.getY() - mInitialY;
                if (mListener.shouldInterceptTouchEvent(ev, true, diffX, diffY)) {
                    if (!mIntercepting) {
                        mIntercepting = true;
                        dispatchToChildren(ev, MotionEvent.ACTION_CANCEL);
                    }
                    mListener.onMoveMotionEvent(ev, diffX, diffY);
                    return true;
                }
                if (mIntercepting) {
                    // The children get the rest of the touch as a new touch that starts here.
                    mIntercepting = false;
                    MotionEvent down = MotionEvent.obtainNoHistory(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    boolean handled = super.dispatchTouchEvent(down);
                    down.recycle();
                    return handled;
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mListener.onUpOrCancelMotionEvent(ev);
                if (mIntercepting) {
                    mIntercepting = false;
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                return mIntercepting || super.dispatchTouchEvent(ev);
        }
    }

    private void dispatchToChildren(MotionEvent ev, int action) {
        MotionEvent event = MotionEvent.obtainNoHistory(ev);
        event.setAction(action);
        super.dispatchTouchEvent(event);
        event.recycle();
    }
}
