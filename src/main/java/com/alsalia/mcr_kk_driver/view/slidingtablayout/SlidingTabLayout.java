package com.alsalia.mcr_kk_driver.view.slidingtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs over a ViewPager, one per page, with an indicator line under the selected tab that
 * follows the pager's scrolling. Tapping a tab shows its page.
 */
public class SlidingTabLayout extends LinearLayout {

    /**
     * Gives the colour of the indicator under the tab at a position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    /**
     * Implemented by pager adapters whose tabs show an icon.
     */
    public interface TabIconProvider {
        int getPageIconResId(int position);
    }

    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private int mTabViewIconViewId;
    private boolean mDistributeEvenly;
    private TabColorizer mTabColorizer;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;
    private final InternalViewPagerListener mInternalListener = new InternalViewPagerListener();
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorThickness;
    private int mSelectedPosition;
    private float mSelectionOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The indicator is drawn in onDraw, which a layout skips unless told otherwise.
        setWillNotDraw(false);
        mIndicatorThickness = Math.round(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the layout inflated for each tab, and the ids of its title TextView and icon ImageView.
     */
    public void setCustomTabView(int layoutResId, int textViewId, int iconViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
        mTabViewIconViewId = iconViewId;
    }

    /**
     * True gives every tab the same width, sharing the whole row.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabColorizer = tabColorizer;
        invalidate();
    }

    /**
     * The listener also gets the pager's page changes. It may be set before or after setViewPager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    /**
     * Builds one tab per page of the pager's adapter, titled with the page title and showing the
     * page icon when the adapter is a TabIconProvider. The adapter must be set first.
     */
    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mInternalListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mInternalListener);
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, this, false);
            ((TextView) tabView.findViewById(mTabViewTextViewId)).setText(adapter.getPageTitle(i));
            if (adapter instanceof TabIconProvider) {
                ((ImageView) tabView.findViewById(mTabViewIconViewId)).setImageResource(((TabIconProvider) adapter).getPageIconResId(i));
            }
            if (mDistributeEvenly) {
                LayoutParams layoutParams = (LayoutParams) tabView.getLayoutParams();
                layoutParams.width = 0;
                layoutParams.weight = 1;
            }
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewPager.setCurrentItem(position);
                }
            });
            addView(tabView);
        }
        selectTab(viewPager.getCurrentItem());
        moveIndicator(viewPager.getCurrentItem(), 0f);
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Puts the indicator under the tab at position, moved offset of the way to the next tab.
     */
    private void moveIndicator(int position, float offset) {
        mSelectedPosition = position;
        mSelectionOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTabColorizer == null || mSelectedPosition >= getChildCount()) {
            return;
        }
        View selectedTab = getChildAt(mSelectedPosition);
        float left = selectedTab.getLeft();
        float right = selectedTab.getRight();
        if (mSelectionOffset > 0f && mSelectedPosition < getChildCount() - 1) {
            View nextTab = getChildAt(mSelectedPosition + 1);
            left += mSelectionOffset * (nextTab.getLeft() - left);
            right += mSelectionOffset * (nextTab.getRight() - right);
        }
        mIndicatorPaint.setColor(mTabColorizer.getIndicatorColor(mSelectedPosition));
        canvas.drawRect(left, getHeight() - mIndicatorThickness, right, getHeight(), mIndicatorPaint);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            moveIndicator(position, positionOffset);
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }
}
