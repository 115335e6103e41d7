/*
 * Groups a location with its rides and the booster and car seat totals for them, all held as
 * settable fields.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.util.ArrayList;

/**
 * @description For binding the location details with associated rides
 */
public class LocationRidesVO {
	private KidskabLocationVO locationVO;
	private ArrayList<KidskabRidesVO> ridesVO;
	private String locationType;
	/**
	 * Both totals are set from outside; the class does not add up boosterCount or carSeatCount
	 * from ridesVO, so they match the list only if the caller keeps them in step.
	 */
	private int totalBooster;
	private int totalCarSeat;

	public KidskabLocationVO getLocationVO() {
		return locationVO;
	}

	public void setLocationVO(KidskabLocationVO locationVO) {
		this.locationVO = locationVO;
	}

	/**
	 * Returns a new empty list, stored for later reads, when none is set, so callers can add rides
	 * directly; the list handed back is the stored one.
	 */
	public ArrayList<KidskabRidesVO> getRidesVO() {
		if(ridesVO == null) {
			ridesVO = new ArrayList<KidskabRidesVO>();
		}
		return ridesVO;
	}

	public void setRidesVO(ArrayList<KidskabRidesVO> ridesVO) {
		this.ridesVO = ridesVO;
	}

	public String getLocationType() {
		return locationType;
	}

	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

	public int getTotalBooster() {
		return totalBooster;
	}

	public void setTotalBooster(int totalBooster) {
		this.totalBooster = totalBooster;
	}

	public int getTotalCarSeat() {
		return totalCarSeat;
	}

	public void setTotalCarSeat(int totalCarSeat) {
		this.totalCarSeat = totalCarSeat;
	}
}
