/*
 * Robolectric checks of the app's other screens, each opened through setup with an intent naming
 * it. Helpers read the URL a WebView last loaded and make sure that page exists among the packaged
 * assets, read a TextView's font family through the legacy typeface shadow, and take the data of
 * the next started intent. The tests cover About's font and web link, the bundled HTML pages,
 * header images that finish their screens, the audio list handing a title and index to
 * PlayerActivity, the player's play, pause, resume and stop cycle on its MediaPlayer, the schedule
 * rows, the store links and the two prayer tabs.
 */
package com.syreza.android.ramzan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static <T extends Activity> T open(Class<T> screen) {
		// The default intent names the screen itself, so the activity always has an intent to
		// read.
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	/** The page a WebView loaded, which must ship in the packaged assets. */
	private static String loadedPage(Activity screen, int webViewId) throws Exception {
		String url = shadowOf((WebView) screen.findViewById(webViewId)).getLastLoadedUrl();
		// The asset URL prefix is stripped to get the asset path; AssetManager.open throws when
		// that file is not packaged, which fails the test.
		screen.getAssets().open(url.substring("file:///android_asset/".length())).close();
		return url;
	}

	private static String fontOf(Activity screen, int textViewId) {
		// The legacy typeface shadow keeps the description the font was created from, whose family
		// name is the asset path, such as "fonts/bkant.ttf".
		ShadowLegacyTypeface font = Shadow.extract(((TextView) screen.findViewById(textViewId)).getTypeface());
		return font.getFontDescription().getFamilyName();
	}

	private static String nextUrl(Activity screen) {
		// getNextStartedActivity pops the recorded start, so consecutive calls return consecutive
		// links.
		return shadowOf(screen).getNextStartedActivity().getDataString();
	}

	@Test
	public void aboutShowsItsHeaderInBkantAndOpensTheWebSite() {
		Aboutactivity about = open(Aboutactivity.class);
		assertEquals("fonts/bkant.ttf", fontOf(about, R.id.aboutheaderlabel));
		about.findViewById(R.id.lbltvcontactinfo).performClick();
		Intent browse = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals("http://www.ramzanapp.example", browse.getDataString());
	}

	@Test
	public void historyAndRightWayShowTheirBundledPages() throws Exception {
		assertEquals("file:///android_asset/htmls/verses/history.html",
				loadedPage(open(History.class), R.id.history_wv));
		assertEquals("file:///android_asset/htmls/verses/rightway.html",
				loadedPage(open(RightWayprayer.class), R.id.rightwaypray_wv));
	}

	@Test
	public void headerImagesCloseTheirScreens() {
		Object[][] screens = { { History.class, R.id.history_action_img }, { Audio.class, R.id.audio_action_img },
				{ Schedule.class, R.id.daily_action_img }, { Calendar_Activity.class, R.id.calender_action_img },
				{ MoreApps.class, R.id.moreapps_action_img } };
		for (Object[] screen : screens) {
			// Each row pairs a screen class with its header image id; the cast is unchecked
			// because the array holds plain Objects.
			@SuppressWarnings("unchecked")
			Activity activity = open((Class<Activity>) screen[0]);
			activity.findViewById((Integer) screen[1]).performClick();
			// The header image's click must call finish, which isFinishing then reports.
			assertTrue(screen[0] + " stays open", activity.isFinishing());
		}
	}

	/** Taps a row of the audio list and returns the intent it starts the player with. */
	private static Intent chooseSong(int position) {
		Audio audio = open(Audio.class);
		ListView songs = (ListView) audio.findViewById(R.id.audio_list);
		// The list must hold five songs, so position 2 is always a valid row.
		assertEquals(5, songs.getCount());
		// The same number serves as position and id, matching what a tap on that row passes.
		songs.performItemClick(songs.getAdapter().getView(position, null, songs), position, position);
		return shadowOf(audio).getNextStartedActivity();
	}

	@Test
	public void audioRowOpensThePlayerWithItsTitleAndIndex() {
		Intent player = chooseSong(2);
		assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
		Bundle extras = player.getExtras();
		assertEquals("Alvida", extras.getCharSequence("SongTitle").toString());
		assertEquals(2, extras.getInt("SongSelected"));
	}

	@Test
	public void playerPlaysPausesResumesAndStopsTheChosenTrack() throws Exception {
		// Every media source reports a 1000 ms duration and no preparation delay, so the shadow
		// player can prepare and start at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		PlayerActivity player = open(PlayerActivity.class, chooseSong(2));
		assertEquals("Alvida", ((TextView) player.findViewById(R.id.tvsongname)).getText().toString());
		assertEquals("file:///android_asset/htmls/verses/alvida.html", loadedPage(player, R.id.playerWebView));

		// Pause while idle changes nothing.
		player.findViewById(R.id.btnpause).performClick();
		// The player field stays null until the first play, so pause before any play has nothing
		// to act on.
		assertEquals(null, ReflectionHelpers.getField(player, "player"));

		player.findViewById(R.id.btnplay).performClick();
		MediaPlayer track = ReflectionHelpers.getField(player, "player");
		assertNotNull(track);
		// The raw resource of the started track must be the one for the chosen song.
		assertEquals(R.raw.alvida, shadowOf(track).getSourceResId());
		assertEquals(State.STARTED, shadowOf(track).getState());

		player.findViewById(R.id.btnpause).performClick();
		assertEquals(State.PAUSED, shadowOf(track).getState());
		player.findViewById(R.id.btnplay).performClick();
		// Resuming after pause keeps the same MediaPlayer instead of building a new one.
		assertSame(track, ReflectionHelpers.getField(player, "player"));
		assertEquals(State.STARTED, shadowOf(track).getState());

		player.findViewById(R.id.btnstop).performClick();
		// After stop the track reads IDLE, and a pause then leaves it there.
		assertEquals(State.IDLE, shadowOf(track).getState());
		player.findViewById(R.id.btnpause).performClick();
		assertEquals(State.IDLE, shadowOf(track).getState());

		// Play after stop makes a new player and releases the stopped one.
		player.findViewById(R.id.btnplay).performClick();
		// END is the released state: the stopped track is released while the field now holds a
		// new, started player.
		assertEquals(State.END, shadowOf(track).getState());
		assertEquals(State.STARTED, shadowOf((MediaPlayer) ReflectionHelpers.getField(player, "player")).getState());
	}

	@Test
	public void scheduleListsOneRowPerTime() {
		Schedule schedule = open(Schedule.class);
		ListView rows = (ListView) schedule.findViewById(R.id.time_listView);
		// Rows are expected to follow the Times string array one to one, so the last array entry
		// is the last row.
		String[] times = schedule.getResources().getStringArray(R.array.Times);
		assertEquals(times.length, rows.getCount());
		View last = rows.getAdapter().getView(times.length - 1, null, rows);
		assertEquals(times[times.length - 1], ((TextView) last.findViewById(R.id.time_textView)).getText());
		// The last row's name, length and note are fixed texts, checked alongside the time taken
		// from resources.
		assertEquals("Taraweeh", ((TextView) last.findViewById(R.id.alam_textView)).getText());
		assertEquals("90 min", ((TextView) last.findViewById(R.id.duratio_textView)).getText());
		assertEquals("Night prayer in the mosque", ((TextView) last.findViewById(R.id.comment_textView)).getText());
	}

	@Test
	public void calendarShowsItsHeaderInBkant() {
		assertEquals("fonts/bkant.ttf", fontOf(open(Calendar_Activity.class), R.id.calender_tv));
	}

	@Test
	public void moreAppsOpenTheirStoreLinks() {
		MoreApps more = open(MoreApps.class);
		more.findViewById(R.id.indianlaws_ll).performClick();
		assertEquals("market://details?id=com.example.android.ilaws&hl=en", nextUrl(more));
		more.findViewById(R.id.hayagriva_ll).performClick();
		assertEquals("market://details?id=com.example.android.hayagriva&hl=en", nextUrl(more));
	}

	@Test
	public void prayerTabsHostPrayerTimesAndTheRightWay() {
		TabHost tabs = open(PrayerWayTab.class).getTabHost();
		// Tab "a" must start PrayerActivity and tab "b" RightWayprayer.
		assertEquals(PrayerActivity.class.getName(),
				shadowOf(shadowOf(tabs).getSpecByTag("a")).getContentAsIntent().getComponent().getClassName());
		assertEquals(RightWayprayer.class.getName(),
				shadowOf(shadowOf(tabs).getSpecByTag("b")).getContentAsIntent().getComponent().getClassName());
	}
}
