/*
 * Hands a KidskabServiceManager to activities and fragments when they ask for one. A caller first
 * builds the component through Builder, supplying a KidskabModule. It then calls the inject
 * overload that matches the screen's type. Each overload hands off to a private helper that runs
 * the member injectors for that class and for its base classes, the topmost base first. Every
 * injector call takes its value from getKidskabServiceManager, which builds a KidskabService from
 * the module and passes both into the manager factory. The module is the only state the component
 * holds, and it does not change after build.
 */
package com.alsalia.mcr_kk_driver.view.context;

import com.alsalia.mcr_kk_driver.DriverCalendarListFragment;
import com.alsalia.mcr_kk_driver.DriverPastHolidayFragment;
import com.alsalia.mcr_kk_driver.DriverPastHolidayFragment_MembersInjector;
import com.alsalia.mcr_kk_driver.DriverUpcomingHolidayFragment;
import com.alsalia.mcr_kk_driver.DriverUpcomingHolidayFragment_MembersInjector;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.view.activities.ActionBarBaseActivity;
import com.alsalia.mcr_kk_driver.view.activities.ActionBarBaseActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.AirportRidesFragment;
import com.alsalia.mcr_kk_driver.view.activities.AirportRidesFragment_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.BaseFragmentV4;
import com.alsalia.mcr_kk_driver.view.activities.BaseFragmentV4_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.ChatHistoryActivity;
import com.alsalia.mcr_kk_driver.view.activities.ChatHistoryActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.ChatMessagingActivity;
import com.alsalia.mcr_kk_driver.view.activities.ChatMessagingActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.DriverLoginActivity;
import com.alsalia.mcr_kk_driver.view.activities.DriverLoginActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.DriverPaymentDetailsPage;
import com.alsalia.mcr_kk_driver.view.activities.DriverPaymentDetailsPage_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.DriverProfileActivity;
import com.alsalia.mcr_kk_driver.view.activities.DropLocationGroupActivity;
import com.alsalia.mcr_kk_driver.view.activities.DropLocationGroupActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.EventedBaseActionBarActivity;
import com.alsalia.mcr_kk_driver.view.activities.EventedBaseActionBarActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.EventedBaseActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.FillGap3DriverBaseActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.GarageCardActivity;
import com.alsalia.mcr_kk_driver.view.activities.GarageCardActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.GasFilledDetailsActivity;
import com.alsalia.mcr_kk_driver.view.activities.GasFilledDetailsActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.HolidayCalendarViewFragment;
import com.alsalia.mcr_kk_driver.view.activities.KidProfileActivity;
import com.alsalia.mcr_kk_driver.view.activities.KidProfileActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.LauncherActivity;
import com.alsalia.mcr_kk_driver.view.activities.LauncherActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.NewRideRequestFragment;
import com.alsalia.mcr_kk_driver.view.activities.NewRideRequestFragment_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.NotificationListActivity;
import com.alsalia.mcr_kk_driver.view.activities.NotificationListActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.PaymentListActivity;
import com.alsalia.mcr_kk_driver.view.activities.PaymentListActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.RequestedRideActivity;
import com.alsalia.mcr_kk_driver.view.activities.RequestedRideActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.RideReassignmentActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideReassignmentActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestDetailActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestDetailActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestHistoryFragment;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestHistoryFragment_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryDetailActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryDetailActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.RidesDetailActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesDetailActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.SchoolRidesFragment;
import com.alsalia.mcr_kk_driver.view.activities.SchoolRidesFragment_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.VehicleBlockProfileActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleBlockProfileActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.VehicleCheckListActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleCheckListActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.VehicleInspectionOpenIssues;
import com.alsalia.mcr_kk_driver.view.activities.VehicleMileageActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleMileageActivity_MembersInjector;
import com.alsalia.mcr_kk_driver.view.activities.ViewHolidayFragment;
import com.alsalia.mcr_kk_driver.view.activities.ViewHolidaysActivity;

