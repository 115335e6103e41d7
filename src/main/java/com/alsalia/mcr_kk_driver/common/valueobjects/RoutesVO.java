/*
 * Wraps a single Polylines value under the name overview_polyline, with a plain getter and setter.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

public class RoutesVO {
    private Polylines overview_polyline;

    public Polylines getOverview_polyline() {
        return overview_polyline;
    }

    public void setOverview_polyline(Polylines overview_polyline) {
        this.overview_polyline = overview_polyline;
    }
}
