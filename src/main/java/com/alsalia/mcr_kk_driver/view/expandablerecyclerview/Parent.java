package com.alsalia.mcr_kk_driver.view.expandablerecyclerview;

import java.util.List;

/**
 * Parent wrapper for a parent object's list of child objects to be held.
 *
 * By using this interface, parent objects' lists of children are configurable. If an Object has
 * list of Android Wheels (example), that list can be easily returned during getChildList() and
 * the class parameterized for Android Wheel.
 *
 * Implement isInitiallyExpanded to control whether or not a Parent is initially expanded or
 * collapsed.
 */
public interface Parent<C> {
    /**
     * Supplies the children shown under this parent. The list type follows the type parameter, so
     * callers need no casts.
     */
    List<C> getChildList();
    boolean isInitiallyExpanded();
}
