// Stand-in for the ride-service server's garage (part of RideServer): each vehicle's garage cards
// (gas fill-ups, and the start and end mileage of each route by date and time period), the daily
// inspection checklist and the reports drivers submit, open issues and the reasons for extra
// mileage. Loaded from the data file's "garageCards", "checklistItems", "openIssues" and
// "extraMileageReasons" sections; cards, reports and the issues they raise change as the app sends
// them. Answers addVehicleGarageCard, gasFilledDetails, getVehiclePreviousMileage,
// getVehicleGarageDetails, getExtraMileageReason, getNewMaintenanceDescriptions,
// addVehicleInspectionReport, getVehicleInspectionDetails and getOpenIssues, and tells Accounts
// whether a start mileage is recorded (hasStartMileage) and a vehicle inspected (inspected).
package stubserver;

import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.ExtraMileageReasonVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDescriptionVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.MCROpenIssueVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleDescriptionVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleGarageCardVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Vehicles {

	/** An open issue of a vehicle: what is wrong and when it was found. */
	static class Issue extends KidskabDescriptionVO {
		long vehicleId;
		String inspectedDate;
	}

	private static List<VehicleGarageCardVO> cards;
	private static List<VehicleDescriptionVO> checklist;
	private static List<Issue> issues;
	private static List<ExtraMileageReasonVO> reasons;
	/** Submitted inspection reports by vehicle, date and time period. */
	private static final Map<String, ArrayList<VehicleDescriptionVO>> reports = new HashMap<>();
	private static long lastCardId;

	/** Whether a start mileage is recorded for the vehicle on the date (MM/dd/yyyy) and time period (AM/PM). */
	public static boolean hasStartMileage(long vehicleId, String date, String timePeriod) {
		return mileageCard(vehicleId, date, timePeriod) != null;
	}

	/** Whether an inspection report is submitted for the vehicle on the date and time period. */
	public static boolean inspected(long vehicleId, String date, String timePeriod) {
		return reports.containsKey(reportKey(vehicleId, date, timePeriod));
	}

	/** The card holding the start mileage of the vehicle's route on that date and time period. */
	private static VehicleGarageCardVO mileageCard(long vehicleId, String date, String timePeriod) {
		for (VehicleGarageCardVO card : cards) {
			if (card.getVehicleId() == vehicleId && card.getStartMileage() > 0 && Objects.equals(card.getDate(), date)
					&& Objects.equals(card.getTimePeriod(), timePeriod)) {
				return card;
			}
		}
		return null;
	}

	private static VehicleGarageCardVO card(long garageCardId) {
		for (VehicleGarageCardVO card : cards) {
			if (card.getGarageCardId() == garageCardId) {
				return card;
			}
		}
		return null;
	}

	/** The card as the app reads it, with the driver who filled it. */
	private static VehicleGarageCardVO shown(VehicleGarageCardVO card) {
		VehicleGarageCardVO shown = Replies.copy(card, VehicleGarageCardVO.class);
		shown.setDriversVO(Replies.driver(card.getDriverId()));
		return shown;
	}

	/** Oldest first: by date, AM before PM, then in the order the cards were made. */
	private static final Comparator<VehicleGarageCardVO> ORDER = Comparator
			.comparing((VehicleGarageCardVO card) -> Replies.parse(card.getDate()), Comparator.nullsFirst(Comparator.naturalOrder()))
			.thenComparing(card -> "PM".equals(card.getTimePeriod()))
			.thenComparingLong(VehicleGarageCardVO::getGarageCardId);

	private static String reportKey(long vehicleId, String date, String timePeriod) {
		return vehicleId + " " + date + " " + timePeriod;
	}

	static void register(RideServer server) {
		cards = Replies.list(server, "garageCards", VehicleGarageCardVO.class);
		checklist = Replies.list(server, "checklistItems", VehicleDescriptionVO.class);
		issues = Replies.list(server, "openIssues", Issue.class);
		reasons = Replies.list(server, "extraMileageReasons", ExtraMileageReasonVO.class);
		reports.clear();
		lastCardId = 0;
		for (VehicleGarageCardVO card : cards) {
			lastCardId = Math.max(lastCardId, card.getGarageCardId());
		}
		Accounts.startMileageCheck(Vehicles::hasStartMileage);
		Accounts.inspectionCheck(Vehicles::inspected);

		// A gas fill-up (GarageCardActivity), or a route's mileage (VehicleMileageActivity): a new
		// card with the start, or the end of the card it names.
		server.route("addVehicleGarageCard", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			VehicleGarageCardVO sent = request.getGarageCardVO();
			KidskabDriverResponse response = new KidskabDriverResponse();
			if (sent == null || Accounts.vehicle(sent.getVehicleId()) == null) {
				return Replies.fail(response, null, "Please select a vehicle.");
			}
			VehicleGarageCardVO card;
			if (sent.getMileageAtFillup() > 0) {
				card = sent;
				card.setFilledDate(sent.getDate());
				card.setGarageCardId(++lastCardId);
				cards.add(card);
			} else if (sent.getGarageCardId() != 0 && !sent.isFillPreviousEndMileage() && !sent.isNotFillPreviousEndMileage()) {
				card = card(sent.getGarageCardId());
				if (card == null) {
					return Replies.fail(response, null, "No start mileage is recorded for this route.");
				}
				if (sent.getEndMileage() < card.getStartMileage()) {
					return Replies.fail(response, null, "End mileage can't be less than the start mileage " + card.getStartMileage() + ".");
				}
				card.setEndMileage(sent.getEndMileage());
				card.setTotalMileage(sent.getEndMileage() - card.getStartMileage());
				card.setEndRide(true);
			} else {
				if (sent.getStartMileage() <= 0) {
					return Replies.fail(response, null, "Enter start mileage");
				}
				// "Yes and continue": this start is also the end of the route left open.
				VehicleGarageCardVO open = sent.isFillPreviousEndMileage() ? card(sent.getGarageCardId()) : null;
				if (open != null && open.getEndMileage() == 0) {
					open.setEndMileage(sent.getStartMileage());
					open.setTotalMileage(Math.max(0, sent.getStartMileage() - open.getStartMileage()));
				}
				card = mileageCard(sent.getVehicleId(), sent.getDate(), request.getTimePeriod());
				if (card == null || card.getDriverId() != sent.getDriverId()) {
					card = sent;
					card.setGarageCardId(++lastCardId);
					card.setTimePeriod(request.getTimePeriod());
					card.setFilledDate(sent.getDate());
					cards.add(card);
				} else {
					card.setStartMileage(sent.getStartMileage());
					card.setEndMileage(sent.getEndMileage());
					card.setTotalMileage(sent.getTotalMileage());
					card.setReason(sent.getReason());
					card.setExtraMileageReasonId(sent.getExtraMileageReasonId());
				}
			}
			response.setCardVO(shown(card));
			return Replies.ok(response);
		});

		// A vehicle's gas fill-ups, newest first, a page at a time.
		server.route("gasFilledDetails", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			long vehicleId = request.getGarageCardVO() == null ? 0 : request.getGarageCardVO().getVehicleId();
			ArrayList<VehicleGarageCardVO> fillUps = new ArrayList<>();
			for (VehicleGarageCardVO card : cards) {
				if (card.getVehicleId() == vehicleId && card.getMileageAtFillup() > 0) {
					fillUps.add(card);
				}
			}
			fillUps.sort(ORDER.reversed());
			KidskabDriverResponse response = new KidskabDriverResponse();
			ArrayList<VehicleGarageCardVO> page = new ArrayList<>();
			for (VehicleGarageCardVO card : Replies.page(fillUps, request.getStart(), request.getLength(), response)) {
				page.add(shown(card));
			}
			response.setGarageDetails(page);
			response.setStart(request.getStart());
			return Replies.ok(response);
		});

		// The vehicle's last route up to the given date, whoever drove it: its start, and its end
		// once the route was closed.
		server.route("getVehiclePreviousMileage", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			long vehicleId = request.getGarageCardVO() == null ? 0 : request.getGarageCardVO().getVehicleId();
			Date until = Replies.parse(request.getCurrentDate() == null ? Replies.today() : request.getCurrentDate());
			VehicleGarageCardVO last = null;
			for (VehicleGarageCardVO card : cards) {
				Date day = Replies.parse(card.getDate());
				if (card.getVehicleId() == vehicleId && card.getStartMileage() > 0 && day != null && !day.after(until)
						&& (last == null || ORDER.compare(card, last) > 0)) {
					last = card;
				}
			}
			KidskabDriverResponse response = new KidskabDriverResponse();
			response.setCardVO(last == null ? null : shown(last));
			return Replies.ok(response);
		});

		// The route card of the vehicle for the date and time period; EC_069 when no start mileage is recorded.
		server.route("getVehicleGarageDetails", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			VehicleGarageCardVO sent = request.getGarageCardVO();
			VehicleGarageCardVO card = sent == null ? null : mileageCard(sent.getVehicleId(), sent.getDate(), request.getTimePeriod());
			KidskabDriverResponse response = new KidskabDriverResponse();
			if (card == null) {
				return Replies.fail(response, "EC_069", "No start mileage is recorded for this vehicle.");
			}
			response.setCardVO(shown(card));
			return Replies.ok(response);
		});

		server.route("getExtraMileageReason", call -> {
			KidskabDriverResponse response = new KidskabDriverResponse();
			response.setExtraMileageReasonVOs(new ArrayList<>(reasons));
			return Replies.ok(response);
		});

		// The checklist items to inspect, unanswered.
		server.route("getNewMaintenanceDescriptions", call -> {
			KidskabDriverResponse response = new KidskabDriverResponse();
			ArrayList<VehicleDescriptionVO> items = new ArrayList<>();
			for (VehicleDescriptionVO item : checklist) {
				items.add(Replies.copy(item, VehicleDescriptionVO.class));
			}
			response.setDescriptionsList(items);
			return Replies.ok(response);
		});

		// One report per vehicle, date and time period (EC_041 for a second one). Items sent as
		// "Open" become open issues; an AM report may carry the route's start mileage.
		server.route("addVehicleInspectionReport", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			KidskabDriverResponse response = new KidskabDriverResponse();
			if (request.getDescriptionVO().isEmpty()) {
				return Replies.fail(response, null, "Please fill the inspection report.");
			}
			// Kept under the time period the items were inspected in (reportTime), which is what
			// getVehicleInspectionDetails is asked with.
			VehicleDescriptionVO first = request.getDescriptionVO().get(0);
			long vehicleId = first.getVehicleId();
			String date = request.getCurrentDate();
			String key = reportKey(vehicleId, date, first.getReportTime() == null ? request.getTimePeriod() : first.getReportTime());
			if (reports.containsKey(key)) {
				return Replies.fail(response, "EC_041", "Vehicle inspection report already submitted.");
			}
			ArrayList<VehicleDescriptionVO> report = new ArrayList<>();
			for (VehicleDescriptionVO answer : request.getDescriptionVO()) {
				for (VehicleDescriptionVO item : checklist) {
					if (item.getDescriptionId() == answer.getDescriptionId()) {
						VehicleDescriptionVO entry = Replies.copy(item, VehicleDescriptionVO.class);
						entry.setInspected(answer.isInspected());
						entry.setFixReason(answer.getFixReason());
						entry.setFixedStatus(answer.getFixedStatus());
						entry.setReportTime(answer.getReportTime());
						entry.setDriverId(answer.getDriverId());
						entry.setVehicleId(vehicleId);
						entry.setDate(date);
						report.add(entry);
						if ("Open".equals(answer.getFixedStatus())) {
							Issue issue = new Issue();
							issue.vehicleId = vehicleId;
							issue.inspectedDate = date;
							issue.setInspectedTime(Replies.now());
							issue.setDescription(item.getDescription());
							issue.setFixReason(answer.getFixReason());
							issues.add(issue);
						}
					}
				}
			}
			reports.put(key, report);
			VehicleGarageCardVO start = request.getGarageCardVO();
			if (start != null && start.getStartMileage() > 0 && !hasStartMileage(start.getVehicleId(), start.getDate(), request.getTimePeriod())) {
				start.setGarageCardId(++lastCardId);
				start.setTimePeriod(request.getTimePeriod());
				start.setFilledDate(start.getDate());
				cards.add(start);
			}
			return Replies.ok(response);
		});

		// The report submitted for the vehicle, date and time period.
		server.route("getVehicleInspectionDetails", call -> {
			VehicleDescriptionVO asked = call.read(KidskabDriverRequest.class).getKidskabDescriptionVO();
			ArrayList<VehicleDescriptionVO> report = asked == null ? null : reports.get(reportKey(asked.getVehicleId(), asked.getDate(), asked.getReportTime()));
			KidskabDriverResponse response = new KidskabDriverResponse();
			response.setDescriptionsList(report == null ? new ArrayList<>() : new ArrayList<>(report));
			return report == null ? Replies.fail(response, null, "No inspection report found.") : Replies.ok(response);
		});

		// Each vehicle of the driver's franchise with its open issues, newest first.
		server.route("getOpenIssues", call -> {
			Accounts.Driver driver = Accounts.driver(call.read(KidskabDriverRequest.class).getDriverId());
			List<Issue> newest = new ArrayList<>(issues);
			Collections.reverse(newest);
			newest.sort(Comparator.comparing((Issue issue) -> Replies.parse(issue.inspectedDate), Comparator.nullsLast(Comparator.reverseOrder())));
			ArrayList<MCROpenIssueVO> byVehicle = new ArrayList<>();
			for (Accounts.Vehicle vehicle : Accounts.vehicles()) {
				if (driver != null && vehicle.getFranchiseId() != driver.getFranchiseId()) {
					continue;
				}
				ArrayList<KidskabDescriptionVO> open = new ArrayList<>();
				for (Issue issue : newest) {
					Date day = Replies.parse(issue.inspectedDate);
					if (issue.vehicleId == vehicle.getVehicleId() && day != null) {
						KidskabDescriptionVO shown = Replies.copy(issue, KidskabDescriptionVO.class);
						shown.setInspectedDay(Replies.calendar(day).get(Calendar.DAY_OF_MONTH));
						shown.setInspectedMonth(Replies.format("MMM").format(day));
						open.add(shown);
					}
				}
				if (!open.isEmpty()) {
					MCROpenIssueVO issueVO = new MCROpenIssueVO();
					issueVO.setVehicleName(vehicle.getVehicleRefName());
					issueVO.setDescriptionVOs(open);
					byVehicle.add(issueVO);
				}
			}
			KidskabDriverResponse response = new KidskabDriverResponse();
			response.setIssueVOs(byVehicle);
			return Replies.ok(response);
		});
	}
}
