/*
 * Shows a bundled HTML page in a WebView and loads a banner ad under it, with this activity as the
 * ad listener. onCreate starts both loads, onDestroy releases the ad view, and createAdRequest
 * builds each request.
 */
package com.syreza.android.ramzan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class RightWayprayer extends  Activity implements  AdListener{
	private AdView adViewBanner;
	private AdView lastVisibleAdView=null;
	
	/**
	 * Static, so it is shared by every instance; when true, createAdRequest marks the emulator as
	 * a test device.
	 */
	static boolean isTestMode = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.rightway_prayer);
		WebView rightwaywv=(WebView)this.findViewById(R.id.rightwaypray_wv);
		rightwaywv.loadUrl("file:///android_asset/htmls/verses/rightway.html");
		//------Ad configuration
		AdRequest adreq=createAdRequest();
		adViewBanner=(AdView)this.findViewById(R.id.adview);
		adViewBanner.setAdListener(this);
		adViewBanner.loadAd(adreq);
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
	
	/**
	 * The banner is destroyed before the superclass teardown. The null check covers the case where
	 * onCreate never assigned it.
	 */
	@Override
	public void onDestroy() {
		
		if(adViewBanner!=null){
			adViewBanner.destroy();
		}
		super.onDestroy();
	}


	/**
	 * adViewBanner must already be set by onCreate. On the first call lastVisibleAdView is null,
	 * so nothing is hidden; later calls hide and then reshow the same banner.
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
