/*
 * Declares the Dagger component that owns the app-wide object graph built from KidskabModule, and
 * lists every screen, plus the tracker service, that may ask it to fill their injected fields.
 * KidskabApplication builds one instance at startup through the DaggerKidsKabApplicationComponent
 * builder and hands it out, and each screen then passes itself to the matching inject overload.
 * Bindings come only from KidskabModule and from classes with injectable constructors, so any
 * field type an injected class requests must be resolvable from those or the graph fails to build.
 */
package com.alsalia.mcr_kk_driver.view.context;

import com.alsalia.mcr_kk_driver.DriverCalendarListFragment;
import com.alsalia.mcr_kk_driver.DriverPastHolidayFragment;
import com.alsalia.mcr_kk_driver.DriverUpcomingHolidayFragment;
import com.alsalia.mcr_kk_driver.view.activities.ActionBarBaseActivity;
import com.alsalia.mcr_kk_driver.view.activities.AirportRidesFragment;
import com.alsalia.mcr_kk_driver.view.activities.BaseFragmentV4;
import com.alsalia.mcr_kk_driver.view.activities.ChatHistoryActivity;
import com.alsalia.mcr_kk_driver.view.activities.ChatMessagingActivity;
import com.alsalia.mcr_kk_driver.view.activities.DriverLoginActivity;
import com.alsalia.mcr_kk_driver.view.activities.DriverPaymentDetailsPage;
import com.alsalia.mcr_kk_driver.view.activities.DriverProfileActivity;
import com.alsalia.mcr_kk_driver.view.activities.DropLocationGroupActivity;
import com.alsalia.mcr_kk_driver.view.activities.EventedBaseActionBarActivity;
import com.alsalia.mcr_kk_driver.view.activities.GarageCardActivity;
import com.alsalia.mcr_kk_driver.view.activities.GasFilledDetailsActivity;
import com.alsalia.mcr_kk_driver.view.activities.HolidayCalendarViewFragment;
import com.alsalia.mcr_kk_driver.view.activities.KidProfileActivity;
import com.alsalia.mcr_kk_driver.view.activities.LauncherActivity;
import com.alsalia.mcr_kk_driver.view.activities.NewRideRequestFragment;
import com.alsalia.mcr_kk_driver.view.activities.NotificationListActivity;
import com.alsalia.mcr_kk_driver.view.activities.PaymentListActivity;
import com.alsalia.mcr_kk_driver.view.activities.RequestedRideActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideReassignmentActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestDetailActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestHistoryFragment;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryDetailActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesDetailActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;
import com.alsalia.mcr_kk_driver.view.activities.SchoolRidesFragment;
import com.alsalia.mcr_kk_driver.view.activities.VehicleBlockProfileActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleCheckListActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleInspectionOpenIssues;
import com.alsalia.mcr_kk_driver.view.activities.VehicleMileageActivity;
import com.alsalia.mcr_kk_driver.view.activities.ViewHolidayFragment;
import com.alsalia.mcr_kk_driver.view.activities.ViewHolidaysActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The Singleton scope lets the component hold the Singleton-annotated application binding from
 * KidskabModule as one shared instance per component, while unscoped bindings such as the service
 * and service manager are created anew for each injection.
 */
@Singleton
@Component(modules = {KidskabModule.class})
public interface KidsKabApplicationComponent {

    // Each overload injects the members of its parameter's declared type and that type's
    // superclasses; the overload is chosen from the static type of the argument, so a subclass
    // passed as its parent type receives only the parent's fields.
    public void inject(DriverCalendarListFragment calendarFragment);

    public void inject(DriverPastHolidayFragment pastHolidayFragment);

    public void inject(DriverUpcomingHolidayFragment upcomingHolidayFragment);

    // A concrete class that declares its own injected fields needs its own overload; without one,
    // calling inject with it resolves to a supertype overload and the subclass fields stay null.
    public void inject(ActionBarBaseActivity actionBarBaseActivity);

    public void inject(AirportRidesFragment airportRidesFragment);

    public void inject(BaseFragmentV4 baseFragment);

    public void inject(ChatHistoryActivity chatHistoryActivity);

    public void inject(ChatMessagingActivity chatMessagingActivity);

    public void inject(DriverLoginActivity driverLoginActivity);

    public void inject(DriverPaymentDetailsPage driverPaymentDetailsPage);

    public void inject(DriverProfileActivity driverProfileActivity);

    public void inject(DropLocationGroupActivity dropLocationGroupActivity);

    public void inject(EventedBaseActionBarActivity eventedBaseActionBarActivity);

    public void inject(GarageCardActivity garageCardActivity);

    public void inject(GasFilledDetailsActivity gasFilledDetailsActivity);

    public void inject(HolidayCalendarViewFragment holidayCalendarViewFragment);

    public void inject(KidProfileActivity kidProfileActivity);

    public void inject(LauncherActivity launcherActivity);

    // Injection sets fields only when the overload is called, so an injected field read before
    // that call is still null.
    public void inject(NewRideRequestFragment newRideRequestFragment);

    public void inject(NotificationListActivity notificationListActivity);

    public void inject(PaymentListActivity paymentListActivity);

    public void inject(RequestedRideActivity requestedRideActivity);

    public void inject(RideReassignmentActivity rideReassignmentActivity);

    public void inject(RideRequestActivity rideRequestActivity);

    public void inject(RideRequestDetailActivity rideRequestDetailActivity);

    public void inject(RideRequestHistoryFragment rideRequestHistoryFragment);

    public void inject(RideSummaryActivity rideSummaryActivity);

    public void inject(RideSummaryDetailActivity rideSummaryDetailActivity);

    public void inject(RidesDetailActivity ridesDetailActivity);

    public void inject(RidesListActivity ridesListActivity);

    public void inject(SchoolRidesFragment schoolRidesFragment);

    public void inject(VehicleBlockProfileActivity vehicleBlockProfileActivity);

    public void inject(VehicleCheckListActivity vehicleCheckListActivity);

    public void inject(VehicleInspectionOpenIssues vehicleInspectionOpenIssues);

    public void inject(VehicleMileageActivity vehicleMileageActivity);

    public void inject(ViewHolidayFragment viewHolidayFragment);

    public void inject(ViewHolidaysActivity viewHolidaysActivity);

    // Lets the tracking service be injected like the screens; its shown manager field is built
    // directly with new and so does not depend on this call.
    public void inject(KidskabTrackerService kidskabTrackerService);
}
