/*
 * Declares the driver app's remote API as a Retrofit service. Each method maps to one HTTP
 * endpoint, and Retrofit generates an implementation that turns a method call into a request whose
 * path is the annotation string resolved against the instance's base URL. Every endpoint except
 * one is a POST that sends a request object as the serialized body and gets back one of four
 * response types, chosen per endpoint rather than per request type. Calling a method does no
 * network I/O; it returns a Call that the caller must execute or enqueue, and because a Call runs
 * only once, a retry needs clone().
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
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only Retrofit's create() implements this interface, and the converter registered on the Retrofit
 * builder decides the wire format of every body and response declared here.
 */
public interface KidskabServiceInterface {


    /**
     * KidskabDriverRequest is the body type for most endpoints here, from login through payments
     * and vehicles, so one class's fields serve many unrelated calls, and each call sends the
     * whole object as its body.
     */
    @POST("driverLogin")
    Call<KidskabDriverResponse> driverLogin(@Body KidskabDriverRequest driverLoginRequest);

    @POST("getDriverProfile")
    Call<KidskabDriverResponse> getDriverProfile(@Body KidskabDriverRequest getDriverProfileRequest);

    @POST("driverListForApp")
    Call<KidskabDriverResponse> getDriverList(@Body KidskabDriverRequest getDriverListRequest);

    @POST("vehicleListForApp")
    Call<KidskabDriverResponse> getVehicleList(@Body KidskabDriverRequest getVehicleListRequest);

    /**
     * These two send a driver request but are read as a school-rides response, so request and
     * response families do not pair one to one; check the declared generic type before reading a
     * result.
     */
    @POST("getLogicalNamesByDriver")
    Call<KidskabSchoolRidesResponse> getLogicalNamesByDriver(@Body KidskabDriverRequest getLogicalNamesByDriverRequest);

    @POST("getRidesByLogicalName")
    Call<KidskabSchoolRidesResponse> getRidesByLogicalName(@Body KidskabDriverRequest getRidesByLogicalNameRequest);

    /**
     * Pick-up group and ride profile lookups switch the body to KidskabSchoolRidesRequest.
     */
    @POST("getRidesByPickUpGroup")
    Call<KidskabSchoolRidesResponse> getRidesByPickUpGroup(@Body KidskabSchoolRidesRequest getRidesByPickUpGroupRequest);

    @POST("getRideProfile")
    Call<KidskabSchoolRidesResponse> getRideProfile(@Body KidskabSchoolRidesRequest getRideProfileRequest);

    @POST("getRides")
    Call<KidskabDriverResponse> getRides(@Body KidskabDriverRequest getRidesRequest);

    /**
     * The server path here is getAirportRideDetails, not the method name; renaming the Java method
     * leaves the request unchanged, and only editing the annotation string changes the endpoint.
     */
    @POST("getAirportRideDetails")
    Call<KidskabDriverResponse> getRideDetails(@Body KidskabDriverRequest getRideDetailsRequest);

    @POST("getRequestedRides")
    Call<KidskabDriverResponse> getRequestedRides(@Body KidskabDriverRequest getRequestedRidesRequest);

    @POST("getRequestedRideById")
    Call<KidskabDriverResponse> getRequestedRideById(@Body KidskabDriverRequest getRequestedRideByIdRequest);

    /**
     * Ordinary and airport ride requests are answered through separate paths that share the same
     * request and response types, so the caller must pick the method that matches the ride kind.
     */
    @POST("acceptRejectRideRequested")
    Call<KidskabDriverResponse> acceptRejectRideRequested(@Body KidskabDriverRequest acceptRejectRideRequestedRequest);

    @POST("acceptRejectAirportRideRequested")
    Call<KidskabDriverResponse> acceptRejectAirportRideRequested(@Body KidskabDriverRequest acceptRejectAirportRideRequestedRequest);