import dagger.internal.Preconditions;

/**
 * Implements KidsKabApplicationComponent by routing each inject call to a typed helper. Instances
 * come only from Builder.build, because the constructor is private. The component caches no
 * dependency objects. Whether two injected managers are the same object therefore depends entirely
 * on what the module's factories return.
 */
public final class DaggerKidsKabApplicationComponent implements KidsKabApplicationComponent {
  /**
   * Set once in the constructor and never reassigned. Builder.build rejects a missing module, so
   * this is non-null for any component obtained through the builder.
   */
  private final KidskabModule kidskabModule;

  /**
   * Private so that the null check in Builder.build cannot be bypassed. The module is stored as
   * given, with no copy.
   */
  private DaggerKidsKabApplicationComponent(KidskabModule kidskabModuleParam) {
    this.kidskabModule = kidskabModuleParam;
  }

  /**
   * The only way in from outside: call kidskabModule(...) on the returned builder, then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the dependency chain on every call. First KidskabModule_KidskabServiceFactory produces
   * a KidskabService from the module. That service and the module then go to
   * KidskabModule_KidskabServiceManagerFactory, which yields the manager. Nothing is memoized
   * here, so a helper that makes three injector calls goes through both factories three times.
   */
  private KidskabServiceManager getKidskabServiceManager() {
    return KidskabModule_KidskabServiceManagerFactory.KidskabServiceManager(kidskabModule, KidskabModule_KidskabServiceFactory.KidskabService(kidskabModule));
  }

  /**
   * Each public overload only delegates to the matching private helper. Java picks the overload by
   * the argument's compile-time type. A caller holding a subclass through a base-typed reference
   * therefore reaches the base overload and gets only the base-level fields.
   */
  public void inject(EventedBaseActionBarActivity activity) {
    injectEventedBaseActionBarActivity(activity);
  }

  public void inject(DriverLoginActivity activity) {
    injectDriverLoginActivity(activity);
  }

  /**
   * Dispatches to the three-level chain: the action-bar base, the evented base, then
   * VehicleCheckListActivity's own field.
   */
  public void inject(VehicleCheckListActivity activity) {
    injectVehicleCheckListActivity(activity);
  }

  /**
   * LauncherActivity's helper goes through a different middle-level injector from most activities.
   * See injectLauncherActivity.
   */
  public void inject(LauncherActivity activity) {
    injectLauncherActivity(activity);
  }

  public void inject(RidesListActivity activity) {
    injectRidesListActivity(activity);
  }

  public void inject(RidesDetailActivity activity) {
    injectRidesDetailActivity(activity);
  }

  /**
   * DriverProfileActivity has no injector of its own in its helper; the third step sets the field
   * declared by its FillGap3 base instead.
   */
  public void inject(DriverProfileActivity activity) {
    injectDriverProfileActivity(activity);
  }

  public void inject(GarageCardActivity activity) {
    injectGarageCardActivity(activity);
  }

  /**
   * Fragments follow the BaseFragmentV4 chain rather than the activity chain.
   */
  public void inject(AirportRidesFragment fragment) {
    injectAirportRidesFragment(fragment);
  }

  public void inject(SchoolRidesFragment fragment) {
    injectSchoolRidesFragment(fragment);
  }

  public void inject(GasFilledDetailsActivity activity) {
    injectGasFilledDetailsActivity(activity);
  }

  public void inject(DropLocationGroupActivity activity) {
    injectDropLocationGroupActivity(activity);
  }

  public void inject(VehicleMileageActivity activity) {
    injectVehicleMileageActivity(activity);
  }

  public void inject(KidProfileActivity activity) {
    injectKidProfileActivity(activity);
  }

  public void inject(RideSummaryActivity activity) {
    injectRideSummaryActivity(activity);
  }

