// Stand-in for the ride-service server that the app talks to (KidskabServiceInterface): the real
// server can't be had here. It answers the app's POSTs on 127.0.0.1 from state held in memory,
// loaded from stubs/server/data.json, reading each body into the app's own request classes and
// answering with the app's own response classes, through Gson as the app uses it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RideServer {

	/** One path's answer: the app's response object for the call, written back as JSON. */
	public interface Route {
		Object answer(Call call) throws Exception;
	}

	/** One request as it came in: the path, the JSON body and the headers the app sends. */
	public static class Call {
		final String path;
		final String body;
		final Map<String, String> headers = new HashMap<>();

		Call(String path, String body) {
			this.path = path;
			this.body = body;
		}

		public <T> T read(Class<T> type) {
			return GSON.fromJson(body, type);
		}

		public String header(String name) {
			return headers.get(name.toLowerCase(Locale.US));
		}

		/** SESSIONUSERID: the user id of the driver who is logged in, 0 before login. */
		public long sessionUserId() {
			String value = header("SESSIONUSERID");
			return value == null ? 0 : Long.parseLong(value);
		}
	}

	public static final Gson GSON = new Gson();
	static final Pattern TODAY = Pattern.compile("\\{today([+-]\\d+)?}");

	private final HttpServer http;
	private final Map<String, Route> routes = new HashMap<>();
	public final JsonObject data;

	/** Starts on 127.0.0.1 at the given port (0 takes a free one), with the state of the data file. */
	public static RideServer start(int port, String dataFile) throws IOException {
		RideServer server = new RideServer(port, new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		server.http.start();
		return server;
	}

	RideServer(int port, String json) throws IOException {
		data = GSON.fromJson(datesFromToday(json), JsonObject.class);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		// Each part of the service registers the paths it answers.
		Accounts.register(this);
		Rides.register(this);
		Reassignment.register(this);
		Vehicles.register(this);
		RideRequests.register(this);
		Payments.register(this);
		Notifications.register(this);
		Messages.register(this);
		Leaves.register(this);
	}

	/** The base URL the app is pointed at, and the company's domainUrl. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/admin/";
	}

	public void stop() {
		http.stop(0);
	}

	public void route(String path, Route route) {
		routes.put(path, route);
	}

	/** The data file's section under the given key, read into the given class. */
	public <T> T section(String key, Class<T> type) {
		JsonElement element = data.get(key);
		return GSON.fromJson(element, type);
	}

	/** Writes {today}, {today+n} and {today-n} in the data file as MM/dd/yyyy dates counted from the day the server runs. */
	static String datesFromToday(String json) {
		Matcher m = TODAY.matcher(json);
		StringBuffer out = new StringBuffer();
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
		while (m.find()) {
			Calendar day = Calendar.getInstance();
			if (m.group(1) != null) {
				day.add(Calendar.DATE, Integer.parseInt(m.group(1).replace("+", "")));
			}
			m.appendReplacement(out, format.format(day.getTime()));
		}
		m.appendTail(out);
		return out.toString();
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		path = path.substring(path.lastIndexOf('/') + 1);
		String body;
		try (InputStream in = exchange.getRequestBody()) {
			body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Call call = new Call(path, body);
		exchange.getRequestHeaders().forEach((name, values) -> call.headers.put(name.toLowerCase(Locale.US), values.get(0)));
		Route route = routes.get(path);
		int status = 200;
		String answer;
		try {
			if (route == null) {
				status = 404;
				answer = "{}";
			} else {
				synchronized (this) {
					answer = GSON.toJson(route.answer(call));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			answer = "{}";
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
