package com.alsalia.mcr_kk_driver.view.observablescrollview;

/**
 * Direction of one finished touch scroll. UP means the content moved up (the scroll position
 * grew), DOWN that it moved down, STOP that it ended where it started.
 */
public enum ScrollState {
    STOP, UP, DOWN
}
