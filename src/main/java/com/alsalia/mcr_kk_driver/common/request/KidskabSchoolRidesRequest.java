/*
 * Holds the data a client sends for school rides and event rides: one rides value object, a list
 * of them, block rides, two airport pickup ride objects, a driver id, ride ids, a location type
 * and current date and time strings. Callers fill it through the setters and handlers read it
 * through the getters, with no validation in between. The two list getters create an empty list on
 * first access.
 */
package com.alsalia.mcr_kk_driver.common.request;

import com.alsalia.mcr_kk_driver.common.valueobjects.BlockRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RidesVO;

import java.util.ArrayList;

/**
 * This class contains the request sent from client for both school rides and event rides.
 *
 */
public class KidskabSchoolRidesRequest extends KidskabRequest {

	/**
	 * This object uses KidskabRidesVO, while the driver request holds a RidesVO under the same
	 * accessor name.
	 */
	private KidskabRidesVO ridesVO;
	private RidesVO airportPickupRidesVO;
	private BlockRidesVO blockRidesVO;
	private String currentDate;
	private ArrayList<KidskabRidesVO> ridesList;
	/**
	 * Kept apart from airportPickupRidesVO, with its own accessor pair, so setting one leaves the
	 * other unchanged.
	 */
	private RidesVO airportPickupRidesVOs;
	private String currentTime;
	private long driverId;
	private ArrayList<Long> rideIds;
	private String locationType;

	public RidesVO getAirportPickupRidesVO() {
		return airportPickupRidesVO;
	}
	public void setAirportPickupRidesVO(RidesVO airportPickupRidesVO) {
		this.airportPickupRidesVO = airportPickupRidesVO;
	}
	public RidesVO getAirportPickupRidesVOs() {
		return airportPickupRidesVOs;
	}
	public void setAirportPickupRidesVOs(RidesVO airportPickupRidesVOs) {
		this.airportPickupRidesVOs = airportPickupRidesVOs;
	}
	public KidskabRidesVO getRidesVO() {
		return ridesVO;
	}
	public void setRidesVO(KidskabRidesVO ridesVO) {
		this.ridesVO = ridesVO;
	}
	public BlockRidesVO getBlockRidesVO() {
		return blockRidesVO;
	}
	public void setBlockRidesVO(BlockRidesVO blockRidesVO) {
		this.blockRidesVO = blockRidesVO;
	}
	/**
	 * Creates and keeps an empty list on first call and returns the stored list itself, so callers
	 * may add ids in place.
	 */
	public ArrayList<Long> getRideIds() {
		if(rideIds == null){
			rideIds = new ArrayList<Long>();
		}
		return rideIds;
	}
	/**
	 * Unlike the driver request, this setter stores null as given; the next getRideIds call then
	 * replaces it with a fresh empty list.
	 */
	public void setRideIds(ArrayList<Long> rideIds) {
		this.rideIds = rideIds;
	}
	public String getCurrentDate() {
		return currentDate;
	}
	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}
	public String getCurrentTime() {
		return currentTime;
	}
	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}
	/**
	 * Lazy creation as in getRideIds: the result is never null and is the stored list, not a copy.
	 */
	public ArrayList<KidskabRidesVO> getRidesList() {
		if(ridesList == null){
			ridesList = new ArrayList<KidskabRidesVO>();
		}
		return ridesList;
	}
	public void setRidesList(ArrayList<KidskabRidesVO> ridesList) {
		this.ridesList = ridesList;
	}
	public long getDriverId() {
		return driverId;
	}
	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}
	public String getLocationType() {
		return locationType;
	}
	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

}
