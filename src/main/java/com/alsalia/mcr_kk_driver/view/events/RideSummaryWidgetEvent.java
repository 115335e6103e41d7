/*
 * Bundles a time period string, two vehicle check flags, a vehicle id and a vehicle reference name
 * for a summary widget. The values can be passed together to the five-argument constructor, or set
 * one at a time after the empty constructor.
 */
package com.alsalia.mcr_kk_driver.view.events;

public class RideSummaryWidgetEvent {
    private String timePeriod;
    private boolean vehicleInspected;
    private boolean checkVehicleMileage;
    private long vehicleId;
    private String vehicleRefName;

    /**
     * With this form, the time period and reference name stay null, both flags stay false and the
     * vehicle id stays 0 until setters are called.
     */
    public RideSummaryWidgetEvent(){
    }


    /**
     * Parameters match the field order; because the two booleans are adjacent, a swapped inspected
     * or mileage value is not caught by the compiler.
     */
    public RideSummaryWidgetEvent(String timePeriod, boolean vehicleInspected, boolean checkVehicleMileage, long vehicleId, String vehicleRefName) {
        this.timePeriod = timePeriod;
        this.vehicleInspected = vehicleInspected;
        this.checkVehicleMileage = checkVehicleMileage;
        this.vehicleId = vehicleId;
        this.vehicleRefName = vehicleRefName;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public boolean isVehicleInspected() {
        return vehicleInspected;
    }

    public void setVehicleInspected(boolean vehicleInspected) {
        this.vehicleInspected = vehicleInspected;
    }

    public boolean isCheckVehicleMileage() {
        return checkVehicleMileage;
    }

    public void setCheckVehicleMileage(boolean checkVehicleMileage) {
        this.checkVehicleMileage = checkVehicleMileage;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleRefName() {
        return vehicleRefName;
    }

    public void setVehicleRefName(String vehicleRefName) {
        this.vehicleRefName = vehicleRefName;
    }
}
