/*
 * Exposes the driver app's server operations as package-private methods, each handing its request
 * object to the same-named method of KidskabServiceInterface through a Retrofit adapter supplied
 * by the base class. Every method except the route lookup goes through getKidskabServiceInterface,
 * so it gets the ride-server base URL and session headers; the route lookup uses the separate
 * Google Maps adapter. No method runs a request: each returns an unstarted Call, and the caller
 * decides whether to execute it synchronously or enqueue it. Requests come in four shapes (driver,
 * school rides, message conversation and driver calendar), plus plain strings for the route
 * lookup.
 */
package com.alsalia.mcr_kk_driver.services;

import com.alsalia.mcr_kk_driver.common.request.KidskabDriverCalendarRequest;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.request.KidskabMessageConversationRequest;
import com.alsalia.mcr_kk_driver.common.request.KidskabSchoolRidesRequest;
import com.alsalia.mcr_kk_driver.common.response.GoogleMapResponse;
import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.common.response.KidskabMessageConversationResponse;
import com.alsalia.mcr_kk_driver.common.response.KidskabSchoolRidesResponse;

import retrofit2.Call;
import retrofit2.http.Body;

/**
 * Holds no state of its own; each method asks the base class for a fresh proxy, so the base URL is
 * fixed when the method is called, while the session headers are read later, when the returned
 * Call actually runs.
 */
public class KidskabService extends KidskabServiceBase {
    /**
     * The returned Call is single-use under Retrofit: running it a second time throws, so a retry
     * needs clone() or a new call of this method.
     */
    Call<KidskabDriverResponse> driverLogin(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().driverLogin(request);
    }

    /**
     * Like every method below, it passes the request through unchanged; which fields the server
     * reads depends on the request object and the interface mapping, not on this class.
     */
    Call<KidskabDriverResponse> getVehicleCheckList(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getVehicleCheckList(request);
    }

    Call<KidskabDriverResponse> addVehicleInspectionReport(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().addVehicleInspectionReport(request);
    }

    Call<KidskabDriverResponse> getVehicle(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getVehicle(request);
    }

    Call<KidskabDriverResponse> getRides(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getRides(request);
    }

    Call<KidskabDriverResponse> getRideDetails(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getRideDetails(request);
    }

    Call<KidskabDriverResponse> updateRideStatus(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().updateRideStatus(request);
    }

    Call<KidskabDriverResponse> getDriverProfile(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getDriverProfile(request);
    }

    Call<KidskabDriverResponse> addVehicleGarageCard(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().addVehicleGarageCard(request);
    }

    Call<KidskabDriverResponse> getVehicleGarageDetails(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getVehicleGarageDetails(request);
    }

    Call<KidskabDriverResponse> getVehicleInspectionDetails(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getVehicleInspectionDetails(request);
    }

    Call<KidskabDriverResponse> getVehicleListsByStatus(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getVehicleListsByStatus(request);
    }

    /**
     * These lookups take the shared driver request but return KidskabSchoolRidesResponse, so
     * results must be read from the school-rides response type.
     */
    Call<KidskabSchoolRidesResponse> getLogicalNamesByDriver(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getLogicalNamesByDriver(request);
    }

    Call<KidskabSchoolRidesResponse> getRidesByLogicalName(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getRidesByLogicalName(request);
    }

    /**
     * Status updates for school rides take KidskabSchoolRidesRequest instead of the driver
     * request, so the two request shapes cannot be swapped at compile time.
     */
    Call<KidskabSchoolRidesResponse> updateSchoolRideStatus(@Body KidskabSchoolRidesRequest request) {
        return getKidskabServiceInterface().updateSchoolRideStatus(request);
    }

    Call<KidskabSchoolRidesResponse> getRideProfile(@Body KidskabSchoolRidesRequest request) {
        return getKidskabServiceInterface().getRideProfile(request);
    }

    Call<KidskabDriverResponse> gasFilledDetails(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().gasFilledDetails(request);
    }

    /**
     * Forwards to the interface method with the same spelling, updateVechileTracker; renaming one
     * side requires renaming the other.
     */
    Call<KidskabDriverResponse> updateVechileTracker(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().updateVechileTracker(request);
    }

    Call<KidskabDriverResponse> checkVehicleInspection(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().checkVehicleInspection(request);
    }

    /**
     * Start, end and general mileage checks are three separate endpoints, so a caller that needs
     * both start and end values makes two calls.
     */
    Call<KidskabDriverResponse> checkVehicleStartMileage(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().checkVehicleStartMileage(request);
    }

