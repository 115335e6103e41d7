package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * One item of the vehicle inspection check list.
 */
public class VehicleDescriptionVO {

	private long descriptionId;
	private String category;
	private String subCategory;
	private String description;
	private String fixReason;
	private boolean inspected;
	private int sortOrder;
	private long driverId;
	private long vehicleId;
	private String reportTime;
	private String fixedStatus;
	private String date;
	private boolean checked;
	private boolean ndsChecked;

	public long getDescriptionId() {
		return descriptionId;
	}

	public void setDescriptionId(long descriptionId) {
		this.descriptionId = descriptionId;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSubCategory() {
		return subCategory;
	}

	public void setSubCategory(String subCategory) {
		this.subCategory = subCategory;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFixReason() {
		return fixReason;
	}

	public void setFixReason(String fixReason) {
		this.fixReason = fixReason;
	}

	public boolean isInspected() {
		return inspected;
	}

	public void setInspected(boolean inspected) {
		this.inspected = inspected;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public long getDriverId() {
		return driverId;
	}

	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}

	public long getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(long vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getReportTime() {
		return reportTime;
	}

	public void setReportTime(String reportTime) {
		this.reportTime = reportTime;
	}

	public String getFixedStatus() {
		return fixedStatus;
	}

	public void setFixedStatus(String fixedStatus) {
		this.fixedStatus = fixedStatus;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isNdsChecked() {
		return ndsChecked;
	}

	public void setNdsChecked(boolean ndsChecked) {
		this.ndsChecked = ndsChecked;
	}

}
