package com.alsalia.mcr_kk_driver.view.observablescrollview;

/**
 * A scrolling view whose vertical scroll position can be read.
 */
public interface Scrollable {

    /**
     * How far the content is scrolled from its top, in pixels. 0 means the top is shown.
     */
    int getCurrentScrollY();
}
