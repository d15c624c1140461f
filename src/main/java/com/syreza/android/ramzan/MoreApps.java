/*
 * More-apps screen: one onClick handles every view registered in onCreate, telling them apart by
 * id. Two rows open store listing pages through ACTION_VIEW intents with market: URIs, the action
 * bar image finishes the activity, and the ad view id shows the banner. A banner ad is loaded in
 * onCreate, its listener callbacks do nothing, and onDestroy destroys it.
 */
package com.syreza.android.ramzan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MoreApps extends Activity implements View.OnClickListener, AdListener{
	private AdView adViewBanner;
	private AdView lastVisibleAdView = null;
	static boolean isTestMode = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.more_apps);
		LinearLayout indianlaw=(LinearLayout)findViewById(R.id.indianlaws_ll);
		LinearLayout hayagriva=(LinearLayout)findViewById(R.id.hayagriva_ll);


		ImageView actionbar=(ImageView)findViewById(R.id.moreapps_action_img);

		// All three views share this activity as their listener, so onClick must tell them apart
		// by view id.
		indianlaw.setOnClickListener(this);
		hayagriva.setOnClickListener(this);
		actionbar.setOnClickListener(this);

		//banner view
		AdRequest adRequest = createAdRequest();
		// Look up the AdView as a resource and load a request.
		adViewBanner = (AdView) this.findViewById(R.id.adview);
		adViewBanner.setAdListener(this);
		adViewBanner.loadAd(adRequest);

	}



	@Override
	public void onClick(View v) 
	{

		switch(v.getId())
		{
		case R.id.indianlaws_ll:
			Intent intent_indianlaws = new Intent(Intent.ACTION_VIEW);
			// The market: scheme is handled by an installed app store, and the hl parameter asks
			// for the listing in English.
			intent_indianlaws.setData(Uri
					.parse("market://details?id=com.example.android.ilaws&hl=en"));
			startActivity(intent_indianlaws);
			break;
		case R.id.hayagriva_ll:
			Intent intent_hayagriva = new Intent(Intent.ACTION_VIEW);
			intent_hayagriva.setData(Uri
					.parse("market://details?id=com.example.android.hayagriva&hl=en"));
			startActivity(intent_hayagriva);
			break;
		case R.id.moreapps_action_img:
			finish();
			break;

		// Only adViewBanner is ever stored as lastVisibleAdView, so this hides and then reshows
		// the same banner once it has been shown.
		case R.id.adview:
			if (lastVisibleAdView != null)
			{
				lastVisibleAdView.setVisibility(View.GONE);
			}
			adViewBanner.setVisibility(View.VISIBLE);
			lastVisibleAdView = adViewBanner;
			break;

		default:
			break;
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
		// Destroying the banner before super.onDestroy stops its loading along with the activity.
		if (adViewBanner != null) {
			adViewBanner.destroy();
		}
		super.onDestroy();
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
