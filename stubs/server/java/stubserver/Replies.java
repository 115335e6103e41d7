// Stand-in for the ride-service server (part of RideServer): what the parts for ride requests,
// payments, notifications, messages, leaves and vehicles share: the status of an answer, paging
// by start and length, the lists of the data file, and the app's dates (MM/dd/yyyy) and times
// (hh:mm a).
package stubserver;

import com.alsalia.mcr_kk_driver.common.response.KidskabResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class Replies {

	static final String DATE = "MM/dd/yyyy";
	static final String TIME = "hh:mm a";

	static <R extends KidskabResponse> R ok(R response) {
		response.setStatus("success");
		return response;
	}

	static <R extends KidskabResponse> R fail(R response, String code, String message) {
		response.setStatus("failure");
		response.setCode(code);
		response.setMessage(message);
		return response;
	}

	/**
	 * The page the app asks for: start counts pages of the given length, as the screens send it
	 * (0, then 1, 2, ...). Sets lastPage and iTotalRecords; a length of 0 or less gives everything.
	 */
	static <T> ArrayList<T> page(List<T> all, int start, int length, KidskabResponse response) {
		int from = length > 0 ? Math.min(all.size(), start * length) : 0;
		int to = length > 0 ? Math.min(all.size(), from + length) : all.size();
		response.setLastPage(to >= all.size());
		response.setiTotalRecords(all.size());
		return new ArrayList<>(all.subList(from, to));
	}

	/** The data file's list under the given key, an empty list when the key is missing. */
	static <T> ArrayList<T> list(RideServer server, String key, Class<T> type) {
		JsonElement element = server.data.get(key);
		ArrayList<T> list = RideServer.GSON.fromJson(element, TypeToken.getParameterized(ArrayList.class, type).getType());
		return list == null ? new ArrayList<>() : list;
	}

	/** A copy made through JSON, as the app would read it: into the given class, without the server's own fields. */
	static <T> T copy(Object value, Class<T> type) {
		return value == null ? null : RideServer.GSON.fromJson(RideServer.GSON.toJsonTree(value), type);
	}

	/** The driver as other records show him: id, names and picture; null when there is no such driver. */
	static KidskabDriverVO driver(long driverId) {
		Accounts.Driver account = Accounts.driver(driverId);
		if (account == null) {
			return null;
		}
		KidskabDriverVO driver = new KidskabDriverVO();
		driver.setDriverId(driverId);
		driver.setDriverFirstName(account.getDriverFirstName());
		driver.setDriverLastName(account.getDriverLastName());
		driver.setUrl(account.getUrl());
		return driver;
	}

	static String name(KidskabDriverVO driver) {
		return driver.getDriverFirstName() + " " + driver.getDriverLastName();
	}

	/** The MM/dd/yyyy date, or with a time (hh:mm a) the moment; null when it doesn't read. */
	static Date parse(String date, String time) {
		try {
			return time == null ? format(DATE).parse(date) : format(DATE + " " + TIME).parse(date + " " + time.trim());
		} catch (ParseException | NullPointerException e) {
			return null;
		}
	}

	static Date parse(String date) {
		return parse(date, null);
	}

	static String date(Date date) {
		return format(DATE).format(date);
	}

	static String today() {
		return date(new Date());
	}

	static String now() {
		return format(TIME).format(new Date());
	}

	/** Whether the MM/dd/yyyy date falls from the first to the last date, both included; a missing bound leaves that side open. */
	static boolean within(String date, String first, String last) {
		Date day = parse(date);
		Date from = parse(first);
		Date to = parse(last);
		return day != null && (from == null || !day.before(from)) && (to == null || !day.after(to));
	}

	static Calendar calendar(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	static SimpleDateFormat format(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setLenient(false);
		return format;
	}
}
