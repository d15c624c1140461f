/*
 * Robolectric checks of the prayer-times screen, PrayerActivity, opened with the intent
 * PrayerWayTab's first tab gives it. A PrayerTimesServer on loopback answers the times request,
 * reached by pointing the JVM's http proxy properties at its port, and the CityGeocoder shadow
 * decides which city the location resolves to. Before each test the AsyncTask executor runs work
 * inline and the phone is put in London; single tests then change the network, location, city,
 * proxy port or executor to reach the offline, no-location, unknown-city, unreachable-server and
 * leave-early paths. The rest tap a day's row and follow its popup to share or set calendar
 * reminders.
 */
package com.syreza.android.ramzan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProgressDialog;

import prayertimes.PrayerTimesServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CityGeocoder.class)
public class PrayerTimesTest {
	private static PrayerTimesServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new PrayerTimesServer();
		// HttpURLConnection honours http.proxyHost and http.proxyPort, so every plain-http
		// request, whatever host it names, goes to the local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void inLondon() {
		// Runnable::run makes each AsyncTask's background work run on the calling thread, so the
		// fetch has finished by the time setup returns; tests that must hold it replace this
		// executor again.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		locate(51.5, -0.12);
		CityGeocoder.city = "London";
		CityGeocoder.state = "England";
	}

	private static void locate(double latitude, double longitude) {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(latitude);
		here.setLongitude(longitude);
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider is set; locate(0, 0) clears its last location so the no-location
		// path can be reached.
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, latitude == 0 ? null : here);
	}

	/** PrayerActivity as the first tab of PrayerWayTab starts it. */
	private static PrayerActivity openPrayerTimes() {
		PrayerWayTab tabs = Robolectric.buildActivity(PrayerWayTab.class).setup().get();
		// The intent comes from tab "a"'s spec so the activity starts with exactly what the tab
		// hands it.
		Intent first = shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag("a")).getContentAsIntent();
		PrayerActivity prayer = Robolectric.buildActivity(PrayerActivity.class, first).setup().get();
		// Idling runs whatever the activity posted to the main looper while starting, such as
		// filling the list after the inline fetch.
		shadowOf(Looper.getMainLooper()).idle();
		return prayer;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	private static boolean progressShowing() {
		return ShadowProgressDialog.getLatestDialog().isShowing();
	}

	/** Taps the first day and returns the popup it opens. */
	private static View popupOfFirstDay(PrayerActivity prayer) {
		ListView days = (ListView) prayer.findViewById(R.id.prayertimelist);
		// Position and id 0 pick the first day; getChildAt needs the list laid out, which setup
		// and idling have done.
		days.performItemClick(days.getChildAt(0), 0, 0);
		// The popup is read as the latest one shown anywhere in the app, since the click opens it
		// without returning it.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup.getContentView();
	}

	@Test
	public void listsTheDayTheServerAnswersForTheGeocodedCity() throws Exception {
		PrayerActivity prayer = openPrayerTimes();
		// The expected values are read from the same JSON the server answers for "london", so the
		// check holds whatever times that data holds.
		JSONObject day = new JSONObject(PrayerTimesServer.timesFor("london")).getJSONArray("items").getJSONObject(0);
		assertEquals("London, England", text(prayer, R.id.tv_currentlocation));
		ListView days = (ListView) prayer.findViewById(R.id.prayertimelist);
		// The server's answer holds one item, which gives exactly one row.
		assertEquals(1, days.getCount());
		View row = days.getChildAt(0);
		assertEquals(day.getString("date_for"), text(row, R.id.tvcityname));
		assertEquals(day.getString("fajr"), text(row, R.id.tvfajar));
		assertEquals(day.getString("shurooq"), text(row, R.id.tvsunrise));
		assertEquals(day.getString("dhuhr"), text(row, R.id.tvdhuhur));
		assertEquals(day.getString("asr"), text(row, R.id.tvasr));
		assertEquals(day.getString("maghrib"), text(row, R.id.tvmaghrib));
		assertEquals(day.getString("isha"), text(row, R.id.tvisha));
		assertFalse(progressShowing());
	}

	@Test
	public void offlineShowsTheAlertAndThenTheMessage() {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the screen takes the offline path before any fetch.
		shadowOf(network).setActiveNetworkInfo(null);
		PrayerActivity prayer = openPrayerTimes();
		assertEquals(View.VISIBLE, prayer.findViewById(R.id.llinternet).getVisibility());
		assertEquals(View.GONE, prayer.findViewById(R.id.prayertimelist).getVisibility());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Network Connection", shadowOf(alert).getTitle().toString());
		// The message text appears only once the alert's positive button is clicked and the looper
		// has run its work.
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("No Internet Connection", text(prayer, R.id.tvinternet));
		assertFalse(progressShowing());
	}

	@Test
	public void noLocationSaysSo() {
		locate(0, 0);
		PrayerActivity prayer = openPrayerTimes();
		assertEquals("Unable to get location", text(prayer, R.id.tvinternet));
		assertEquals(View.VISIBLE, prayer.findViewById(R.id.tvinternet).getVisibility());
		assertFalse(progressShowing());
	}

	@Test
	public void noCityOrAnUnknownCityListsNoDays() {
		CityGeocoder.city = null;
		PrayerActivity prayer = openPrayerTimes();
		// A null adapter means the list was never filled; the progress dialog must still be
		// closed.
		assertNull(((ListView) prayer.findViewById(R.id.prayertimelist)).getAdapter());
		assertFalse(progressShowing());

		// An unknown city still shows in the location label, yet no days are listed.
		CityGeocoder.city = "Atlantis";
		prayer = openPrayerTimes();
		assertEquals("Atlantis, England", text(prayer, R.id.tv_currentlocation));
		assertNull(((ListView) prayer.findViewById(R.id.prayertimelist)).getAdapter());
		assertFalse(progressShowing());
	}

	/** Holds the times' fetch until the test runs it. */
	private static List<Runnable> holdTheFetch() {
		List<Runnable> fetches = new ArrayList<Runnable>();
		// fetches::add queues the AsyncTask's work instead of running it, so the test picks when
		// the fetch happens.
		ShadowPausedAsyncTask.overrideExecutor(fetches::add);
		return fetches;
	}

	@Test
	public void anUnreachableServerListsNoDays() throws Exception {
		List<Runnable> fetches = holdTheFetch();
		// Port 0 gets a free loopback port; closing the socket right away leaves a port that
		// refuses connections, so the fetch fails with an IOException and JSONParser returns null.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		closed.close();
		try {
			PrayerActivity prayer = openPrayerTimes();
			// The first queued runnable is the times fetch, run here against the refused port.
			fetches.get(0).run();
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(((ListView) prayer.findViewById(R.id.prayertimelist)).getAdapter());
			assertFalse(progressShowing());
		} finally {
			// System properties outlive the test, so the proxy port is pointed back at the server
			// for the tests after it.
			System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		}
	}

	@Test
	public void leavingWhileTheTimesLoadClosesTheProgressDialog() {
		List<Runnable> fetches = holdTheFetch();
		// Built without the tab intent; the progress dialog is already up because the fetch is
		// held.
		ActivityController<PrayerActivity> leaving = Robolectric.buildActivity(PrayerActivity.class).setup();
		assertTrue(progressShowing());
		// The dialog must close as the screen goes down, and the fetch finishing after destroy
		// must not show it again.
		leaving.pause().stop().destroy();
		assertFalse(progressShowing());
		fetches.get(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progressShowing());
	}

	@Test
	public void shareSendsTheDaysTimes() {
		PrayerActivity prayer = openPrayerTimes();
		View row = ((ListView) prayer.findViewById(R.id.prayertimelist)).getChildAt(0);
		popupOfFirstDay(prayer).findViewById(R.id.btshare).performClick();
		Intent sent = shadowOf(prayer).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		String message = sent.getStringExtra(Intent.EXTRA_TEXT);
		// The share text carries each value as a "label : value" line ending in a newline; the
		// message doubles as the failure text so a mismatch prints it.
		assertTrue(message, message.contains("Date : " + text(row, R.id.tvcityname) + "\n"));
		assertTrue(message, message.contains("fajar : " + text(row, R.id.tvfajar) + "\n"));
		assertTrue(message, message.contains("isha : " + text(row, R.id.tvisha) + "\n"));
	}

	// The phone's language has other AM/PM markers than the server's English ones.
	@Test
	@Config(qualifiers = "ko")
	public void reminderMakesOneCalendarEventPerTickedPrayer() {
		// Under the ko qualifier the times are still parsed with the server's English markers,
		// which the expected values below rebuild independently.
		PrayerActivity prayer = openPrayerTimes();
		View row = ((ListView) prayer.findViewById(R.id.prayertimelist)).getChildAt(0);
		popupOfFirstDay(prayer).findViewById(R.id.btreminder).performClick();
		Dialog reminder = ShadowDialog.getLatestDialog();
		reminder.findViewById(R.id.checkBox_fajar).performClick();
		reminder.findViewById(R.id.checkBox_isha).performClick();
		// bt_set starts one ACTION_EDIT intent per ticked box, titled by the prayer and timed by
		// the row.
		reminder.findViewById(R.id.bt_set).performClick();

		// The most recent event comes first.
		String[][] ticked = { { "Isha", text(row, R.id.tvisha) }, { "fajar", text(row, R.id.tvfajar) } };
		for (String[] prayerTime : ticked) {
			Intent event = shadowOf(prayer).getNextStartedActivity();
			assertEquals(Intent.ACTION_EDIT, event.getAction());
			assertEquals(prayerTime[0], event.getStringExtra("title"));
			// The expected begin joins the row's ISO date with its time upper-cased and parsed as
			// "h:mm a" under US markers, so a time of 5:12 pm becomes 17:12 that day, taken in the
			// default zone as epoch milliseconds.
			long begin = LocalDate.parse(text(row, R.id.tvcityname))
					.atTime(LocalTime.parse(prayerTime[1].toUpperCase(Locale.US), DateTimeFormatter.ofPattern("h:mm a", Locale.US)))
					.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
			assertEquals(begin, event.getLongExtra("beginTime", 0));
		}
		// Only the two ticked prayers start an event; unticked ones start nothing.
		assertNull(shadowOf(prayer).getNextStartedActivity());

		popupOfFirstDay(prayer).findViewById(R.id.btreminder).performClick();
		reminder = ShadowDialog.getLatestDialog();
		reminder.findViewById(R.id.checkBox_asr).performClick();
		// Cancel closes the dialog without starting an event, even with a box ticked.
		reminder.findViewById(R.id.bt_cancel).performClick();
		assertFalse(reminder.isShowing());
		assertNull(shadowOf(prayer).getNextStartedActivity());
	}

	@Test
	public void unreadableTimeGivesZero() {
		// timeinMilliseconds gives 0 when its date and time text can't be parsed.
		assertEquals(0, openPrayerTimes().timeinMilliseconds("tomorrow", "soon"));
	}
}
