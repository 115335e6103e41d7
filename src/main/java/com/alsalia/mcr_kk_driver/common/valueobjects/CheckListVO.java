/*
 * Pairs a check list item's text with whether it is ticked; checked starts false until
 * setChecked(true) is called.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * One item of a check list.
 */
public class CheckListVO {

	private String description;
	private boolean checked;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