    /**
     * Posts to updateRidesStatus, plural, although the method is named updateRideStatus; only the
     * annotation string reaches the server.
     */
    @POST("updateRidesStatus")
    Call<KidskabDriverResponse> updateRideStatus(@Body KidskabDriverRequest updateRideStatusRequest);

    @POST("getDriverReassignRides")
    Call<KidskabDriverResponse> getDriverReassignRides(@Body KidskabDriverRequest getDriverReassignRidesRequest);

    @POST("getVehicle")
    Call<KidskabDriverResponse> getVehicle(@Body KidskabDriverRequest getVehicleRequest);

    @POST("updateVechileTracker")
    Call<KidskabDriverResponse> updateVechileTracker(@Body KidskabDriverRequest updateVechileTrackerRequest);

    @POST("getAssignedVehicleAgainstDriver")
    Call<KidskabDriverResponse> getAssignedVehicleAgainstDriver(@Body KidskabDriverRequest getAssignedVehicleAgainstDriverRequest);

    @POST("checkVehicleMileage")
    Call<KidskabDriverResponse> checkVehicleMileage(@Body KidskabDriverRequest checkVehicleMileageRequest);

    @POST("gasFilledDetails")
    Call<KidskabDriverResponse> gasFilledDetails(@Body KidskabDriverRequest gasFilledDetailsRequest);

    @POST("checkVehicleInspection")
    Call<KidskabDriverResponse> checkVehicleInspection(@Body KidskabDriverRequest checkVehicleInspectionRequest);

    /**
     * Ride summaries are parsed as school-rides responses even though the body is a driver
     * request.
     */
    @POST("getRidesSummary")
    Call<KidskabSchoolRidesResponse> getRidesSummary(@Body KidskabDriverRequest getRidesSummaryRequest);

    @POST("getRidesSummaryWidgetDetails")
    Call<KidskabSchoolRidesResponse> getRidesSummaryWidgetDetails(@Body KidskabDriverRequest getRidesSummaryWidgetDetailsRequest);

    /**
     * These three are the only methods using the conversation request and response pair: list a
     * driver's conversations, load one conversation's messages, and post a driver reply.
     */
    @POST("getConversationListByDriver")
    Call<KidskabMessageConversationResponse> getConversationListByDriver(@Body KidskabMessageConversationRequest getConversationListByDriverRequest);

    @POST("getMessageListByConversationId")
    Call<KidskabMessageConversationResponse> getMessageListByConversationId(@Body KidskabMessageConversationRequest getMessageListByConversationIdRequest);

    @POST("driverReplyMessage")
    Call<KidskabMessageConversationResponse> driverReplyMessage(@Body KidskabMessageConversationRequest driverReplyMessageRequest);


    @POST("getOpenIssues")
    Call<KidskabDriverResponse> getOpenIssues(@Body KidskabDriverRequest getOpenIssuesRequest);

    @POST("getDriverNotifications")
    Call<KidskabDriverResponse> getDriverNotifications(@Body KidskabDriverRequest getDriverNotificationsRequest);

    /**
     * School ride status has its own path and body type, separate from updateRideStatus, which
     * sends a driver request.
     */
    @POST("updateSchoolRideStatus")
    Call<KidskabSchoolRidesResponse> updateSchoolRideStatus(@Body KidskabSchoolRidesRequest updateSchoolRideStatusRequest);

    @POST("getDriverUserIdByDriverCode")
    Call<KidskabDriverResponse> getDriverUserIdByDriverCode(@Body KidskabDriverRequest getDriverUserConversationIdRequest);

    /**
     * Airport, driver-to-driver and block-vehicle reassignments send a driver request but are read
     * as school-rides responses.
     */
    @POST("reassignAirportRides")
    Call<KidskabSchoolRidesResponse> reassignAirportRides(@Body KidskabDriverRequest reassignAirportRidesRequest);

