// Stand-in for the ride-service server's contract driver payments (part of RideServer): a contract
// driver is paid each school ride he accepted (RideRequests) once its day has passed, at the
// ride's rate, month by month. Months are numbered as the app sends them, from 0 (January) as
// java.util.Calendar does. Answers getDriverRidePayment and getDriverRidePaymentByMonth.
package stubserver;

import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.MCRContractDriverPaymentVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class Payments {

	/** The driver's paid rides in the month (year, month from 0), by day: his accepted rides before the given date. */
	private static List<KidskabRidesVO> paid(long driverId, int year, int month, String currentDate) {
		Date before = Replies.parse(currentDate == null ? Replies.today() : currentDate);
		List<KidskabRidesVO> rides = new ArrayList<>();
		for (KidskabRidesVO ride : RideRequests.acceptedRides(driverId)) {
			Date day = Replies.parse(ride.getRideDate());
			if (day != null && day.before(before) && Replies.calendar(day).get(Calendar.YEAR) == year && Replies.calendar(day).get(Calendar.MONTH) == month) {
				rides.add(ride);
			}
		}
		rides.sort(Comparator.comparing((KidskabRidesVO ride) -> Replies.parse(ride.getRideDate())).thenComparingLong(KidskabRidesVO::getRideId));
		return rides;
	}

	private static long driverId(KidskabDriverRequest request) {
		return request.getDriversVO() == null ? 0 : request.getDriversVO().getDriverId();
	}

	static void register(RideServer server) {

		// One line for each month from start to end with rides paid, newest month first.
		server.route("getDriverRidePayment", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			ArrayList<MCRContractDriverPaymentVO> months = new ArrayList<>();
			Calendar month = Calendar.getInstance();
			month.clear();
			month.set(request.getEndYear(), request.getEndMonth(), 1);
			Calendar first = Calendar.getInstance();
			first.clear();
			first.set(request.getStartYear(), request.getStartMonth(), 1);
			for (; !month.before(first); month.add(Calendar.MONTH, -1)) {
				List<KidskabRidesVO> rides = paid(driverId(request), month.get(Calendar.YEAR), month.get(Calendar.MONTH), null);
				if (rides.isEmpty()) {
					continue;
				}
				double total = 0;
				for (KidskabRidesVO ride : rides) {
					total += ride.getRideRate();
				}
				MCRContractDriverPaymentVO payment = new MCRContractDriverPaymentVO();
				payment.setDriverId(driverId(request));
				payment.setYear(month.get(Calendar.YEAR));
				payment.setMonthInNumber(month.get(Calendar.MONTH));
				payment.setMonth(Replies.format("MMMM").format(month.getTime()));
				payment.setStartDateInString(Replies.date(month.getTime()));
				Calendar last = (Calendar) month.clone();
				last.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
				payment.setEndDateInString(Replies.date(last.getTime()));
				payment.setCount(rides.size());
				payment.setTotalRideAmount(total);
				payment.setTotal(total);
				months.add(payment);
			}
			KidskabDriverResponse response = new KidskabDriverResponse();
			response.setDriverRidePaymentLst(months);
			return Replies.ok(response);
		});

		// The rides paid in one month, a page at a time, with the month's total and count.
		server.route("getDriverRidePaymentByMonth", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			List<KidskabRidesVO> rides = paid(driverId(request), request.getStartYear(), request.getStartMonth(), request.getCurrentDate());
			double total = 0;
			for (KidskabRidesVO ride : rides) {
				total += ride.getRideRate();
			}
			KidskabDriverResponse response = new KidskabDriverResponse();
			response.setRideVOLst(Replies.page(rides, request.getStart(), request.getLength(), response));
			response.setTotalAmount(total);
			response.setStart(request.getStart());
			return Replies.ok(response);
		});
	}
}
