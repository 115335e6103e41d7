/*
 * Gathers the results of driver-side operations into one object that extends KidskabResponse:
 * driver, company, franchise, vehicles, rides, riders, notifications, payments, error lists and a
 * few flags, counters and ids, each behind a getter and setter. Callers fill only the fields their
 * operation needs, so unset objects read as null, booleans as false and numbers as 0. Several list
 * getters create and keep an empty ArrayList on first read, letting callers add items straight
 * through the getter, while the other list getters return null until a setter runs. Setters store
 * the passed reference itself, so later changes to that list show through the response.
 */
package com.alsalia.mcr_kk_driver.common.response;

import com.alsalia.mcr_kk_driver.common.valueobjects.CompanyVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.DriverListVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.DriverSummaryVOLst;
import com.alsalia.mcr_kk_driver.common.valueobjects.ExtraMileageReasonVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.FranchiseVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabNotificationVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabVehicleTrackerVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabVehicleVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.MCRContractDriverPaymentVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.MCRContractDriverRideRequestVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.MCROpenIssueVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideAssignErrorsVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideErrorVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RiderVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleDescriptionVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleGarageCardVO;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class KidskabDriverResponse extends KidskabResponse {
	
	/**
	 * Holds 0 until setRideGraceTime is called; the setter takes the value under the parameter
	 * name graceTime.
	 */
	private int rideGraceTime;

	/**
	 * Filled lazily by getReAssignErrors, so this field can be null even though readers going
	 * through the getter never see null.
	 */
	private ArrayList<RideErrorVO> reAssignErrors;
	
	public KidskabDriverVO getDriversVO() {
		return driversVO;
	}

	/**
	 * Read by getDriversVO above and written by setDriversVO further down; Java lets accessors
	 * appear before the field they use.
	 */
	private KidskabDriverVO driversVO;

	private CompanyVO companyVO;

	private FranchiseVO franchiseVO;

	private VehicleGarageCardVO cardVO;

	private ArrayList<VehicleDescriptionVO> descriptionsList;

	private ArrayList<KidskabVehicleVO> vehicleList;
	
	private ArrayList<KidskabRidesVO> rideVOLst;
	
	private KidskabVehicleTrackerVO vehicleTrackerVO;
	
	private ArrayList<VehicleGarageCardVO> garageDetails;
	
	private ArrayList<KidskabNotificationVO> userNotifications;

	private ArrayList<RidesVO> airportPickupRidesVOs;

	private RidesVO ridesVO;
	
	private RiderVO airportPickupLeadVO;

	private String rideRequestStatus;

	/**
	 * start and length are plain ints with no checks in their setters, so negative values pass
	 * through unchanged, and both read 0 when never set.
	 */
	private int start;

	private int length;

	private ArrayList<DriverListVO> driverList;
	
	private ArrayList<DriverSummaryVOLst> driverSummaryVOLst;
	
	private KidskabLocationRidesVO locationRides;
	
	private MCRContractDriverRideRequestVO mcrcontractDriverRideRequestVO;

	private ArrayList<MCRContractDriverRideRequestVO> mcrcontractDriverRideRequestVOLst;
	
	private ArrayList<RideAssignErrorsVO> rideAssignErrors;

	/**
	 * Held as a java.net.URL, so a caller must already have parsed any string form before calling
	 * setUrl.
	 */
	private URL url;
	
	private boolean franchiseDriverRosterEnabled;
	
	private ArrayList<MCRContractDriverPaymentVO> driverRidePaymentLst;
	
	private String infoMessage;
	
	/**
	 * Typed as List rather than ArrayList and reached here only through getRideList, which creates
	 * it on first read, so callers fill it by adding to the returned list.
	 */
	private List<KidskabRidesVO> rideList;
	
	private boolean fromEventedBase;
	
	/**
	 * Typed as List like rideList; getRiderVOs creates an ArrayList when it is unset, while
	 * setRiderVOs can store any List implementation.
	 */
	private List<RiderVO> riderVOs;
	
	/**
	 * @return the rideGraceTime
	 **/
	public int getRideGraceTime() {
		return rideGraceTime;
	}

	/**
	 * @param graceTime the rideGraceTime to set
	 **/
	public void setRideGraceTime(int graceTime) {
		this.rideGraceTime = graceTime;
	}

	/**
	 * userId and vehicleId are longs that default to 0 when no setter has run, so a 0 cannot be
	 * told apart from an unset value.
	 */
	private long userId;

	private long vehicleId;
	
	private ArrayList<MCROpenIssueVO> issueVOs;
	
	/**
	 * @return the reAssignErrors
	 **/
	public ArrayList<RideErrorVO> getReAssignErrors() {
		// Creates the list on first read and keeps it, so two calls return the same object. If
		// setReAssignErrors stored null, the next read replaces it with a new empty list.
		if (reAssignErrors == null) {
			reAssignErrors = new ArrayList<>();
		}
		return reAssignErrors;
	}

	/**
	 * @param reAssignErrors
	 *            the reAssignErrors to set
	 **/
	public void setReAssignErrors(ArrayList<RideErrorVO> reAssignErrors) {
		this.reAssignErrors = reAssignErrors;
	}
	
	private ArrayList<ExtraMileageReasonVO> extraMileageReasonVOs;

	/**
	 * Lazily creates the reasons list in the same way as getReAssignErrors, so a caller can append
	 * reasons without first calling the setter.
	 */
	public ArrayList<ExtraMileageReasonVO> getExtraMileageReasonVOs() {
		if (extraMileageReasonVOs == null) {
			extraMileageReasonVOs = new ArrayList<>();
		}
		return extraMileageReasonVOs;
	}

	public void setExtraMileageReasonVOs(ArrayList<ExtraMileageReasonVO> extraMileageReasonVOs) {
		this.extraMileageReasonVOs = extraMileageReasonVOs;
	}
	
	/**
	 * Unlike the lazy getters, this returns null when setDriverRidePaymentLst was never called, so
	 * readers must check for null before iterating.
	 */
	public ArrayList<MCRContractDriverPaymentVO> getDriverRidePaymentLst() {
		return driverRidePaymentLst;
	}

	public void setDriverRidePaymentLst(ArrayList<MCRContractDriverPaymentVO> driverRidePaymentLst) {
		this.driverRidePaymentLst = driverRidePaymentLst;
	}

	
	private boolean vehicleReachedFranchiseLocation;
	
	public boolean isVehicleReachedFranchiseLocation() {
		return vehicleReachedFranchiseLocation;
	}

	public void setVehicleReachedFranchiseLocation(boolean vehicleReachedFranchiseLocation) {
		this.vehicleReachedFranchiseLocation = vehicleReachedFranchiseLocation;
	}

	private boolean hasAdminRole;
	
	/**
	 * @return the hasAdminRole
	 */
	public boolean isHasAdminRole() {
		return hasAdminRole;
	}


	/**
	 * @param hasAdminRole the hasAdminRole to set
	 */
	public void setHasAdminRole(boolean hasAdminRole) {
		this.hasAdminRole = hasAdminRole;
	}	
	

	/**
	 * Returns 0.0 until setTotalAmount runs; the field itself is declared just after this pair.
	 */
	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	private double totalAmount;
	
	/**
	 * @return the locationRides
	 **/
	public KidskabLocationRidesVO getLocationRides() {
		return locationRides;
	}

	/**
	 * @param locationRides
	 *            the locationRides to set
	 **/
	public void setLocationRides(KidskabLocationRidesVO locationRides) {
		this.locationRides = locationRides;
	}
	
	/**
	 * This accessor pair is spelled Roaster while the field is franchiseDriverRosterEnabled, so
	 * tools that derive property names from accessors expose it as franchiseDriverRoasterEnabled.
	 */
	public boolean isFranchiseDriverRoasterEnabled() {
		return franchiseDriverRosterEnabled;
	}

	public void setFranchiseDriverRoasterEnabled(boolean franchiseDriverRosterEnabled) {
		this.franchiseDriverRosterEnabled = franchiseDriverRosterEnabled;
	}
	
	/**
	 * @return the rideAssignErrors
	 **/
	public ArrayList<RideAssignErrorsVO> getRideAssignErrors() {
		if (rideAssignErrors == null) {
			rideAssignErrors = new ArrayList<>();
		}
		return rideAssignErrors;
	}

	/**
	 * @param rideAssignErrors
	 *            the rideAssignErrors to set
	 **/
	public void setRideAssignErrors(ArrayList<RideAssignErrorsVO> rideAssignErrors) {
		this.rideAssignErrors = rideAssignErrors;
	}
	
	/**
	 * @return the mcrcontractDriverRideRequestVOLst
	 **/
	public ArrayList<MCRContractDriverRideRequestVO> getMcrcontractDriverRideRequestVOLst() {
		// Lazily creates the list so callers can add requests directly. It is kept apart from the
		// single mcrcontractDriverRideRequestVO field, which has its own accessors.
		if (mcrcontractDriverRideRequestVOLst == null) {
			mcrcontractDriverRideRequestVOLst = new ArrayList<MCRContractDriverRideRequestVO>();
		}
		return mcrcontractDriverRideRequestVOLst;
	}

	/**
	 * @param mcrcontractDriverRideRequestVO_Lst
	 *            the mcrcontractDriverRideRequestVOLst to set
	 **/
	public void setMcrcontractDriverRideRequestVOLst(ArrayList<MCRContractDriverRideRequestVO> mcrcontractDriverRideRequestVO_Lst) {
		this.mcrcontractDriverRideRequestVOLst = mcrcontractDriverRideRequestVO_Lst;
	}

	/**
	 * @return the rideRequestStatus
	 **/
	public String getRideRequestStatus() {
		return rideRequestStatus;
	}

	/**
	 * @param rideRequestStatus
	 *            the rideRequestStatus to set
	 **/
	public void setRideRequestStatus(String rideRequestStatus) {
		this.rideRequestStatus = rideRequestStatus;
	}

	/**
	 * @return the mcrcontractDriverRideRequestVO
	 **/
	public MCRContractDriverRideRequestVO getMcrcontractDriverRideRequestVO() {
		return mcrcontractDriverRideRequestVO;
	}

	/**
	 * @param mcrcontract_driverRideRequestVO
	 *            the mcrcontractDriverRideRequestVO to set
	 **/
	public void setMcrcontractDriverRideRequestVO(MCRContractDriverRideRequestVO mcrcontract_driverRideRequestVO) {
		this.mcrcontractDriverRideRequestVO = mcrcontract_driverRideRequestVO;
	}
	
	/**
	 * @return the infoMessage
	 **/
	public String getInfoMessage() {
		return infoMessage;
	}

	public void setInfoMessage(String infoMessage) {
		this.infoMessage = infoMessage;
	}

	public void setDriversVO(KidskabDriverVO driversVO) {
		this.driversVO = driversVO;
	}

	public CompanyVO getCompanyVO() {
		return companyVO;
	}

	public void setCompanyVO(CompanyVO companyVO) {
		this.companyVO = companyVO;
	}

	public FranchiseVO getFranchiseVO() {
		return franchiseVO;
	}

	public void setFranchiseVO(FranchiseVO franchiseVO) {
		this.franchiseVO = franchiseVO;
	}

	public ArrayList<VehicleDescriptionVO> getDescriptionsList() {
		return descriptionsList;
	}

	public void setDescriptionsList(ArrayList<VehicleDescriptionVO> descriptionsList) {
		this.descriptionsList = descriptionsList;
	}

	public ArrayList<KidskabVehicleVO> getVehicleList() {
		return vehicleList;
	}

	public void setVehicleList(ArrayList<KidskabVehicleVO> vehicleList) {
		this.vehicleList = vehicleList;
	}

	public VehicleGarageCardVO getCardVO() {
		return cardVO;
	}

	public void setCardVO(VehicleGarageCardVO cardVO) {
		this.cardVO = cardVO;
	}

	/**
	 * @return the driverSummaryVOLst
	 **/
	public ArrayList<DriverSummaryVOLst> getDriverSummaryVOLst() {
		// Builds and keeps an empty list on first read, as getDriverList and getUserNotifications
		// below also do.
		if (driverSummaryVOLst == null) {
			driverSummaryVOLst = new ArrayList<DriverSummaryVOLst>();
		}
		return driverSummaryVOLst;
	}

	/**
	 * @param driverSummaryVOLst
	 *            the driverSummaryVOLst to set
	 **/
	public void setDriverSummaryVOLst(ArrayList<DriverSummaryVOLst> driverSummaryVOLst) {
		this.driverSummaryVOLst = driverSummaryVOLst;
	}

	/**
	 * @return the driverList
	 **/
	public ArrayList<DriverListVO> getDriverList() {
		if (driverList == null) {
			driverList = new ArrayList<DriverListVO>();
		}
		return driverList;
	}

	/**
	 * @param driverList
	 *            the driverList to set
	 **/
	public void setDriverList(ArrayList<DriverListVO> driverList) {
		this.driverList = driverList;
	}

	public URL getUrl() {
		return url;
	}

	public void setUrl(URL url) {
		this.url = url;
	}

	/**
	 * @return the userNotifications
	 **/
	public ArrayList<KidskabNotificationVO> getUserNotifications() {
		// Returns the stored list and creates one when it is null; setUserNotifications names its
		// parameter arrayList but stores it in this same field.
		if (userNotifications == null) {
			userNotifications = new ArrayList<KidskabNotificationVO>();
		}
		return userNotifications;
	}

	/**
	 * @param arrayList
	 *            the userNotifications to set
	 **/
	public void setUserNotifications(ArrayList<KidskabNotificationVO> arrayList) {
		this.userNotifications = arrayList;
	}

	/**
	 * Returns null when unset, as getDescriptionsList, getVehicleList, getAirportPickupRidesVOs
	 * and getRideVOLst also do.
	 */
	public ArrayList<VehicleGarageCardVO> getGarageDetails() {
		return garageDetails;
	}

	public void setGarageDetails(ArrayList<VehicleGarageCardVO> garageDetails) {
		this.garageDetails = garageDetails;
	}

	public RiderVO getAirportPickupLeadVO() {
		return airportPickupLeadVO;
	}

	public void setAirportPickupLeadVO(RiderVO airportPickupLeadVO) {
		this.airportPickupLeadVO = airportPickupLeadVO;
	}

	public ArrayList<RidesVO> getAirportPickupRidesVOs() {
		return airportPickupRidesVOs;
	}

	public void setAirportPickupRidesVOs(ArrayList<RidesVO> airportPickupRidesVOs) {
		this.airportPickupRidesVOs = airportPickupRidesVOs;
	}

	public RidesVO getRidesVO() {
		return ridesVO;
	}

	public void setRidesVO(RidesVO ridesVO) {
		this.ridesVO = ridesVO;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public long getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(long vehicleId) {
		this.vehicleId = vehicleId;
	}

	/**
	 * @return the rideVOLst
	 **/
	public ArrayList<KidskabRidesVO> getRideVOLst() {
		// Not created lazily, unlike getRideList, which holds a separate List of the same element
		// type; the two are independent fields.
		return rideVOLst;
	}

	/**
	 * @param rideVOLst
	 *            the rideVOLst to set
	 **/
	public void setRideVOLst(ArrayList<KidskabRidesVO> rideVOLst) {
		this.rideVOLst = rideVOLst;
	}

	/**
	 * @return the vehicleTrackerVO
	 **/
	public KidskabVehicleTrackerVO getVehicleTrackerVO() {
		return vehicleTrackerVO;
	}

	/**
	 * @param vehicleTrackerVO
	 *            the vehicleTrackerVO to set
	 **/
	public void setVehicleTrackerVO(KidskabVehicleTrackerVO vehicleTrackerVO) {
		this.vehicleTrackerVO = vehicleTrackerVO;
	}

	/**
	 * @return the fromEventedBase
	 */
	public boolean isFromEventedBase() {
		return fromEventedBase;
	}

	/**
	 * @param fromEventedBase the fromEventedBase to set
	 */
	public void setFromEventedBase(boolean fromEventedBase) {
		this.fromEventedBase = fromEventedBase;
	}

	/**
	 * @return the rideList
	 */
	public List<KidskabRidesVO> getRideList() {
		// Creates the list on first read and keeps it, which is the only way this field gets a
		// value in these accessors.
		if(rideList == null){
			rideList =new ArrayList<>();
		}
		return rideList;
	}
	
	
	/**
	 * @return the riderVOs
	 */
	public List<RiderVO> getRiderVOs() {
		// Creates an ArrayList only when riderVOs is null; a list set earlier through setRiderVOs
		// is returned as is, whatever its implementation.
		if(riderVOs == null){
			riderVOs = new ArrayList<>();
		}
		return riderVOs;
	}

	/**
	 * @param riderVOs the riderVOs to set
	 */
	public void setRiderVOs(List<RiderVO> riderVOs) {
		this.riderVOs = riderVOs;
	}

	/**
	 * @return the issueVOs
	 */
	public ArrayList<MCROpenIssueVO> getIssueVOs() {
		// Returns null until setIssueVOs is called, because this getter does not create a list.
		return issueVOs;
	}

	/**
	 * @param issueVOs the issueVOs to set
	 */
	public void setIssueVOs(ArrayList<MCROpenIssueVO> issueVOs) {
		this.issueVOs = issueVOs;
	}


	
}
