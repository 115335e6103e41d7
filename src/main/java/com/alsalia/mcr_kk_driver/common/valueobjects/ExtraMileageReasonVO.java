/*
 * Holds one reason for extra mileage: its numeric id, a short name and a longer description.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * Reason for extra mileage.
 */
public class ExtraMileageReasonVO {

	/**
	 * The id is a primitive long and reads as 0 when unset, while the two strings read as null.
	 */
	private long mileageReasonId;
	private String reasonName;
	private String reasonDescription;

	public long getMileageReasonId() {
		return mileageReasonId;
	}

	public void setMileageReasonId(long mileageReasonId) {
		this.mileageReasonId = mileageReasonId;
	}

	public String getReasonName() {
		return reasonName;
	}

	public void setReasonName(String reasonName) {
		this.reasonName = reasonName;
	}

	public String getReasonDescription() {
		return reasonDescription;
	}

	public void setReasonDescription(String reasonDescription) {
		this.reasonDescription = reasonDescription;
	}

}
