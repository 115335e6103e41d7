package com.alsalia.mcr_kk_driver.view.expandablerecyclerview;

import java.util.List;

/**
 * Simple wrapper class for a list of children. Classes may extend SimpleParent as long as
 * their parents contain lists, they can make use of the APIs provided in this library easily.
 *
 * Overriding isInitiallyExpanded to return true will expand all parents at initialization.
 */
public class SimpleParent<C> implements Parent<C> {

    /**
     * Stored by reference. The constructor and setter keep the caller's list as given, so later
     * edits to it show through.
     */
    private List<C> mChildList;

    /**
     * Protected, so this type is used through subclasses or from within the package.
     */
    protected SimpleParent(List<C> childList) {
        mChildList = childList;
    }

    @Override public List<C> getChildList() {
        return mChildList;
    }

    public void setChildList(List<C> mChildList) {
        this.mChildList = mChildList;
    }

    /**
     * Always false here. Subclasses override it to start expanded.
     */
    @Override public boolean isInitiallyExpanded() {
        return false;
    }
}
