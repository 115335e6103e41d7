/*
 * Carries one request between a contract driver and a ride as a plain mutable bean: each field is
 * set and read only through its paired accessor, with no validation, copying or derived values. It
 * can reference both a RidesVO through airPortRideVO and a KidskabRidesVO through rideVO, each
 * with its own long id, and the ids are kept apart from the nested objects.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

public class MCRContractDriverRideRequestVO {
	/**
	 * Primitive long ids default to 0 when never set, so 0 is what a reader sees for an absent id,
	 * never null.
	 */
	private long airportPickupRideId;
	private RidesVO airPortRideVO;
	private long contractDriverRideRequestId;
	private String status;
	private KidskabDriverVO driverVO;
	private long rideId;
	private KidskabRidesVO rideVO;
	private String statusDesc;
	/**
	 * Read through isCanDriverOverride; stays false until set.
	 */
	private boolean canDriverOverride;
	
	public boolean isCanDriverOverride() {
		return canDriverOverride;
	}
	public void setCanDriverOverride(boolean canDriverOverride) {
		this.canDriverOverride = canDriverOverride;
	}
	/**
	 * Returns the actionByVO field declared further down; Java lets members use a field declared
	 * later in the class body.
	 */
	public ActionByVO getActionByVO() {
		return actionByVO;
	}
	public void setActionByVO(ActionByVO actionByVO) {
		this.actionByVO = actionByVO;
	}
	/**
	 * The date fields are kept as raw strings, so any format rules rest with whoever sets and
	 * reads them.
	 */
	private String startDate;
	private String endDate;
	private String filterStatus;
	private String reason;
	private ActionByVO actionByVO;
	
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	
	public String getFilterStatus() {
		return filterStatus;
	}
	public void setFilterStatus(String filterStatus) {
		this.filterStatus = filterStatus;
	}
	
	public String getStatusDesc() {
		return statusDesc;
	}
	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public long getAirportPickupRideId() {
		return airportPickupRideId;
	}
	public void setAirportPickupRideId(long airportPickupRideId) {
		this.airportPickupRideId = airportPickupRideId;
	}
	public RidesVO getAirPortRideVO() {
		return airPortRideVO;
	}
	public void setAirPortRideVO(RidesVO airPortRideVO) {
		this.airPortRideVO = airPortRideVO;
	}
	public long getContractDriverRideRequestId() {
		return contractDriverRideRequestId;
	}
	public void setContractDriverRideRequestId(long contractDriverRideRequestId) {
		this.contractDriverRideRequestId = contractDriverRideRequestId;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public KidskabDriverVO getDriverVO() {
		return driverVO;
	}
	public void setDriverVO(KidskabDriverVO driverVO) {
		this.driverVO = driverVO;
	}
	public KidskabRidesVO getRideVO() {
		return rideVO;
	}
	public void setRideVO(KidskabRidesVO rideVO) {
		this.rideVO = rideVO;
	}
	public long getRideId() {
		return rideId;
	}
	public void setRideId(long rideId) {
		this.rideId = rideId;
	}
	
}