  public void inject(VehicleBlockProfileActivity activity) {
    injectVehicleBlockProfileActivity(activity);
  }

  public void inject(NotificationListActivity activity) {
    injectNotificationListActivity(activity);
  }

  public void inject(ChatHistoryActivity activity) {
    injectChatHistoryActivity(activity);
  }

  public void inject(ChatMessagingActivity activity) {
    injectChatMessagingActivity(activity);
  }

  public void inject(RideSummaryDetailActivity activity) {
    injectRideSummaryDetailActivity(activity);
  }

  public void inject(RideRequestActivity activity) {
    injectRideRequestActivity(activity);
  }

  public void inject(NewRideRequestFragment fragment) {
    injectNewRideRequestFragment(fragment);
  }

  public void inject(RideRequestHistoryFragment fragment) {
    injectRideRequestHistoryFragment(fragment);
  }

  /**
   * Reached only when the argument's static type is exactly ActionBarBaseActivity. A subclass
   * passed through this overload gets only the topmost field filled, not the fields its own
   * injectors would set.
   */
  public void inject(ActionBarBaseActivity activity) {
    injectActionBarBaseActivity(activity);
  }

  public void inject(RideRequestDetailActivity activity) {
    injectRideRequestDetailActivity(activity);
  }

  /**
   * DriverCalendarListFragment gets only the base fragment field; its helper calls no
   * fragment-specific injector.
   */
  public void inject(DriverCalendarListFragment fragment) {
    injectDriverCalendarListFragment(fragment);
  }

  public void inject(DriverUpcomingHolidayFragment fragment) {
    injectDriverUpcomingHolidayFragment(fragment);
  }

  public void inject(DriverPastHolidayFragment fragment) {
    injectDriverPastHolidayFragment(fragment);
  }

  /**
   * ViewHolidaysActivity's helper stops after the two base levels.
   */
  public void inject(ViewHolidaysActivity activity) {
    injectViewHolidaysActivity(activity);
  }

  public void inject(HolidayCalendarViewFragment fragment) {
    injectHolidayCalendarViewFragment(fragment);
  }

  /**
   * Same static-type rule as the ActionBarBaseActivity overload. A fragment subclass passed as
   * BaseFragmentV4 gets only the base field.
   */
  public void inject(BaseFragmentV4 fragment) {
    injectBaseFragmentV4(fragment);
  }

  public void inject(ViewHolidayFragment fragment) {
    injectViewHolidayFragment(fragment);
  }

  public void inject(RequestedRideActivity activity) {
    injectRequestedRideActivity(activity);
  }

  public void inject(PaymentListActivity activity) {
    injectPaymentListActivity(activity);
  }

  /**
   * Named page rather than activity, but it is handled exactly like the other activities: two base
   * levels plus its own injector.
   */
  public void inject(DriverPaymentDetailsPage page) {
    injectDriverPaymentDetailsPage(page);
  }

  /**
   * Handled like an activity, but only the two base levels are filled in its helper.
   */
  public void inject(VehicleInspectionOpenIssues issues) {
    injectVehicleInspectionOpenIssues(issues);
  }

  public void inject(RideReassignmentActivity activity) {
    injectRideReassignmentActivity(activity);
  }

  public void inject(KidskabTrackerService service) {
  }

