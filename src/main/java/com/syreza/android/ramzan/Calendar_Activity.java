/*
 * Calendar screen: onCreate shows the calendar layout, sets a typeface loaded from the
 * fonts/bkant.ttf asset on its title, makes the action bar image close the screen, and loads a
 * banner ad whose listener callbacks do nothing. onDestroy destroys the banner, and onClick shows
 * it again as the last visible ad view.
 */
package com.syreza.android.ramzan;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Calendar_Activity extends Activity implements AdListener
{
	private AdView adViewBanner;
	private AdView lastVisibleAdView = null;
	static boolean isTestMode = false;
	private Typeface myTypeface;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.calendar);

		TextView calender=(TextView)findViewById(R.id.calender_tv);
		// The font is read from the APK's assets each time the screen is created.
		myTypeface = Typeface.createFromAsset(this.getAssets(),"fonts/bkant.ttf"); 
		 
		calender.setTypeface(myTypeface);
		ImageView
		calenderActionBar=(ImageView)findViewById(R.id.calender_action_img);
		calenderActionBar.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		});

		//banner view
		AdRequest adRequest = createAdRequest();
		// Look up the AdView as a resource and load a request.
		adViewBanner = (AdView) this.findViewById(R.id.adview);
		adViewBanner.setAdListener(this);
		adViewBanner.loadAd(adRequest);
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
		// The banner is destroyed before super.onDestroy so its loading stops along with the
		// activity; the null check covers an AdView that was never looked up.
		if (adViewBanner != null) {
			adViewBanner.destroy();
		}
		super.onDestroy();
	}

	public void onClick(View view) 
	{
		if (lastVisibleAdView != null) {
			lastVisibleAdView.setVisibility(View.GONE);
		}
		adViewBanner.setVisibility(View.VISIBLE);
		lastVisibleAdView = adViewBanner;
	}

	public static AdRequest createAdRequest() {
		AdRequest adRequest = new AdRequest();
		if (isTestMode) {
			//Test the ads on the emulator
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		}
		return adRequest;
	}

}
