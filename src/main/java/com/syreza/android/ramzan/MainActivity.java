/*
 * Home screen: it counts down to a start time and then to an end time, auto-advances an image
 * slideshow and lists the app's sections. The countdowns chain through the shared count field: the
 * first MyCount ticks silently, its onFinish raises count to 1, and refreshFooter starts the
 * second, whose ticks write to the end text view. The slideshow's Timer task posts to
 * pageviewerHandler, which moves the ViewPager on the main thread. onDestroy cancels the timer,
 * the countdown and the banner.
 */
package com.syreza.android.ramzan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends MenuActivity implements AdListener
{
	/**
	 * Both schedule times are epoch milliseconds, compared against the device clock as read in
	 * onCreate.
	 */
	long scheduleDateStart = 1373308200000L;
	long scheduleDateEnd = 1375813800000L;
	long TimeDifferenceEnd;
	TextView countdownTextStart;
	TextView countdownTextEnd;
	Date presentDate;

	Calendar calender;
	CountDownTimer mCountDownTimer;

	private AdView adViewBanner;
	private AdView lastVisibleAdView = null;
	int count = 0;
	
	int presentFrame=0;
	Timer timer;
	Handler pageviewerHandler;
	int ImagesCount=0;
	ViewPager viewpager;
	static boolean isTestMode = false;
	int[] images=new int[]
	{
		R.drawable.slide1,R.drawable.slide2,	R.drawable.slide3,R.drawable.slide4,R.drawable.slide5,R.drawable.slide6,
		R.drawable.slide7, R.drawable.slide8};

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		countdownTextEnd = (TextView) findViewById(R.id.end_tc);
		//initialize present date
		calender = Calendar.getInstance();

		PresentDateInitializer();
		// Both differences use the same present time, and the end one is kept in a field until the
		// start countdown finishes. A difference at or below zero makes CountDownTimer call
		// onFinish as soon as it starts, so once the start time has passed the end countdown
		// begins at once, and once both have passed the ended message shows.
		TimeDifferenceEnd = scheduleDateEnd - presentDate.getTime();
		long TimeDifferenceStart = scheduleDateStart - presentDate.getTime();
		startCountDown(TimeDifferenceStart);
		
		//banner view
		AdRequest adRequest = createAdRequest();
		// Look up the AdView as a resource and load a request.
		adViewBanner = (AdView) this.findViewById(R.id.adview);
		adViewBanner.setAdListener(this);
		adViewBanner.loadAd(adRequest);

	
			viewpager=(ViewPager)findViewById(R.id.pager);

			ImagesCount=images.length;

			PageAdapterActivity pageAdapter = new PageAdapterActivity(this,images);
			viewpager.setAdapter(pageAdapter);
			viewpager.setCurrentItem(presentFrame);

			viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() 
			{
				@Override
				public void onPageSelected(int position)
				{

					if(timer!=null)
					{
						// Moves made by the handler also land here, so each automatic advance
						// restarts the timer with a fresh 5000 ms delay, as a user swipe does.
						presentFrame=position;

						timer.cancel();
						timer=null;

						timer=new Timer();
						timer.schedule(new UpdateTimeTask(),5000L,3000L);
					}
				}    
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2)
				{}
				@Override
				public void onPageScrollStateChanged(int arg0) 
				{}	      
			});

			timer=new Timer();
			// The first task runs after 5000 ms and then every 3000 ms; pageviewerHandler is
			// assigned just below, well before that first run.
			timer.schedule(new UpdateTimeTask(),5000L, 3000L);

			// The handler is created on the main thread, so handleMessage runs there and can
			// change the ViewPager, which the Timer thread must not touch.
			pageviewerHandler = new Handler()
			{
				@Override
				public void handleMessage(Message msg) 
				{
					presentFrame++;
					// With eight images, frame 7 becomes 8 and wraps to 0, so the slideshow loops.
					if(presentFrame>=ImagesCount)
					{
						presentFrame=0;
					}
					viewpager.setCurrentItem(presentFrame,true);
				}
			};

		

		Integer [] icons= new Integer [] { R.drawable.history,R.drawable.audio,R.drawable.daily_schedule,R.drawable.prayer,R.drawable.calendar,R.drawable.moreapps };
		ListView items = (ListView) findViewById(R.id.listView1);
		ListAdapter ta = new ListAdapter( this, icons );
		items.setAdapter( ta );
		items.setCacheColorHint(Color.TRANSPARENT);//it stops background color to be white when listview scrolling
		items.setOnItemClickListener( new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
			{
				// The tag is the row position set by ListAdapter.getView, so these cases follow
				// the icon order above, from 0 for history to 5 for more apps.
				switch((Integer)view.getTag())
				{
				case 0:
					Intent history=new Intent(MainActivity.this,History.class);
					startActivity(history);
					break;

				case 1:
					Intent audio=new Intent(MainActivity.this,Audio.class);
					startActivity(audio);
					
					break;

				case 2:
					Intent schedule=new Intent(MainActivity.this,Schedule.class);
					startActivity(schedule);
					break;

				case 3:
					
					Intent times=new Intent(MainActivity.this,PrayerWayTab.class);
					startActivity(times);
					break;

				case 4:
					
					Intent calendar=new Intent(MainActivity.this,Calendar_Activity.class);
					startActivity(calendar);
					break;

				case 5:
					Intent moreapps=new Intent(MainActivity.this,MoreApps.class);
					startActivity(moreapps);
					break;

					default: break;
				}

			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, so the activity stays open until Yes is chosen; No has no
		// listener and only closes the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle(R.string.quit)
			.setMessage(R.string.really_quit)
			.setPositiveButton(R.string.yes,
					new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					MainActivity.this.finish();

				}

			}).setNegativeButton(R.string.no, null).show();

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void PresentDateInitializer() {
		presentDate = calender.getTime();
	}

	public void startCountDown(long diffInMillisec) {
		MyCount counter = new MyCount(diffInMillisec, 1000L);
		mCountDownTimer = counter;
		counter.start();
	}

	public class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// The first finish belongs to the start countdown, so count goes to 1 and the end
			// countdown starts; any later finish shows the ended message, while count 0 keeps
			// onTick from writing any text.
			if (count == 0) {
				count++;
				refreshFooter();
			} else {
				countdownTextEnd.setText("Ramzan days ended");
			}

		}

		@Override
		public void onTick(long millisUntilFinished) {

			// For 90061000 ms: days 1, hours 25 % 24 = 1, minutes 1501 % 60 = 1, seconds 90061 %
			// 60 = 1, shown as 1 Days : 1 H : 1 M : 1 S.
			int days = (int) (millisUntilFinished / 86400000L);
			int hours = (int) ((millisUntilFinished / 3600000L) % 24L);
			int minutes = (int) ((millisUntilFinished / 60000L) % 60L);
			int seconds = (int) (millisUntilFinished / 1000L) % 60;

			String TimeRemaining = null;

			if (days == 0) {
				TimeRemaining = hours + " H : " + minutes + " M : " + seconds+ " S ";
			} else {
				TimeRemaining = days + " Days : " + hours + " H : "+ minutes + " M : " + seconds + " S ";
			}
			if (count != 0) {
				countdownTextEnd.setText(TimeRemaining);
			}
		}
	}

	class UpdateTimeTask extends TimerTask
	{
		@Override
		public void run() 
		{
			// This runs on the Timer's own thread, so it only sends a message and leaves the page
			// change to the handler.
			pageviewerHandler.sendEmptyMessage(0);
		}
	}

	public void refreshFooter() {
		// This acts only when count is exactly 1, which MyCount.onFinish sets just before calling
		// here.
		if (count == 1) // start countdown has finished
		{
			startCountDown(TimeDifferenceEnd);
		}
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public void onDismissScreen(Ad ad) {
	}
	@Override
	public void onLeaveApplication(Ad ad) {
	}
	@Override
	public void onReceiveAd(Ad arg0) {
	}
	@Override
	public void onDestroy()
	{
		// A null timer also keeps a page change posted before this from starting a new one.
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
		// Cancelling stops further onTick and onFinish calls, so the chained end countdown is not
		// started after the activity is gone.
		if (mCountDownTimer != null)
		{
			mCountDownTimer.cancel();
		}
		if (adViewBanner != null)
		{
			adViewBanner.destroy();
		}
		super.onDestroy();
	}
	public void onClick(View view)
	{
		if (lastVisibleAdView != null)
		{
			lastVisibleAdView.setVisibility(View.GONE);
		}
		adViewBanner.setVisibility(View.VISIBLE);
		lastVisibleAdView = adViewBanner;
	}
	public static AdRequest createAdRequest()
	{
		AdRequest adRequest = new AdRequest();
		if (isTestMode)
		{
			//Test the ads on the emulator
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR);

		}
		return adRequest;
	}
}