    Call<KidskabSchoolRidesResponse> getRidesByPickUpGroup(@Body KidskabSchoolRidesRequest request) {
        return getKidskabServiceInterface().getRidesByPickUpGroup(request);
    }

    Call<KidskabDriverResponse> checkVehicleEndMileage(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().checkVehicleEndMileage(request);
    }

    Call<KidskabSchoolRidesResponse> getRidesSummary(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getRidesSummary(request);
    }

    Call<KidskabSchoolRidesResponse> getVehicleBlockRidesDetails(@Body KidskabSchoolRidesRequest request) {
        return getKidskabServiceInterface().getVehicleBlockRidesDetails(request);
    }

    Call<KidskabSchoolRidesResponse> updateVehicleBlockRides(@Body KidskabSchoolRidesRequest request) {
        return getKidskabServiceInterface().updateVehicleBlockRides(request);
    }

    /**
     * Token send and delete use the same adapter, so the delete only carries the session headers
     * if COMPANY_ID is still stored when its Call runs; clearing preferences first sends only the
     * Accept header.
     */
    Call<KidskabDriverResponse> sendFcmToken(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().sendFcmToken(request);
    }

    Call<KidskabDriverResponse> getDriverNotifications(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getDriverNotifications(request);
    }

    Call<KidskabDriverResponse> getDriverUserIdByDriverCode(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getDriverUserIdByDriverCode(request);
    }

    Call<KidskabDriverResponse> deleteFcmToken(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().deleteFcmToken(request);
    }

    /**
     * Conversation list, message list and reply all share KidskabMessageConversationRequest, so
     * the request must carry the driver or conversation identifiers each endpoint needs.
     */
    Call<KidskabMessageConversationResponse> getConversationListByDriver(@Body KidskabMessageConversationRequest request) {
        return getKidskabServiceInterface().getConversationListByDriver(request);
    }

    Call<KidskabMessageConversationResponse> getMessageListByConversationId(@Body KidskabMessageConversationRequest request) {
        return getKidskabServiceInterface().getMessageListByConversationId(request);
    }

    Call<KidskabMessageConversationResponse> driverReplyMessage(@Body KidskabMessageConversationRequest request) {
        return getKidskabServiceInterface().driverReplyMessage(request);
    }

    Call<KidskabDriverResponse> checkVehicleMileage(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().checkVehicleMileage(request);
    }

    Call<KidskabDriverResponse> getVehiclePreviousEndMileage(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getVehiclePreviousEndMileage(request);
    }

    /**
     * Called before COMPANY_ID is stored, this request goes out with only the Accept header,
     * because the header interceptor adds session headers only once COMPANY_ID is present.
     */
    Call<KidskabDriverResponse> getCompanyDetailsForDriverLogin(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getCompanyDetailsForDriverLogin(request);
    }

    Call<KidskabSchoolRidesResponse> getRidesSummaryWidgetDetails(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getRidesSummaryWidgetDetails(request);
    }

    Call<KidskabDriverResponse> getExtraMileageReason(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getExtraMileageReason(request);
    }

    Call<KidskabDriverResponse> getRequestedRides(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getRequestedRides(request);
    }

    Call<KidskabDriverResponse> acceptRejectRideRequested(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().acceptRejectRideRequested(request);
    }

    /**
     * Built on the maps adapter, whose base URL is the directions API, so none of the session
     * headers are added; origin, destination and key are passed as given, with no null or empty
     * check here.
     */
    Call<GoogleMapResponse> getRouteOnGoogleMap(String origin, String destination, String key) {
        return getInterface().getRoutes(origin, destination, key);
    }

    /* Get driver requested ride details by ride id */
    Call<KidskabDriverResponse> getRequestedRideById(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getRequestedRideById(request);
    }

    /* Cancel driver accepted ride*/
    Call<KidskabDriverResponse> cancelAcceptedRide(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().cancelAcceptedRide(request);
    }

