/*
 * Fills a list with the daily schedule from four parallel string-array resources (Times, Amal,
 * Duration, Comment), one row per Times entry, and loads a banner ad with this activity as its
 * listener. Tapping the action-bar image finishes the activity, and onDestroy releases the ad
 * view.
 */
package com.syreza.android.ramzan;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Schedule extends Activity implements AdListener{
	private AdView adViewBanner;
	private AdView lastVisibleAdView=null;
	
	static boolean isTestMode = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daily_schedule);
		TextView shedule=(TextView)findViewById(R.id.daily_shtv);
		shedule.setTypeface(Utilities.getStyleBKant(this));
		String[] times;
		String[] amals;
		String[] duration;
		String[] comment;
		// SheduleAdapter reads all four arrays at the same index, so each must hold at least as
		// many entries as Times, whose length sets the row count.
		final Resources res=getResources();
		amals=res.getStringArray(R.array.Amal);
		duration=res.getStringArray(R.array.Duration);
		comment=res.getStringArray(R.array.Comment);
		times=res.getStringArray(R.array.Times);
		
		ListView timelist=(ListView)findViewById(R.id.time_listView);
		//------Ad configuration
		AdRequest adreq=createAdRequest();
		adViewBanner=(AdView)this.findViewById(R.id.adview);
		adViewBanner.setAdListener(this);
		adViewBanner.loadAd(adreq);
		// The constructor takes times, amals, duration, comment in that order, which differs from
		// the order the arrays are loaded above, so swapping arguments would put text in the wrong
		// columns.
		SheduleAdapter adapt=new SheduleAdapter(Schedule.this,times, amals, duration, comment);
		timelist.setAdapter(adapt);
		
		final ImageView sheduleActionBar=(ImageView)this.findViewById(R.id.daily_action_img);
	    sheduleActionBar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
	}
	
	@Override
	public void onDismissScreen(Ad arg0) {
		
	}


	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {

		
	}


	@Override
	public void onLeaveApplication(Ad arg0) {
		
	}


	@Override
	public void onPresentScreen(Ad arg0) {
		
	}


	@Override
	public void onReceiveAd(Ad arg0) {
		
		
	}
	
	@Override
	public void onDestroy() {
		
		// The null check guards the case where onCreate never assigned the banner.
		if(adViewBanner!=null){
			adViewBanner.destroy();
		}
		super.onDestroy();
	}


	/**
	 * Needs adViewBanner from onCreate. The first call finds lastVisibleAdView null; later calls
	 * hide and then reshow the same banner.
	 */
	public void onClick(View v) {
		// Hide the previously shown ad view and show the banner.
		if (lastVisibleAdView != null) {
			lastVisibleAdView.setVisibility(View.GONE);
		}
		adViewBanner.setVisibility(View.VISIBLE);
		lastVisibleAdView = adViewBanner;
	}
	
	public static AdRequest createAdRequest() {
	    AdRequest request = new AdRequest();
	    if (isTestMode) {
	      request.addTestDevice(AdRequest.TEST_EMULATOR);
	    }
	    return request;
	  }
}