  /**
   * Two-level chain: the ActionBarBaseActivity field first, then the EventedBaseActionBarActivity
   * field. Base-class members are set before subclass members, matching the order in which the
   * class hierarchy declares them. Each step calls getKidskabServiceManager separately, so the two
   * fields receive values from separate factory calls. The instance is returned only so that
   * callers can chain; the public inject method discards it.
   */
  private EventedBaseActionBarActivity injectEventedBaseActionBarActivity(
      EventedBaseActionBarActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level chain: action-bar base, evented base, then DriverLoginActivity's own field. Worked
   * count: three injector calls mean three calls to getKidskabServiceManager, so each factory is
   * invoked three times for one login screen.
   */
  private DriverLoginActivity injectDriverLoginActivity(DriverLoginActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    DriverLoginActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Same three-step order as the login screen, ending with the check-list activity's own injector.
   */
  private VehicleCheckListActivity injectVehicleCheckListActivity(
      VehicleCheckListActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    VehicleCheckListActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Unlike the other activities, the middle step uses EventedBaseActivity_MembersInjector, not
   * EventedBaseActionBarActivity_MembersInjector. LauncherActivity's second-level field is
   * therefore set through that injector. Any change to its base class must keep these two in step.
   */
  private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    LauncherActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Base fields first, then the list activity's own field. Three separate manager lookups.
   */
  private RidesListActivity injectRidesListActivity(RidesListActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    RidesListActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Same three-step chain as the list activity, ending with the detail activity's own injector.
   */
  private RidesDetailActivity injectRidesDetailActivity(RidesDetailActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    RidesDetailActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * The third step uses FillGap3DriverBaseActivity_MembersInjector rather than an injector named
   * after DriverProfileActivity. The field it sets lives at that level of the hierarchy.
   */
  private DriverProfileActivity injectDriverProfileActivity(DriverProfileActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    FillGap3DriverBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Standard three-level activity chain, ending with the garage card activity's own field.
   */
  private GarageCardActivity injectGarageCardActivity(GarageCardActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    GarageCardActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Two-level chain: the BaseFragmentV4 field first, then the fragment's own field. No
   * activity-level injectors apply to fragments.
   */
  private AirportRidesFragment injectAirportRidesFragment(AirportRidesFragment instance) {
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    AirportRidesFragment_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Same two-step fragment chain as the airport rides fragment.
   */
  private SchoolRidesFragment injectSchoolRidesFragment(SchoolRidesFragment instance) {
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    SchoolRidesFragment_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain: the two bases, then the gas details activity's own injector.
   */
  private GasFilledDetailsActivity injectGasFilledDetailsActivity(
      GasFilledDetailsActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    GasFilledDetailsActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with the drop location group activity's injector.
   */
  private DropLocationGroupActivity injectDropLocationGroupActivity(
      DropLocationGroupActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    DropLocationGroupActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with the mileage activity's injector.
   */
  private VehicleMileageActivity injectVehicleMileageActivity(VehicleMileageActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    VehicleMileageActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with the kid profile activity's injector.
   */
  private KidProfileActivity injectKidProfileActivity(KidProfileActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    KidProfileActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with the ride summary activity's injector.
   */
  private RideSummaryActivity injectRideSummaryActivity(RideSummaryActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    RideSummaryActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with the vehicle block profile activity's injector.
   */
  private VehicleBlockProfileActivity injectVehicleBlockProfileActivity(
      VehicleBlockProfileActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    VehicleBlockProfileActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with the notification list activity's injector.
   */
  private NotificationListActivity injectNotificationListActivity(
      NotificationListActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    NotificationListActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with the chat history activity's injector.
   */
  private ChatHistoryActivity injectChatHistoryActivity(ChatHistoryActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    ChatHistoryActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with the chat messaging activity's injector.
   */
  private ChatMessagingActivity injectChatMessagingActivity(ChatMessagingActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    ChatMessagingActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with the ride summary detail activity's injector.
   */
  private RideSummaryDetailActivity injectRideSummaryDetailActivity(
      RideSummaryDetailActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    RideSummaryDetailActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with the ride request activity's injector.
   */
  private RideRequestActivity injectRideRequestActivity(RideRequestActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    RideRequestActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Two-level fragment chain, ending with the new-request fragment's own field.
   */
  private NewRideRequestFragment injectNewRideRequestFragment(NewRideRequestFragment instance) {
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    NewRideRequestFragment_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Two-level fragment chain, ending with the request history fragment's own field.
   */
  private RideRequestHistoryFragment injectRideRequestHistoryFragment(
      RideRequestHistoryFragment instance) {
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    RideRequestHistoryFragment_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Sets only the topmost activity field, with a single manager lookup.
   */
  private ActionBarBaseActivity injectActionBarBaseActivity(ActionBarBaseActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with the ride request detail activity's injector.
   */
  private RideRequestDetailActivity injectRideRequestDetailActivity(
      RideRequestDetailActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    RideRequestDetailActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Only the BaseFragmentV4 field is set here, with one manager lookup in total.
   */
  private DriverCalendarListFragment injectDriverCalendarListFragment(
      DriverCalendarListFragment instance) {
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Two-level fragment chain, ending with the upcoming-holiday fragment's own field.
   */
  private DriverUpcomingHolidayFragment injectDriverUpcomingHolidayFragment(
      DriverUpcomingHolidayFragment instance) {
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    DriverUpcomingHolidayFragment_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Two-level fragment chain, ending with the past-holiday fragment's own field.
   */
  private DriverPastHolidayFragment injectDriverPastHolidayFragment(
      DriverPastHolidayFragment instance) {
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    DriverPastHolidayFragment_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Only the two base-level activity fields are set here, with no third step.
   */
  private ViewHolidaysActivity injectViewHolidaysActivity(ViewHolidaysActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Base fragment field only, like the calendar list fragment.
   */
  private HolidayCalendarViewFragment injectHolidayCalendarViewFragment(
      HolidayCalendarViewFragment instance) {
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Single step, matching the BaseFragmentV4 overload's static-type rule.
   */
  private BaseFragmentV4 injectBaseFragmentV4(BaseFragmentV4 instance) {
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Base fragment field only; no fragment-specific injector is called.
   */
  private ViewHolidayFragment injectViewHolidayFragment(ViewHolidayFragment instance) {
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with the requested ride activity's injector.
   */
  private RequestedRideActivity injectRequestedRideActivity(RequestedRideActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    RequestedRideActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with the payment list activity's injector.
   */
  private PaymentListActivity injectPaymentListActivity(PaymentListActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    PaymentListActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with DriverPaymentDetailsPage's own injector.
   */
  private DriverPaymentDetailsPage injectDriverPaymentDetailsPage(
      DriverPaymentDetailsPage instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    DriverPaymentDetailsPage_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Only the two base-level fields are set, with two manager lookups and no third step.
   */
  private VehicleInspectionOpenIssues injectVehicleInspectionOpenIssues(
      VehicleInspectionOpenIssues instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Three-level activity chain, ending with the ride reassignment activity's injector.
   */
  private RideReassignmentActivity injectRideReassignmentActivity(
      RideReassignmentActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    RideReassignmentActivity_MembersInjector.injectKidskabServiceManager(instance, getKidskabServiceManager());
    return instance;
  }

  /**
   * Collects the one required module before a component can exist. The private constructor means
   * instances come only from DaggerKidsKabApplicationComponent.builder().
   */
  public static final class Builder {
    /**
     * Stays null until kidskabModule(...) is called; build checks this.
     */
    private KidskabModule kidskabModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws at once on a null argument, so a null module fails here
     * rather than later in build. Calling this twice keeps the last module. Returns this so calls
     * can be chained.
     */
    public Builder kidskabModule(KidskabModule kidskabModule) {
      this.kidskabModule = Preconditions.checkNotNull(kidskabModule);
      return this;
    }

    /**
     * Each call creates a new component around the same module reference, so one builder can yield
     * several components that share that module.
     */
    public KidsKabApplicationComponent build() {
      // Catches the case where kidskabModule(...) was never called. The failure surfaces as an
      // IllegalStateException naming the module class, rather than as a null dereference at the
      // first injection.
      if (kidskabModule == null) {
        throw new IllegalStateException(KidskabModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerKidsKabApplicationComponent(kidskabModule);
    }
  }
}
