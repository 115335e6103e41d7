/*
 * Holds one inspection issue: its description, a fix reason, and the inspection moment split into
 * a time string, a day number and a month string.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * One open inspection issue.
 */
public class KidskabDescriptionVO {

	private String description;
	private String fixReason;
	private String inspectedTime;
	/**
	 * inspectedDay is an int that reads as 0 when unset, while inspectedMonth is a string, so the
	 * date parts come in mixed types.
	 */
	private int inspectedDay;
	private String inspectedMonth;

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

	public String getInspectedTime() {
		return inspectedTime;
	}

	public void setInspectedTime(String inspectedTime) {
		this.inspectedTime = inspectedTime;
	}

	public int getInspectedDay() {
		return inspectedDay;
	}

	public void setInspectedDay(int inspectedDay) {
		this.inspectedDay = inspectedDay;
	}

	public String getInspectedMonth() {
		return inspectedMonth;
	}

	public void setInspectedMonth(String inspectedMonth) {
		this.inspectedMonth = inspectedMonth;
	}

}
