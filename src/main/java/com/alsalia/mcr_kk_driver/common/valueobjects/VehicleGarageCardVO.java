/*
 * Mutable record of a vehicle's mileage readings and one fuel fill-up, tied to a vehicle id, a
 * driver id and a nested driver object. Flags and text fields record when the readings were taken
 * and why. Every field is set and read through plain accessors that do no arithmetic, so derived
 * figures such as total mileage or total price hold only what a caller stored. A fresh instance
 * has 0, 0.0, false or null in every field.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

public class VehicleGarageCardVO {

    private long startMileage;

    private long endMileage;

    /**
     * Not computed here: after setStartMileage(100) and setEndMileage(150), getTotalMileage still
     * returns 0 until setTotalMileage is called.
     */
    private long totalMileage;

    private double totalGallonsFilled;

    private double pricePerGallon;

    private long mileageAtFillup;

    /**
     * Likewise not derived from the gallons and the per-gallon price. For example, 10.0 gallons at
     * 3.5 per gallon leaves this at 0.0 unless it is set, and as a double it carries binary
     * floating-point rounding.
     */
    private double totalPriceForGallonsFilled;

    private long vehicleId;

    private long driverId;

    /**
     * date, time and filledDate are plain Strings with no parsing or format check.
     */
    private String date;

    private String time;

    private KidskabDriverVO driversVO;

    private String timePeriod;

    private boolean endRide;

    /**
     * This flag and notFillPreviousEndMileage are separate fields. The class does not keep one the
     * negation of the other, so both can be true or both can be false.
     */
    private boolean fillPreviousEndMileage;

    private boolean notFillPreviousEndMileage;

    private boolean start;

    private boolean firstRide;

    /**
     * Primitive long, so a card whose id was never set reads as 0.
     */
    private long garageCardId;

    private String filledDate;

    private String reason;

    /**
     * Kept as a long next to the free-text reason field. The two are set independently and are
     * never checked against each other.
     */
    private long extraMileageReasonId;

    public long getGarageCardId() {
        return garageCardId;
    }

    public void setGarageCardId(long garageCardId) {
        this.garageCardId = garageCardId;
    }

    public String getFilledDate() {
        return filledDate;
    }

    public void setFilledDate(String filledDate) {
        this.filledDate = filledDate;
    }

    public long getStartMileage() {
        return startMileage;
    }

    public void setStartMileage(long startMileage) {
        this.startMileage = startMileage;
    }

    public long getEndMileage() {
        return endMileage;
    }

    public void setEndMileage(long endMileage) {
        this.endMileage = endMileage;
    }

    public long getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(long totalMileage) {
        this.totalMileage = totalMileage;
    }

    public double getTotalGallonsFilled() {
        return totalGallonsFilled;
    }

    public void setTotalGallonsFilled(double totalGallonsFilled) {
        this.totalGallonsFilled = totalGallonsFilled;
    }

    public double getPricePerGallon() {
        return pricePerGallon;
    }

    public void setPricePerGallon(double pricePerGallon) {
        this.pricePerGallon = pricePerGallon;
    }

    public long getMileageAtFillup() {
        return mileageAtFillup;
    }

    public void setMileageAtFillup(long mileageAtFillup) {
        this.mileageAtFillup = mileageAtFillup;
    }

    public double getTotalPriceForGallonsFilled() {
        return totalPriceForGallonsFilled;
    }

    public void setTotalPriceForGallonsFilled(double totalPriceForGallonsFilled) {
        this.totalPriceForGallonsFilled = totalPriceForGallonsFilled;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public long getDriverId() {
        return driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public KidskabDriverVO getDriversVO() {
        return driversVO;
    }

    public void setDriversVO(KidskabDriverVO driversVO) {
        this.driversVO = driversVO;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public boolean isEndRide() {
        return endRide;
    }

    public void setEndRide(boolean endRide) {
        this.endRide = endRide;
    }

    public boolean isFillPreviousEndMileage() {
        return fillPreviousEndMileage;
    }

    public void setFillPreviousEndMileage(boolean fillPreviousEndMileage) {
        this.fillPreviousEndMileage = fillPreviousEndMileage;
    }

    public boolean isFirstRide() {
        return firstRide;
    }

    public void setFirstRide(boolean firstRide) {
        this.firstRide = firstRide;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isNotFillPreviousEndMileage() {
        return notFillPreviousEndMileage;
    }

    public void setNotFillPreviousEndMileage(boolean notFillPreviousEndMileage) {
        this.notFillPreviousEndMileage = notFillPreviousEndMileage;
    }

    public long getExtraMileageReasonId() {
        return extraMileageReasonId;
    }

    public void setExtraMileageReasonId(long extraMileageReasonId) {
        this.extraMileageReasonId = extraMileageReasonId;
    }
}
