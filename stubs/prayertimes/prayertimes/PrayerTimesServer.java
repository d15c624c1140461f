// Stand-in for the prayer-times web service that Utilities.getTimingURL names, which can't be
// reached here; it is not part of the app. The tests and the start class run it on loopback and
// point the JVM's http proxy at it. GET /<city>.json answers
// {"items":[{"date_for","fajr","shurooq","dhuhr","asr","maghrib","isha"}]} for today in that city,
// computed with the adhan library from the city's coordinates and time zone; a city it does not
// hold gets an object with no items.
package prayertimes;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class PrayerTimesServer {
	private static final Map<String, City> CITIES = new HashMap<String, City>();

	static {
		CITIES.put("london", new City(51.5074, -0.1278, "Europe/London"));
		CITIES.put("makkah", new City(21.4225, 39.8262, "Asia/Riyadh"));
		CITIES.put("hyderabad", new City(17.3850, 78.4867, "Asia/Kolkata"));
		CITIES.put("karachi", new City(24.8607, 67.0011, "Asia/Karachi"));
		CITIES.put("new york", new City(40.7128, -74.0060, "America/New_York"));
	}

	private final HttpServer server;

	/**
	 * Starts on a free loopback port.
	 */
	public PrayerTimesServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		// A proxied request names the whole URL; its decoded path is /<city>.json.
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		int status = 200;
		if (path.endsWith(".json")) {
			body = timesFor(path.substring(1, path.length() - ".json".length())).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
		} else {
			body = new byte[0];
			status = 404;
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/**
	 * Today's times in the city, dates as yyyy-MM-dd and times as "4:05 am" in its own zone.
	 */
	public static String timesFor(String name) {
		City city = CITIES.get(name.toLowerCase(Locale.US));
		if (city == null) {
			return "{\"status_description\":\"City not found\"}";
		}
		Calendar today = Calendar.getInstance(city.zone);
		PrayerTimes times = new PrayerTimes(city.coordinates, new DateComponents(today.get(Calendar.YEAR),
				today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)),
				CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters());
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		day.setTimeZone(city.zone);
		return "{\"items\":[{\"date_for\":\"" + day.format(today.getTime()) + "\""
				+ field("fajr", times.fajr, city) + field("shurooq", times.sunrise, city)
				+ field("dhuhr", times.dhuhr, city) + field("asr", times.asr, city)
				+ field("maghrib", times.maghrib, city) + field("isha", times.isha, city) + "}]}";
	}

	private static String field(String name, Date time, City city) {
		SimpleDateFormat clock = new SimpleDateFormat("h:mm a", Locale.US);
		clock.setTimeZone(city.zone);
		return ",\"" + name + "\":\"" + clock.format(time).toLowerCase(Locale.US) + "\"";
	}

	private static class City {
		final Coordinates coordinates;
		final TimeZone zone;

		City(double latitude, double longitude, String zone) {
			this.coordinates = new Coordinates(latitude, longitude);
			this.zone = TimeZone.getTimeZone(zone);
		}
	}
}
