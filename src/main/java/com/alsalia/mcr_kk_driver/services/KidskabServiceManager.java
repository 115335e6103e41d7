/*
 * Wraps each call on the KidskabService Retrofit interface in an asynchronous request and
 * broadcasts the outcome on the default greenrobot EventBus, so callers get no return value and
 * instead subscribe to event types. Many methods post ShowDialogEvent before enqueueing, then on
 * any HTTP reply post HideDialogEvent followed by an event wrapping response.body(). Most
 * transport failures post HideDialogEvent and pass the Throwable to serverError, which turns it
 * into TimeoutEvent or ServerFailedEvent. Some methods take a boolean that picks the loader or the
 * result event, and createDrivercalendar also reads a shared preference to choose. The injected
 * service is the only field, calls can overlap, and their events follow reply order rather than
 * call order.
 */
package com.alsalia.mcr_kk_driver.services;

import android.util.Log;

import com.alsalia.mcr_kk_driver.common.request.KidskabDriverCalendarRequest;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.request.KidskabMessageConversationRequest;
import com.alsalia.mcr_kk_driver.common.request.KidskabSchoolRidesRequest;
import com.alsalia.mcr_kk_driver.common.response.GoogleMapResponse;
import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.common.response.KidskabMessageConversationResponse;
import com.alsalia.mcr_kk_driver.common.response.KidskabSchoolRidesResponse;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.events.AcceptRejectRideRequestedEvent;
import com.alsalia.mcr_kk_driver.view.events.ArrivalNotificationSuccessEvent;
import com.alsalia.mcr_kk_driver.view.events.AssignedVehicleAgainstDriverEvent;
import com.alsalia.mcr_kk_driver.view.events.BirthdayPassengerForDriverEvent;
import com.alsalia.mcr_kk_driver.view.events.CalendarDialogHideLoaderEvent;
import com.alsalia.mcr_kk_driver.view.events.CalendarDialogShowLoaderEvent;
import com.alsalia.mcr_kk_driver.view.events.CancelRideRequestEvent;
import com.alsalia.mcr_kk_driver.view.events.CanceledDriverLeaveEvent;
import com.alsalia.mcr_kk_driver.view.events.CheckMileageEvent;
import com.alsalia.mcr_kk_driver.view.events.CheckVehicleInspectionEvent;
import com.alsalia.mcr_kk_driver.view.events.CheckVehicleMileageEvent;
import com.alsalia.mcr_kk_driver.view.events.CompanyDetailsEvent;
import com.alsalia.mcr_kk_driver.view.events.ConversationListEvent;
import com.alsalia.mcr_kk_driver.view.events.CreateDriverCalendarEvent;
import com.alsalia.mcr_kk_driver.view.events.CreateDriverCalendarEventFromList;
import com.alsalia.mcr_kk_driver.view.events.CreateDriverCalendarEventFromPast;
import com.alsalia.mcr_kk_driver.view.events.CreateLeaveByDriverEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverListEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverLoginEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverPastHolidayEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverProfileEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverRidePaymentByMonthEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverRideReassignmnetListEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverUpcomingHolidayEvent;
import com.alsalia.mcr_kk_driver.view.events.DropLocationGroupEvent;
import com.alsalia.mcr_kk_driver.view.events.ExtraMileageReasonEvent;
import com.alsalia.mcr_kk_driver.view.events.GarageCardEvent;
import com.alsalia.mcr_kk_driver.view.events.GarageDetailsEvent;
import com.alsalia.mcr_kk_driver.view.events.GasDetailsListEvent;
import com.alsalia.mcr_kk_driver.view.events.GetDriverCalendarEvent;
import com.alsalia.mcr_kk_driver.view.events.GetDriverCalendarForDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.GetDriverLeaveEvent;
import com.alsalia.mcr_kk_driver.view.events.GetDriverRidePaymentEvent;
import com.alsalia.mcr_kk_driver.view.events.GetPreviousEndMileageEvent;
import com.alsalia.mcr_kk_driver.view.events.GoogleMapEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.HistoryRideRequestEvent;
import com.alsalia.mcr_kk_driver.view.events.LogicalNamesEvent;
import com.alsalia.mcr_kk_driver.view.events.LogoutSuccessEvent;
import com.alsalia.mcr_kk_driver.view.events.MessageListEvent;
import com.alsalia.mcr_kk_driver.view.events.MessageReplyEvent;
import com.alsalia.mcr_kk_driver.view.events.NewRideRequestEvent;
import com.alsalia.mcr_kk_driver.view.events.NotificationEvent;
import com.alsalia.mcr_kk_driver.view.events.NotificationSentEvent;
import com.alsalia.mcr_kk_driver.view.events.OpenIssuesEvent;
import com.alsalia.mcr_kk_driver.view.events.ReassignmentResetResponseRideEvent;
import com.alsalia.mcr_kk_driver.view.events.RideDetailsEvent;
import com.alsalia.mcr_kk_driver.view.events.RideProfileEvent;
import com.alsalia.mcr_kk_driver.view.events.RideRequestDetailEvent;
import com.alsalia.mcr_kk_driver.view.events.RideStatusUpdateEvent;
import com.alsalia.mcr_kk_driver.view.events.RideSummaryDetailsEvent;
import com.alsalia.mcr_kk_driver.view.events.RideSummaryEvent;
import com.alsalia.mcr_kk_driver.view.events.RideTimeReassignmentEvent;
import com.alsalia.mcr_kk_driver.view.events.RidesListEvent;
import com.alsalia.mcr_kk_driver.view.events.RidesReassignmentEvent;
import com.alsalia.mcr_kk_driver.view.events.SchoolRidesEvent;
import com.alsalia.mcr_kk_driver.view.events.ServerFailedEvent;
import com.alsalia.mcr_kk_driver.view.events.ShowDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.TimeoutEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateRideStatusEvent;
import com.alsalia.mcr_kk_driver.view.events.UserIdEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleBlockDetailsEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleBlockRideUpdateEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleCheckListEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleEndMileageByTimeEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleEndMileageEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleInspectionDetailsEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleInspectionEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleListEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KidskabServiceManager {

    /**
     * Retrofit client that builds every Call made below; it is assigned only in the constructor,
     * so whatever instance is injected serves all requests for this manager's lifetime.
     */
    private KidskabService kidskabService;

    /**
     * Receives a ready-built service and does no setup of its own, so the base URL, converters and
     * interceptors all come from whoever built it.
     */
    public KidskabServiceManager(KidskabService kidskabService) {
        this.kidskabService = kidskabService;
    }

    /**
     * Turns a transport failure into exactly one bus event by matching text. Throwable.toString()
     * gives the class name followed by the message, so a read timeout such as
     * "java.net.SocketTimeoutException: timeout" contains the searched name and produces
     * TimeoutEvent. An UnknownHostException or a ConnectException does not, and produces
     * ServerFailedEvent. It closes no loader itself, which is why each onFailure below posts its
     * own hide event first when it needs one.
     */
    public void serverError(Throwable t) {
        // Logs the raw failure first, because subscribers only learn the event type and never see
        // the exception or its message.
        Log.e("error", t.toString());
        // Matching is a substring test on the whole text, so any throwable whose class name or
        // message contains that name is also reported as a timeout.
        if (t.toString().contains("java.net.SocketTimeoutException"))
            EventBus.getDefault().post(new TimeoutEvent());
        else
            EventBus.getDefault().post(new ServerFailedEvent());
    }

    /**
     * Sets the pattern most methods below repeat: show the shared loader, enqueue, then on reply
     * hide it and post the result. Retrofit calls onResponse for every HTTP reply, error statuses
     * included, and body() is null for a non-2xx reply, so DriverLoginEvent can carry null and its
     * subscribers have to check before reading fields.
     */
    public void driverLogin(KidskabDriverRequest kidskabRequest) {
        // Posted before the request is enqueued, so for a subscriber in the default POSTING mode
        // the loader is already up before any reply can arrive.
        EventBus.getDefault().post(new ShowDialogEvent());
        // Inside the anonymous Callback, "this" names the callback object, so the manager is held
        // in a local to reach serverError from onFailure; KidskabServiceManager.this would do the
        // same job.
        KidskabServiceManager kidskabServiceManager = this;
        // Building the Call sends nothing; the request starts only when enqueue runs, and a Call
        // can be enqueued just once.
        Call<KidskabDriverResponse> call = kidskabService.driverLogin(kidskabRequest);
        // enqueue returns at once and the HTTP work runs on Retrofit's executor; on Android,
        // Retrofit delivers onResponse and onFailure on the main thread, so every event below is
        // posted from the main thread.
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                // The hide goes out before the result event; subscribers in POSTING mode run in
                // post order, so the loader is closed before result handlers run and cannot close
                // anything those handlers open.
                EventBus.getDefault().post(new HideDialogEvent());
                // Example: a 200 reply posts HideDialogEvent then DriverLoginEvent with the parsed
                // body; a 500 reply posts the same two events, with a null body.
                EventBus.getDefault().post(new DriverLoginEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                // Failure also closes the loader, so whichever callback runs, the ShowDialogEvent
                // from this call is matched by one HideDialogEvent.
                EventBus.getDefault().post(new HideDialogEvent());
                // Hands over to the shared classifier, which adds TimeoutEvent or
                // ServerFailedEvent after the hide event.
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Same show, enqueue, hide and publish sequence as driverLogin; whatever the status, the reply
     * goes out as VehicleCheckListEvent, with a null body for an error status.
     */
    public void getVehicleCheckList(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getVehicleCheckList(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new VehicleCheckListEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Submits an inspection report and publishes the server's answer as VehicleInspectionEvent.
     * Nothing here retries: a failed submission is only signalled through serverError, so
     * resending is up to the subscriber that handles TimeoutEvent or ServerFailedEvent.
     */
    public void addVehicleInspectionReport(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.addVehicleInspectionReport(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new VehicleInspectionEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Publishes VehicleListEvent, the same event getVehicleListsByStatus and getVehicleList post,
     * so a subscriber cannot tell from the event alone which of the three requests produced it.
     */
    public void getVehicle(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getVehicle(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new VehicleListEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Posts no ShowDialogEvent and, on success, no HideDialogEvent; only RidesListEvent is posted.
     * On failure HideDialogEvent still goes out before serverError, so a loader opened elsewhere
     * is closed on that path.
     */
    public void getRides(KidskabDriverRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getRides(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                // Result goes straight to the bus with no loader event, so RidesListEvent handlers
                // run with whatever loader state the screen already had.
                EventBus.getDefault().post(new RidesListEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                // This hide has no matching show in this method; it closes whatever loader is open
                // at the time of the failure.
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Fetches one ride and publishes RideDetailsEvent between the usual loader pair; the ride to
     * fetch is chosen by the request object.
     */
    public void getRideDetails(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getRideDetails(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new RideDetailsEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Changes ride state on the server; the new status travels inside the request and the reply is
     * published as UpdateRideStatusEvent. The call is sent once, and nothing here reloads the ride
     * afterwards, so screens refresh from the event or with a new request.
     */
    public void updateRideStatus(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.updateRideStatus(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                // UpdateRideStatusEvent is used only here; the school-ride variant
                // updateSchoolRideStatus publishes RideStatusUpdateEvent instead, so each flow has
                // its own subscriber.
                EventBus.getDefault().post(new UpdateRideStatusEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Loads the driver profile behind the shared loader and publishes DriverProfileEvent, with a
     * null body for an error status.
     */
    public void getDriverProfile(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getDriverProfile(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new DriverProfileEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Sends a garage card for a vehicle and publishes the server's reply as GarageCardEvent; the
     * card contents travel inside the request.
     */
    public void addVehicleGarageCard(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.addVehicleGarageCard(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new GarageCardEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Reads garage details and publishes GarageDetailsEvent, a separate event from the
     * GarageCardEvent used when adding a card.
     */
    public void getVehicleGarageDetails(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getVehicleGarageDetails(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new GarageDetailsEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Reads inspection details and publishes VehicleInspectionDetailsEvent, which is distinct from
     * the VehicleInspectionEvent posted after addVehicleInspectionReport.
     */
    public void getVehicleInspectionDetails(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getVehicleInspectionDetails(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new VehicleInspectionDetailsEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * The status filter travels in the request; the reply is published as the shared
     * VehicleListEvent, so subscribers treat it like the lists from getVehicle and getVehicleList.
     */
    public void getVehicleListsByStatus(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getVehicleListsByStatus(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new VehicleListEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Takes a driver request, but its Call is typed with the school-rides response, so
     * LogicalNamesEvent wraps a KidskabSchoolRidesResponse rather than a driver response.
     */
    public void getLogicalNamesByDriver(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.getLogicalNamesByDriver(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new LogicalNamesEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Posts no loader event on success, only SchoolRidesEvent; on failure it posts HideDialogEvent
     * and then the serverError event. The request is the driver type while the reply is the
     * school-rides type.
     */
    public void getRidesByLogicalName(KidskabDriverRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.getRidesByLogicalName(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new SchoolRidesEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Takes the school-rides request type and publishes RideStatusUpdateEvent; the status to apply
     * and the ride it targets are both carried by the request.
     */
    public void updateSchoolRideStatus(KidskabSchoolRidesRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.updateSchoolRideStatus(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new RideStatusUpdateEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Loads a ride profile for a school-rides request and publishes RideProfileEvent between the
     * usual loader pair.
     */
    public void getRideProfile(KidskabSchoolRidesRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.getRideProfile(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new RideProfileEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Fetches gas fill records and publishes them as GasDetailsListEvent, with a null body on an
     * error status.
     */
    public void gasFilledDetails(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.gasFilledDetails(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new GasDetailsListEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Sends a vehicle tracker update with no loader. On success it posts zero, one or two events
     * depending on flags read from the request; on failure it posts HideDialogEvent and the
     * serverError event.
     */
    public void updateVechileTracker(KidskabDriverRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.updateVechileTracker(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                // The flags are read through the captured request object when the reply arrives,
                // not when the call was made, so changing them on that object in between changes
                // which events go out.
                if (kidskabRequest.isFromEventedBase())
                    EventBus.getDefault().post(new ArrivalNotificationSuccessEvent(response.body()));
                // This is the only place LogoutSuccessEvent is posted; if the tracker call fails,
                // subscribers see TimeoutEvent or ServerFailedEvent instead and no logout event.
                if (kidskabRequest.isLoggedOut())
                    EventBus.getDefault().post(new LogoutSuccessEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Asks whether the vehicle's inspection is in order and publishes CheckVehicleInspectionEvent;
     * the body is null when the server answers with an error status.
     */
    public void checkVehicleInspection(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.checkVehicleInspection(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new CheckVehicleInspectionEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Publishes CheckVehicleMileageEvent, which differs from the CheckMileageEvent that
     * checkVehicleMileage posts, so the start-mileage check and the general check reach different
     * subscribers.
     */
    public void checkVehicleStartMileage(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.checkVehicleStartMileage(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new CheckVehicleMileageEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Posts no ShowDialogEvent but posts HideDialogEvent on both paths. The pick-up group request
     * returns a school-rides reply, which is published as DropLocationGroupEvent.
     */
    public void getRidesByPickUpGroup(KidskabSchoolRidesRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.getRidesByPickUpGroup(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new DropLocationGroupEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Checks end mileage behind the shared loader and publishes VehicleEndMileageEvent.
     */
    public void checkVehicleEndMileage(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.checkVehicleEndMileage(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new VehicleEndMileageEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Calls the same checkVehicleEndMileage endpoint with the same request type as
     * checkVehicleEndMileage; only the posted event differs. VehicleEndMileageByTimeEvent lets the
     * subscriber tell which flow made the call.
     */
    public void checkVehicleEndMileageByTime(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        // The endpoint here is the one checkVehicleEndMileage uses, so anything time-based that
        // sets this flow apart must travel inside the request object.
        Call<KidskabDriverResponse> call = kidskabService.checkVehicleEndMileage(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new VehicleEndMileageByTimeEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Loads the rides summary with no loader events on success and publishes
     * RideSummaryDetailsEvent; getRidesSummaryWidgetDetails posts RideSummaryEvent, a different
     * event.
     */
    public void getRidesSummary(KidskabDriverRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.getRidesSummary(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                // The summary goes to the bus without a preceding hide, so any loader open at this
                // point stays open unless another event closes it.
                EventBus.getDefault().post(new RideSummaryDetailsEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Loads the details of a vehicle block's rides and publishes VehicleBlockDetailsEvent between
     * the usual loader pair.
     */
    public void getVehicleBlockRidesDetails(KidskabSchoolRidesRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.getVehicleBlockRidesDetails(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new VehicleBlockDetailsEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Sends changes to a vehicle block's rides and publishes the reply as
     * VehicleBlockRideUpdateEvent, with a null body if the server answers with an error status.
     */
    public void updateVehicleBlockRides(KidskabSchoolRidesRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.updateVehicleBlockRides(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new VehicleBlockRideUpdateEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Registers the push token and ignores the outcome: both callbacks are empty, so no loader,
     * result or error event is posted and nothing is logged on failure. The Call still has to be
     * enqueued, because Retrofit sends nothing until then.
     */
    public void sendFcmToken(KidskabDriverRequest kidskabRequest) {
        // No manager reference is captured here, because neither callback calls serverError.
        Call<KidskabDriverResponse> call = kidskabService.sendFcmToken(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {

            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the driver's notifications with no ShowDialogEvent. On success it posts
     * NotificationEvent before HideDialogEvent, the reverse of the usual order, so
     * NotificationEvent handlers in POSTING mode run while any loader is still open.
     */
    public void getDriverNotifications(KidskabDriverRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getDriverNotifications(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                // The body is posted first and the hide second; a handler that opens a dialog here
                // will see HideDialogEvent posted right after it.
                EventBus.getDefault().post(new NotificationEvent(response.body()));
                EventBus.getDefault().post(new HideDialogEvent());
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);

            }
        });
    }

    /**
     * Posts UserIdEvent on any reply. A transport failure is logged and reported through
     * serverError, like the other requests.
     */
    public void getDriverUserIdByDriverCode(KidskabDriverRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getDriverUserIdByDriverCode(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                // No loader is shown or hidden on either path; for an error status the body is
                // null, so UserIdEvent can carry null.
                EventBus.getDefault().post(new UserIdEvent(response.body()));
            }

            // serverError posts TimeoutEvent or ServerFailedEvent for this request.
            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Removes the push token with the same empty callbacks as sendFcmToken: nothing is posted on
     * success or failure, so no caller can wait on an event from this request.
     */
    public void deleteFcmToken(KidskabDriverRequest kidskabRequest) {

        Call<KidskabDriverResponse> call = kidskabService.deleteFcmToken(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {

            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Takes a conversation request, shows no loader and hides on both paths; the reply is
     * published as ConversationListEvent, with a null body on an error status.
     */
    public void getConversationListByDriver(KidskabMessageConversationRequest kidskabMessageConversationRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabMessageConversationResponse> call = kidskabService.getConversationListByDriver(kidskabMessageConversationRequest);
        call.enqueue(new Callback<KidskabMessageConversationResponse>() {
            @Override
            public void onResponse(Call<KidskabMessageConversationResponse> call, Response<KidskabMessageConversationResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new ConversationListEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabMessageConversationResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);

            }
        });
    }

    /**
     * Loads the messages of one conversation, chosen by the request object, with no
     * ShowDialogEvent; HideDialogEvent precedes MessageListEvent on success and precedes the
     * serverError event on failure.
     */
    public void getMessageListByConversationId(KidskabMessageConversationRequest kidskabMessageConversationRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabMessageConversationResponse> call = kidskabService.getMessageListByConversationId(kidskabMessageConversationRequest);
        call.enqueue(new Callback<KidskabMessageConversationResponse>() {
            @Override
            public void onResponse(Call<KidskabMessageConversationResponse> call, Response<KidskabMessageConversationResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new MessageListEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabMessageConversationResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);

            }
        });
    }

    /**
     * Sends the driver's reply behind the shared loader and publishes MessageReplyEvent; the
     * message list is not reloaded here, so the new message appears only after a later
     * getMessageListByConversationId call or through MessageReplyEvent handling.
     */
    public void driverReplyMessage(KidskabMessageConversationRequest kidskabMessageConversationRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabMessageConversationResponse> call = kidskabService.driverReplyMessage(kidskabMessageConversationRequest);
        call.enqueue(new Callback<KidskabMessageConversationResponse>() {
            @Override
            public void onResponse(Call<KidskabMessageConversationResponse> call, Response<KidskabMessageConversationResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new MessageReplyEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabMessageConversationResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);

            }
        });
    }

    /**
     * Publishes CheckMileageEvent, distinct from the CheckVehicleMileageEvent used by
     * checkVehicleStartMileage and the end-mileage events, so only its own subscribers react.
     */
    public void checkVehicleMileage(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.checkVehicleMileage(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new CheckMileageEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Fetches the previous end mileage for a vehicle and publishes GetPreviousEndMileageEvent
     * between the usual loader pair.
     */
    public void getVehiclePreviousEndMileage(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getVehiclePreviousEndMileage(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new GetPreviousEndMileageEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Fetches company details for the login flow behind the shared loader and publishes
     * CompanyDetailsEvent; it does not call driverLogin, so any login step has to follow from a
     * subscriber.
     */
    public void getCompanyDetailsForDriverLogin(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getCompanyDetailsForDriverLogin(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new CompanyDetailsEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Shows no loader and posts no hide on success; only RideSummaryEvent goes out. On failure it
     * posts HideDialogEvent before serverError, like the other methods here.
     */
    public void getRidesSummaryWidgetDetails(KidskabDriverRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.getRidesSummaryWidgetDetails(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new RideSummaryEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Loads extra-mileage reasons behind the shared loader and publishes ExtraMileageReasonEvent.
     */
    public void getExtraMileageReason(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getExtraMileageReason(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new ExtraMileageReasonEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * The same endpoint and request type serve two lists; isNewRequest is captured and only picks
     * the event when the reply arrives. Example: getRequestedRides(req, true) with a 200 reply
     * posts HideDialogEvent then NewRideRequestEvent; with false it posts HideDialogEvent then
     * HistoryRideRequestEvent. A failure posts neither list event, only HideDialogEvent and the
     * serverError event.
     */
    public void getRequestedRides(KidskabDriverRequest kidskabRequest, boolean isNewRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getRequestedRides(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                if (isNewRequest)
                    EventBus.getDefault().post(new NewRideRequestEvent(response.body()));
                else
                    EventBus.getDefault().post(new HistoryRideRequestEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * The accept-or-reject choice travels in the request; both outcomes publish
     * AcceptRejectRideRequestedEvent, so the subscriber reads the body to learn which one the
     * server applied.
     */
    public void acceptRejectRideRequested(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.acceptRejectRideRequested(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new AcceptRejectRideRequestedEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Uses a separate airport endpoint but posts the same AcceptRejectRideRequestedEvent as
     * acceptRejectRideRequested, so one subscriber handles both and cannot tell them apart by
     * event type.
     */
    public void acceptRejectAirportRideRequested(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.acceptRejectAirportRideRequested(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new AcceptRejectRideRequestedEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Takes plain strings rather than a request object: the source, destination and key are passed
     * unchanged and in that order to the service method, with no checks here. The reply is
     * published as GoogleMapEvent between the usual loader pair, and failures go through the same
     * serverError path as the app's own endpoints.
     */
    public void getRouteOnGoogleMap(String sourceLatLng, String destinationLatLng, String key) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<GoogleMapResponse> call = kidskabService.getRouteOnGoogleMap(sourceLatLng, destinationLatLng, key);
        call.enqueue(new Callback<GoogleMapResponse>() {
            @Override
            public void onResponse(Call<GoogleMapResponse> call, Response<GoogleMapResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new GoogleMapEvent(response.body()));
            }

            @Override
            public void onFailure(Call<GoogleMapResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * One endpoint serves both leave lists; isUpcomingHolidy is captured and decides at reply time
     * whether DriverUpcomingHolidayEvent or DriverPastHolidayEvent is posted. The date range
     * itself has to be set in the request.
     */
    public void getDriverLeavesForFutureAndPast(KidskabDriverCalendarRequest kidskabRequest, boolean isUpcomingHolidy) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidsKabDriverCalendarResponse> call = kidskabService.getDriverLeavesForFutureAndPast(kidskabRequest);
        call.enqueue(new Callback<KidsKabDriverCalendarResponse>() {
            @Override
            public void onResponse(Call<KidsKabDriverCalendarResponse> call, Response<KidsKabDriverCalendarResponse> response) {
                // The hide is posted for both lists before the branch, so the loader closes
                // whichever event follows.
                EventBus.getDefault().post(new HideDialogEvent());
                if (isUpcomingHolidy)
                    EventBus.getDefault().post(new DriverUpcomingHolidayEvent(response.body()));
                else
                    EventBus.getDefault().post(new DriverPastHolidayEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidsKabDriverCalendarResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Loads one requested ride, chosen by the request object, and publishes RideRequestDetailEvent
     * between the usual loader pair.
     */
    public void getRequestedRideById(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getRequestedRideById(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new RideRequestDetailEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * isCalendarDialog selects one of two loader pairs and one of two result events, and the same
     * flag is checked at send, reply and failure. So a loader opened with
     * CalendarDialogShowLoaderEvent is closed only by CalendarDialogHideLoaderEvent, and one
     * opened with ShowDialogEvent only by HideDialogEvent. Example: true posts
     * CalendarDialogShowLoaderEvent, then CalendarDialogHideLoaderEvent and
     * GetDriverCalendarForDialogEvent.
     */
    public void getDriverCalendar(KidskabDriverCalendarRequest kidskabRequest, boolean isCalendarDialog) {
        if (isCalendarDialog)
            EventBus.getDefault().post(new CalendarDialogShowLoaderEvent());
        else
            EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidsKabDriverCalendarResponse> call = kidskabService.getDriverCalendar(kidskabRequest);
        call.enqueue(new Callback<KidsKabDriverCalendarResponse>() {
            @Override
            public void onResponse(Call<KidsKabDriverCalendarResponse> call, Response<KidsKabDriverCalendarResponse> response) {
                // Each branch hides its own loader before posting its own result, so dialog and
                // screen subscribers never receive each other's calendar event.
                if (isCalendarDialog) {
                    EventBus.getDefault().post(new CalendarDialogHideLoaderEvent());
                    EventBus.getDefault().post(new GetDriverCalendarForDialogEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new HideDialogEvent());
                    EventBus.getDefault().post(new GetDriverCalendarEvent(response.body()));
                }

            }

            @Override
            public void onFailure(Call<KidsKabDriverCalendarResponse> call, Throwable t) {
                // Failure closes the loader that matches the one opened, before serverError adds
                // TimeoutEvent or ServerFailedEvent.
                if (isCalendarDialog)
                    EventBus.getDefault().post(new CalendarDialogHideLoaderEvent());
                else
                    EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Creates a calendar entry and posts exactly one of three result events per reply.
     * isFromCalendar true gives CreateDriverCalendarEvent; otherwise a stored flag picks between
     * the list and past variants. The loader is the shared one on every path.
     */
    public void createDrivercalendar(KidskabDriverCalendarRequest kidskabRequest, boolean isFromCalendar) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidsKabDriverCalendarResponse> call = kidskabService.createDrivercalendar(kidskabRequest);
        call.enqueue(new Callback<KidsKabDriverCalendarResponse>() {
            @Override
            public void onResponse(Call<KidsKabDriverCalendarResponse> call, Response<KidsKabDriverCalendarResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                // The boolean captured at call time takes priority; the stored flag is consulted
                // only when it is false.
                if (isFromCalendar) {
                    EventBus.getDefault().post(new CreateDriverCalendarEvent(response.body()));
                } else {
                    // The preference is read when the reply arrives, not when the request was
                    // sent, so a screen that changes IS_CALENDAR_SECLECTION while the call is in
                    // flight changes which event is posted. The key must match, character for
                    // character, the one the writer uses.
                    boolean isFromList = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                            getBoolean("IS_CALENDAR_SECLECTION");
                    // Example: isFromCalendar false and a stored true posts
                    // CreateDriverCalendarEventFromList; a stored false posts
                    // CreateDriverCalendarEventFromPast.
                    if (isFromList)
                        EventBus.getDefault().post(new CreateDriverCalendarEventFromList(response.body()));
                    else
                        EventBus.getDefault().post(new CreateDriverCalendarEventFromPast(response.body()));
                }

            }

            @Override
            public void onFailure(Call<KidsKabDriverCalendarResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Loads a single leave, chosen by the request object, and publishes GetDriverLeaveEvent
     * between the usual loader pair.
     */
    public void getDriverLeaveById(KidskabDriverCalendarRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidsKabDriverCalendarResponse> call = kidskabService.getDriverLeaveById(kidskabRequest);
        call.enqueue(new Callback<KidsKabDriverCalendarResponse>() {
            @Override
            public void onResponse(Call<KidsKabDriverCalendarResponse> call, Response<KidsKabDriverCalendarResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new GetDriverLeaveEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidsKabDriverCalendarResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }



    /**
     * Cancels a ride the driver had accepted and publishes the server's answer as
     * CancelRideRequestEvent; the ride is identified inside the request.
     */
    public void cancelAcceptedRide(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.cancelAcceptedRide(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new CancelRideRequestEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Opens both loaders before the call and closes both on either path, so the dialog loader and
     * the shared loader are each matched whichever screen is listening. isFromList picks
     * CanceledDriverLeaveEvent when true and CreateLeaveByDriverEvent when false; the action
     * itself is carried by the request.
     */
    public void acceptRejectAndCanceledDriverLeaveByDriver(KidskabDriverCalendarRequest kidskabRequest,boolean isFromList) {
        EventBus.getDefault().post(new CalendarDialogShowLoaderEvent());
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidsKabDriverCalendarResponse> call = kidskabService.acceptRejectAndCanceledDriverLeaveByDriver(kidskabRequest);
        call.enqueue(new Callback<KidsKabDriverCalendarResponse>() {
            @Override
            public void onResponse(Call<KidsKabDriverCalendarResponse> call, Response<KidsKabDriverCalendarResponse> response) {
                // Both hides precede the result event, in the same order as the failure path, so
                // neither loader stays open when the result handlers run.
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new CalendarDialogHideLoaderEvent());
                if (isFromList)
                    EventBus.getDefault().post(new CanceledDriverLeaveEvent(response.body()));
                else
                    EventBus.getDefault().post(new CreateLeaveByDriverEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidsKabDriverCalendarResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new CalendarDialogHideLoaderEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Loads ride payments behind the shared loader and publishes GetDriverRidePaymentEvent; the
     * monthly variant below posts a different event.
     */
    public void getDriverRidePayment(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getDriverRidePayment(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new GetDriverRidePaymentEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * The month filter travels in the request; the reply is published as
     * DriverRidePaymentByMonthEvent, separate from GetDriverRidePaymentEvent.
     */
    public void getDriverRidePaymentByMonth(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getDriverRidePaymentByMonth(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new DriverRidePaymentByMonthEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Loads passengers with birthdays for the driver and publishes BirthdayPassengerForDriverEvent
     * between the usual loader pair.
     */
    public void getBirthdayPassengerForDriver(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getBirthdayPassengerForDriver(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new BirthdayPassengerForDriverEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Sends the arrival notification through its own endpoint and publishes NotificationSentEvent;
     * this is separate from updateVechileTracker, whose arrival path posts
     * ArrivalNotificationSuccessEvent.
     */
    public void sendDriverArrivedNotification(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.sendDriverArrivedNotification(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new NotificationSentEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Loads open issues behind the shared loader and publishes OpenIssuesEvent, with a null body
     * on an error status.
     */
    public void getOpenIssues(KidskabDriverRequest kidskabRequest) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getOpenIssues(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new OpenIssuesEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Shows no loader but posts HideDialogEvent on both paths; the reply goes out as
     * DriverListEvent.
     */
    public void getDriversList(KidskabDriverRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getDriversList(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new DriverListEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Third source of VehicleListEvent, after getVehicle and getVehicleListsByStatus; unlike them
     * it posts no ShowDialogEvent, though it still hides on both paths.
     */
    public void getVehicleList(KidskabDriverRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getVehicleList(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new VehicleListEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Instead of choosing between two events, isFromReAssign is passed into
     * DriverRideReassignmnetListEvent with the body, so one subscriber receives both cases and
     * branches on the flag.
     */
    public void getDriverReassignRides(KidskabDriverRequest kidskabRequest, boolean isFromReAssign) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getDriverReassignRides(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new DriverRideReassignmnetListEvent(response.body(), isFromReAssign));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }


    /**
     * Changes a ride's time with no ShowDialogEvent; it publishes RideTimeReassignmentEvent, which
     * changeAirportRideTime and changeVehicleBlockRideTimes also post, so the subscriber sees the
     * same event type for all three.
     */
    public void changeRideTime(KidskabSchoolRidesRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.changeRideTime(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new RideTimeReassignmentEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Resets a ride's time and publishes ReassignmentResetResponseRideEvent, shared with
     * resetBlockRideTime and resetAirportRideTime; HideDialogEvent comes first on both paths.
     */
    public void resetRideTime(KidskabSchoolRidesRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.resetRideTime(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new ReassignmentResetResponseRideEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }


    /**
     * Block-ride counterpart of resetRideTime, using its own endpoint and request but the same
     * ReassignmentResetResponseRideEvent.
     */
    public void resetBlockRideTime(KidskabSchoolRidesRequest kidskabRequest) {

        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.resetBlockRideTime(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new ReassignmentResetResponseRideEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Airport counterpart of resetRideTime; the reply is published as the shared
     * ReassignmentResetResponseRideEvent, so handlers re-read the body to know what was reset.
     */
    public void resetAirportRideTime(KidskabSchoolRidesRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.resetAirportRideTime(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new ReassignmentResetResponseRideEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Airport counterpart of changeRideTime; the reply goes out as RideTimeReassignmentEvent after
     * HideDialogEvent, with no loader shown here.
     */
    public void changeAirportRideTime(KidskabSchoolRidesRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.changeAirportRideTime(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new RideTimeReassignmentEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Changes the times of a vehicle block's rides in one request and publishes the shared
     * RideTimeReassignmentEvent.
     */
    public void changeVehicleBlockRideTimes(KidskabSchoolRidesRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.changeVehicleBlockRideTimes(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new RideTimeReassignmentEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Asks which vehicle is assigned to the driver and publishes
     * AssignedVehicleAgainstDriverEvent; no loader is shown, though one is hidden on both paths.
     */
    public void getAssignedVehicleAgainstDriver(KidskabDriverRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabDriverResponse> call = kidskabService.getAssignedVehicleAgainstDriver(kidskabRequest);
        call.enqueue(new Callback<KidskabDriverResponse>() {
            @Override
            public void onResponse(Call<KidskabDriverResponse> call, Response<KidskabDriverResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new AssignedVehicleAgainstDriverEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabDriverResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Takes a driver request but receives the school-rides response type; the reply is published
     * as RidesReassignmentEvent, shared with reassignToBlockVehicleRide and reassignAirportRides.
     */
    public void reassignRidesFromDriver(KidskabDriverRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.reassignRidesFromDriver(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new RidesReassignmentEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Reassigns rides to a block vehicle and publishes the shared RidesReassignmentEvent, so its
     * subscriber handles this and the other two reassignment calls alike.
     */
    public void reassignToBlockVehicleRide(KidskabDriverRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.reassignToBlockVehicleRide(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new RidesReassignmentEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }

    /**
     * Airport variant of the reassignment calls, with the same driver request, school-rides reply
     * and RidesReassignmentEvent; on failure HideDialogEvent precedes the serverError event as
     * elsewhere.
     */
    public void reassignAirportRides(KidskabDriverRequest kidskabRequest) {
        KidskabServiceManager kidskabServiceManager = this;
        Call<KidskabSchoolRidesResponse> call = kidskabService.reassignAirportRides(kidskabRequest);
        call.enqueue(new Callback<KidskabSchoolRidesResponse>() {
            @Override
            public void onResponse(Call<KidskabSchoolRidesResponse> call, Response<KidskabSchoolRidesResponse> response) {
                EventBus.getDefault().post(new HideDialogEvent());
                EventBus.getDefault().post(new RidesReassignmentEvent(response.body()));
            }

            @Override
            public void onFailure(Call<KidskabSchoolRidesResponse> call, Throwable t) {
                EventBus.getDefault().post(new HideDialogEvent());
                kidskabServiceManager.serverError(t);
            }
        });
    }
}
