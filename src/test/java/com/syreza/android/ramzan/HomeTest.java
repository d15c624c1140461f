/*
 * Robolectric checks of the home screen, with a fresh MainActivity built through setup before each
 * test so it is created, started and resumed. They check that each menu row shows its label and
 * starts its screen, that back asks before finishing, that the options menu opens Home and About,
 * and that the slider task steps the pager and wraps after the last slide. Closing the screen must
 * cancel and clear its timer, and the footer's text is driven by the count field and the remaining
 * milliseconds.
 */
package com.syreza.android.ramzan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private MainActivity home;

	@Before
	public void openHome() {
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void eachMenuRowOpensItsScreen() {
		ListView menu = (ListView) home.findViewById(R.id.listView1);
		// Screens and labels are index-aligned with the list rows, and the count check first makes
		// sure no row was added or dropped.
		Class<?>[] screens = { History.class, Audio.class, Schedule.class, PrayerWayTab.class,
				Calendar_Activity.class, MoreApps.class };
		String[] labels = { "History", "Audio", "Daily Schedule", "Prayer Times", "Calendar", "More Apps" };
		assertEquals(screens.length, menu.getCount());
		for (int i = 0; i < screens.length; i++) {
			// getView with a null convertView inflates a fresh row, so its label can be read
			// without relying on the list's own layout.
			TextView row = (TextView) menu.getAdapter().getView(i, null, menu).findViewById(R.id.textView1);
			assertEquals(labels[i], row.getText().toString());
			// getNextStartedActivity pops the recorded start, so each loop step sees only the
			// intent its own click produced.
			menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
			assertEquals(screens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void backAsksBeforeQuitting() {
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Button clicks hand their dismissal and listener work to the main looper; idling runs it
		// before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());

		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void optionsMenuOpensHomeAndAbout() {
		shadowOf(home).clickMenuItem(R.id.home);
		assertEquals(MainActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		shadowOf(home).clickMenuItem(R.id.about);
		assertEquals(Aboutactivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sliderStepsAndWrapsToTheFirstSlide() {
		ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
		assertEquals(8, pager.getAdapter().getCount());
		// The task is run directly instead of waiting for the Timer, and the main looper is idled
		// so any page change it handed over reaches the pager.
		home.new UpdateTimeTask().run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
		// Seven more steps after the first make 8 steps over 8 slides, so the pager goes 1, 2 … 7
		// and then wraps to 0.
		for (int i = 1; i < 8; i++) {
			home.new UpdateTimeTask().run();
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void closingHomeStopsTheSlider() {
		ActivityController<MainActivity> closing = Robolectric.buildActivity(MainActivity.class).setup();
		Timer slider = closing.get().timer;
		closing.destroy();
		// A step posted before the close does not start the slider again.
		closing.get().new UpdateTimeTask().run();
		shadowOf(Looper.getMainLooper()).idle();
		// After destroy the timer field must stay null even though a late step ran.
		assertNull(closing.get().timer);
		try {
			// Timer.schedule throws IllegalStateException once the timer is cancelled, so
			// scheduling without that exception means destroy left it alive.
			slider.schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 1000L);
			fail("the slider's timer still runs");
		} catch (IllegalStateException cancelled) {
		}
	}

	@Test
	public void footerShowsTheEndCountdownAndThenTheEnd() {
		TextView footer = (TextView) home.findViewById(R.id.end_tc);
		// Both 2013 countdowns have long finished.
		assertEquals("Ramzan days ended", footer.getText().toString());

		MainActivity.MyCount tick = home.new MyCount(1000L, 1000L);
		// count selects the countdown: with 0 the tick still shows the ended message, with 1 it
		// formats the remaining time.
		home.count = 0;
		tick.onTick(3661000L);
		assertEquals("Ramzan days ended", footer.getText().toString());
		home.count = 1;
		// 90061000 ms is 86400000 (1 day) + 3600000 (1 h) + 60000 (1 min) + 1000 (1 s), so every
		// unit reads 1.
		tick.onTick(90061000L);
		assertEquals("1 Days : 1 H : 1 M : 1 S ", footer.getText().toString());
		// 3661000 ms is under a day, so the days part is dropped and the text starts at hours.
		tick.onTick(3661000L);
		assertEquals("1 H : 1 M : 1 S ", footer.getText().toString());
	}
}