    @POST("reassignRidesFromDriver")
    Call<KidskabSchoolRidesResponse> reassignRidesFromDriver(@Body KidskabDriverRequest reassignRidesFromDriverRequest);

    /**
     * Reset and change operations each come in single, block and airport variants on separate
     * paths, and all six send a school-rides request.
     */
    @POST("resetRideTime")
    Call<KidskabSchoolRidesResponse> resetRideTime(@Body KidskabSchoolRidesRequest resetRideTimeRequest);

    @POST("resetBlockRideTime")
    Call<KidskabSchoolRidesResponse> resetBlockRideTime(@Body KidskabSchoolRidesRequest resetBlockRideTimeRequest);

    @POST("resetAirportRideTime")
    Call<KidskabSchoolRidesResponse> resetAirportRideTime(@Body KidskabSchoolRidesRequest resetAirportRideTimeRequest);

    /**
     * Payments come as an overall call and a per-month call on separate paths, both using driver
     * request and response types.
     */
    @POST("getDriverRidePayment")
    Call<KidskabDriverResponse> getDriverRidePayment(@Body KidskabDriverRequest getDriverRidePaymentRequest);

    @POST("getDriverRidePaymentByMonth")
    Call<KidskabDriverResponse> getDriverRidePaymentByMonth(@Body KidskabDriverRequest getDriverRidePaymentByMonthRequest);

    @POST("updateVehicleBlockRides")
    Call<KidskabSchoolRidesResponse> updateVehicleBlockRides(@Body KidskabSchoolRidesRequest updateVehicleBlockRidesRequest);

    @POST("reassignToBlockVehicleRide")
    Call<KidskabSchoolRidesResponse> reassignToBlockVehicleRide(@Body KidskabDriverRequest reassignToBlockVehicleRideRequest);


    @POST("changeVehicleBlockRideTimes")
    Call<KidskabSchoolRidesResponse> changeVehicleBlockRideTimes(@Body KidskabSchoolRidesRequest changeVehicleBlockRideTimesRequest);

    @POST("changeRideTime")
    Call<KidskabSchoolRidesResponse> changeRideTime(@Body KidskabSchoolRidesRequest changeRideTimeRequest);

    @POST("changeAirportRideTime")
    Call<KidskabSchoolRidesResponse> changeAirportRideTime(@Body KidskabSchoolRidesRequest changeAirportRideTimeRequest);

    @POST("getVehicleBlockRidesDetails")
    Call<KidskabSchoolRidesResponse> getVehicleBlockRidesDetails(@Body KidskabSchoolRidesRequest getVehicleBlockRidesDetailsRequest);

    /**
     * Start and end mileage checks use their own paths, separate from checkVehicleMileage above.
     */
    @POST("checkVehicleStartMileage")
    Call<KidskabDriverResponse> checkVehicleStartMileage(@Body KidskabDriverRequest checkVehicleStartMileageRequest);

    @POST("checkVehicleEndMileage")
    Call<KidskabDriverResponse> checkVehicleEndMileage(@Body KidskabDriverRequest checkVehicleEndMileageRequest);


    /**
     * Counterpart of sendFcmToken at the end of the interface; both use driver request and
     * response types.
     */
    @POST("deleteFcmToken")
    Call<KidskabDriverResponse> deleteFcmToken(@Body KidskabDriverRequest deleteFcmTokenRequest);

    /**
     * The five calendar and leave calls are the only ones using the calendar request and response
     * pair; the path is sent exactly as written, including its lowercase c in calendar.
     */
    @POST("createDrivercalendar")
    Call<KidsKabDriverCalendarResponse> createDrivercalendar(@Body KidskabDriverCalendarRequest createDriverCalendarRequest );

   @POST("getDriverCalendar")
   Call<KidsKabDriverCalendarResponse> getDriverCalendar(@Body KidskabDriverCalendarRequest getDriverCalendarRequest);

