// Stand-in for the ride-service server's ride reassignment (part of RideServer): an admin driver sees
// a driver's rides of a day, moves them to another driver and vehicle, and changes or resets their
// times, on the rides held by Rides. Each change answers, ride by ride, with a success, a warning
// (done, but the driver or vehicle is busy with another ride at that time) or an error (not done).
package stubserver;

import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.request.KidskabSchoolRidesRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.common.response.KidskabSchoolRidesResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.DriverSummaryVOLst;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.ReAssignSuccessVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.ReassignmentLocationRideVO;

import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Reassignment {

	/** One ride as reassignment handles it, whichever kind it is. */
	static class Booking {
		final Rides.Ride ride;
		final Rides.AirportRide airport;

		Booking(Rides.Ride ride, Rides.AirportRide airport) {
			this.ride = ride;
			this.airport = airport;
		}

		long driverId() {
			return ride != null ? ride.driverId : airport.getDriverId();
		}

		long vehicleId() {
			return ride != null ? ride.vehicleId : airport.getVehicleId();
		}

		String date() {
			return ride != null ? ride.getRideDate() : airport.getAirportPickupRideDate();
		}

		String pickupTime() {
			return ride != null ? ride.getPickupTime() : airport.getPickupTime();
		}

		String dropTime() {
			return ride != null ? ride.getDropTime() : airport.getDropTime();
		}

		String status() {
			return ride != null ? ride.getRideStatus() : Rides.status(airport);
		}

		String name() {
			return ride == null ? Rides.riderName(airport) : Rides.BLOCK.equals(ride.getRideType()) ? ride.getResponsiblePerson() : ride.getRiderName();
		}

		URL url() {
			return ride != null ? ride.getUrl() : airport.getUrl();
		}

		KidskabRidesVO vo() {
			return ride != null ? Rides.vo(ride) : Rides.rideVO(airport);
		}

		void assign(long driverId, long vehicleId) {
			if (ride != null) {
				ride.driverId = driverId;
				ride.vehicleId = vehicleId;
			} else {
				airport.setDriverId(driverId);
				airport.setVehicleId(vehicleId);
			}
		}

		void times(String pickupTime, String dropTime) {
			if (ride != null) {
				ride.setPickupTime(pickupTime);
				ride.setDropTime(dropTime);
				ride.setArrivalNotification(false);
			} else {
				airport.setPickupTime(pickupTime);
				airport.setDropTime(dropTime);
			}
		}

		String bookedPickupTime() {
			return ride != null ? ride.bookedPickupTime : airport.bookedPickupTime;
		}

		String bookedDropTime() {
			return ride != null ? ride.bookedDropTime : airport.bookedDropTime;
		}

		/** Still booked and not yet begun: it may go to another driver or take other times. */
		boolean open() {
			return Rides.BOOKED.equals(status()) && Replies.parse(date(), pickupTime()).after(new Date());
		}
	}

	/** Every ride of every kind. */
	static List<Booking> all() {
		List<Booking> all = new ArrayList<>();
		for (Rides.Ride ride : Rides.sorted(Rides.rides)) {
			all.add(new Booking(ride, null));
		}
		for (Rides.AirportRide ride : Rides.airportRides) {
			all.add(new Booking(null, ride));
		}
		all.sort(Comparator.comparing(booking -> Replies.parse(booking.date(), booking.pickupTime())));
		return all;
	}

	/** The ride of the kind given (RIDES, BLOCK_RIDES or AIRPORT_RIDES) with the id, null when there is none. */
	static Booking booking(String kind, long rideId) {
		if (Rides.AIRPORT.equals(kind)) {
			Rides.AirportRide airport = Rides.airportRide(rideId);
			return airport == null ? null : new Booking(null, airport);
		}
		Rides.Ride ride = Rides.ride(rideId);
		return ride == null || !kind.equals(ride.getRideType()) ? null : new Booking(ride, null);
	}

	static void register(RideServer server) {
		server.route("getDriverReassignRides", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			Accounts.Driver driver = Accounts.driver(request.getDriverId());
			if (driver == null) {
				return Replies.fail(new KidskabDriverResponse(), null, "Please select a driver");
			}
			// A school stop (vehicle, place and time) makes one group; a block or airport ride is one on its own.
			Map<String, ReassignmentLocationRideVO> groups = new LinkedHashMap<>();
			for (Booking booking : all()) {
				if (booking.driverId() == driver.getDriverId() && (request.getVehicleId() == 0 || booking.vehicleId() == request.getVehicleId())
						&& booking.date().equals(request.getRideDate())) {
					KidskabRidesVO vo = booking.vo();
					String key = Rides.SCHOOL.equals(vo.getRideType()) ? booking.vehicleId() + "/" + booking.ride.pickupLocationId + "/" + booking.pickupTime() : vo.getRideType() + vo.getRideId();
					ReassignmentLocationRideVO group = groups.computeIfAbsent(key, k -> {
						ReassignmentLocationRideVO created = new ReassignmentLocationRideVO();
						created.setLocationVO(vo.getRideLocationDetails().getPickupLocation());
						created.setPickupLocationVO(vo.getRideLocationDetails().getPickupLocation());
						created.setDropLocationVO(vo.getRideLocationDetails().getDropLocation());
						created.setLocationType(Rides.PICKUP);
						created.setRideType(vo.getRideType());
						created.setTimePeriod(Rides.period(booking.pickupTime()));
						created.setPickupTime(booking.pickupTime());
						created.setDropTime(booking.dropTime());
						created.setVehicleVO(vo.getVehicleVO());
						created.setRideStatus(vo.getRideStatus());
						created.setAllowReassignment(true);
						created.setAllowTimeEdit(true);
						created.setRidesVO(new ArrayList<>());
						return created;
					});
					group.setAllowReassignment(group.getAllowReassignment() && booking.open());
					group.setAllowTimeEdit(group.getAllowReassignment());
					group.getRidesVO().add(vo);
				}
			}
			for (ReassignmentLocationRideVO group : groups.values()) {
				for (KidskabRidesVO vo : group.getRidesVO()) {
					vo.getDriversVO().setShowSelectAll(group.getRidesVO().size() > 1);
				}
			}
			DriverSummaryVOLst summary = new DriverSummaryVOLst();
			summary.setDriverVO(Replies.driver(driver.getDriverId()));
			summary.setDriverName(Replies.name(summary.getDriverVO()));
			summary.setReassignmentLocationRides(new ArrayList<>(groups.values()));
			KidskabDriverResponse response = new KidskabDriverResponse();
			response.getDriverSummaryVOLst().add(summary);
			return Replies.ok(response);
		});
		server.route("getAssignedVehicleAgainstDriver", call -> {
			// The vehicle the driver has for his other rides of that day and time period; 0 when none.
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			String period = Rides.period(request.getRidesVO().getPickupTime());
			KidskabDriverResponse response = new KidskabDriverResponse();
			for (Booking booking : all()) {
				if (booking.driverId() == request.getDriverId() && booking.date().equals(request.getRidesVO().getRideDate())
						&& Rides.period(booking.pickupTime()).equals(period) && !request.getRideIds().contains(booking.vo().getRideId())) {
					response.setVehicleId(booking.vehicleId());
					break;
				}
			}
			return Replies.ok(response);
		});
		server.route("reassignRidesFromDriver", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			return reassign(call, Rides.SCHOOL, request.getRideIds(), request.getDriverId(), request.getVehicleId());
		});
		server.route("reassignAirportRides", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			return reassign(call, Rides.AIRPORT, request.getRideIds(), request.getAirportPickupRidesVO().getDriverId(), request.getAirportPickupRidesVO().getVehicleId());
		});
		server.route("reassignToBlockVehicleRide", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			return reassign(call, Rides.BLOCK, request.getRideIds(), request.getDriversVO().getDriverId(), request.getVehicleVO().getVehicleId());
		});
		server.route("changeRideTime", call -> {
			KidskabSchoolRidesRequest request = call.read(KidskabSchoolRidesRequest.class);
			return retime(call, Rides.SCHOOL, request.getRideIds(), request.getRidesVO().getPickupTime(), request.getRidesVO().getDropTime());
		});
		server.route("changeAirportRideTime", call -> {
			KidskabSchoolRidesRequest request = call.read(KidskabSchoolRidesRequest.class);
			return retime(call, Rides.AIRPORT, request.getRideIds(), request.getAirportPickupRidesVO().getPickupTime(), request.getAirportPickupRidesVO().getDropTime());
		});
		server.route("changeVehicleBlockRideTimes", call -> {
			KidskabSchoolRidesRequest request = call.read(KidskabSchoolRidesRequest.class);
			List<Long> ids = new ArrayList<>();
			ids.add(request.getBlockRidesVO().getBlockridesId());
			return retime(call, Rides.BLOCK, ids, request.getBlockRidesVO().getFromTime(), request.getBlockRidesVO().getToTime());
		});
		server.route("resetRideTime", call -> retime(call, Rides.SCHOOL, call.read(KidskabSchoolRidesRequest.class).getRideIds(), null, null));
		server.route("resetAirportRideTime", call -> retime(call, Rides.AIRPORT, call.read(KidskabSchoolRidesRequest.class).getRideIds(), null, null));
		server.route("resetBlockRideTime", call -> {
			List<Long> ids = new ArrayList<>();
			ids.add(call.read(KidskabSchoolRidesRequest.class).getBlockRidesVO().getBlockridesId());
			return retime(call, Rides.BLOCK, ids, null, null);
		});
	}

	/** Whether the driver logged in may reassign rides. */
	static boolean admin(RideServer.Call call) {
		Accounts.Driver driver = Accounts.driverByUserId(call.sessionUserId());
		return driver != null && driver.hasAdminRole;
	}

	/** Moves the rides to the driver and vehicle, each that is still open and not already theirs. */
	static KidskabSchoolRidesResponse reassign(RideServer.Call call, String kind, List<Long> rideIds, long driverId, long vehicleId) {
		KidskabSchoolRidesResponse response = new KidskabSchoolRidesResponse();
		if (!admin(call)) {
			return Replies.fail(response, null, "Only an admin can reassign rides");
		}
		Accounts.Driver driver = Accounts.driver(driverId);
		Accounts.Vehicle vehicle = Accounts.vehicle(vehicleId);
		Accounts.Driver admin = Accounts.driverByUserId(call.sessionUserId());
		if (driver == null || driver.getFranchiseId() != admin.getFranchiseId() || !"ACTIVE".equals(driver.getDriverStatus())) {
			return Replies.fail(response, null, "The driver cannot take rides");
		}
		if (vehicle == null || vehicle.getFranchiseId() != admin.getFranchiseId() || !"ACTIVE".equals(vehicle.getVehicleStatus())) {
			return Replies.fail(response, null, "The vehicle cannot take rides");
		}
		String to = driver.getDriverFirstName() + " " + driver.getDriverLastName() + " in " + vehicle.getVehicleRefName();
		for (Long rideId : rideIds) {
			Booking booking = booking(kind, rideId);
			if (booking == null) {
				response.getReAssignErrorMessages().add(message(null, "Ride " + rideId + " was not found"));
			} else if (booking.driverId() == driverId && booking.vehicleId() == vehicleId) {
				response.getReAssignErrorMessages().add(message(booking, "The ride is already with " + to));
			} else if (!booking.open()) {
				response.getReAssignErrorMessages().add(message(booking, "The ride is " + booking.status() + " or has begun, so it cannot be reassigned"));
			} else {
				String busy = busy(booking, driverId, vehicleId, booking.pickupTime(), booking.dropTime(), rideIds);
				booking.assign(driverId, vehicleId);
				(busy == null ? response.getReAssignSuccessMessages() : response.getReAssignWarningMessages())
						.add(message(booking, "Reassigned to " + to + (busy == null ? "" : ", but " + busy)));
			}
		}
		return Replies.ok(response);
	}

	/** Gives the rides the new times, or back the times they were booked for when none are given. */
	static KidskabSchoolRidesResponse retime(RideServer.Call call, String kind, List<Long> rideIds, String pickupTime, String dropTime) {
		KidskabSchoolRidesResponse response = new KidskabSchoolRidesResponse();
		if (!admin(call)) {
			return Replies.fail(response, null, "Only an admin can change ride times");
		}
		for (Long rideId : rideIds) {
			Booking booking = booking(kind, rideId);
			if (booking == null) {
				response.getReAssignErrorMessages().add(message(null, "Ride " + rideId + " was not found"));
				continue;
			}
			String from = pickupTime == null ? booking.bookedPickupTime() : time(pickupTime);
			String to = dropTime == null ? booking.bookedDropTime() : time(dropTime);
			Date start = from == null ? null : Replies.parse(booking.date(), from);
			Date end = to == null ? null : Replies.parse(booking.date(), to);
			if (!booking.open()) {
				response.getReAssignErrorMessages().add(message(booking, "The ride is " + booking.status() + " or has begun, so its time cannot be changed"));
			} else if (start == null || end == null || !end.after(start)) {
				response.getReAssignErrorMessages().add(message(booking, "The drop-off time must be after the pickup time"));
			} else if (!start.after(new Date())) {
				response.getReAssignErrorMessages().add(message(booking, "The pickup time " + from + " has already passed"));
			} else {
				String busy = busy(booking, booking.driverId(), booking.vehicleId(), from, to, rideIds);
				booking.times(from, to);
				(busy == null ? response.getReAssignSuccessMessages() : response.getReAssignWarningMessages())
						.add(message(booking, (pickupTime == null ? "Ride time reset to " : "Ride time changed to ") + from + " - " + to + (busy == null ? "" : ", but " + busy)));
			}
		}
		return Replies.ok(response);
	}

	/**
	 * What keeps the driver or vehicle from the ride at those times: another driver's ride in the
	 * vehicle, or the driver's ride in another vehicle, overlapping them on that day; null when free.
	 */
	static String busy(Booking booking, long driverId, long vehicleId, String pickupTime, String dropTime, List<Long> moving) {
		Date start = Replies.parse(booking.date(), pickupTime);
		Date end = Replies.parse(booking.date(), dropTime);
		for (Booking other : all()) {
			boolean done = Rides.DROPPED.equals(other.status()) || Rides.ABSENT.equals(other.status()) || Rides.CANCEL.equals(other.status());
			if (other.date().equals(booking.date()) && !done && !moving.contains(other.vo().getRideId())
					&& Replies.parse(other.date(), other.pickupTime()).before(end) && Replies.parse(other.date(), other.dropTime()).after(start)) {
				if (other.vehicleId() == vehicleId && other.driverId() != driverId) {
					return Accounts.vehicle(vehicleId).getVehicleRefName() + " is on a ride with " + Replies.name(Replies.driver(other.driverId()))
							+ " from " + other.pickupTime() + " to " + other.dropTime();
				}
				if (other.driverId() == driverId && other.vehicleId() != vehicleId) {
					return Replies.name(Replies.driver(driverId)) + " drives " + Accounts.vehicle(other.vehicleId()).getVehicleRefName()
							+ " from " + other.pickupTime() + " to " + other.dropTime();
				}
			}
		}
		return null;
	}

	static ReAssignSuccessVO message(Booking booking, String text) {
		ReAssignSuccessVO message = new ReAssignSuccessVO();
		message.setRiderName(booking == null ? null : booking.name());
		message.setRiderUrl(booking == null ? null : booking.url());
		message.setMessage(text);
		return message;
	}

	/** The time as hh:mm a (the app may send 7:05 AM); null when it doesn't read. */
	static String time(String time) {
		try {
			return Replies.format(Replies.TIME).format(Replies.format(Replies.TIME).parse(time.trim()));
		} catch (ParseException | NullPointerException e) {
			return null;
		}
	}
}
