/*
 * Groups a vehicle name with its list of open issue descriptions.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.util.ArrayList;

/**
 * Open inspection issues of one vehicle.
 */
public class MCROpenIssueVO {

	private String vehicleName;
	private ArrayList<KidskabDescriptionVO> descriptionVOs;

	public String getVehicleName() {
		return vehicleName;
	}

	public void setVehicleName(String vehicleName) {
		this.vehicleName = vehicleName;
	}

	/**
	 * Returns the stored list, or null if it was never set; the list is not copied, so changes to
	 * it show through this object.
	 */
	public ArrayList<KidskabDescriptionVO> getDescriptionVOs() {
		return descriptionVOs;
	}

	public void setDescriptionVOs(ArrayList<KidskabDescriptionVO> descriptionVOs) {
		this.descriptionVOs = descriptionVOs;
	}

}