   @POST("acceptRejectAndCanceledDriverLeaveByDriver")
   Call<KidsKabDriverCalendarResponse> acceptRejectAndCanceledDriverLeaveByDriver(@Body KidskabDriverCalendarRequest acceptRejectAndCanceledDriverLeaveByDriverRequest);

    @POST("getBirthdayPassengerForDriver")
    Call<KidskabDriverResponse> getBirthdayPassengerForDriver(@Body KidskabDriverRequest getBirthdayPassengerForDriverRequest);

    @POST("sendDriverArrivedNotification")
    Call<KidskabDriverResponse> sendDriverArrivedNotification(@Body KidskabDriverRequest sendDriverArrivedNotificationRequest);

    @POST("getDriverLeaveById")
    Call<KidsKabDriverCalendarResponse> getDriverLeaveById(@Body KidskabDriverCalendarRequest getDriverLeaveByIdRequest);

    @POST("getDriverLeavesForFutureAndPast")
    Call<KidsKabDriverCalendarResponse> getDriverLeavesForFutureAndPast(@Body KidskabDriverCalendarRequest getDriverLeavesForFutureAndPastRequest);

    @POST("addVehicleGarageCard")
    Call<KidskabDriverResponse> addVehicleGarageCard(@Body KidskabDriverRequest addVehicleGarageCardRequest);

    /**
     * Posts to getNewMaintenanceDescriptions although the method is named getVehicleCheckList; the
     * annotation string decides the endpoint.
     */
    @POST("getNewMaintenanceDescriptions")
    Call<KidskabDriverResponse> getVehicleCheckList(@Body KidskabDriverRequest getVehicleCheckListRequest);

    @POST("addVehicleInspectionReport")
    Call<KidskabDriverResponse> addVehicleInspectionReport(@Body KidskabDriverRequest addVehicleInspectionReportRequest);

    @POST("getCompanyDetailsForDriverLogin")
    Call<KidskabDriverResponse> getCompanyDetailsForDriverLogin(@Body KidskabDriverRequest getCompanyDetailsForDriverLoginRequest);

    @POST("cancelAcceptedRide")
    Call<KidskabDriverResponse> cancelAcceptedRide(@Body KidskabDriverRequest cancelAcceptedRideRequest);

    @POST("getExtraMileageReason")
    Call<KidskabDriverResponse> getExtraMileageReason(@Body KidskabDriverRequest getExtraMileageReasonRequest);

    @POST("getVehicleListsByStatus")
    Call<KidskabDriverResponse> getVehicleListsByStatus(@Body KidskabDriverRequest getVehicleListsByStatusRequest);

    /**
     * The server path is getVehiclePreviousMileage, without End, even though the method name
     * includes it.
     */
    @POST("getVehiclePreviousMileage")
    Call<KidskabDriverResponse> getVehiclePreviousEndMileage(@Body KidskabDriverRequest getVehiclePreviousEndMileageRequest);

    /**
     * The only GET: origin, destination and key travel in the query string instead of a body, and
     * the relative path json? resolves against the base URL of whichever Retrofit instance created
     * this proxy. Retrofit leaves a null query value out of the URL.
     */
    @GET("json?")
    Call<GoogleMapResponse> getRoutes(@Query("origin") String Origin,
                                      @Query("destination") String Destination,
                                      @Query("key") String key);

    @POST("getVehicleGarageDetails")
    Call<KidskabDriverResponse> getVehicleGarageDetails(@Body KidskabDriverRequest vehicleGarageDetailsRequest);

    @POST("getVehicleInspectionDetails")
    Call<KidskabDriverResponse> getVehicleInspectionDetails(@Body KidskabDriverRequest vehicleInspectionDetailsRequest);

    /**
     * Pairs with deleteFcmToken above; both send a driver request and read a driver response.
     */
    @POST("sendFcmToken")
    Call<KidskabDriverResponse> sendFcmToken(@Body KidskabDriverRequest sendFcmTokenRequest);

}
