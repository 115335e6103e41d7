// Stand-in for the ride-service server's contract ride requests (part of RideServer): school and
// airport rides offered to contract drivers, which a driver accepts, declines or, once accepted,
// cancels with a reason; a request can also be withdrawn by the office. Loaded from the data file's
// "rideRequests" section, the places the rides go from and to in "locations"; each answer
// changes what later reads return. Answers getRequestedRides, getRequestedRideById,
// acceptRejectRideRequested, acceptRejectAirportRideRequested and cancelAcceptedRide.
package stubserver;

import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.constants.RideRequestColorBasedOnStatus;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.ActionByVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.LocationDetailsVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.MCRContractDriverRideRequestVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideAssignErrorsVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RideRequests {

	/** A ride offered to a driver: a school ride (rideVO) or an airport ride (airPortRideVO). */
	static class Request extends MCRContractDriverRideRequestVO {
		long driverId;
		long pickupLocationId;
		long dropLocationId;

		boolean school() {
			return getRideVO() != null;
		}

		LocationDetailsVO where() {
			if (school()) {
				return getRideVO().getRideLocationDetails();
			}
			if (getAirPortRideVO().getAirportPickupRideLocationDetailsVO() == null) {
				getAirPortRideVO().setAirportPickupRideLocationDetailsVO(new LocationDetailsVO());
			}
			return getAirPortRideVO().getAirportPickupRideLocationDetailsVO();
		}

		long rideId() {
			return school() ? getRideVO().getRideId() : getAirPortRideVO().getAirportPickupRideId();
		}

		String day() {
			return school() ? getRideVO().getRideDate() : getAirPortRideVO().getAirportPickupRideDate();
		}

		Date from() {
			return Replies.parse(day(), school() ? where().getPickupTime() : getAirPortRideVO().getPickupTime());
		}

		Date to() {
			return Replies.parse(day(), school() ? where().getDropTime() : getAirPortRideVO().getDropTime());
		}
	}

	private static final String REQUESTED = KidskabRideStatus.REQUESTED.getRideStatus();
	private static final String ACCEPTED = KidskabRideStatus.PRIMARY_ACCEPTED.getRideStatus();

	private static List<Request> requests;

	/** The school rides the driver accepted, as the app shows them. */
	static List<KidskabRidesVO> acceptedRides(long driverId) {
		List<KidskabRidesVO> rides = new ArrayList<>();
		for (Request request : requests) {
			if (request.driverId == driverId && request.school() && ACCEPTED.equals(request.getStatus())) {
				rides.add(Replies.copy(request.getRideVO(), KidskabRidesVO.class));
			}
		}
		return rides;
	}

	private static Request find(long contractDriverRideRequestId) {
		for (Request request : requests) {
			if (request.getContractDriverRideRequestId() == contractDriverRideRequestId) {
				return request;
			}
		}
		return null;
	}

	/** The request as the app reads it, with its status in words. */
	private static MCRContractDriverRideRequestVO shown(Request request) {
		MCRContractDriverRideRequestVO shown = Replies.copy(request, MCRContractDriverRideRequestVO.class);
		shown.setStatusDesc(RideRequestColorBasedOnStatus.valueOf(request.getStatus().replace(" ", "")).getValue());
		return shown;
	}

	/** The driver who acts, as the request records it. */
	private static ActionByVO actionBy(KidskabDriverVO driver, KidskabDriverRequest sent) {
		ActionByVO action = new ActionByVO();
		action.setActionBy(Replies.name(driver));
		action.setActionById(driver.getDriverId());
		action.setActionByType("Driver");
		action.setActionDate((sent.getCurrentDate() == null ? Replies.today() : sent.getCurrentDate()) + " "
				+ (sent.getCurrentTime() == null ? Replies.now() : sent.getCurrentTime()));
		action.setUrl(driver.getUrl() == null ? null : driver.getUrl().toString());
		return action;
	}

	/** The driver's request the call names, for the ride it names; null when there is none. */
	private static Request named(KidskabDriverRequest sent, KidskabDriverVO driver, boolean school) {
		MCRContractDriverRideRequestVO asked = sent.getMcrContractDriverRideRequestVO();
		Request request = asked == null ? null : find(asked.getContractDriverRideRequestId());
		long rideId = school ? sent.getRideId() : sent.getAirportPickupRideId();
		if (request == null || driver == null || request.driverId != driver.getDriverId() || request.school() != school || request.rideId() != rideId) {
			return null;
		}
		return request;
	}

	/** Why the driver can't take the ride: he is on leave that day, or it overlaps a ride he accepted (this he may override). */
	private static RideAssignErrorsVO assignError(Request request) {
		RideAssignErrorsVO error = new RideAssignErrorsVO();
		error.setRideId(request.rideId());
		error.setRideDateStr(request.day());
		error.setErrorCode("EC_153");
		if (Leaves.onLeave(request.driverId, request.day())) {
			error.setErrorMessage("You are on leave on " + request.day() + ", so this ride can't be assigned to you.");
			return error;
		}
		for (Request other : requests) {
			if (other != request && other.driverId == request.driverId && ACCEPTED.equals(other.getStatus())
					&& request.from() != null && other.from() != null && request.from().before(other.to()) && other.from().before(request.to())) {
				error.setErrorMessage("This ride on " + request.day() + " overlaps the ride you accepted from " + Replies.format(Replies.TIME).format(other.from())
						+ " to " + Replies.format(Replies.TIME).format(other.to()) + ". Do you want to accept it anyway?");
				error.setCanOverride(true);
				return error;
			}
		}
		return null;
	}

	static void register(RideServer server) {
		requests = Replies.list(server, "rideRequests", Request.class);
		Map<Long, KidskabLocationVO> places = new HashMap<>();
		for (KidskabLocationVO place : Replies.list(server, "locations", KidskabLocationVO.class)) {
			places.put(place.getLocationId(), place);
		}
		for (Request request : requests) {
			request.where().setPickupLocation(places.get(request.pickupLocationId));
			request.where().setDropLocation(places.get(request.dropLocationId));
		}

		// The driver's requests still to answer (filter REQUESTED), or the others by status
		// ("ALL" or a list) and ride date; by ride time, a page at a time.
		server.route("getRequestedRides", call -> {
			KidskabDriverRequest sent = call.read(KidskabDriverRequest.class);
			MCRContractDriverRideRequestVO filter = sent.getMcrContractDriverRideRequestVO() == null ? new MCRContractDriverRideRequestVO() : sent.getMcrContractDriverRideRequestVO();
			String statuses = filter.getFilterStatus() == null ? "ALL" : filter.getFilterStatus();
			List<String> wanted = Arrays.asList(statuses.split(","));
			List<Request> found = new ArrayList<>();
			for (Request request : requests) {
				boolean status = "ALL".equals(statuses) ? !REQUESTED.equals(request.getStatus()) : wanted.contains(request.getStatus());
				if (request.driverId == sent.getDriverId() && status && Replies.within(request.day(), filter.getStartDate(), filter.getEndDate())) {
					found.add(request);
				}
			}
			found.sort(Comparator.comparing(Request::from, Comparator.nullsLast(Comparator.naturalOrder())));
			KidskabDriverResponse response = new KidskabDriverResponse();
			ArrayList<MCRContractDriverRideRequestVO> page = new ArrayList<>();
			for (Request request : Replies.page(found, sent.getStart(), sent.getLength(), response)) {
				page.add(shown(request));
			}
			response.setMcrcontractDriverRideRequestVOLst(page);
			response.setStart(sent.getStart());
			return Replies.ok(response);
		});

		server.route("getRequestedRideById", call -> {
			KidskabDriverRequest sent = call.read(KidskabDriverRequest.class);
			Request request = sent.getMcrContractDriverRideRequestVO() == null ? null : find(sent.getMcrContractDriverRideRequestVO().getContractDriverRideRequestId());
			KidskabDriverResponse response = new KidskabDriverResponse();
			if (request == null || request.driverId != sent.getDriverId()) {
				return Replies.fail(response, null, "Ride request not found.");
			}
			response.setMcrcontractDriverRideRequestVO(shown(request));
			return Replies.ok(response);
		});

		server.route("acceptRejectRideRequested", call -> acceptReject(call, true));
		server.route("acceptRejectAirportRideRequested", call -> acceptReject(call, false));

		// The driver gives back a ride he accepted, with his reason.
		server.route("cancelAcceptedRide", call -> {
			KidskabDriverRequest sent = call.read(KidskabDriverRequest.class);
			KidskabDriverVO driver = Replies.driver(driverId(call));
			Request request = named(sent, driver, sent.getRideId() != 0);
			KidskabDriverResponse response = new KidskabDriverResponse();
			if (request == null) {
				return Replies.fail(response, null, "Ride request not found.");
			}
			if (!ACCEPTED.equals(request.getStatus())) {
				response.setRideRequestStatus("failure");
				response.setInfoMessage("Only an accepted ride can be cancelled; this one is " + shown(request).getStatusDesc() + ".");
			} else {
				request.setStatus(KidskabRideStatus.CANCELLED.getRideStatus());
				request.setReason(sent.getMcrContractDriverRideRequestVO().getReason());
				request.setActionByVO(actionBy(driver, sent));
				response.setRideRequestStatus("success");
			}
			response.setMcrcontractDriverRideRequestVO(shown(request));
			return Replies.ok(response);
		});
	}

	/** The driver the call is from: the SESSIONUSERID header names him. */
	private static long driverId(RideServer.Call call) {
		Accounts.Driver driver = Accounts.driverByUserId(call.sessionUserId());
		return driver == null ? 0 : driver.getDriverId();
	}

	/**
	 * Accepts (PRIMARY ACCEPTED) or declines (REJECTED) a request still open. An accept the driver's
	 * day doesn't allow fails with the reason in rideAssignErrors, unless he overrides it.
	 */
	private static KidskabDriverResponse acceptReject(RideServer.Call call, boolean school) {
		KidskabDriverRequest sent = call.read(KidskabDriverRequest.class);
		KidskabDriverVO driver = Replies.driver(driverId(call));
		Request request = named(sent, driver, school);
		KidskabDriverResponse response = new KidskabDriverResponse();
		if (request == null) {
			return Replies.fail(response, null, "Ride request not found.");
		}
		String status = sent.getMcrContractDriverRideRequestVO().getStatus();
		if (!REQUESTED.equals(request.getStatus())) {
			response.setRideRequestStatus("failure");
			response.setInfoMessage("This ride request is no longer open; it is " + shown(request).getStatusDesc() + ".");
		} else if (ACCEPTED.equals(status) || KidskabRideStatus.REJECTED.getRideStatus().equals(status)) {
			RideAssignErrorsVO error = ACCEPTED.equals(status) ? assignError(request) : null;
			if (error != null && !(error.isCanOverride() && sent.getMcrContractDriverRideRequestVO().isCanDriverOverride())) {
				MCRContractDriverRideRequestVO refused = new MCRContractDriverRideRequestVO();
				refused.setContractDriverRideRequestId(request.getContractDriverRideRequestId());
				refused.setStatus(status);
				response.setMcrcontractDriverRideRequestVO(refused);
				response.getRideAssignErrors().add(error);
				return Replies.fail(response, error.getErrorCode(), error.getErrorMessage());
			}
			request.setStatus(status);
			request.setActionByVO(actionBy(driver, sent));
			response.setRideRequestStatus("success");
		} else {
			return Replies.fail(response, null, "A ride request can only be accepted or declined.");
		}
		response.setMcrcontractDriverRideRequestVO(shown(request));
		return Replies.ok(response);
	}
}