    //driver
    Call<KidsKabDriverCalendarResponse> getDriverLeavesForFutureAndPast(@Body KidskabDriverCalendarRequest request) {
        // The calendar methods below all pair KidskabDriverCalendarRequest with
        // KidsKabDriverCalendarResponse; the response type name is capitalised differently from
        // the request's.
        return getKidskabServiceInterface().getDriverLeavesForFutureAndPast(request);
    }
    Call<KidsKabDriverCalendarResponse> getDriverCalendar(@Body KidskabDriverCalendarRequest request) {
        return getKidskabServiceInterface().getDriverCalendar(request);
    }
    Call<KidsKabDriverCalendarResponse> createDrivercalendar(@Body KidskabDriverCalendarRequest request) {
        return getKidskabServiceInterface().createDrivercalendar(request);
    }
    Call<KidsKabDriverCalendarResponse> getDriverLeaveById(@Body KidskabDriverCalendarRequest request) {
        return getKidskabServiceInterface().getDriverLeaveById(request);
    }
    /**
     * Accept, reject and cancel share one endpoint, so the request object must carry whatever
     * tells the actions apart, since this method adds nothing to it.
     */
    Call<KidsKabDriverCalendarResponse> acceptRejectAndCanceledDriverLeaveByDriver(@Body KidskabDriverCalendarRequest request) {
        return getKidskabServiceInterface().acceptRejectAndCanceledDriverLeaveByDriver(request);
    }

    /**
     * Airport ride requests have their own accept/reject endpoint, separate from
     * acceptRejectRideRequested, though both take the driver request.
     */
    Call<KidskabDriverResponse> acceptRejectAirportRideRequested(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().acceptRejectAirportRideRequested(request);
    }

    Call<KidskabDriverResponse> getDriverRidePayment(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getDriverRidePayment(request);
    }

    /**
     * Only the endpoint differs from getDriverRidePayment; any month selection has to be set on
     * the request object by the caller.
     */
    Call<KidskabDriverResponse> getDriverRidePaymentByMonth(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getDriverRidePaymentByMonth(request);
    }

    Call<KidskabDriverResponse> getBirthdayPassengerForDriver(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getBirthdayPassengerForDriver(request);
    }

    Call<KidskabDriverResponse> sendDriverArrivedNotification(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().sendDriverArrivedNotification(request);
    }

    Call<KidskabDriverResponse> getOpenIssues(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getOpenIssues(request);
    }

    /**
     * Forwards to getDriverList on the interface, so searches for this endpoint must use the
     * interface's name rather than getDriversList.
     */
    Call<KidskabDriverResponse> getDriversList(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getDriverList(request);
    }

    Call<KidskabDriverResponse> getVehicleList(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getVehicleList(request);
    }

    Call<KidskabDriverResponse> getAssignedVehicleAgainstDriver(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getAssignedVehicleAgainstDriver(request);
    }

    Call<KidskabDriverResponse> getDriverReassignRides(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().getDriverReassignRides(request);
    }

    /**
     * Each change-time endpoint for ordinary, airport and block rides has a matching reset
     * endpoint below, and all six take the school-rides request.
     */
    Call<KidskabSchoolRidesResponse> changeRideTime(@Body KidskabSchoolRidesRequest request) {
        return getKidskabServiceInterface().changeRideTime(request);
    }

    Call<KidskabSchoolRidesResponse> changeAirportRideTime(@Body KidskabSchoolRidesRequest request) {
        return getKidskabServiceInterface().changeAirportRideTime(request);
    }

    Call<KidskabSchoolRidesResponse> changeVehicleBlockRideTimes(@Body KidskabSchoolRidesRequest request) {
        return getKidskabServiceInterface().changeVehicleBlockRideTimes(request);
    }

    Call<KidskabSchoolRidesResponse> resetRideTime(@Body KidskabSchoolRidesRequest request) {
        return getKidskabServiceInterface().resetRideTime(request);
    }

    Call<KidskabSchoolRidesResponse> resetBlockRideTime(@Body KidskabSchoolRidesRequest request) {
        return getKidskabServiceInterface().resetBlockRideTime(request);
    }

    Call<KidskabSchoolRidesResponse> resetAirportRideTime(@Body KidskabSchoolRidesRequest request) {
        return getKidskabServiceInterface().resetAirportRideTime(request);
    }

    /**
     * The three reassign operations take a driver request yet return the school-rides response,
     * unlike getDriverReassignRides, which returns the driver response.
     */
    Call<KidskabSchoolRidesResponse> reassignRidesFromDriver(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().reassignRidesFromDriver(request);
    }

    Call<KidskabSchoolRidesResponse> reassignToBlockVehicleRide(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().reassignToBlockVehicleRide(request);
    }

    Call<KidskabSchoolRidesResponse> reassignAirportRides(@Body KidskabDriverRequest request) {
        return getKidskabServiceInterface().reassignAirportRides(request);
    }
}
