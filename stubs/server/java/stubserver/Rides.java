// Stand-in for the ride-service server's rides (part of RideServer): the day's school rides of each
// driver and vehicle for the morning (AM) and afternoon (PM), grouped by the places where the
// vehicle stops, vehicle-block rides and airport rides, with their statuses and the riders'
// birthdays. Loaded from the data file's "locations", "riders", "schoolRides", "blockRides" and
// "airportRides" sections. Besides {today} dates, these sections may give a time as {now+N}
// (N minutes after the server starts), a time period as {period} (the period of that moment) and
// a date of birth as {today-Ny} (today's day N years back).
package stubserver;

import com.alsalia.mcr_kk_driver.common.constants.KidskabLocationType;
import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.request.KidskabSchoolRidesRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.common.response.KidskabSchoolRidesResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.ActionByVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.AuthorizedPersonVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabParentProfileVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabVehicleTrackerVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.LocationDetailsVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideErrorVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideSummaryVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RiderVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RidesVO;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Rides {

	static final String BOOKED = KidskabRideStatus.ACTIVE.getRideStatus();
	static final String PICKED = KidskabRideStatus.PICKED.getRideStatus();
	static final String DROPPED = KidskabRideStatus.DROPPED.getRideStatus();
	static final String ABSENT = KidskabRideStatus.ABSENT.getRideStatus();
	static final String CANCEL = KidskabRideStatus.CANCEL.getRideStatus();
	static final String PICKUP = KidskabLocationType.PICKUP.getLocationType();
	static final String DROP = KidskabLocationType.DROP.getLocationType();
	static final String SCHOOL = "RIDES";
	static final String BLOCK = "BLOCK_RIDES";
	static final String AIRPORT = "AIRPORT_RIDES";
	/** How near (in meters) the vehicle must be to a place to have reached it. */
	static final double REACHED = 200;

	/**
	 * A school ride (ride type RIDES) or a vehicle-block ride (BLOCK_RIDES): the app's ride record
	 * with its rider's details, plus whose it is, where it stops and the times it was booked for.
	 */
	public static class Ride extends KidskabRidesVO {
		long riderId;
		String timePeriod;
		long driverId;
		long vehicleId;
		long pickupLocationId;
		long dropLocationId;
		KidskabParentProfileVO parentProfileVO;
		AuthorizedPersonVO authorizedPersonVO;
		String bookedPickupTime;
		String bookedDropTime;
	}

	/** An airport ride: the app's record with its lead rider, where it stops and the times it was booked for. */
	public static class AirportRide extends RidesVO {
		long pickupLocationId;
		long dropLocationId;
		String airportTime;
		String bookedPickupTime;
		String bookedDropTime;
	}

	static Map<Long, KidskabLocationVO> locations;
	static List<Ride> rides;
	static List<AirportRide> airportRides;
	/** The last position each vehicle reported (updateVechileTracker), by vehicle id. */
	public static Map<Long, KidskabVehicleTrackerVO> positions;

	public static Ride ride(long rideId) {
		for (Ride ride : rides) {
			if (ride.getRideId() == rideId) {
				return ride;
			}
		}
		return null;
	}

	public static AirportRide airportRide(long rideId) {
		for (AirportRide ride : airportRides) {
			if (ride.getAirportPickupRideId() == rideId) {
				return ride;
			}
		}
		return null;
	}

	public static KidskabLocationVO location(long locationId) {
		return Replies.copy(locations.get(locationId), KidskabLocationVO.class);
	}

	static void register(RideServer server) {
		positions = new HashMap<>();
		locations = new HashMap<>();
		for (KidskabLocationVO location : Replies.list(server, "locations", KidskabLocationVO.class)) {
			locations.put(location.getLocationId(), location);
		}
		Map<Long, JsonObject> riders = new HashMap<>();
		for (JsonElement rider : server.data.getAsJsonArray("riders")) {
			riders.put(rider.getAsJsonObject().get("riderId").getAsLong(), rider.getAsJsonObject());
		}
		rides = new ArrayList<>();
		for (String key : new String[] {"schoolRides", "blockRides"}) {
			for (JsonElement element : RideServer.GSON.fromJson(fromNow(server.data.get(key).toString()), JsonArray.class)) {
				JsonObject ride = element.getAsJsonObject();
				JsonObject rider = ride.has("riderId") ? riders.get(ride.get("riderId").getAsLong()) : null;
				if (rider != null) {
					rider = RideServer.GSON.fromJson(fromNow(rider.toString()), JsonObject.class);
					rider.entrySet().forEach(field -> {
						if (!ride.has(field.getKey())) {
							ride.add(field.getKey(), field.getValue());
						}
					});
				}
				Ride loaded = RideServer.GSON.fromJson(ride, Ride.class);
				loaded.setRideType(key.equals("blockRides") ? BLOCK : SCHOOL);
				loaded.bookedPickupTime = loaded.getPickupTime();
				loaded.bookedDropTime = loaded.getDropTime();
				rides.add(loaded);
			}
		}
		airportRides = RideServer.GSON.fromJson(fromNow(server.data.get("airportRides").toString()), new TypeToken<List<AirportRide>>() { }.getType());
		for (AirportRide ride : airportRides) {
			ride.bookedPickupTime = ride.getPickupTime();
			ride.bookedDropTime = ride.getDropTime();
		}

		server.route("getRidesSummaryWidgetDetails", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			KidskabSchoolRidesResponse response = new KidskabSchoolRidesResponse();
			for (String period : new String[] {"AM", "PM"}) {
				for (Accounts.Vehicle vehicle : Accounts.vehicles()) {
					List<Ride> day = day(request.getDriverId(), vehicle.getVehicleId(), request.getRideDate(), period);
					List<AirportRide> airport = airportDay(request.getDriverId(), vehicle.getVehicleId(), request.getRideDate(), period);
					if (!day.isEmpty() || !airport.isEmpty()) {
						RideSummaryVO summary = summary(vehicle, request.getRideDate(), period, stops(day, airport));
						summary.setTotalRides(day.size() + airport.size());
						response.getRideSummary().add(summary);
					}
				}
			}
			response.setCurrentDate(request.getRideDate().equals(request.getCurrentDate()));
			return Replies.ok(response);
		});
		server.route("getRidesSummary", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			KidskabSchoolRidesResponse response = new KidskabSchoolRidesResponse();
			List<Ride> all = new ArrayList<>();
			for (Accounts.Vehicle vehicle : Accounts.vehicles()) {
				if (request.getVehicleId() == 0 || request.getVehicleId() == vehicle.getVehicleId()) {
					List<Ride> day = day(request.getDriverId(), vehicle.getVehicleId(), request.getRideDate(), request.getTimePeriod());
					List<AirportRide> airport = airportDay(request.getDriverId(), vehicle.getVehicleId(), request.getRideDate(), request.getTimePeriod());
					if (!day.isEmpty() || !airport.isEmpty()) {
						RideSummaryVO summary = summary(vehicle, request.getRideDate(), request.getTimePeriod(), stops(day, airport));
						summary.setTotalRides(day.size() + airport.size());
						response.getRideSummary().add(summary);
						all.addAll(day);
					}
				}
			}
			response.setMileageFilled(Accounts.startMileageRecorded(request.getVehicleId(), request.getRideDate(), request.getTimePeriod()));
			response.setVehicleInspected(Accounts.inspected(request.getVehicleId(), request.getRideDate(), request.getTimePeriod()));
			return Replies.ok(progress(response, all, request.getRideDate(), request.getCurrentDate(), request.getDriverId()));
		});
		server.route("getRidesByLogicalName", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			List<Ride> day = day(request.getDriverId(), request.getVehicleId(), request.getRideDate(), request.getTimePeriod());
			KidskabSchoolRidesResponse response = new KidskabSchoolRidesResponse();
			response.setLocationRides(stops(day, new ArrayList<>()));
			return Replies.ok(progress(response, day, request.getRideDate(), request.getCurrentDate(), request.getDriverId()));
		});
		server.route("getRidesByPickUpGroup", call -> {
			KidskabSchoolRidesRequest request = call.read(KidskabSchoolRidesRequest.class);
			String stop = request.getLocationType();
			// Rides still to be done here, by the place they go to; those done here; those absent.
			Map<Long, KidskabLocationRidesVO> going = new LinkedHashMap<>();
			KidskabLocationRidesVO done = group(stop, null);
			KidskabLocationRidesVO absent = group(stop, null);
			String date = null;
			for (Long rideId : request.getRideIds()) {
				Ride ride = ride(rideId);
				if (ride == null) {
					continue;
				}
				date = ride.getRideDate();
				KidskabRidesVO vo = vo(ride);
				vo.getDriversVO().setShowSelectAll(request.getRideIds().size() > 1);
				boolean absentByDriver = ABSENT.equals(ride.getRideStatus()) && byDriver(ride);
				if (CANCEL.equals(ride.getRideStatus()) || ABSENT.equals(ride.getRideStatus()) && !(absentByDriver && PICKUP.equals(stop))) {
					absent.getRidesVO().add(vo);
				} else if (DROPPED.equals(ride.getRideStatus()) || absentByDriver || PICKED.equals(ride.getRideStatus()) && PICKUP.equals(stop)) {
					done.getRidesVO().add(vo);
				} else {
					going.computeIfAbsent(ride.dropLocationId, id -> group(stop, location(id))).getRidesVO().add(vo);
				}
			}
			KidskabSchoolRidesResponse response = new KidskabSchoolRidesResponse();
			KidskabLocationRidesVO single = group(stop, null);
			for (KidskabLocationRidesVO place : going.values()) {
				if (place.getRidesVO().size() > 1) {
					response.getGroupRides().add(place);
				} else {
					single.getRidesVO().addAll(place.getRidesVO());
				}
			}
			for (KidskabLocationRidesVO section : new KidskabLocationRidesVO[] {single, done, absent}) {
				if (!section.getRidesVO().isEmpty()) {
					(section == single ? response.getIndividualRides() : section == done ? response.getCompletedRides() : response.getAbsenteesRides()).add(section);
				}
			}
			response.setFutureDate(date != null && Replies.parse(date).after(Replies.parse(request.getCurrentDate())));
			response.setRideGraceTime(graceTime(call));
			return Replies.ok(response);
		});
		server.route("getRideProfile", call -> {
			Ride ride = ride(call.read(KidskabSchoolRidesRequest.class).getRidesVO().getRideId());
			if (ride == null) {
				return Replies.fail(new KidskabSchoolRidesResponse(), null, "Ride not found");
			}
			KidskabSchoolRidesResponse response = new KidskabSchoolRidesResponse();
			response.setRidesVO(new ArrayList<>());
			response.getRidesVO().add(vo(ride));
			// The rider's other rides of the day follow the one asked for.
			for (Ride other : sorted(rides)) {
				if (other != ride && other.riderId == ride.riderId && other.getRideDate().equals(ride.getRideDate())) {
					response.getRidesVO().add(vo(other));
				}
			}
			response.setParentProfileVO(ride.parentProfileVO);
			response.setAuthorizedPersonVO(ride.authorizedPersonVO);
			response.setRideGraceTime(graceTime(call));
			return Replies.ok(response);
		});
		server.route("updateSchoolRideStatus", call -> {
			KidskabSchoolRidesRequest request = call.read(KidskabSchoolRidesRequest.class);
			KidskabSchoolRidesResponse response = new KidskabSchoolRidesResponse();
			for (KidskabRidesVO change : request.getRidesList()) {
				Ride ride = ride(change.getRideId());
				RideErrorVO error = ride == null ? error("Ride " + change.getRideId() + " was not found")
						: update(call, ride.driverId, ride.getRiderName(), ride.getRideDate(), ride.getPickupTime(), ride.getDropTime(), ride.getRideStatus(), change.getRideStatus());
				if (error != null) {
					response.getReAssignErrors().add(error);
				} else {
					changeStatus(call, ride, change.getRideStatus(), change.getUnPickedReason());
					ride.setRideUpdateTime(change.getRideUpdateTime());
				}
			}
			return Replies.ok(response);
		});
		server.route("sendDriverArrivedNotification", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			List<String> names = new ArrayList<>();
			for (Long rideId : request.getRideIds()) {
				Ride ride = ride(rideId);
				if (ride != null && ride.driverId == request.getDriverId() && BOOKED.equals(ride.getRideStatus())) {
					ride.setArrivalNotification(true);
					names.add(ride.getRiderName());
				}
			}
			if (names.isEmpty()) {
				return Replies.fail(new KidskabDriverResponse(), null, "No rider is waiting for this pickup");
			}
			KidskabDriverResponse response = new KidskabDriverResponse();
			response.setMessage("The parents of " + String.join(", ", names) + " have been told that you have arrived");
			return Replies.ok(response);
		});
		server.route("getVehicleBlockRidesDetails", call -> {
			Ride ride = ride(call.read(KidskabSchoolRidesRequest.class).getRidesVO().getRideId());
			if (ride == null || !BLOCK.equals(ride.getRideType())) {
				return Replies.fail(new KidskabSchoolRidesResponse(), null, "Ride details not found");
			}
			KidskabSchoolRidesResponse response = new KidskabSchoolRidesResponse();
			response.setRidesVO(new ArrayList<>());
			response.getRidesVO().add(vo(ride));
			response.setRideGraceTime(graceTime(call));
			return Replies.ok(response);
		});
		server.route("updateVehicleBlockRides", call -> {
			KidskabSchoolRidesRequest request = call.read(KidskabSchoolRidesRequest.class);
			KidskabSchoolRidesResponse response = new KidskabSchoolRidesResponse();
			for (Long rideId : request.getRideIds()) {
				Ride ride = ride(rideId);
				if (ride == null || !BLOCK.equals(ride.getRideType())) {
					return Replies.fail(response, "EC_056", "The vehicle block ride " + rideId + " was not found");
				}
				RideErrorVO error = update(call, ride.driverId, ride.getResponsiblePerson(), ride.getRideDate(), ride.getPickupTime(), ride.getDropTime(), ride.getRideStatus(), request.getRidesVO().getRideStatus());
				if (error != null) {
					response.getReAssignErrors().add(error);
				} else {
					changeStatus(call, ride, request.getRidesVO().getRideStatus(), request.getRidesVO().getUnPickedReason());
				}
			}
			return Replies.ok(response);
		});
		server.route("getRides", call -> {
			RidesVO asked = call.read(KidskabDriverRequest.class).getAirportPickupRidesVO();
			KidskabDriverResponse response = new KidskabDriverResponse();
			ArrayList<RidesVO> list = new ArrayList<>();
			for (AirportRide ride : airportDay(asked.getDriverId(), asked.getVehicleId(), asked.getDateOfRide(), null)) {
				list.add(vo(ride));
			}
			response.setAirportPickupRidesVOs(list);
			return Replies.ok(response);
		});
		server.route("getAirportRideDetails", call -> {
			AirportRide ride = airportRide(call.read(KidskabDriverRequest.class).getAirportPickupRidesVO().getAirportPickupRideId());
			if (ride == null) {
				return Replies.fail(new KidskabDriverResponse(), null, "Ride not found");
			}
			KidskabDriverResponse response = new KidskabDriverResponse();
			response.setRidesVO(vo(ride));
			response.setAirportPickupLeadVO(ride.getRiderDetails());
			response.setRideGraceTime(graceTime(call));
			return Replies.ok(response);
		});
		server.route("updateRidesStatus", call -> {
			RidesVO change = call.read(KidskabDriverRequest.class).getAirportPickupRidesVO();
			AirportRide ride = airportRide(change.getAirportPickupRideId());
			if (ride == null) {
				return Replies.fail(new KidskabDriverResponse(), null, "Ride not found");
			}
			KidskabDriverResponse response = new KidskabDriverResponse();
			RideErrorVO error = update(call, ride.getDriverId(), riderName(ride), ride.getAirportPickupRideDate(), ride.getPickupTime(), ride.getDropTime(), status(ride), change.getAirportPickupRideStatus());
			if (error != null) {
				response.getReAssignErrors().add(error);
			} else {
				ride.setRiderPickedUpStatus(change.getAirportPickupRideStatus());
				ride.setRiderPickedUpTime(change.getRiderPickedUpTime());
			}
			return Replies.ok(response);
		});
		server.route("getBirthdayPassengerForDriver", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			long driverId = request.getDriversVO().getDriverId();
			Calendar day = Replies.calendar(Replies.parse(request.getCurrentDate()));
			Map<Long, RiderVO> born = new LinkedHashMap<>();
			for (Ride ride : sorted(rides)) {
				Date dob = ride.getRiderDOB() == null ? null : Replies.parse(ride.getRiderDOB());
				if (dob != null && ride.driverId == driverId && (request.getVehicleId() == 0 || ride.vehicleId == request.getVehicleId())
						&& ride.getRideDate().equals(request.getCurrentDate()) && !born.containsKey(ride.riderId)) {
					Calendar birth = Replies.calendar(dob);
					if (birth.get(Calendar.MONTH) == day.get(Calendar.MONTH) && birth.get(Calendar.DAY_OF_MONTH) == day.get(Calendar.DAY_OF_MONTH)) {
						RiderVO rider = new RiderVO();
						rider.setRiderId(ride.riderId);
						rider.setFirstName(ride.getRiderName().substring(0, ride.getRiderName().indexOf(' ')));
						rider.setLastName(ride.getRiderName().substring(ride.getRiderName().indexOf(' ') + 1));
						rider.setAge(age(ride.getRiderDOB(), request.getCurrentDate()));
						rider.setUrl(ride.getUrl());
						born.put(ride.riderId, rider);
					}
				}
			}
			KidskabDriverResponse response = new KidskabDriverResponse();
			response.setRiderVOs(new ArrayList<>(born.values()));
			Accounts.Driver driver = Accounts.driver(driverId);
			response.setFranchiseVO(Accounts.franchise(driver == null ? 0 : driver.getFranchiseId()).vo());
			return Replies.ok(response);
		});
		server.route("updateVechileTracker", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			KidskabVehicleTrackerVO tracker = request.getTrackerVO();
			KidskabDriverResponse response = new KidskabDriverResponse();
			positions.put(tracker.getVehicleId(), tracker);
			// The stop the app is heading for: the parents of its riders are told once the vehicle is there.
			KidskabLocationRidesVO stop = tracker.getLocationRidesVO();
			if (stop != null && PICKUP.equals(stop.getLocationType()) && !stop.getRidesVO().isEmpty()) {
				Ride first = ride(stop.getRidesVO().get(0).getRideId());
				if (first != null && meters(tracker.getLatitude(), tracker.getLongitude(), locations.get(first.pickupLocationId).getLatitude(), locations.get(first.pickupLocationId).getLongitude()) <= REACHED) {
					for (KidskabRidesVO rideVO : stop.getRidesVO()) {
						Ride ride = ride(rideVO.getRideId());
						if (ride != null && BOOKED.equals(ride.getRideStatus())) {
							ride.setArrivalNotification(true);
						}
					}
					stop.setArrivalNotification(true);
				}
			}
			response.setVehicleTrackerVO(tracker);
			if (request.isLoggedOut()) {
				Accounts.Franchise franchise = Accounts.franchise(call);
				response.setVehicleReachedFranchiseLocation(franchise != null
						&& meters(tracker.getLatitude(), tracker.getLongitude(), franchise.latitude, franchise.longitude) <= REACHED);
			}
			return Replies.ok(response);
		});
		server.route("checkVehicleStartMileage", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			if (!Accounts.startMileageRecorded(request.getGarageCardVO().getVehicleId(), request.getGarageCardVO().getDate(), request.getTimePeriod())) {
				return Replies.fail(new KidskabDriverResponse(), "EC_069", "The start mileage of the vehicle is not entered yet");
			}
			return Replies.ok(new KidskabDriverResponse());
		});
	}

	/** The rides of the driver in the vehicle (any vehicle for 0) on the date and in the time period, in time order. */
	static List<Ride> day(long driverId, long vehicleId, String date, String period) {
		List<Ride> day = new ArrayList<>();
		for (Ride ride : sorted(rides)) {
			if (ride.driverId == driverId && (vehicleId == 0 || ride.vehicleId == vehicleId) && ride.getRideDate().equals(date) && ride.timePeriod.equals(period)) {
				day.add(ride);
			}
		}
		return day;
	}

	/** The airport rides of the driver in the vehicle (any vehicle for 0) on the date and in the time period (any for null). */
	static List<AirportRide> airportDay(long driverId, long vehicleId, String date, String period) {
		List<AirportRide> day = new ArrayList<>();
		for (AirportRide ride : airportRides) {
			if (ride.getDriverId() == driverId && (vehicleId == 0 || ride.getVehicleId() == vehicleId) && ride.getAirportPickupRideDate().equals(date)
					&& (period == null || period(ride.getPickupTime()).equals(period))) {
				day.add(ride);
			}
		}
		day.sort(Comparator.comparing(ride -> Replies.parse(ride.getAirportPickupRideDate(), ride.getPickupTime())));
		return day;
	}

	static List<Ride> sorted(List<Ride> list) {
		List<Ride> sorted = new ArrayList<>(list);
		sorted.sort(Comparator.comparing((Ride ride) -> Replies.parse(ride.getRideDate(), ride.getPickupTime())).thenComparing(Ride::getRiderName, Comparator.nullsFirst(Comparator.naturalOrder())));
		return sorted;
	}

	/**
	 * The stops of the rides in time order: for each place and time a pickup and a drop stop with
	 * the school rides there, each vehicle block and airport ride at its own stops.
	 */
	static ArrayList<KidskabLocationRidesVO> stops(List<Ride> day, List<AirportRide> airport) {
		Map<String, KidskabLocationRidesVO> stops = new LinkedHashMap<>();
		Map<KidskabLocationRidesVO, Date> times = new IdentityHashMap<>();
		for (Ride ride : day) {
			String own = BLOCK.equals(ride.getRideType()) ? String.valueOf(ride.getRideId()) : "";
			for (String type : new String[] {PICKUP, DROP}) {
				boolean pickup = PICKUP.equals(type);
				String time = pickup ? ride.getPickupTime() : ride.getDropTime();
				long place = pickup ? ride.pickupLocationId : ride.dropLocationId;
				KidskabLocationRidesVO stop = stops.computeIfAbsent(type + place + time + own, key -> group(type, location(place)));
				stop.setRideType(own.isEmpty() ? null : "Vehicle Block");
				stop.setTimePeriod(ride.timePeriod);
				stop.getLocationVO().setRideType(own.isEmpty() ? "School Ride" : "Vehicle Block");
				stop.getRidesVO().add(vo(ride));
				times.put(stop, Replies.parse(ride.getRideDate(), time));
			}
		}
		for (AirportRide ride : airport) {
			for (String type : new String[] {PICKUP, DROP}) {
				boolean pickup = PICKUP.equals(type);
				KidskabLocationRidesVO stop = group(type, location(pickup ? ride.pickupLocationId : ride.dropLocationId));
				stop.setRideType("Airport Pickup");
				stop.setTimePeriod(period(ride.getPickupTime()));
				stop.getLocationVO().setRideType("Airport Pickup");
				stop.getRidesVO().add(rideVO(ride));
				stops.put(AIRPORT + type + ride.getAirportPickupRideId(), stop);
				times.put(stop, Replies.parse(ride.getAirportPickupRideDate(), pickup ? ride.getPickupTime() : ride.getDropTime()));
			}
		}
		ArrayList<KidskabLocationRidesVO> list = new ArrayList<>(stops.values());
		for (KidskabLocationRidesVO stop : list) {
			boolean pickup = PICKUP.equals(stop.getLocationType());
			String time = Replies.format(Replies.TIME).format(times.get(stop));
			stop.getLocationVO().setPickupTime(pickup ? time : null);
			stop.getLocationVO().setDropTime(pickup ? null : time);
			boolean arrived = pickup;
			for (KidskabRidesVO ride : stop.getRidesVO()) {
				boolean riding = !ABSENT.equals(ride.getRideStatus()) && !CANCEL.equals(ride.getRideStatus());
				if (BLOCK.equals(ride.getRideType())) {
					stop.setTotalBooster(stop.getTotalBooster() + ride.getBoosterCount());
					stop.setTotalCarSeat(stop.getTotalCarSeat() + ride.getCarSeatCount());
				} else if (riding) {
					stop.setTotalBooster(stop.getTotalBooster() + (ride.isBoosterRequired() ? 1 : 0));
					stop.setTotalCarSeat(stop.getTotalCarSeat() + (ride.isCarSeatRequired() ? 1 : 0));
					stop.setTotalVisor(stop.getTotalVisor() + (ride.isVisorRequired() ? 1 : 0));
					stop.setTotalWalkInService(stop.getTotalWalkInService() + ((pickup ? ride.isPickupWalkinService() : ride.isDropWalkinService()) ? 1 : 0));
				}
				arrived &= ride.isArrivalNotification();
			}
			stop.setArrivalNotification(arrived);
		}
		list.sort(Comparator.comparing((KidskabLocationRidesVO stop) -> times.get(stop)).thenComparing(stop -> DROP.equals(stop.getLocationType())));
		return list;
	}

	/** A stop of the given type at the place, with no rides yet. */
	static KidskabLocationRidesVO group(String type, KidskabLocationVO place) {
		KidskabLocationRidesVO stop = new KidskabLocationRidesVO();
		stop.setLocationType(type);
		stop.setLocationVO(place);
		if (place != null) {
			stop.setLocationPhoneNumber(place.getLocationPhoneNumber());
			stop.setLocationPhoneNumberCountryCode(place.getLocationPhoneNumberCountryCode());
		}
		return stop;
	}

	/** One home card: the vehicle in the time period, its first stop and the seats and services its riders need. */
	static RideSummaryVO summary(Accounts.Vehicle vehicle, String date, String period, ArrayList<KidskabLocationRidesVO> stops) {
		RideSummaryVO summary = new RideSummaryVO();
		summary.setVehicleId(vehicle.getVehicleId());
		summary.setVehicleRefName(vehicle.getVehicleRefName());
		summary.setMake(vehicle.getMake());
		summary.setModel(vehicle.getModel());
		summary.setTimePeriod(period);
		summary.setLocationRides(stops);
		summary.setFirstRidesDetails(stops.get(0));
		for (KidskabLocationRidesVO stop : stops) {
			if (PICKUP.equals(stop.getLocationType())) {
				summary.setTotalBooster(summary.getTotalBooster() + stop.getTotalBooster());
				summary.setTotalCarseat(summary.getTotalCarseat() + stop.getTotalCarSeat());
				summary.setTotalVisor(summary.getTotalVisor() + stop.getTotalVisor());
				summary.setTotalWalkInService(summary.getTotalWalkInService() + stop.getTotalWalkInService());
			}
		}
		summary.setMileageFilled(Accounts.startMileageRecorded(vehicle.getVehicleId(), date, period));
		summary.setVehicleInspected(Accounts.inspected(vehicle.getVehicleId(), date, period));
		return summary;
	}

	/**
	 * How far the day's rides are: all done (dropped or absent), or all picked up with the drops
	 * left, when the last drop (its ride id) may end the ride.
	 */
	static KidskabSchoolRidesResponse progress(KidskabSchoolRidesResponse response, List<Ride> day, String date, String currentDate, long driverId) {
		boolean allDone = !day.isEmpty();
		boolean picked = false;
		Ride last = null;
		for (Ride ride : day) {
			allDone &= DROPPED.equals(ride.getRideStatus()) || ABSENT.equals(ride.getRideStatus()) || CANCEL.equals(ride.getRideStatus());
			picked |= PICKED.equals(ride.getRideStatus());
			if (BOOKED.equals(ride.getRideStatus())) {
				picked = false;
				break;
			}
		}
		for (Ride ride : day) {
			if (!ABSENT.equals(ride.getRideStatus()) && !CANCEL.equals(ride.getRideStatus())
					&& (last == null || Replies.parse(ride.getRideDate(), ride.getDropTime()).after(Replies.parse(last.getRideDate(), last.getDropTime())))) {
				last = ride;
			}
		}
		response.setAllRidesCompleted(allDone);
		response.setShowEndRideButton(picked && !allDone);
		response.setRideId(last == null ? 0 : last.getRideId());
		response.setCurrentDate(date.equals(currentDate));
		response.setFutureDate(Replies.parse(date).after(Replies.parse(currentDate)));
		Accounts.Driver driver = Accounts.driver(driverId);
		response.setRideGraceTime(driver == null ? 0 : Accounts.franchise(driver.getFranchiseId()).getRideGraceTime());
		return response;
	}

	/** The school or block ride as the app reads it, with its places, driver and vehicle. */
	static KidskabRidesVO vo(Ride ride) {
		KidskabRidesVO vo = Replies.copy(ride, KidskabRidesVO.class);
		vo.setRiderDOBString(ride.getRiderDOB());
		vo.setRiderAge(ride.getRiderDOB() == null ? 0 : age(ride.getRiderDOB(), ride.getRideDate()));
		vo.setRideLocationDetails(places(ride.pickupLocationId, ride.getPickupTime(), ride.dropLocationId, ride.getDropTime()));
		vo.setDriversVO(Replies.driver(ride.driverId));
		vo.setDriverName(vo.getDriversVO() == null ? null : Replies.name(vo.getDriversVO()));
		vo.setVehicleVO(Accounts.vehicle(ride.vehicleId).vo());
		vo.setShowNotifyButton(BOOKED.equals(ride.getRideStatus()) && !ride.isArrivalNotification());
		vo.setAbsentByDriver(ABSENT.equals(ride.getRideStatus()) && byDriver(ride));
		return vo;
	}

	/** The airport ride as the airport screens read it. */
	static RidesVO vo(AirportRide ride) {
		RidesVO vo = Replies.copy(ride, RidesVO.class);
		LocationDetailsVO places = places(ride.pickupLocationId, ride.getPickupTime(), ride.dropLocationId, ride.getDropTime());
		places.setAirportTime(ride.airportTime);
		vo.setAirportPickupRideLocationDetailsVO(places);
		vo.setVehicleVO(Accounts.vehicle(ride.getVehicleId()).vo());
		vo.setRideDate(ride.getAirportPickupRideDate());
		return vo;
	}

	/** The airport ride as a ride of the day's lists. */
	static KidskabRidesVO rideVO(AirportRide ride) {
		KidskabRidesVO vo = new KidskabRidesVO();
		vo.setRideId(ride.getAirportPickupRideId());
		vo.setRideType(AIRPORT);
		vo.setRiderName(riderName(ride));
		vo.setRideDate(ride.getAirportPickupRideDate());
		vo.setPickupTime(ride.getPickupTime());
		vo.setDropTime(ride.getDropTime());
		vo.setRideStatus(status(ride));
		vo.setRiderNotes(ride.getNotes());
		vo.setUrl(ride.getUrl());
		vo.setRideLocationDetails(places(ride.pickupLocationId, ride.getPickupTime(), ride.dropLocationId, ride.getDropTime()));
		vo.setDriversVO(Replies.driver(ride.getDriverId()));
		vo.setDriverName(vo.getDriversVO() == null ? null : Replies.name(vo.getDriversVO()));
		vo.setVehicleVO(Accounts.vehicle(ride.getVehicleId()).vo());
		return vo;
	}

	static String riderName(AirportRide ride) {
		return ride.getRiderDetails().getFirstName() + " " + ride.getRiderDetails().getLastName();
	}

	/** The rider's status on an airport ride; Booked until the driver changes it. */
	static String status(AirportRide ride) {
		return ride.getRiderPickedUpStatus() == null ? BOOKED : ride.getRiderPickedUpStatus();
	}

	static LocationDetailsVO places(long pickupId, String pickupTime, long dropId, String dropTime) {
		LocationDetailsVO places = new LocationDetailsVO();
		places.setPickupLocation(location(pickupId));
		places.getPickupLocation().setPickupTime(pickupTime);
		places.setDropLocation(location(dropId));
		places.getDropLocation().setDropTime(dropTime);
		places.setPickupTime(pickupTime);
		places.setDropTime(dropTime);
		return places;
	}

	static boolean byDriver(Ride ride) {
		return ride.getActionByVO() != null && "DRIVER".equals(ride.getActionByVO().getActionByType());
	}

	/**
	 * Checks a change of a ride's status by the driver logged in: the ride must be his, the status
	 * must follow from the one it has (picked up or absent from booked, dropped from picked up, or
	 * back one step), and now must be within the grace time of the pickup or drop it belongs to
	 * (a drop may also come early). The error to show, or null when the change may be made.
	 */
	static RideErrorVO update(RideServer.Call call, long driverId, String name, String date, String pickupTime, String dropTime, String from, String to) {
		Accounts.Driver driver = Accounts.driverByUserId(call.sessionUserId());
		if (driver == null || driver.getDriverId() != driverId) {
			return error("<strong>" + name + "</strong> is not your ride");
		}
		String stop = BOOKED.equals(from) && (PICKED.equals(to) || ABSENT.equals(to)) || (PICKED.equals(from) || ABSENT.equals(from)) && BOOKED.equals(to) ? PICKUP
				: PICKED.equals(from) && DROPPED.equals(to) || DROPPED.equals(from) && PICKED.equals(to) ? DROP : null;
		String shown = BOOKED.equals(to) || PICKED.equals(to) && DROP.equals(stop) ? "Reset" : to;
		if (stop == null) {
			return error(MessageFormat.format("<strong>{0}</strong> is {1}, so ride cannot be <strong>{2}</strong>", name, from, to));
		}
		Date at = Replies.parse(date, PICKUP.equals(stop) ? pickupTime : dropTime);
		long grace = Accounts.franchise(driver.getFranchiseId()).getRideGraceTime() * 60000L;
		long now = System.currentTimeMillis();
		if (now > at.getTime() + grace) {
			return error(MessageFormat.format("<strong>{0}</strong> {1} time has crossed, so ride cannot be <strong>{2}</strong>", name, PICKUP.equals(stop) ? "pick-up" : "drop-off", shown));
		}
		if (now < at.getTime() - grace && !DROP.equals(stop)) {
			return error(MessageFormat.format("<strong>{0}</strong> {1} time has not come yet, so ride cannot be <strong>{2}</strong>", name, "pick-up", shown));
		}
		return null;
	}

	static RideErrorVO error(String message) {
		RideErrorVO error = new RideErrorVO();
		error.setErrorCode("EC_153");
		error.setErrorMessage(message);
		return error;
	}

	/** Sets the ride's status as the driver logged in did, with the reason for an absence. */
	static void changeStatus(RideServer.Call call, Ride ride, String status, String reason) {
		Accounts.Driver driver = Accounts.driverByUserId(call.sessionUserId());
		ride.setRideStatus(status);
		ride.setUnPickedReason(ABSENT.equals(status) ? reason : null);
		ActionByVO action = new ActionByVO();
		action.setActionById(driver.getUserId());
		action.setActionBy(driver.getDriverFirstName() + " " + driver.getDriverLastName());
		action.setActionByType("DRIVER");
		action.setActionDate(Replies.today() + " " + Replies.now());
		ride.setActionByVO(action);
	}

	/** The ride grace time of the franchise the call is about. */
	static int graceTime(RideServer.Call call) {
		Accounts.Franchise franchise = Accounts.franchise(call);
		return franchise == null ? 0 : franchise.getRideGraceTime();
	}

	/** AM before noon, PM from noon, for an hh:mm a time. */
	static String period(String time) {
		return time.trim().toUpperCase().endsWith("AM") ? "AM" : "PM";
	}

	/** Whole years from the date of birth to the date (both MM/dd/yyyy). */
	static int age(String born, String on) {
		Calendar birth = Replies.calendar(Replies.parse(born));
		Calendar day = Replies.calendar(Replies.parse(on));
		int age = day.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		boolean before = day.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
				|| day.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && day.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH);
		return before ? age - 1 : age;
	}

	/** Meters between two points given as decimal degrees; infinitely far when one is missing. */
	static double meters(String latitude1, String longitude1, String latitude2, String longitude2) {
		try {
			double lat1 = Math.toRadians(Double.parseDouble(latitude1));
			double lat2 = Math.toRadians(Double.parseDouble(latitude2));
			double dLat = lat2 - lat1;
			double dLon = Math.toRadians(Double.parseDouble(longitude2) - Double.parseDouble(longitude1));
			double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
			return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		} catch (NullPointerException | NumberFormatException e) {
			return Double.POSITIVE_INFINITY;
		}
	}

	static final Pattern NOW = Pattern.compile("\\{now([+-]\\d+)?}|\\{period}|\\{today-(\\d+)y}");

	/** Writes {now+N} as the hh:mm a time N minutes from now (kept within today), {period} as now's AM or PM, {today-Ny} as today N years back. */
	static String fromNow(String json) {
		Matcher m = NOW.matcher(json);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			Calendar now = Calendar.getInstance();
			String value;
			if (m.group().startsWith("{period")) {
				value = now.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
			} else if (m.group(2) != null) {
				now.add(Calendar.YEAR, -Integer.parseInt(m.group(2)));
				value = Replies.date(now.getTime());
			} else {
				Calendar at = (Calendar) now.clone();
				at.add(Calendar.MINUTE, m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", "")));
				if (at.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
					at = now;
					at.set(Calendar.HOUR_OF_DAY, m.group(1) != null && m.group(1).startsWith("-") ? 0 : 23);
					at.set(Calendar.MINUTE, m.group(1) != null && m.group(1).startsWith("-") ? 0 : 59);
				}
				value = Replies.format(Replies.TIME).format(at.getTime());
			}
			m.appendReplacement(out, value);
		}
		m.appendTail(out);
		return out.toString();
	}
}
