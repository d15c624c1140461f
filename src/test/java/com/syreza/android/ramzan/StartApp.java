/*
 * Runs as a scripted walk-through rather than a check: it asserts nothing and reports through
 * standard output and two PNG files under target. GraphicsMode NATIVE makes view drawing produce
 * real pixels for those pictures. The home screen is built from the package's launch intent, and
 * the prayer-times screen is reached as a user would reach it, through menu row 3 and the tab
 * host's first tab. The run waits for the background fetch by polling the list, stops the server
 * once a row exists, and then drives the popup's share and reminder buttons from that row.
 */
package com.syreza.android.ramzan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import prayertimes.PrayerTimesServer;

/**
 * Starts the app under Robolectric, as `mvn -q test -Dtest=StartApp`: launches the manifest's
 * launcher activity, prints what the home screen shows and saves a picture of it as
 * target/home.png; then, with the prayer-times stand-in on loopback and the phone in London, opens
 * the prayer times tab, prints the day it lists, shares it and sets a Fajr reminder from its row
 * (picture: target/prayertimes.png). Not named like a test, so the test command skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CityGeocoder.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The package manager resolves the manifest's launcher activity for this package.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.syreza.android.ramzan");
		// asSubclass lets the launcher be built as a MainActivity so its views can be read; a
		// launcher of any other type throws ClassCastException here.
		MainActivity home = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(MainActivity.class), launcher)
				.setup().get();

		ListView menu = (ListView) home.findViewById(R.id.listView1);
		for (int i = 0; i < menu.getCount(); i++) {
			// Each row is inflated fresh from the adapter, so its label is read without laying out
			// the list.
			View row = menu.getAdapter().getView(i, null, menu);
			System.out.println("menu: " + ((TextView) row.findViewById(R.id.textView1)).getText());
		}
		System.out.println("footer: " + ((TextView) home.findViewById(R.id.end_tc)).getText());
		save(home.getWindow().getDecorView(), "target/home.png");

		PrayerTimesServer server = new PrayerTimesServer();
		// HttpURLConnection honours these proxy properties, sending the app's plain-http request
		// to the local server whatever host it names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		Location london = new Location(LocationManager.GPS_PROVIDER);
		london.setLatitude(51.5074);
		london.setLongitude(-0.1278);
		// The GPS provider gets the last known location, which GPSTracker reads before the network
		// provider.
		shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, london);
		CityGeocoder.city = "London";
		CityGeocoder.state = "England";

		// Row 3 is Prayer Times; the click records an intent rather than starting anything, and
		// that intent builds PrayerWayTab next.
		menu.performItemClick(menu.getAdapter().getView(3, null, menu), 3, 3);
		PrayerWayTab tabs = Robolectric.buildActivity(PrayerWayTab.class, shadowOf(home).getNextStartedActivity())
				.setup().get();
		// Tab "a"'s content intent builds PrayerActivity with exactly what the tab hands it.
		PrayerActivity prayer = Robolectric.buildActivity(PrayerActivity.class,
				shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag("a")).getContentAsIntent()).setup().get();
		// The times are fetched on a background thread; their list is filled on the main thread.
		for (int i = 0; i < 100 && prayer.timelist.getChildCount() == 0; i++) {
			// Up to 100 waits of 100 ms, about 10 s in all, each followed by running the main
			// looper's queued work; the loop ends as soon as a row exists.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The server is no longer needed once the row is filled; the later steps read only the
		// views.
		server.stop();
		System.out.println("location: " + prayer.location_city.getText());
		// The first child is the listed day; if the fetch never finished it is null and the
		// lookups below throw.
		View day = prayer.timelist.getChildAt(0);
		int[] times = { R.id.tvcityname, R.id.tvfajar, R.id.tvsunrise, R.id.tvdhuhur, R.id.tvasr, R.id.tvmaghrib, R.id.tvisha };
		StringBuilder row = new StringBuilder("times:");
		for (int id : times) {
			row.append(' ').append(((TextView) day.findViewById(id)).getText()).append(" |");
		}
		System.out.println(row);
		save(prayer.getWindow().getDecorView(), "target/prayertimes.png");

		// Tapping the row shows its popup, read back as the app's latest popup window.
		prayer.timelist.performItemClick(day, 0, 0);
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.btshare).performClick();
		System.out.println("share: " + shadowOf(prayer).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

		// A second tap opens a fresh popup for the reminder, again read as the latest one.
		prayer.timelist.performItemClick(day, 0, 0);
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.btreminder).performClick();
		Dialog reminder = ShadowDialog.getLatestDialog();
		reminder.findViewById(R.id.checkBox_fajar).performClick();
		reminder.findViewById(R.id.bt_set).performClick();
		Intent event = shadowOf(prayer).getNextStartedActivity();
		// The begin time is printed through Date, so it shows in the JVM's default zone.
		System.out.println("reminder: " + event.getStringExtra("title") + " at "
				+ new Date(event.getLongExtra("beginTime", 0)));
	}

	private static void save(View view, String path) throws Exception {
		// The bitmap takes the view's laid-out size; createBitmap throws if either size is zero.
		Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(picture));
		FileOutputStream out = new FileOutputStream(path);
		// PNG is lossless, so the quality of 100 has no effect on the output.
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("picture: " + path);
	}
}
