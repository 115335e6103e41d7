// Stand-in for the ride-service server's calendar (part of RideServer): company and franchise
// holidays and the drivers' leaves, one day each, with the colours the calendar shows them in.
// Loaded from the data file's "calendar" section; leaves the app asks for (REQUESTED, given enough
// days' notice) and cancels are kept. Answers getDriverCalendar, getDriverLeaveById,
// createDrivercalendar, getDriverLeavesForFutureAndPast and
// acceptRejectAndCanceledDriverLeaveByDriver.
package stubserver;

import com.alsalia.mcr_kk_driver.common.constants.MCRCalendarLeaveStatus;
import com.alsalia.mcr_kk_driver.common.constants.MCRCalendarType;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverCalendarRequest;
import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.CalendarColorVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabAllCalendarVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabCalendarVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class Leaves {

	/** A holiday (calendarType Company, or Franchise for franchiseId) or a driver's leave (Driver, for driverId) on the day start. */
	static class Entry extends KidskabCalendarVO {
		long driverId;
		long franchiseId;
	}

	/** The data file's section: the colours, the days of notice a leave needs, the entries. */
	static class Section {
		CalendarColorVO colorVO;
		int noticeDays;
		ArrayList<Entry> events = new ArrayList<>();
	}

	private static final String COMPANY = MCRCalendarType.COMPANY.getCalendarType();
	private static final String FRANCHISE = MCRCalendarType.FRANCHISE.getCalendarType();
	private static final String DRIVER = MCRCalendarType.DRIVER.getCalendarType();
	private static final String ACTIVE = MCRCalendarLeaveStatus.CALENDAR_ACTIVE.getLeaveStatus();
	private static final String REQUESTED = MCRCalendarLeaveStatus.REQUESTED.getLeaveStatus();
	private static final String CANCELLED = MCRCalendarLeaveStatus.LEAVE_CANCELLED.getLeaveStatus();

	private static Section calendar;
	private static long lastId;

	/** Whether the driver has an approved leave on the MM/dd/yyyy date. */
	static boolean onLeave(long driverId, String date) {
		for (Entry entry : calendar.events) {
			if (leaveOf(entry, driverId) && ACTIVE.equals(entry.getLeaveStatus()) && date != null && date.equals(entry.getStart())) {
				return true;
			}
		}
		return false;
	}

	private static boolean leaveOf(Entry entry, long driverId) {
		return DRIVER.equals(entry.getCalendarType()) && entry.driverId == driverId;
	}

	/** Whether the driver sees the entry: the company's holidays, his franchise's and his own leaves. */
	private static boolean seenBy(Entry entry, long driverId) {
		if (FRANCHISE.equals(entry.getCalendarType())) {
			Accounts.Driver driver = Accounts.driver(driverId);
			return driver != null && driver.getFranchiseId() == entry.franchiseId;
		}
		return COMPANY.equals(entry.getCalendarType()) || leaveOf(entry, driverId);
	}

	/** Whether the driver has asked for, or been given, leave on the day. */
	private static boolean leaveTaken(long driverId, String date) {
		for (Entry entry : calendar.events) {
			if (leaveOf(entry, driverId) && entry.getStart().equals(date)
					&& (ACTIVE.equals(entry.getLeaveStatus()) || REQUESTED.equals(entry.getLeaveStatus()))) {
				return true;
			}
		}
		return false;
	}

	/** The driver's entries from the first to the last date, by day; holidays before leaves, leaves oldest first. */
	private static List<Entry> entries(long driverId, String first, String last) {
		List<Entry> found = new ArrayList<>();
		for (Entry entry : calendar.events) {
			if (seenBy(entry, driverId) && Replies.within(entry.getStart(), first, last)) {
				found.add(entry);
			}
		}
		found.sort(Comparator.comparing((Entry entry) -> Replies.parse(entry.getStart()))
				.thenComparing(entry -> DRIVER.equals(entry.getCalendarType()))
				.thenComparingLong(Entry::getCalendarId));
		return found;
	}

	/** The entry as the app shows it to the driver: in its colour, and a holiday tells whether he has leave that day too. */
	private static KidskabCalendarVO shown(Entry entry, long driverId) {
		KidskabCalendarVO shown = Replies.copy(entry, KidskabCalendarVO.class);
		CalendarColorVO colors = calendar.colorVO;
		if (COMPANY.equals(entry.getCalendarType())) {
			shown.setBackgroundColor(colors.getCompanyHolidayColor());
		} else if (FRANCHISE.equals(entry.getCalendarType())) {
			shown.setBackgroundColor(colors.getFranchiseHolidayColor());
		} else if (REQUESTED.equals(entry.getLeaveStatus())) {
			shown.setBackgroundColor(colors.getDriverHolidayRequestedColor());
		} else if (CANCELLED.equals(entry.getLeaveStatus())) {
			shown.setBackgroundColor(colors.getDriverHolidayCancelledColor());
		} else if (MCRCalendarLeaveStatus.REJECTED.getLeaveStatus().equals(entry.getLeaveStatus())) {
			shown.setBackgroundColor(colors.getDriverHolidayRejectedColor());
		} else {
			shown.setBackgroundColor(colors.getDriverActiveHolidayColor());
		}
		shown.setDriverLeave(DRIVER.equals(entry.getCalendarType()) || leaveTaken(driverId, entry.getStart()));
		return shown;
	}

	private static ArrayList<KidskabCalendarVO> shown(List<Entry> entries, long driverId) {
		ArrayList<KidskabCalendarVO> shown = new ArrayList<>();
		for (Entry entry : entries) {
			shown.add(shown(entry, driverId));
		}
		return shown;
	}

	private static long driverId(KidskabDriverCalendarRequest request) {
		return request.getAllCalendarVO() == null ? 0 : request.getAllCalendarVO().getDriverId();
	}

	static void register(RideServer server) {
		calendar = server.section("calendar", Section.class);
		if (calendar == null) {
			calendar = new Section();
		}
		lastId = 0;
		for (Entry entry : calendar.events) {
			lastId = Math.max(lastId, entry.getCalendarId());
		}

		// Everything on the driver's calendar from startDate to endDate, with the colours.
		server.route("getDriverCalendar", call -> {
			KidskabDriverCalendarRequest request = call.read(KidskabDriverCalendarRequest.class);
			KidsKabDriverCalendarResponse response = new KidsKabDriverCalendarResponse();
			response.setEvents(shown(entries(driverId(request), request.getStartDate(), request.getEndDate()), driverId(request)));
			response.setColorVO(calendar.colorVO);
			return Replies.ok(response);
		});

		// One day: its holidays and the driver's latest leave (multipleLeave when he asked more
		// than once), or with showAllLeave every leave he asked for that day, newest first.
		server.route("getDriverLeaveById", call -> {
			KidskabDriverCalendarRequest request = call.read(KidskabDriverCalendarRequest.class);
			long driverId = driverId(request);
			String day = request.getAllCalendarVO() == null ? null : request.getAllCalendarVO().getDateOfLeave();
			List<Entry> holidays = new ArrayList<>();
			List<Entry> leaves = new ArrayList<>();
			for (Entry entry : entries(driverId, day, day)) {
				(leaveOf(entry, driverId) ? leaves : holidays).add(0, entry);
			}
			KidsKabDriverCalendarResponse response = new KidsKabDriverCalendarResponse();
			response.setMultipleLeave(leaves.size() > 1);
			if (!request.isShowAllLeave()) {
				holidays.sort(Comparator.comparingLong(Entry::getCalendarId));
				if (!leaves.isEmpty()) {
					holidays.add(leaves.get(0));
				}
				leaves = holidays;
			}
			response.setEvents(shown(leaves, driverId));
			response.setLeaveDay(!leaves.isEmpty());
			return Replies.ok(response);
		});

		// A leave request for each day asked (the days listed, or every day from dateOfLeave to
		// toDateOfLeave); days with too little notice are refused, days already asked for skipped.
		server.route("createDrivercalendar", call -> {
			KidskabDriverCalendarRequest request = call.read(KidskabDriverCalendarRequest.class);
			KidskabAllCalendarVO asked = request.getAllCalendarVO();
			KidsKabDriverCalendarResponse response = new KidsKabDriverCalendarResponse();
			if (asked == null || Accounts.driver(asked.getDriverId()) == null) {
				return Replies.fail(response, null, "Driver not found.");
			}
			List<String> days = new ArrayList<>(asked.getMultipleLeavedates());
			if (days.isEmpty() && Replies.parse(asked.getDateOfLeave()) != null) {
				Date last = Replies.parse(asked.getToDateOfLeave() == null ? asked.getDateOfLeave() : asked.getToDateOfLeave());
				for (Date day = Replies.parse(asked.getDateOfLeave()); last != null && !day.after(last); day = next(day, 1)) {
					days.add(Replies.date(day));
				}
			}
			if (days.isEmpty()) {
				return Replies.fail(response, null, "Please select at least one day.");
			}
			Date earliest = next(Replies.parse(Replies.today()), calendar.noticeDays);
			List<String> valid = new ArrayList<>();
			List<String> invalid = new ArrayList<>();
			for (String day : days) {
				Date date = Replies.parse(day);
				if (date == null || date.before(earliest)) {
					invalid.add(day);
				} else if (!leaveTaken(asked.getDriverId(), day)) {
					Entry leave = new Entry();
					leave.driverId = asked.getDriverId();
					leave.setCalendarId(++lastId);
					leave.setCalendarType(DRIVER);
					leave.setStart(day);
					leave.setTitle(asked.getTitle());
					leave.setDescriptions(asked.getDescriptions());
					leave.setLeaveStatus(REQUESTED);
					leave.setActionDate(Replies.today());
					calendar.events.add(leave);
					valid.add(day);
					response.getEvents().add(shown(leave, leave.driverId));
				}
			}
			KidskabAllCalendarVO result = new KidskabAllCalendarVO();
			result.setDriverId(asked.getDriverId());
			result.setValidDate(String.join(",", valid));
			result.setInvalidDate(String.join(",", invalid));
			result.setConfigurableDay(calendar.noticeDays);
			result.setMultipleEvent(valid.size() > 1);
			response.setAllCalendarVO(result);
			return Replies.ok(response);
		});

		// The driver's calendar from fromDate to toDate, of the kinds filterType names ("ALL",
		// or COMPANY_TYPE, FRANCHISE_TYPE, DRIVER_TYPE), a page at a time.
		server.route("getDriverLeavesForFutureAndPast", call -> {
			KidskabDriverCalendarRequest request = call.read(KidskabDriverCalendarRequest.class);
			String filter = request.getFilterType() == null ? MCRTextConstants.ALL_TYPE.getKey() : request.getFilterType();
			List<String> kinds = Arrays.asList(filter.split(","));
			List<Entry> found = new ArrayList<>();
			for (Entry entry : entries(driverId(request), request.getFromDate(), request.getToDate())) {
				String kind = COMPANY.equals(entry.getCalendarType()) ? MCRTextConstants.COMPANY_TYPE.getKey()
						: FRANCHISE.equals(entry.getCalendarType()) ? MCRTextConstants.FRANCHISE_TYPE.getKey() : MCRTextConstants.DRIVER_TYPE.getKey();
				if (MCRTextConstants.ALL_TYPE.getKey().equals(filter) || kinds.contains(kind)) {
					found.add(entry);
				}
			}
			KidsKabDriverCalendarResponse response = new KidsKabDriverCalendarResponse();
			response.setEvents(shown(Replies.page(found, request.getStart(), request.getLength(), response), driverId(request)));
			return Replies.ok(response);
		});

		// The driver cancels a leave he asked for or was given, before its day; EC_198 when it can't be.
		server.route("acceptRejectAndCanceledDriverLeaveByDriver", call -> {
			KidskabDriverCalendarRequest request = call.read(KidskabDriverCalendarRequest.class);
			KidskabAllCalendarVO asked = request.getAllCalendarVO();
			KidsKabDriverCalendarResponse response = new KidsKabDriverCalendarResponse();
			Entry leave = null;
			for (Entry entry : calendar.events) {
				if (asked != null && entry.getCalendarId() == asked.getCalendarId() && leaveOf(entry, asked.getDriverId())) {
					leave = entry;
				}
			}
			if (leave == null || !CANCELLED.equals(asked.getLeaveStatus())) {
				return Replies.fail(response, "EC_198", "Leave request not found.");
			}
			if (!(REQUESTED.equals(leave.getLeaveStatus()) || ACTIVE.equals(leave.getLeaveStatus())) || Replies.parse(leave.getStart()).before(Replies.parse(Replies.today()))) {
				return Replies.fail(response, "EC_198", "This leave can no longer be cancelled.");
			}
			leave.setLeaveStatus(CANCELLED);
			leave.setActionDate(Replies.today());
			int onThatDay = 0;
			for (Entry entry : calendar.events) {
				onThatDay += leaveOf(entry, leave.driverId) && entry.getStart().equals(leave.getStart()) ? 1 : 0;
			}
			response.setMultipleLeave(onThatDay > 1);
			response.getEvents().add(shown(leave, leave.driverId));
			return Replies.ok(response);
		});
	}

	private static Date next(Date day, int days) {
		Calendar date = Replies.calendar(day);
		date.add(Calendar.DATE, days);
		return date.getTime();
	}
}
