// Stand-in for the ride-service server's accounts (part of RideServer): the company, its franchises,
// drivers with their codes and roles, vehicles and the push token each user sent. Loaded from the
// data file's "company", "franchises", "drivers" and "vehicles" sections; the other parts read them
// through the static accessors below. Answers driverLogin, getCompanyDetailsForDriverLogin,
// sendFcmToken, deleteFcmToken, getDriverProfile, driverListForApp, vehicleListForApp and
// getVehicleListsByStatus.
package stubserver;

import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.CompanyVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.DriverListVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.FranchiseVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabVehicleVO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Accounts {

	/** A franchise: its settings, the code drivers log in with and whether drivers keep a calendar. */
	public static class Franchise extends FranchiseVO {
		String franchiseCode;
		boolean driverRosterEnabled;
		/** Minutes before and after a ride's time in which the driver may update it. */
		int rideGraceTime;
		/** Where the vehicles are parked after the day's rides. */
		String latitude;
		String longitude;

		public int getRideGraceTime() {
			return rideGraceTime;
		}

		/** The app's own franchise record. */
		public FranchiseVO vo() {
			return RideServer.GSON.fromJson(RideServer.GSON.toJsonTree(this), FranchiseVO.class);
		}
	}

	/** A driver: the app's driver record plus the user account, franchise and role behind it. */
	public static class Driver extends KidskabDriverVO {
		long userId;
		long franchiseId;
		boolean hasAdminRole;

		public long getUserId() {
			return userId;
		}

		public long getFranchiseId() {
			return franchiseId;
		}

		/** The app's own driver record, without the account fields. */
		public KidskabDriverVO vo() {
			return RideServer.GSON.fromJson(RideServer.GSON.toJsonTree(this), KidskabDriverVO.class);
		}
	}

	/** A vehicle of a franchise. */
	public static class Vehicle extends KidskabVehicleVO {
		long franchiseId;

		public long getFranchiseId() {
			return franchiseId;
		}

		/** The app's own vehicle record, without the franchise. */
		public KidskabVehicleVO vo() {
			return RideServer.GSON.fromJson(RideServer.GSON.toJsonTree(this), KidskabVehicleVO.class);
		}
	}

	/**
	 * Whether a record (a start mileage, an inspection) is kept for a vehicle on a date (MM/dd/yyyy)
	 * and time period (AM/PM).
	 */
	public interface MileageCheck {
		boolean recorded(long vehicleId, String date, String timePeriod);
	}

	private static CompanyVO company;
	private static List<Franchise> franchises;
	private static List<Driver> drivers;
	private static List<Vehicle> vehicles;
	private static final Map<Long, String> fcmTokens = new HashMap<>();
	private static MileageCheck startMileage = (vehicleId, date, timePeriod) -> false;
	private static MileageCheck inspection = (vehicleId, date, timePeriod) -> false;

	public static CompanyVO company() {
		return company;
	}

	public static Franchise franchise(long franchiseId) {
		for (Franchise franchise : franchises) {
			if (franchise.getFranchiseId() == franchiseId) {
				return franchise;
			}
		}
		return null;
	}

	/** The franchise the call is about: the FRANCHISE_ID header, else the franchise of the driver logged in. */
	public static Franchise franchise(RideServer.Call call) {
		String id = call.header("FRANCHISE_ID");
		if (id != null && id.matches("\\d+")) {
			return franchise(Long.parseLong(id));
		}
		Driver driver = driverByUserId(call.sessionUserId());
		return driver == null ? null : franchise(driver.franchiseId);
	}

	public static List<Driver> drivers() {
		return drivers;
	}

	public static Driver driver(long driverId) {
		for (Driver driver : drivers) {
			if (driver.getDriverId() == driverId) {
				return driver;
			}
		}
		return null;
	}

	/** The driver whose user id the app sends as SESSIONUSERID. */
	public static Driver driverByUserId(long userId) {
		for (Driver driver : drivers) {
			if (driver.userId == userId) {
				return driver;
			}
		}
		return null;
	}

	public static List<Vehicle> vehicles() {
		return vehicles;
	}

	public static Vehicle vehicle(long vehicleId) {
		for (Vehicle vehicle : vehicles) {
			if (vehicle.getVehicleId() == vehicleId) {
				return vehicle;
			}
		}
		return null;
	}

	/** The push token the user last sent, null when none. */
	public static String fcmToken(long userId) {
		return fcmTokens.get(userId);
	}

	/** The garage part tells here how to find a recorded start mileage. */
	public static void startMileageCheck(MileageCheck check) {
		startMileage = check;
	}

	public static boolean startMileageRecorded(long vehicleId, String date, String timePeriod) {
		return startMileage.recorded(vehicleId, date, timePeriod);
	}

	/** The checklist part tells here how to find a submitted inspection. */
	public static void inspectionCheck(MileageCheck check) {
		inspection = check;
	}

	public static boolean inspected(long vehicleId, String date, String timePeriod) {
		return inspection.recorded(vehicleId, date, timePeriod);
	}

	static void register(RideServer server) {
		company = server.section("company", CompanyVO.class);
		company.setDomainUrl(server.url());
		franchises = RideServer.GSON.fromJson(server.data.get("franchises"), new TypeToken<List<Franchise>>() { }.getType());
		drivers = RideServer.GSON.fromJson(server.data.get("drivers"), new TypeToken<List<Driver>>() { }.getType());
		vehicles = RideServer.GSON.fromJson(server.data.get("vehicles"), new TypeToken<List<Vehicle>>() { }.getType());
		fcmTokens.clear();

		server.route("getCompanyDetailsForDriverLogin", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			Franchise franchise = franchise(request.getCompanyVO().getFranchiseCode());
			if (franchise == null) {
				return Replies.fail(new KidskabDriverResponse(), "EC_093", "Franchise code is incorrect");
			}
			KidskabDriverResponse response = new KidskabDriverResponse();
			CompanyVO companyVO = Replies.copy(company, CompanyVO.class);
			companyVO.setFranchiseCode(franchise.franchiseCode);
			response.setCompanyVO(companyVO);
			return Replies.ok(response);
		});
		server.route("driverLogin", call -> {
			// Driver codes are looked up in the franchise whose code the app sends.
			KidskabDriverVO login = call.read(KidskabDriverRequest.class).getDriversVO();
			Franchise franchise = franchise(login.getFranchiseCode());
			if (franchise == null) {
				return Replies.fail(new KidskabDriverResponse(), "EC_093", "Franchise code is incorrect");
			}
			Driver driver = null;
			for (Driver each : drivers) {
				if (each.franchiseId == franchise.getFranchiseId() && each.getDriverCode().equalsIgnoreCase(login.getDriverCode().trim())) {
					driver = each;
				}
			}
			if (driver == null) {
				return Replies.fail(new KidskabDriverResponse(), "EC_022", "No driver found for the entered code");
			}
			franchise = franchise(driver.franchiseId);
			KidskabDriverResponse response = new KidskabDriverResponse();
			response.setDriversVO(driver.vo());
			response.setUserId(driver.userId);
			response.setHasAdminRole(driver.hasAdminRole);
			response.setCompanyVO(Replies.copy(company, CompanyVO.class));
			response.setFranchiseVO(franchise.vo());
			response.setFranchiseDriverRoasterEnabled(franchise.driverRosterEnabled);
			return Replies.ok(response);
		});
		server.route("sendFcmToken", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			fcmTokens.put(request.getKidsKabUserVO().getUserId(), request.getKidsKabUserVO().getFcmToken());
			return Replies.ok(new KidskabDriverResponse());
		});
		server.route("deleteFcmToken", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			fcmTokens.remove(request.getKidsKabUserVO().getUserId());
			return Replies.ok(new KidskabDriverResponse());
		});
		server.route("getDriverProfile", call -> {
			Driver driver = driver(call.read(KidskabDriverRequest.class).getDriversVO().getDriverId());
			if (driver == null) {
				return Replies.fail(new KidskabDriverResponse(), null, "Driver not found");
			}
			KidskabDriverResponse response = new KidskabDriverResponse();
			response.setDriversVO(driver.vo());
			return Replies.ok(response);
		});
		server.route("driverListForApp", call -> {
			Franchise franchise = franchise(call);
			ArrayList<DriverListVO> list = new ArrayList<>();
			for (Driver driver : drivers) {
				if (franchise != null && driver.franchiseId == franchise.getFranchiseId() && "ACTIVE".equals(driver.getDriverStatus())) {
					DriverListVO item = new DriverListVO();
					item.setDriverId(driver.getDriverId());
					item.setDriverFirstName(driver.getDriverFirstName());
					item.setDriverLastName(driver.getDriverLastName());
					list.add(item);
				}
			}
			KidskabDriverResponse response = new KidskabDriverResponse();
			response.setDriverList(list);
			return Replies.ok(response);
		});
		server.route("vehicleListForApp", call -> vehicleList(franchise(call), "ACTIVE"));
		server.route("getVehicleListsByStatus", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			return vehicleList(franchise(call), request.getVehicleVO() == null ? null : request.getVehicleVO().getVehicleStatus());
		});
	}

	private static Franchise franchise(String franchiseCode) {
		for (Franchise franchise : franchises) {
			if (franchiseCode != null && franchise.franchiseCode.equalsIgnoreCase(franchiseCode.trim())) {
				return franchise;
			}
		}
		return null;
	}

	/** The franchise's vehicles with the given status (any status when null). */
	private static KidskabDriverResponse vehicleList(Franchise franchise, String status) {
		ArrayList<KidskabVehicleVO> list = new ArrayList<>();
		for (Vehicle vehicle : vehicles) {
			if (franchise != null && vehicle.franchiseId == franchise.getFranchiseId() && (status == null || status.equals(vehicle.getVehicleStatus()))) {
				list.add(vehicle.vo());
			}
		}
		KidskabDriverResponse response = new KidskabDriverResponse();
		response.setVehicleList(list);
		return Replies.ok(response);
	}
}
